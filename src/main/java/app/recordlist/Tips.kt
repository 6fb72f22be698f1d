// The app's tip function in the Activity form the recovered code calls as showToast(activity, text): a text-only tip (n7.e0_2.s0).
package app.recordlist

import android.app.Activity
import n7.e0_2

fun showToast(activity: Activity, text: String) = e0_2.s0(activity, text, 0, 1500L, null)
