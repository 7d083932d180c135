/*
 * Read-only result holding a withdrawal amount in cents as a long, a token and a transaction
 * sequence number.
 */
package com.obleto.app.android.entity;

public class TransferSendCodeResult {
    private long amount; //提现金额以分为单位
    private String token;
    private String txnSeqno;

    public long getAmount() {
        return amount;
    }

    public String getTxnSeqno() {
        return txnSeqno;
    }

    public String getToken() {
        return token;
    }
}
