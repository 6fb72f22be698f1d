package app.recordlist

import android.app.Activity
import n7.e0_2

/** A text-only tip over the activity, shown for 1.5 s. */
fun showToast(activity: Activity, text: String) = e0_2.s0(activity, text, 0, 1500L, null)
