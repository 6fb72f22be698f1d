/*
 * Splits the records that match the fragment's page across two adapters, or shows the empty
 * placeholder when none match.
 */
package app.recordlist

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import com.hncj.android.repository.db.entity.RecordEntity

class RecordListUpdater(private val fragment: RecordListFragment) : suspend (List<RecordEntity>) -> Unit {
    override suspend fun invoke(records: List<RecordEntity>) {
        // keep the records whose direction matches this page (type 0 lists sent records)
        val list = ArrayList<RecordEntity>()
        for (recordEntity in records) {
            if (recordEntity.isSend() == (fragment.loadType == 0)) {
                list.add(recordEntity)
            }
        }
        if (list.isNotEmpty()) {
            fragment.concatAdapter.removeAdapter(fragment.emptyAdapter)
            // The first two matches go to recordAdapter and the rest to secondRecordAdapter after
            // 100 ms; for example, five matches give 2 and 3.
            fragment.recordAdapter.submitList(list.take(2))
            kotlinx.coroutines.delay(100L)
            fragment.secondRecordAdapter.submitList(list.drop(2))
            return
        }
        // With no matches, the placeholder adapter is added back and both lists are cleared.
        fragment.concatAdapter.addAdapter(fragment.emptyAdapter)
        fragment.recordAdapter.submitList(emptyList())
        kotlinx.coroutines.delay(100L)
        fragment.secondRecordAdapter.submitList(emptyList())
    }
}
