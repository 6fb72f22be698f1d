package app.transfer

/** One row of the stopped screen: of [total] items of [type] ([name]), [success] went through. */
data class ResultItem(
    @JvmField val name: String,
    @JvmField val total: Int,
    @JvmField val success: Int,
    @JvmField val type: Int,
)
