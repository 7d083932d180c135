package com.obleto.app.android.entity

/** One day cell of the 7-day sign-in strip: signed or not, and the bonus ink shown on it. */
class SignInfo {
    var isSigned: Boolean = false
    var extra: Int = 0
}
