/*
 * Groups an agent's wallet figures: balance and today's income kept as Strings, promotion counts
 * as ints, and a list of PromotionDetailListItem rows, all read only through getters.
 */
package com.obleto.app.android.entity;

import java.util.List;

public class AgentAccountDetailDto {
    //钱包余额
    private String walletBalance;
    //今日收入
    private String todayIncome;
    //今日推广成功数量
    private int todayPromotionNum;
    //推广明细列表
    private List<PromotionDetailListItem> promotionDetailList;
    //累计推广成功数量
    private int totalPromotionNum;

    public String getWalletBalance() {
        return walletBalance;
    }

    public int getTodayPromotionNum() {
        return todayPromotionNum;
    }

    public int getTotalPromotionNum() {
        return totalPromotionNum;
    }

    /**
     * Returns the stored list itself, which is null when nothing has assigned it.
     */
    public List<PromotionDetailListItem> getPromotionDetailList() {
        return promotionDetailList;
    }

    public String getTodayIncome() {
        return todayIncome;
    }
}
