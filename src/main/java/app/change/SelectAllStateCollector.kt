package app.change

import app.utils.FlowUtils
import com.zalvenor.kreplacement.ui.change.SelectAllFragment

/**
 * Each selectedItems value is handed to EnableButtonUpdater, bound to this fragment.
 */
internal suspend fun SelectAllFragment.collectSelectAllState() {
    val listener = EnableButtonUpdater(this)
    FlowUtils.collect(obtainViewModel().selectedItems, listener)
}
