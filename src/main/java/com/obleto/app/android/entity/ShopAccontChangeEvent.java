package com.obleto.app.android.entity;

/**
 * 此类只为发通知，没有任何实现
 */
public class ShopAccontChangeEvent {
}
