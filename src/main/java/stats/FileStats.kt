/*
 * status is declared in the body, so equals, hashCode and copy ignore it, and copy sets it to the
 * new count.
 */
package stats

/**
 * Count and total size of a set of files. A negative count marks a value not yet measured;
 * [status] starts as the count and the analysis screen clears it once shown.
 */
data class FileStats(@JvmField var count: Int, @JvmField var size: Long) {
    @JvmField
    var status: Int = count
}
