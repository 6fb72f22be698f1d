/*
 * A stateless singleton callback; invoking it does nothing.
 */
package util

/** The end-of-load callback of a list load that has nothing left to do. */
object DefaultLoadListener : () -> Unit {
    override fun invoke() {}
}
