package com.obleto.app.android.entity

/** A remark this user keeps on a classmate, sent to member/user/friendRemark create/update. */
class UserFriendRemarkDto {
    var friendId: String? = null
    var remark: String? = null
}
