/*
 * Handles the record list's toolbar and menu actions, with the index fixed at construction picking
 * one branch per click. Index 3 deletes only records through DeleteResultCallback index 1. Index 4
 * hands off to DeleteConfirmAction index 1, which also deals with files once storage access is
 * settled. Both first require at least one selected record of the current type.
 */
package app.recordlist

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.record.RecordListActivity
import com.zalvenor.kreplacement.ui.user.SavePathActivity
import helper.ActivityActionHelper
import kotlinx.coroutines.launch

class RecordActionClickListener(
    private val activity: RecordListActivity,
    private val index: Int
) : (View) -> Unit {
    fun onClick(v: View) {
        when (index) {
            0 -> {
                val model = activity.viewModel
                // Enters edit mode asynchronously on the view model's scope.
                model.viewModelScope.launch(block = SetEditModeTask(model, true))
            }
            1 -> activity.finish()
            2 -> activity.viewModel.selectAll()
            3 -> {
                // Counts the selected records of the current type; the value is read as a Set, so
                // an empty set gives 0 and shows the hint toast.
                val size = (activity.viewModel.selectedRecords(activity.currentType).value as Set<*>).size
                if (size < 1) {
                    showToast(activity, "请选择要删除的传输记录")
                } else {
                    val dialog = MessageConfirmDialog(activity, DeleteResultCallback(activity, 1))
                    dialog.setTitle("删除记录")
                    dialog.setContent("确定要删除" + size + "条记录吗？")
                    dialog.setConfirmText("删除")
                    dialog.setTextColor(Color.parseColor("#FFFF4D3C"))
                    dialog.show()
                }
            }
            4 -> {
                val size = (activity.viewModel.selectedRecords(activity.currentType).value as Set<*>).size
                if (size < 1) {
                    showToast(activity, "请选择要删除的传输记录和文件")
                } else {
                    ActivityActionHelper.runAction(activity, DeleteConfirmAction(activity, size, 1))
                }
            }
            else -> activity.startActivity(Intent(activity, SavePathActivity::class.java))
        }
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}
