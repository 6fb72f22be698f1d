package com.zalvenor.kreplacement.ui.change

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.change.DeselectGroupCollector
import app.change.ExpendRemoveCollector
import app.change.MediaItemCallback
import com.zalvenor.kreplacement.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import app.model.ExpandableFileNode

/**
 * checkState is the state at bind time; stateRef starts at it and holds the state after each tap.
 */
class ExpendCheckClick(
    private val checkState: Int,
    private val stateRef: Ref.IntRef,
    private val holder: ChangeImageExpendAdapter.ExpendParentViewHolder,
    private val owner: MediaItemCallback,
    private val item: ExpandableFileNode
) : (View) -> Unit {
    override fun invoke(v: View) {
        // From the state in stateRef, which each tap updates: some (0) and none (-1) both go to all (1);
        // all goes to none. Any other value leaves stateRef unchanged.
        when(stateRef.element){
            0 -> {
                stateRef.element = 1
                holder.binding.checkbox.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_check)
            }

            1 -> {
                stateRef.element = -1
                holder.binding.checkbox.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_uncheck)
            }

            -1 -> {
                stateRef.element = 1
                holder.binding.checkbox.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_check)
            }
        }
        // Read back from stateRef, so an unmatched checkState keeps whatever stateRef already held.
        val selectState = stateRef.element
        val fragment = owner.fragment
        val containerType = item.children
        fragment.expendViewModel.apply {
            // Both jobs run in viewModelScope, so they are cancelled when the view model is
            // cleared.
            if (selectState == 1) {
                viewModelScope.launch(Dispatchers.IO, block = ExpendRemoveCollector(this@apply, containerType, item, null) as suspend CoroutineScope.() -> Unit)
            } else {
                viewModelScope.launch(Dispatchers.IO, block = DeselectGroupCollector(this@apply, containerType, item, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
