/*
 * Function object whose behavior is fixed by kind: 0 prints a SortOrder, 1 quotes a value as a SQL
 * literal, and any other kind appends a dot-prefixed-name exclusion to a StringBuilder.
 */
package app.media.query

import kotlin.jvm.internal.Lambda
import sort.SortOrder

class ItemFormatter(val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> (value as SortOrder).toString()
            // Single quotes are doubled, so it's becomes 'it''s'.
            1 -> "'${"$value".replace("'", "''")}'"
            else -> {
                (value as StringBuilder).append("_display_name not like '.%'")
                return Unit
            }
        }
    }

    companion object {
        @JvmField val itemToString = ItemFormatter(0)
        val quoted = ItemFormatter(1)
        val notHidden = ItemFormatter(2)
    }
}
