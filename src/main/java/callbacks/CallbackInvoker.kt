/*
 * Wraps a callback as a function object and returns its result unchanged.
 */
package callbacks

/** Runs the wrapped callback; [kind] is not read. */
class CallbackInvoker(private val callback: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = callback()
}
