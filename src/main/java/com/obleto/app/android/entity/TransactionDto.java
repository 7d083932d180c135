/*
 * Read-only transaction entry: order number, price in cents, creation time, an income or expense
 * flag, a title and a preformatted amount string.
 */
package com.obleto.app.android.entity;

public class TransactionDto {
    private String no; //单号
    /**
     * As an int count of cents, 1999 means 19.99, and the largest value, 2147483647, is about
     * 21.47 million.
     */
    private int price; //交易金额（分）
    private long createTime; //创建时间
    /**
     * Only 1 and 0 are given meanings; any other value passes through unchecked.
     */
    private int type; //1收入、0支出
    private String title; //标题
    private String amountStr; //金额字符串，确认过再使用

    public String getAmountStr() {
        return amountStr;
    }

    public String getNo() {
        return no;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
