// The app's tip function in its full form: icon type, duration and an optional callback.
package app.ui

import android.content.Context
import utils.TipDialogs

fun showToast(context: Context, text: String, iconType: Int, durationMillis: Long, onDismiss: (() -> Unit)?) =
    TipDialogs.show(context, text, iconType, durationMillis, onDismiss)
