package app.change

import app.util.FlowUtils
import com.zalvenor.kreplacement.ui.change.SelectAllFragment

/**
 * Each selectedItems value is handed to EnableButtonUpdater, bound to this fragment.
 */
internal suspend fun SelectAllFragment.collectSelectAllState() {
    val listener = EnableButtonUpdater(this)
    FlowUtils.collectFlow(obtainViewModel().selectedItems, listener)
}
