/*
 * Formats durations as clock text and keeps three date formats that each build on first use and
 * then stay shared.
 */
package timeformat

import java.text.SimpleDateFormat
import java.util.Locale

/** Duration and date texts of the lists and transfer screens. */
object TimeFormatter {
    @JvmField
    val dateFormat = lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()) }

    @JvmField
    val sameYearFormat = lazy { SimpleDateFormat("MM月dd日", Locale.getDefault()) }

    @JvmField
    val otherYearFormat = lazy { SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()) }

    /** [millis] as "mm:ss", or "h:mm:ss" from one hour on. */
    @JvmStatic
    fun format(millis: Long): String {
        // Integer division drops the milliseconds: 3,725,000 ms is 3725 s, which prints "1:02:05",
        // while 65,000 ms prints "01:05".
        val seconds = millis / 1000
        return if (seconds >= 3600) {
            // Locale.ROOT keeps ASCII digits whatever the device language.
            String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        } else {
            String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
