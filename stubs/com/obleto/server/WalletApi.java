// Part of the app's server stand-in: wallets, withdrawals, transfers, bank cards, dealers and grades (issue 12).
package com.obleto.server;

import static com.obleto.server.ObleToServer.*;

final class WalletApi {
    private WalletApi() { }

    static void register(ObleToServer s) {
    }
}
