/*
 * A click handler for the select-all row, whose three-state value (-1 none, 0 part, 1 all) is held
 * in a shared IntRef. It moves that value and redraws the checkbox. It then starts a task on the
 * IO dispatcher, in the ChangeViewModel's scope, that either selects the category at this position
 * or deselects it.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.change.SelectAllRowCallback
import app.change.SelectCategoryTask
import app.change.DeselectAllAction
import com.zalvenor.kreplacement.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectAllClickAction(
    private val selectState: Ref.IntRef,
    private val holder: SelectAllAdapter.SelectAllViewHolder,
    private val owner: SelectAllRowCallback,
    private val position: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // None and part both become all, and all becomes none, so a tap never leaves the row at
        // part. Any other value is left as it is and falls to the deselect branch below.
        when (selectState.element) {
            -1 -> {
                selectState.element = 1
                holder.binding.checkbox.background = ContextCompat.getDrawable(holder.itemView.context,
                    R.drawable.icon_check)
            }
            0 -> {
                selectState.element = 1
                holder.binding.checkbox.background = ContextCompat.getDrawable(holder.itemView.context,
                    R.drawable.icon_check)
            }
            1 -> {
                selectState.element = -1
                holder.binding.checkbox.background = ContextCompat.getDrawable(holder.itemView.context,
                    R.drawable.icon_uncheck)
            }
        }
        if (selectState.element == 1) {
            val fragment = owner.fragment
            val viewModel: ChangeViewModel = SelectAllFragment.getViewModel(fragment)
            // The work runs in viewModelScope, so it goes on if the view goes away and is
            // cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = SelectCategoryTask(position, viewModel, true, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        } else {
            val fragment = owner.fragment
            val viewModel: ChangeViewModel = SelectAllFragment.getViewModel(fragment)
            viewModel.viewModelScope.launch(Dispatchers.IO, block = DeselectAllAction(position, viewModel, null))
        }
    }
}
