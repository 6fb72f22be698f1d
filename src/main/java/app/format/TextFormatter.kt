package app.format

import timeformat.TimeFormatter

/** The send screen's time left (ms) as text. */
object TextFormatter {
    @JvmStatic
    fun format(millis: Long): String = TimeFormatter.format(millis)
}
