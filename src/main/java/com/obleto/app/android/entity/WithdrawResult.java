/*
 * Withdrawal result with a numeric id, an amount written in yuan and a token; only the amount has
 * a setter.
 */
package com.obleto.app.android.entity;

public class WithdrawResult {
    private long withDrawalId;
    /**
     * Text in yuan, unlike the long cent amount in TransferSendCodeResult, so the two must be
     * converted before they can be compared.
     */
    private String amount; //提现金额以元为单位
    private String token;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public long getWithDrawalId() {
        return withDrawalId;
    }

    public String getToken() {
        return token;
    }
}
