package com.zalvenor.kreplacement.ui.change

import android.view.View
import app.change.MediaItemCallback
import app.model.ExpandableFileNode

class ExpendItemSelect(
    private val owner: MediaItemCallback,
    private val item: ExpandableFileNode,
    private val holder: ChangeImageExpendAdapter.ExpendParentViewHolder
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The position is taken when the click happens rather than when the row was bound.
        val pos = holder.position
        owner.toggleExpanded(item, pos)
    }
}
