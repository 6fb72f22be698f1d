package app.transfer

import android.content.Intent
import android.view.View
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import com.zalvenor.kreplacement.ui.transfer.TransferImportFragment

/**
 * Click lambdas of TransferImportFragment.
 *
 * - kind 0, 1: start MainActivity and finish the activity
 * - other kinds: start ImportDetailActivity
 */
internal class TransferImportClickLambda(
    private val kind: Int,
    private val fragment: TransferImportFragment
) : (View) -> Unit {
    constructor(fragment: TransferImportFragment, kind: Int) : this(kind, fragment)

    override fun invoke(view: View) = handleClick(view)

    fun handleClick(view: View) {
        // Kinds 0 and 1 leave the import screen. Any other kind opens ImportDetailActivity and
        // keeps this screen underneath.
        when (kind) {
            0, 1 -> {
                // Go back to the main screen.
                fragment.startActivity(
                    Intent(fragment.activity, com.zalvenor.kreplacement.ui.main.MainActivity::class.java)
                )
                // Finished after MainActivity is started, so the import screen is not left on the
                // back stack.
                fragment.requireActivity().finish()
            }
            else -> {
                // Open the import details
                fragment.startActivity(
                    Intent(fragment.activity, ImportDetailActivity::class.java)
                )
            }
        }
    }
}
