// The app's tip function in the Fragment form: a text-only tip.
package utils

import androidx.fragment.app.Fragment

/**
 * 14 has the 8 bit set, so no dismiss callback reaches show.
 */
fun Fragment.showToast(text: String) = TipDialogs.showText(this, text, null, 14)
