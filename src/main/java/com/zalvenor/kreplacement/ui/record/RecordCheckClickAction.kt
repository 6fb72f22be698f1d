/*
 * A click handler that flips the checkbox of the given record row.
 */
package com.zalvenor.kreplacement.ui.record

import android.view.View

class RecordCheckClickAction(
    private val holder: RecordAdapter.RecordItemViewHolder,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        holder.binding.checkbox.toggle()
    }
}
