package app.change

import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import app.util.FlowUtils

internal suspend fun SelectAllFragment.collectSelectAllGroup() {
    val listener = NoFilesFoundNotifier(this)
    // Each emptyState value goes to NoFilesFoundNotifier; this call suspends while collecting.
    FlowUtils.collectFlow(SelectAllFragment.getViewModel(this).emptyState, listener)
}
