/*
 * Describes one advertisement as immutable values, with Gson reading and writing appId under the
 * JSON key applicationNo.
 */
package com.obleto.common.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, and keys missing from
 * JSON keep these defaults.
 */
data class AdModel(
        /**广告图片*/
        val picLink: String = "",
        /**广告ID*/
        val id: String = "",
        /**广告标题*/
        val title: String = "",
        /**广告类型  1:营销
         2:常规广告*/
        val type: Int = 0,
        /**展示顺序*/
        val order: Int = 0,
        /**展示时长,单位：s*/
        val duration: Int = 0,
        /**广告跳转appid*/
        @SerializedName("applicationNo")
        val appId: String = "",
        /** 广告位ID*/
        val adStationId: String = "",
        /** 广告位置ID*/
        val adTypeId: String = ""
)
