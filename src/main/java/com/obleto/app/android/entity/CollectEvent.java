package com.obleto.app.android.entity;

//经书是否已收藏
public class CollectEvent {
}
