// Part of the app's server stand-in: study, medals, tasks, sign-in, ink records, reward ads (issue 10).
package com.obleto.server;

import static com.obleto.server.ObleToServer.*;

final class StudyApi {
    private StudyApi() { }

    static void register(ObleToServer s) {
    }
}
