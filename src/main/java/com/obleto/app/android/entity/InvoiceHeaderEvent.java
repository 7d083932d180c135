package com.obleto.app.android.entity;

//发票
public class InvoiceHeaderEvent {
}
