/*
 * Holds an account summary as five int amounts (id, balance, totalHistory, totalExpense,
 * priceLimit); nothing in the class assigns them, and each getter returns its field unchanged.
 */
package com.obleto.app.android.entity;

//我的账户
public class AccountDetailDto {
    //id
    private int id;
    //余额
    private int balance;
    //冻结余额
    private int totalHistory;
    //消耗金额
    private int totalExpense;
    //额度
    private int priceLimit;

    public int getBalance() {
        return balance;
    }

    public int getTotalHistory() {
        return totalHistory;
    }

    public int getId() {
        return id;
    }

    public int getPriceLimit() {
        return priceLimit;
    }

    public int getTotalExpense() {
        return totalExpense;
    }
}
