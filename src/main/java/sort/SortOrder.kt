/*
 * Both enums feed toString: the column gives its stored name and the direction its enum name, so
 * ALL prints "_display_name ASC".
 */
package sort

enum class SortDirection { ASC, DESC }

/** A sort order of media-store rows; its text is the ORDER BY term, e.g. "date_modified DESC". */
data class SortOrder(@JvmField val column: Column, @JvmField val direction: SortDirection) {

    enum class Column(@JvmField val columnName: String) {
        DATE_MODIFIED("date_modified"),
        NAME("_display_name"),
    }

    override fun toString() = "${column.columnName} $direction"

    companion object {
        /** Newest first. */
        @JvmField
        val DEFAULT = SortOrder(Column.DATE_MODIFIED, SortDirection.DESC)

        /** By name, as a whole category is listed. */
        @JvmField
        val ALL = SortOrder(Column.NAME, SortDirection.ASC)

        @JvmStatic
        fun copy(source: SortOrder) = source.copy()
    }
}
