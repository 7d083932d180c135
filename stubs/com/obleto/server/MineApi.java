// Part of the app's server stand-in: mine tab, profile, real name, messages, invitations (issue 11).
package com.obleto.server;

import static com.obleto.server.ObleToServer.*;

final class MineApi {
    private MineApi() { }

    static void register(ObleToServer s) {
    }
}
