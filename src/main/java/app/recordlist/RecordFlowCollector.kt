/*
 * Refills loadedRecords while holding its monitor, so code locking the same list never sees it
 * half filled. It then prunes both tabs' selections against a set of the new records.
 */
package app.recordlist

import com.hncj.android.repository.db.entity.RecordEntity
import com.zalvenor.kreplacement.ui.record.RecordListActivity
import kotlinx.coroutines.flow.update

/**
 * The records screen's collector of the records: each tab's selection keeps only the records that
 * still exist, so deleted records leave it (and the select-all label follows).
 */
class RecordFlowCollector(private val activity: RecordListActivity) : suspend (List<RecordEntity>) -> Unit {
    override suspend fun invoke(records: List<RecordEntity>) {
        val model = RecordListActivity.viewModelOf(activity)
        synchronized(model.loadedRecords) {
            model.loadedRecords.clear()
            model.loadedRecords.addAll(records)
        }
        val present = records.toSet()
        for (tab in 0..1) {
            val selection = model.selectedRecords(tab)
            // The rewrite is skipped when every selected record is still present; for example,
            // selection {r1, r2} against records [r1, r3] becomes {r1}.
            if (!present.containsAll(selection.value)) {
                selection.update { selected -> selected.filterTo(LinkedHashSet()) { it in present } }
            }
        }
    }
}
