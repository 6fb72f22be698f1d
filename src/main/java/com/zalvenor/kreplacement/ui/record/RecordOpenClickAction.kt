/*
 * A click handler that opens a record's file as an APK through RecordListFragment.openApkFile.
 * When the file's path no longer exists, it only shows a toast saying the file was moved or
 * deleted.
 */
package com.zalvenor.kreplacement.ui.record

import android.view.View
import app.recordlist.FragmentHolder
import utils.showToast
import app.transfer.TransferItem
import java.io.File

class RecordOpenClickAction(
    private val owner: FragmentHolder,
    private val data: TransferItem,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // Checked on each click, so a file removed after the list loaded is caught here.
        if (!File(data.path).exists()) {
            val fragment = owner.fragment
            fragment.showToast("文件被移动或已经删除")
        } else {
            val fragment = owner.fragment
            RecordListFragment.Companion.openApkFile(fragment, data)
        }
    }
}
