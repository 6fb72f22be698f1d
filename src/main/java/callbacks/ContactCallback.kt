/*
 * One method that reports a row's item and its new checked state.
 */
package callbacks

/** A list adapter's callback: the item of a row was checked or unchecked. */
interface ContactCallback {
    fun onItemChecked(item: Any?, checked: Boolean)
}
