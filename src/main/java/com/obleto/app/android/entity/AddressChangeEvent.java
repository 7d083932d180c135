package com.obleto.app.android.entity;

//通知更新地址
public class AddressChangeEvent {
}
