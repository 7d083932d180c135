/*
 * Holds a shop's invoice details: company name, tax number, address, phone, bank name and bank
 * account, all as read-only strings. The sample shows companyBankAccount and companyPhone as null,
 * so callers should allow null values.
 */
package com.obleto.app.android.entity;

public class ShopInvoiceDto {


    /**
     * companyBankAccount : null
     * companyPhone : null
     * companyBankAccount : 温江百信银行
     */

    private String companyBankAccount;
    private String companyPhone;
    private String companyTaxNo;
    private String companyName;
    private String companyAddress;
    private String companyBankName;

    public String getCompanyBankAccount() {
        return companyBankAccount;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanyTaxNo() {
        return companyTaxNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyBankName() {
        return companyBankName;
    }
}
