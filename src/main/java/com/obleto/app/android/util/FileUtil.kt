/*
 * Formats a byte count with binary units up to TB and at most two decimals.
 */
package com.obleto.app.android.util

import java.text.DecimalFormat

object FileUtil {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /** 0 → "0B", 1536 → "1.5KB", 5242880 → "5MB". */
    fun getReadableFileSize(size: Long): String {
        if (size <= 0) return "0B"
        var value = size.toDouble()
        var unit = 0
        // Division stops at TB, so larger sizes stay in TB; for example, 2048 TB prints as 2048TB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat("0.##").format(value) + units[unit]
    }
}
