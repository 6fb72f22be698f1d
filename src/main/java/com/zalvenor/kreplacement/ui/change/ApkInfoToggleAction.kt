/*
 * Click handler that flips the holder's checkbox each time its view is tapped.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.View

class ApkInfoToggleAction(private val holder: ChangeApkAdapter.ApkInfoViewHolder) : (View) -> Unit {
    override fun invoke(v: View) {
        holder.binding.checkbox.toggle()
    }
}
