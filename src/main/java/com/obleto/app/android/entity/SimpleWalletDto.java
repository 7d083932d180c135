/*
 * Holds one wallet: an integer balance, a wallet type code and an id. The balance stays an int,
 * with no formatting here.
 */
package com.obleto.app.android.entity;

public class SimpleWalletDto {

    /**
     * balance : 33450
     * walletType : 0
     * id : 10000017
     */

    private int balance;
    private int walletType;
    private String id;

    public int getBalance() {
        return balance;
    }

    public int getWalletType() {
        return walletType;
    }

    public String getId() {
        return id;
    }

}
