/*
 * Passes the clicked view to onClick and discards onClick's result.
 */
package callbacks

import android.view.View

/** Hands an accepted click on to the screen's own click action; [kind] is not read. */
class ClickForwarder(private val kind: Int, private val onClick: (View) -> Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }
}
