/*
 * toString wraps the name in angle brackets: "done" prints "<done>".
 */
package symbols

/** A marker object with a name, as kotlinx.coroutines' internal Symbol (its second argument is unused). */
class NamedSymbol(val symbol: String, val n: Int) {
    override fun toString() = "<$symbol>"
}
