/*
 * Environment check results, each with a label. Only unknown and normal have isBad false.
 */
package com.obleto.ads.ad

enum class BadEmulatorType(val type: String, val isBad: Boolean = true) {
    RESULT_VIRTUAL("虚拟机"), RESULT_EMULATOR("模拟器"), RESULT_UNKNOWN("未知", false), RESULT_NORMAL("正常", false),
}
