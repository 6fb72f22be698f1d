package app.change

import app.util.FlowUtils
import com.zalvenor.kreplacement.ui.change.SelectAllFragment

/**
 * Each selected count is handed to EnableButtonUpdater, bound to this fragment.
 */
internal suspend fun SelectAllFragment.collectSelectAllState() {
    val listener = EnableButtonUpdater(this)
    FlowUtils.collectFlow(SelectAllFragment.getViewModel(this).selectedCountFlow, listener)
}
