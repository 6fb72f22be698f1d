package app.recordlist

import android.app.Activity
import utils.TipDialogs

/** A text-only tip over the activity, shown for 1.5 s. */
fun showToast(activity: Activity, text: String) = TipDialogs.show(activity, text, 0, 1500L, null)
