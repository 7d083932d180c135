// Part of the app's server stand-in: chapter videos, likes, favourites, comments, watch time and ink (issue 9).
package com.obleto.server;

import static com.obleto.server.ObleToServer.*;

final class VideoApi {
    private VideoApi() { }

    static void register(ObleToServer s) {
    }
}
