/*
 * Holds one entry of the withdrawalData list in AccountWithdrawModel, with every field a String
 * defaulting to empty.
 */
package com.obleto.common.model

data class AccountWithdrawItemModel(
        val createTime: String = "",
        val updateTime: String = "",
        val creator: String = "",
        val updater: String = "",
        val deleted: String = "",
        val id: String = ""
)
