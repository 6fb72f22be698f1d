/*
 * Maps an index to the follow-up of a delete dialog. Index 1 launches DeleteRecordsCallbackTask
 * for the activity's current type, and 3 or any unlisted index launches InitStorageTask. Both run
 * on the view model's scope and get a toast-only instance (0 or 2) as their completion callback.
 */
package app.recordlist

import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.ui.record.RecordListActivity
import kotlinx.coroutines.launch

class DeleteResultCallback(
    private val activity: RecordListActivity,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> showToast(activity, "删除成功")
            1 -> {
                val model = activity.viewModel
                val set = activity.currentType
                val callback = DeleteResultCallback(activity, 0)
                model.viewModelScope.launch(block = DeleteRecordsCallbackTask(callback, model, set))
            }
            2 -> showToast(activity, "删除成功")
            else -> {
                val model = activity.viewModel
                val callback = DeleteResultCallback(activity, 2)
                model.viewModelScope.launch(block = InitStorageTask(model, callback, activity))
            }
        }
    }
}
