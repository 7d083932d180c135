/*
 * Holds the two URLs for the account-opening page, the page to open and the return target, both as
 * read-only strings.
 */
package com.obleto.app.android.entity;

/**
 * Description: 获取开通存管页的url（包括开通存管页url和回跳url）
 */
public class OpenAccountPageDao {

    /**
     * openacctUrl :
     * returnUrl : web-uc/#/setUserRelatedAccount
     */

    private String openacctUrl;
    private String returnUrl;

    public String getOpenacctUrl() {
        return openacctUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }


}
