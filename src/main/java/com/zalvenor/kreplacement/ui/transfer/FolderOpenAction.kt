/*
 * Opens the folder for a transfer item's file type in another app when a view is clicked. The type
 * code picks a Constants directory, which is created if it is missing and turned into a content
 * URI by this app's FileProvider. An ACTION_VIEW intent with the directory MIME type is started if
 * some activity can handle it; otherwise a short tip dialog is shown.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.DocumentsContract
import android.view.View
import androidx.core.content.FileProvider
import app.transfer.TransferItem
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import utils.TipDialogs
import app.transfer.ImportDetailHolder
import app.filemanager.Constants
import java.io.File

/**
 * Implements (View) -> Unit, so an instance can be passed directly as a click listener; the
 * activity is reached through the holder.
 */
class FolderOpenAction(
    private val dataItem: TransferItem,
    private val activityHolder: ImportDetailHolder
) : (View) -> Unit {
    @SuppressLint("InlinedApi")
    override fun invoke(view: View) {

        activityHolder.importActivity.apply {
            // fileTypes 5 to 7 and unknown values fall back to appDir, the same as type 0.
            val dic = when (dataItem.fileType) {
                0 -> {
                    Constants.appDir
                }

                1 -> {
                    Constants.imageDir
                }

                2 -> {
                    Constants.videoDir
                }

                3 -> {
                    Constants.musicDir
                }

                4 -> {
                    Constants.contactDir
                }

                8 -> {
                    Constants.otherDir
                }

                else -> {
                    Constants.appDir
                }
            }

            // 获取文件夹 Uri
            val folderUri = FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                File(dic).apply {
                    // mkdirs also creates any missing parent directories, so the folder exists
                    // even the first time it is opened.
                    mkdirs()
                }
            )
            // setDataAndType below sets both the data and the type, so the final pair is folderUri
            // with MIME_TYPE_DIR.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = folderUri
                type = "*/*"
                // 设定 MIME 类型，明确指定为文件夹
                setDataAndType(folderUri, DocumentsContract.Document.MIME_TYPE_DIR)
                // Assigning flags replaces all earlier flags; the read grant lets the receiving
                // app open the content URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // 检查是否能处理该 Intent
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                TipDialogs.show(this, "文件夹不存在", QMUITipDialog.Builder.ICON_TYPE_NOTHING, TipDialogs.TIP_MILLIS, null)
            }
        }
    }
}
