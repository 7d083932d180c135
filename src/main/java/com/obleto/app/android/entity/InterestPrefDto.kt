package com.obleto.app.android.entity

/** An interest tag offered after registering; isSelected is also toggled by the screen. */
class InterestPrefDto {
    var id: Long = 0
    var name: String? = null
    var isSelected: Boolean = false
}
