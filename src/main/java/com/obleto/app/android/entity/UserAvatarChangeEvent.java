package com.obleto.app.android.entity;

/**
 * @Description       : 用户头像改变事件推送
 */
public class UserAvatarChangeEvent {
}
