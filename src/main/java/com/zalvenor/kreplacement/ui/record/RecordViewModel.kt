/*
 * Keeps the records screen's state in flows that the activity and both tab fragments share. A
 * counter in refreshTrigger drives records through flatMapLatest, so each bump runs the DAO query
 * again and drops the previous collection. Selection sets, select-all triggers and the
 * all-selected map are kept per tab: 0 is sent, and any other value is received. selectAll reads
 * the map to choose between raising the tab's trigger and launching a clear job on a background
 * dispatcher.
 */
package com.zalvenor.kreplacement.ui.record

import android.util.SparseBooleanArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.paging.RecordRepository
import app.recordlist.ClearTabSelectionJob
import com.hncj.android.repository.db.entity.RecordEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The records screen's state, shared by RecordListActivity and its two RecordListFragments (tab 0
 * the sent records, tab 1 the received ones): the records, and per tab the selected set, the
 * select-all trigger and the all-selected flag; and the edit-mode flag.
 */
class RecordViewModel(private val recordRepository: RecordRepository) : ViewModel() {
    /** The records' repository (for the pager and the delete tasks). */
    val repository: RecordRepository get() = recordRepository

    /**
     * Goes up on every refresh() and every all-selected change: the records are read again and the
     * select-all labels re-read [selectAllStates] on each value.
     */
    val refreshTrigger = MutableStateFlow(0)

    /** Every record, newest first, read again on each refresh (and whenever the table changes). */
    @OptIn(ExperimentalCoroutinesApi::class)
    val records: Flow<List<RecordEntity>> = refreshTrigger.flatMapLatest { recordRepository.recordDao().queryRecordList() }

    /** The selected records of tab 0 (sent) and of tab 1 (received). */
    val selectedSent = MutableStateFlow<Set<RecordEntity>>(emptySet())
    val selectedReceived = MutableStateFlow<Set<RecordEntity>>(emptySet())

    /**
     * Any tab other than 0 maps to the received set, so tab 5 would share tab 1's selection.
     */
    fun selectedRecords(tab: Int): MutableStateFlow<Set<RecordEntity>> = if (tab == 0) selectedSent else selectedReceived

    /** Select-all triggers of tab 0 and tab 1: true asks the tab's list to select all its rows. */
    @JvmField
    val sentSelectAll = MutableStateFlow(false)
    @JvmField
    val receivedSelectAll = MutableStateFlow(false)

    /** Per tab: are all its rows selected. */
    val selectAllStates = SparseBooleanArray()

    fun setAllSelected(tab: Int, all: Boolean) {
        // Guarded by its own lock, also taken when selectAll reads it, because selectAll launches
        // its clear job on Dispatchers.Default and the map can be reached from more than one
        // thread.
        synchronized(selectAllStates) { selectAllStates.put(tab, all) }
        // The bump comes after the write, so a collector reacting to the new count reads the new
        // flag; update is atomic, so bumps from two threads are both counted.
        refreshTrigger.update { it + 1 }
    }

    /** Edit mode: true while rows are being selected. */
    val editMode = MutableStateFlow(false)

    /** The records as the screen last received them; emptied when edit mode ends. */
    @JvmField
    val loadedRecords: MutableList<RecordEntity> = ArrayList()

    /** The tab the screen shows (RecordListActivity keeps it up to date). */
    @JvmField
    var currentTab = 0

    fun refresh() {
        // Each call gives a new number, e.g. 3 becomes 4; StateFlow drops a value equal to the
        // current one, so a counter is needed rather than a fixed value.
        refreshTrigger.update { it + 1 }
    }

    /** The select-all button: selects every row of the current tab, or, when all are, none. */
    fun selectAll() {
        val tab = currentTab
        // A tab never written reads as false, so the first press on it selects all.
        if (!synchronized(selectAllStates) { selectAllStates.get(tab, false) }) {
            (if (tab == 0) sentSelectAll else receivedSelectAll).value = true
        } else {
            // Runs on Dispatchers.Default in the view model's scope, and works on the tab read
            // above even if currentTab changes meanwhile.
            viewModelScope.launch(Dispatchers.Default, block = ClearTabSelectionJob(tab, this, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
