package app.entity

/** One row of the import details: what arrived of one type ([type] as in TransferItem). */
data class ImportSummary(
    @JvmField val iconRes: Int,
    @JvmField val type: Int,
    @JvmField val label: String,
    @JvmField val desc: String,
    @JvmField val size: String,
)
