/*
 * Event object carrying a card id and an account id. Both are fixed in the constructor, since the
 * class has no setters.
 */
package com.obleto.app.android.entity;

public class UnBindBankCardEvent {
    private String cardId;
    private String accountId;

    public UnBindBankCardEvent(String cardId, String accountId) {
        this.cardId = cardId;
        this.accountId = accountId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getAccountId() {
        return accountId;
    }
}
