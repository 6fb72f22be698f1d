package sort

enum class SortDirection { ASC, DESC }

/** A sort order of media-store rows; its text is the ORDER BY term, e.g. "date_modified DESC". */
data class ExpendNodeSource(@JvmField val column: Column, @JvmField val direction: SortDirection) {

    enum class Column(@JvmField val columnName: String) {
        DATE_MODIFIED("date_modified"),
        NAME("_display_name"),
    }

    override fun toString() = "${column.columnName} $direction"

    companion object {
        /** Newest first. */
        @JvmField
        val DEFAULT = ExpendNodeSource(Column.DATE_MODIFIED, SortDirection.DESC)

        /** By name, as a whole category is listed. */
        @JvmField
        val ALL = ExpendNodeSource(Column.NAME, SortDirection.ASC)

        @JvmStatic
        fun copy(source: ExpendNodeSource) = source.copy()
    }
}
