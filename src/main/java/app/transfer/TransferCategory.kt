/*
 * Holds a row's label, count and category code; equality and hashing use all three, so two rows
 * are equal only when the label, count and code all match.
 */
package app.transfer

/** One row of the transfer progress list: a category ([type] as in TransferItem) and its item count. */
class TransferCategory(@JvmField val name: String, count: Int, category: Int) {
    @JvmField val total = count
    @JvmField val type = category

    override fun equals(other: Any?) =
        other is TransferCategory && other.name == name && other.total == total && other.type == type

    override fun hashCode() = (name.hashCode() * 31 + total) * 31 + type
}
