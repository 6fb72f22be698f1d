package com.zalvenor.kreplacement.ui.change

import android.view.View
import app.change.MediaItemCallback
import app.model.ExpandableFileNode

class ExpendItemTap(
    private val owner: MediaItemCallback,
    private val item: ExpandableFileNode,
    private val holder: ChangeImageExpendAdapter.ExpendParentViewHolder
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The holder's position is looked up per click, so the toggle targets where the row is
        // now.
        val pos = holder.position
        owner.toggleExpanded(item, pos)
    }
}
