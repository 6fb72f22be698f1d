package com.zalvenor.kreplacement.ui.change

import android.view.View
import app.change.MediaItemCallback
import app.model.ExpandableFileNode

/** A tap on a folder row's arrow, name or count: the folder expands or collapses. */
class ExpendItemClick(
    private val owner: MediaItemCallback,
    private val item: ExpandableFileNode,
    private val holder: ChangeImageExpendAdapter.ExpendParentViewHolder
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The position is read at click time, so a row that has moved since binding uses its
        // current index.
        val pos = holder.position
        owner.toggleExpanded(item, pos)
    }
}
