// Part of the app's server stand-in: VIP cards, gift cards, orders, invoices, offline shops (issue 13).
package com.obleto.server;

import static com.obleto.server.ObleToServer.*;

final class ShopApi {
    private ShopApi() { }

    static void register(ObleToServer s) {
    }
}
