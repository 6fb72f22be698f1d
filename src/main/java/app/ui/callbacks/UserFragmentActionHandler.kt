/*
 * Carries out user-screen actions chosen by an integer code. Code 0 saves a bundled QR image into
 * the public Pictures folder and hands the file to the media scanner. Code 1 shows an explanation
 * dialog and requests the storage or media-image permission that suits the Android version,
 * passing a second handler built with code 0 to the result callback. Any other code opens the
 * save-path screen.
 */
package app.ui.callbacks

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import app.filemanager.Constants
import app.filemanager.DialogPermissionListener as PermissionResultCallback
import com.zalvenor.kreplacement.ui.user.SavePathActivity
import com.zalvenor.kreplacement.ui.user.UserFragment
import com.zalvenor.kreplacement.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import logging.AppLogger
import media.MediaFileScanner
import request.PermissionTask
import utils.TipDialogs
import privacy.dialog.DialogFactory
import java.io.File
import app.handlers.ReasonDialogOrLog

class UserFragmentActionHandler(private val fragment: UserFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        handleAction()
    }

    fun handleAction() {
        when (action) {
            0 -> {
                try {
                    val publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    // The millisecond timestamp keeps saved names apart, for example
                    // qrcode_1700000000000.jpg, so repeated saves overwrite each other only if
                    // they land in the same millisecond.
                    val file = File(publicDirectory, "qrcode_${System.currentTimeMillis()}.jpg")
                    Constants.saveBitmapAsJpg(
                        bitmap = BitmapFactory.decodeResource(fragment.resources, R.drawable.bg_code),
                        file = file
                    )
                    // The scanner is given the file only after saveBitmapAsJpg has finished writing it.
                    MediaFileScanner(fragment.requireContext(), file)
                    TipDialogs.show(fragment.requireActivity(), "保存成功", QMUITipDialog.Builder.ICON_TYPE_SUCCESS, TipDialogs.TIP_MILLIS, null)
                } catch (e: Exception) {
                    // A failure while decoding, writing or scanning is only logged under the
                    // saveQRCodeError tag, so the user sees neither the success tip nor an error.
                    AppLogger.instance.log(6, e, "saveQRCodeError")
                }
            }
            1 -> {
                val onGranted = UserFragmentActionHandler(fragment, 0)
                val activity = fragment.requireActivity()
                // From API 33 Android uses READ_MEDIA_IMAGES in place of the broad
                // external-storage permissions, so newer devices request only that permission,
                // while older ones request both storage permissions.
                if (Build.VERSION.SDK_INT >= 33) {
                    val dialog = DialogFactory.create(activity, "图片读写权限", "获取读写权限是为了保存图片到手机")
                    // The dialog is shown before the request starts and is handed to the result
                    // callback, together with onGranted and a distinguishing 0 or 1.
                    dialog.show()
                    val request = PermissionTask.with(activity).permissions("android.permission.READ_MEDIA_IMAGES")
                    request.explainReasonCallback = ReasonDialogOrLog(8)
                    request.request(PermissionResultCallback(dialog, onGranted, 0))
                } else {
                    val dialog = DialogFactory.create(activity, "文件读写权限", "获取读写权限是为了保存图片到手机")
                    dialog.show()
                    val request = PermissionTask.with(activity)
                        .permissions(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                    request.explainReasonCallback = ReasonDialogOrLog(9)
                    request.request(PermissionResultCallback(dialog, onGranted, 1))
                }
            }
            else -> {
                fragment.startActivity(Intent(fragment.activity, SavePathActivity::class.java))
            }
        }
    }
}
