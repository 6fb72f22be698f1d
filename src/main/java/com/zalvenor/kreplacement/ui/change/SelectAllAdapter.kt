/*
 * Shows one row per file category with a tri-state checkbox, a picked/total count and a formatted
 * size. Rows are diffed by id and then by equality. A change carrying payload 100 rebinds only the
 * selection parts and leaves the title as it was. Each bind recomputes the picked count from the
 * item's own lists. Checkbox taps go to selectAllItem on the callback and row taps go to
 * onFragmentSwitched.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.change.SelectAllRowCallback
import app.filemanager.ThrottledClicks
import app.filemanager.FileTypeItem
import com.zalvenor.kreplacement.databinding.ItemSelectAllBinding
import com.zalvenor.kreplacement.R
import app.util.formatFileSize

class SelectAllAdapter(private val adapterCallback: SelectAllRowCallback) :
    ListAdapter<FileTypeItem, SelectAllAdapter.SelectAllViewHolder>(diffCallback) {
    private val selectedPositions = LinkedHashSet<Int>()

    /**
     * Full bind: the title is set only here, and bindItem fills in the rest.
     */
    override fun onBindViewHolder(holder: SelectAllViewHolder, position: Int) {
        val fileItem = getItem(position)
        holder.binding.title.text = fileItem.title
        holder.bindItem(position, fileItem, adapterCallback)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SelectAllViewHolder {
        return SelectAllViewHolder(
            ItemSelectAllBinding.bind(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_select_all, viewGroup, false)
            )
        )
    }

    /**
     * Payload 100 reruns bindItem alone. No payload, or any other payload, falls back to super,
     * which calls the full bind above. That full bind runs once for each payload that is not 100.
     */
    override fun onBindViewHolder(holder: SelectAllViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val fileItem = getItem(position)
            val update = 100
            for (obj in payloads) {
                // Matches only a payload equal to the Int 100; a Long 100L or the String "100"
                // takes the other branch.
                if (obj == update) {
                    holder.bindItem(position, fileItem, adapterCallback)
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    class SelectAllViewHolder(
        val binding: ItemSelectAllBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(
            position: Int,
            fileItem: FileTypeItem,
            adapterCallback: SelectAllRowCallback
        ) {
            var selectSize: Long = 0
            // selectNum is the size of the list tied to the row's id: apkList for 0, contactList
            // for 5, fileList for 1 to 4, and 0 for any other id. selectSize sums sizes only in
            // the apk and file cases.
            val selectNum = when (fileItem.id) {
                0 -> {
                    fileItem.apkList.forEach { apkItem ->
                        selectSize += apkItem.size
                    }
                    fileItem.apkList.size
                }
                5 -> {
                    fileItem.contactList.size
                }

                1, 2, 3, 4 -> {
                    fileItem.fileList.forEach { apkItem ->
                        selectSize += apkItem.size
                    }
                    fileItem.fileList.size
                }

                else -> {
                    0
                }
            }

            // Shown as picked/total, so 3 picked out of 10 reads "3/10".
            binding.textNum.text = "$selectNum/${fileItem.total}"

            val size = formatFileSize(fileItem.size)
            binding.textFileSize.text = size

            // Clearing the listener first stops this programmatic isChecked change from reaching a
            // listener that a recycled view may still carry.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = selectNum > 0 && selectNum == fileItem.total

            // selectAll is the state passed to selectAllItem: -1 for none, 0 for some, 1 for all.
            // For example, 3 of 10 gives 0 and the part-select drawable, and 10 of 10 gives 1.
            // With total 0, no branch below matches and it stays -1.
            var selectAll = -1
            if(selectNum == 0 && fileItem.total > 0){
                selectAll = -1
                binding.checkbox.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.icon_uncheck)
            }

            if(selectNum > 0 && selectNum < fileItem.total){
                selectAll = 0
                binding.checkbox.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.icon_part_select)
            }

            if(selectNum > 0 && selectNum == fileItem.total){
                selectAll = 1
                binding.checkbox.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.icon_check)
            }

            // A category with nothing in it is disabled and drawn with the normal circle and
            // contentColor text. This replaces any background set above.
            binding.checkbox.isEnabled = fileItem.total > 0
            binding.root.isEnabled = fileItem.total > 0
            if (fileItem.total == 0) {
                binding.checkbox.setBackgroundResource(R.drawable.icon_circle_checkbox_normal)
                val disableText = ContextCompat.getColor(itemView.context, R.color.contentColor)
                binding.title.setTextColor(disableText)
                binding.textNum.setTextColor(disableText)
                binding.textFileSize.setTextColor(disableText)
                binding.text1.setTextColor(disableText)
            } else {
                // A recycled row takes the layout's colours back.
                val hintText = ContextCompat.getColor(itemView.context, R.color.hintColor)
                binding.textNum.setTextColor(hintText)
                binding.textFileSize.setTextColor(hintText)
                binding.text1.setTextColor(hintText)
            }

            // Both click lambdas capture selectAll and position from this bind. They stay as they
            // are until the row is bound again, either in full or by payload 100.
            ThrottledClicks.setOnClick(binding.checkbox) {
                adapterCallback.selectAllItem(selectAll, position)
            }

            ThrottledClicks.setOnClick(binding.root) {
                adapterCallback.onFragmentSwitched(position)
            }
        }
    }

    companion object {
        /**
         * The same id means the same row, and equals decides whether it must be redrawn.
         * getChangePayload is not overridden, so diff-driven changes get the full bind.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<FileTypeItem>() {
            override fun areItemsTheSame(
                oldItem: FileTypeItem,
                newItem: FileTypeItem
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: FileTypeItem,
                newItem: FileTypeItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
