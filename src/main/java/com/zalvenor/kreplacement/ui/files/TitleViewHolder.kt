/*
 * A holder for a folder title row whose checkbox shows three states through bindSelection: -1
 * none, 0 part and 1 all. bind and updateSelection do nothing, so the row's look comes only from
 * that call. A click, throttled by ThrottledClicks, goes to a CheckToggleListener given the bound
 * state, a fresh IntRef holding it, this holder, the callback and the item.
 */
package com.zalvenor.kreplacement.ui.files

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.zalvenor.kreplacement.databinding.ItemTitleBinding
import com.zalvenor.kreplacement.R
import app.filelist.AdapterCallback
import app.filelist.CheckToggleListener
import app.filelist.ListItem
import kotlin.jvm.internal.Ref
import app.filemanager.ThrottledClicks

class TitleViewHolder(
    @JvmField val binding: ItemTitleBinding,
) : BaseFileItemAdapter.BaseFileItemViewHolder(binding.root) {
    override fun bind(
        item: ListItem?,
        selectedFileItems: Boolean,
        adapterCallback: AdapterCallback,
    ) {

    }

    override fun updateSelection(
        item: ListItem,
        state: Boolean,
        adapterCallback: AdapterCallback,
    ) {
    }

    fun bindSelection(state: Int, adapterCallback: AdapterCallback, item: ListItem) {
        val selectState = Ref.IntRef()
        selectState.element = state
        binding.apply {
            // Any other state keeps whatever background the recycled view already had.
            when(state) {
                -1 -> checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_uncheck)
                0 -> checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_part_select)
                1 -> checkbox.background = ContextCompat.getDrawable(itemView.context, R.drawable.icon_check)
            }
            // The old listener is removed first so that setting isChecked is not reported to it,
            // and the box is checked only for state 1.
            checkbox.setOnCheckedChangeListener(null as CompoundButton.OnCheckedChangeListener?)
            val checked = selectState.element == 1
            checkbox.isChecked = checked
            ThrottledClicks.setOnClick(
                checkbox, CheckToggleListener(
                    state,
                    selectState,
                    this@TitleViewHolder,
                    adapterCallback,
                    item
                )
            )
        }
    }
}
