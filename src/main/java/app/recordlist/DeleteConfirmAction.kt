/*
 * Drives the delete-records-and-files confirmation: index 0 shows the final confirm dialog, and
 * any other index first settles all-files access, then runs a fresh index-0 instance. On API 30
 * and above without that access, it shows a request dialog wired to ManageStorageAccessAction.
 * That action opens system settings and later calls back into the index-0 action. The confirm
 * dialog itself hands off to DeleteResultCallback with index 3.
 */
package app.recordlist

import android.graphics.Color
import android.os.Build
import android.os.Environment
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog
import com.zalvenor.kreplacement.ui.record.RecordListActivity

class DeleteConfirmAction(
    private val activity: RecordListActivity,
    private val count: Int,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // Index 3 selects the callback branch that launches InitStorageTask.
                val dialog = MessageConfirmDialog(activity, DeleteResultCallback(activity, 3))
                dialog.setTitle("删除记录及文件")
                dialog.setContent("确定要删除" + count + "条记录及文件吗？")
                dialog.setConfirmText("删除")
                dialog.setTextColor(Color.parseColor("#FFFF4D3C"))
                dialog.show()
            }
            else -> {
                val action = DeleteConfirmAction(activity, count, 0)
                // Android 11+ needs all-files access before files can be deleted
                if (Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        action.invoke()
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        val dialog = MessageConfirmDialog(activity, ManageStorageAccessAction(activity, action))
                        dialog.setTitle("权限申请")
                        dialog.setContent("为了更好的使用文件管理删除，需要您授权管理所有文件的权限，是否要进行授权？")
                        dialog.show()
                    }
                } else {
                    action.invoke()
                }
            }
        }
    }
}
