package com.obleto.app.android.entity

/** A remark the user keeps on a classmate (sent as form fields by MyRepo). */
class UserFriendRemarkDto {
    var id: String? = null
    var friendUserId: String? = null
    var remark: String? = null
}
