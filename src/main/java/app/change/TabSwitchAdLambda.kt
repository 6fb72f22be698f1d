/*
 * Callback that, whatever kind it was built with, sets the change view model's shouldShowAd to
 * true.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeFragment

class TabSwitchAdLambda(
    private val fragment: ChangeFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // every kind does the same
        fragment.viewModel.value.shouldShowAd = true
    }

}
