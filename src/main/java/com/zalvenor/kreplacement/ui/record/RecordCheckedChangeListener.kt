/*
 * Turns a record row's checkbox change into a coroutine job on the records view model, adding the
 * row's entity to, or removing it from, the selection of the tab that the holder's fragment shows.
 */
package com.zalvenor.kreplacement.ui.record

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import app.recordlist.AddRecordJob
import app.recordlist.FragmentHolder
import app.recordlist.RemoveRecordJob
import com.hncj.android.repository.db.entity.RecordEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A record row's checkbox (kind 3, the kind RecordAdapter creates): checking adds the row's record
 * to its tab's selection, unchecking removes it.
 */
class RecordCheckedChangeListener(
    private val kind: Int,
    private val holder: FragmentHolder,
    private val entity: RecordEntity,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Any other kind throws IllegalStateException on the first check change.
        check(kind == 3) { "no checkbox action of kind $kind" }
        val fragment = holder.fragment
        val model = RecordListFragment.getViewModel(fragment)
        // The fragment's load type picks the tab, so the entity goes into the sent or the received
        // set according to where its row is.
        val tab = RecordListFragment.getLoadType(fragment)
        val job = if (checked) AddRecordJob(model, tab, entity, null) else RemoveRecordJob(model, tab, entity, null)
        // Launched in the view model's scope, so the change still finishes if the row's view is
        // recycled first.
        model.viewModelScope.launch(block = job as suspend CoroutineScope.() -> Unit)
    }
}
