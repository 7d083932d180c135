/*
 * Holds one bank card bound to a user: the card string, the record id and the user id. It is
 * Serializable, so it can be placed in a Bundle.
 */
package com.obleto.app.android.entity;

import java.io.Serializable;

/**
 * Description: 个人绑定的银行卡对象
 */
public class PersonBankCardDto implements Serializable {



    /**
     * bankCard :
     * id : 10000000
     * userId : 10000000
     */

    private String bankCard;
    private String id;
    private String userId;

    public String getBankCard() {
        return bankCard;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }
}
