// The app's tip function in the full form the recovered code imports as app.ui.showToast: icon type, duration and an optional callback (n7.e0_2.s0).
package app.ui

import android.content.Context
import n7.e0_2

fun showToast(context: Context, text: String, iconType: Int, durationMillis: Long, onDismiss: (() -> Unit)?) =
    e0_2.s0(context, text, iconType, durationMillis, onDismiss)
