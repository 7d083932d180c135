package com.obleto.app.android.entity

/** The screens' name for the stored member; one class with the one MMKVUserInfo keeps. */
typealias UserInfo = com.obleto.base.model.UserInfo
