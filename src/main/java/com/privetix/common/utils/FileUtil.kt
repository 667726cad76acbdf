/*
 * Formats a byte count as a two-decimal string, choosing the largest 1024-based unit whose value
 * exceeds one.
 */
package com.privetix.common.utils

import java.text.DecimalFormat

class FileUtil {

    fun formatSize(size: Long): String {
        val sizeTemp = size
        var unit: String

        val KB = sizeTemp / 1024.0
        val MB = KB / 1024.0
        val GB = MB / 1024
        val TB = GB / 1024

        val decimalFormat = DecimalFormat("0.00")

        // The comparison is strict, so exactly 1024 bytes gives KB = 1.0, fails KB > 1, and prints
        // "1024.00 B".
        unit = if (TB > 1) {
            decimalFormat.format(TB) + " TB"
        } else if (GB > 1) {
            decimalFormat.format(GB) + " GB"
        } else if (MB > 1) {
            decimalFormat.format(MB) + " MB"
        } else if (KB > 1) {
            decimalFormat.format(KB) + " KB"
        } else {
            decimalFormat.format(sizeTemp.toDouble()) + " B"
        }
        return unit
    }

}
