package com.obleto.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.obleto.app.android.entity.CardPeriodDto

/**
 * The logged-in member as the server returns it at login and from the profile call, with the
 * access and refresh tokens. Parcelled as its JSON form.
 */
class UserInfo : Parcelable {
    var userId: String? = null
    var userUniqueId: String? = null
    var userToken: String? = null
    var refreshToken: String? = null
    var mobile: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var mark: String? = null
    var inviteCode: String? = null
    var promotionUrl: String? = null
    /** Membership level, Constants.UserLevel. */
    var cardLevel: Int = 0
    /** Reading grade, Constants.UserGrade. */
    var grade: Int = 0
    /** Ink, in hundredths. */
    var ink: Int = 0
    var currMonthInk: Int = 0
    /** 1 when a pay password is set. */
    var payPasswordEnabled: Int = 0
    /** 1 may apply to be a dealer, 2 is a dealer. */
    var agentEnabled: Int = 0
    var agentLevel: Int = 0
    var allianceLevel: Int = 0
    var isBrokerageEnabled: Boolean = false
    var userCreateTime: Long = 0
    var cardPeriodList: List<CardPeriodDto>? = null

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(source: Parcel): UserInfo =
            Gson().fromJson(source.readString(), UserInfo::class.java)

        override fun newArray(size: Int) = arrayOfNulls<UserInfo>(size)
    }
}
