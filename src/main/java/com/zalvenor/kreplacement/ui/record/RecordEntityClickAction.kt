/*
 * A click handler that opens the file behind a record row. Rows with load type 0 do nothing, and a
 * missing file only shows a toast saying it was moved or deleted. Otherwise the record's type
 * picks the route: 1 starts an image preview job in the fragment's lifecycleScope, 2 opens
 * VideoPreViewActivity, and 0 hands the file to openApkFile. Any other type asks the system to
 * view the file by its MIME type and runs a TaskRunner when that fails.
 */
package com.zalvenor.kreplacement.ui.record

import android.content.Intent
import androidx.core.content.FileProvider
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import com.hncj.android.repository.db.entity.RecordEntity
import app.recordlist.FragmentHolder
import app.recordlist.OpenImagePreviewJob
import app.media.TaskRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.showToast
import java.io.File

class RecordEntityClickAction(
    private val owner: FragmentHolder,
    private val entity: RecordEntity,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val fragment = owner.fragment
        if (RecordListFragment.getLoadType(fragment) == 0) {
            return
        }
        val data = entity.data
        if (!File(data.path).exists()) {
            fragment.showToast("文件被移动或已经删除")
            return
        }

        when (data.type) {
            1 -> {
                fragment.lifecycleScope.launch(block = OpenImagePreviewJob(fragment, data, null) as suspend CoroutineScope.() -> Unit)
            }

            2 -> {
                VideoPreViewActivity.start(
                    fragment.requireContext(),
                    data.name,
                    data.path
                )
            }

            0 -> {
                RecordListFragment.openApkFile(fragment, data)
            }

            else -> {
                val context = fragment.requireContext()
                // Built before the attempt but invoked only if startActivity throws, for example
                // ActivityNotFoundException when no app handles the MIME type.
                val fallback = TaskRunner(fragment, 3)

                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // The record's own file, through the FileProvider with a read grant, as openApkFile opens it.
                    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(data.path))
                    setDataAndType(uri, data.mimeType)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    fallback.invoke()
                }
            }
        }
    }
}
