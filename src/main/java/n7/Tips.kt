// The app's tip function in the Fragment form the recovered code imports as n7.showToast: a text-only tip (n7.e0_2.t0).
package n7

import utils.TipDialogs
import androidx.fragment.app.Fragment

fun Fragment.showToast(text: String) = TipDialogs.showText(this, text, null, 14)
