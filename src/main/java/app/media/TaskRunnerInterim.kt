// Interim build scaffold, not app code: app/media/TaskRunner.kt names classes of several areas and stays in
// build/pending.txt until they all compile; meanwhile this class of the same name serves the callers already in the
// build with the same kinds, each branch as the pending file has it. It goes when TaskRunner.kt enters the build.
package app.media

import com.zalvenor.kreplacement.ui.record.RecordListFragment
import coroutines.giveUp
import androidx.lifecycle.lifecycleScope
import app.filelist.ShowPackSuccessDialog
import com.zalvenor.kreplacement.ui.files.FileListActivity
import coroutines.launchCoroutine
import dispatchers.MainDispatcherHolder
import kotlin.jvm.internal.Lambda

class TaskRunner(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            3 -> (target as RecordListFragment).giveUp("无法打开该文件类型")
            1 -> {
                val activity = target as FileListActivity
                activity.lifecycleScope.launchCoroutine(
                    MainDispatcherHolder.dispatcher,
                    block = ShowPackSuccessDialog(activity, null)
                )
            }
            else -> throw IllegalArgumentException("TaskRunner kind $kind is not in the build yet")
        }
        return Unit
    }
}
