/*
 * Answers, in place of the user, whatever the activity asks for next, in a loop: runtime
 * permission requests, the all-files access settings screen, or a shown dialog with a confirm
 * button. Each round first runs the main looper until idle, then looks at the next started intent
 * and at the latest dialog that is still showing. Runtime requests are granted and answered with
 * every result zero, all-files access is set to allowed in app ops, and a dialog gets its confirm
 * button clicked. The loop returns as soon as nothing is pending.
 */
package com.zalvenor.kreplacement

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.provider.Settings
import android.view.View
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** A person on a fresh install, who grants whatever the app asks for. */
object Permissions {
    private const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    private const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"

    /**
     * Grants each permission request of [activity] as it comes, and all-files access when its prompt asks for it,
     * until nothing more is asked.
     */
    fun grantAsAsked(activity: Activity) {
        val app = activity.application
        // The phone's shared storage, which all-files access is about
        ShadowEnvironment.addExternalDir("storage")
        // Maps the calling uid to the app's package, so app-ops checks made by uid and package
        // match.
        shadowOf(app.packageManager).setPackagesForUid(Binder.getCallingUid(), app.packageName)
        while (true) {
            // Runs the work the last answer posted, which may start the next request.
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each request is handled only
            // once.
            val next = shadowOf(activity).nextStartedActivity
            // takeIf skips a dialog that is already dismissed, and a dialog without btn_sure also
            // gives null.
            val prompt = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_sure)
            when {
                next?.action == "android.content.pm.action.REQUEST_PERMISSIONS" -> {
                    val names = next.getStringArrayExtra(NAMES)!!
                    shadowOf(app).grantPermissions(*names)
                    // The IntArray is all zeros, which is PackageManager.PERMISSION_GRANTED for
                    // every name.
                    val answer = Intent().putExtra(NAMES, names).putExtra(RESULTS, IntArray(names.size))
                    shadowOf(activity).receiveResult(next, Activity.RESULT_OK, answer)
                }
                next?.action == Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION -> {
                    shadowOf(app.getSystemService(AppOpsManager::class.java))
                        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Binder.getCallingUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
                    shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null)
                }
                // A dialog is clicked only when no intent is pending, so requests are answered
                // before prompts.
                next == null && prompt != null -> prompt.performClick()
                else -> return
            }
        }
    }
}
