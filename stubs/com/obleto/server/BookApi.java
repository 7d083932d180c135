// Part of the app's server stand-in: book detail, favourites, orders from a book, addresses, sharing, cashier (issue 8).
package com.obleto.server;

import static com.obleto.server.ObleToServer.*;

final class BookApi {
    private BookApi() { }

    static void register(ObleToServer s) {
    }
}
