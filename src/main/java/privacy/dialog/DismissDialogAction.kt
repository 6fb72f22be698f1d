/*
 * A no-argument action that dismisses the given dialog when invoked.
 */
package privacy.dialog

class DismissDialogAction(private val dialog: BaseDialog, private val mode: Int) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
