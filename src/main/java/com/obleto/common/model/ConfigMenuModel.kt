/*
 * Holds a menu configuration record whose var fields can be reassigned after construction.
 */
package com.obleto.common.model

/**
 * A fresh instance starts with status 1, meaning open, and deleted false.
 */
data class ConfigMenuModel(
        var createTime: String = "",
        var updateTime: String = "",
        var creator: String = "",
        var updater: String = "",
        var id: String = "",
        var deviceType: String = "",
        /**
         * 状态，1位开启，0位关闭
         */
        var status: Int = 1,
        var comment: String = "",
        var deleted: Boolean = false
)
