/*
 * Starts one of three transfer activities by class name, chosen by kind, and passes loadType as an
 * Intent extra.
 */
package app.transfer

import android.content.Context
import android.content.Intent

/**
 * The companion of the transfer screens. [kind] names the class: 4 TransferCodeActivity,
 * 11 TransferReceiveActivity, 12 TransferSendActivity; the fragments' companions only carry their kind.
 */
open class TransferCompanion(@JvmField val kind: Int, flags: Int) {

    /** Opens the activity of this kind with its "loadType" extra. */
    fun start(loadType: Int, context: Context) {
        // Any kind other than 4 or 11, 12 included, opens the send activity.
        val name = when (kind) {
            4 -> "TransferCodeActivity"
            11 -> "TransferReceiveActivity"
            else -> "TransferSendActivity"
        }
        // setClassName pairs the name with the context's package.
        context.startActivity(
            Intent().setClassName(context, "com.zalvenor.kreplacement.ui.transfer.$name").putExtra("loadType", loadType)
        )
    }
}
