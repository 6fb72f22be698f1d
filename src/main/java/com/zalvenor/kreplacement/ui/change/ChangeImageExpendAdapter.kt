/*
 * Shows a flat RecyclerView list of group headers and their file children, told apart by isGroup.
 * Selection is kept in selectedItems and matched to children by file path and name. From that
 * match each header works out its check state and the total size of its selected children. Callers
 * refresh part of a row by notifying with payload 101 (selection) or 102 (expand arrow and
 * clicks); any other payload, or none, rebinds the whole row.
 */
package com.zalvenor.kreplacement.ui.change

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.change.MediaItemCallback
import app.filemanager.ThrottledClicks
import app.util.formatFileSize
import com.zalvenor.kreplacement.databinding.ItemAudioBinding
import com.zalvenor.kreplacement.databinding.ItemExpendParentBinding
import com.zalvenor.kreplacement.databinding.ItemImageBinding
import com.zalvenor.kreplacement.databinding.ItemVideoBinding
import com.zalvenor.kreplacement.R
import kotlin.jvm.internal.Ref
import app.model.ExpandableFileNode

/**
 * childViewType picks the one layout used for every non-group row. It must differ from
 * parentViewType, or getItemViewType cannot tell children from headers.
 */
class ChangeImageExpendAdapter(
    context: Context,
    val callback: MediaItemCallback,
    val childViewType: Int
) : ListAdapter<ExpandableFileNode, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Insertion-ordered set that the adapter only reads; callers add and remove nodes and then
     * notify with payload 101. Children are matched by path and name rather than by identity, so
     * an equal copy of a node still counts as selected.
     */
    @JvmField
    val selectedItems = LinkedHashSet<ExpandableFileNode>()
    /**
     * View type returned for every group row; child rows use childViewType instead.
     */
    val parentViewType: Int = 10

    companion object{
        @JvmField
        val diffCallback = object :DiffUtil.ItemCallback<ExpandableFileNode>(){
            override fun areItemsTheSame(
                oldItem: ExpandableFileNode,
                newItem: ExpandableFileNode
            ): Boolean {
                if(oldItem.isGroup && newItem.isGroup) {
                    // Groups are matched by id alone, so a renamed or re-filled group keeps its
                    // row position and is only rebound.
                    return oldItem.id == newItem.id
                }
                if(!oldItem.isGroup && !newItem.isGroup) {
                    return oldItem == newItem
                }
                return false
            }

            override fun areContentsTheSame(
                oldItem: ExpandableFileNode,
                newItem: ExpandableFileNode
            ): Boolean {
                if(oldItem.isGroup && newItem.isGroup) {
                    // A group's content counts as changed only when its child count changes.
                    // Changes to expanded or count alone do not trigger a rebind here; payloads
                    // 101 and 102 cover those.
                    return oldItem.id == newItem.id && oldItem.children.size == newItem.children.size
                }
                if(!oldItem.isGroup && !newItem.isGroup) {
                    return oldItem == newItem
                }
                return false
            }
        }
    }
    /**
     * Adds the sizes of the given group's children that appear in selectedItems, with null sizes
     * counted as 0. For example, children of 100 and 200 bytes with only the first selected give
     * 100. Every child and every non-group selected item must carry a fileItem, or the !! throws.
     */
    fun sumSelectedSize(expandableFileNode: ExpandableFileNode):Long{
        var sum = 0L
        for (child in expandableFileNode.children) {
            var isChecked = false
            for (selectedItem in selectedItems) {
                if(!selectedItem.isGroup && selectedItem.fileItem!!.path == child.fileItem!!.path && selectedItem.fileItem!!.name == child.fileItem!!.name){
                    isChecked = true
                }
            }
            if(isChecked){
                sum += child.fileItem?.size ?: 0L
            }
        }
        return sum
    }
    /**
     * Reads currentList directly, so position must be inside the submitted list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position].isGroup) parentViewType else childViewType
    }
    /**
     * Group entries in the set are skipped, so selecting a header alone never marks a child row as
     * checked.
     */
    private fun isSelected(node: ExpandableFileNode): Boolean {
        return selectedItems.any { 
            !it.isGroup && it.fileItem!!.path == node.fileItem!!.path && it.fileItem!!.name == node.fileItem!!.name
        }
    }
    // 1 = 全选, 0 = 部分选中, -1 = 未选
    private fun parentCheckState(parent: ExpandableFileNode): Int{
        if(selectedItems.isEmpty()){
            return -1
        }
        // Full state depends only on a node with the parent's id being in the set, whether or not
        // that node is a group. Selecting every child one by one still yields 0.
        if(selectedItems.any { it.id == parent.id }){
            return 1
        }
        // Returns 0 at the first child found selected; if none is found, control falls through to
        // -1.
        for (child in parent.children) {
            if(selectedItems.isEmpty()) {
                continue
            }
            var isChecked = false
            for (selectedItem in selectedItems) {
                if(selectedItem.isGroup){
                    continue
                }
                if(selectedItem.fileItem!!.path == child.fileItem!!.path && selectedItem.fileItem!!.name == child.fileItem!!.name){
                    isChecked = true
                    break
                }
            }
            if(isChecked){
                return 0
            }
        }
        return  -1
    }
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list goes through the base class, which calls the two-argument
        // onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val item = getItem(position)
        for (payload in payloads) {
            // 101 recomputes only the selection: the header's checkbox, counts and size, or a
            // child's check mark. The view holder and click wiring are left as they are.
            if (payload == 101) {
                if (item.isGroup) {
                    val parentHolder = holder as ExpendParentViewHolder // 强制转换为父项
                    val sizeSum = sumSelectedSize(item)
                    parentHolder.bindHeader(parentCheckState(item), sizeSum, callback, item) // 调用选中状态绑定逻辑
                } else {
                    val childHolder = holder as BaseExpendChildViewHolder
                    childHolder.updateSelection(callback, item, isSelected(item))
                }
            } else if (payload == 102) {
                if (item.isGroup) {
                    val parentHolder = holder as ExpendParentViewHolder // 强制转换为父项
                    parentHolder.bindExpandControls(item, callback) // 调用展开状态绑定逻辑
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * Only child rows branch on childViewType here rather than on viewType, so every child in one
     * adapter uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == parentViewType) {
            return ExpendParentViewHolder(ItemExpendParentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            when(childViewType){
                1 -> {
                    return ImageChildViewHolder(ItemImageBinding.inflate(LayoutInflater.from(parent.context),parent, false))
                }
                2 -> {
                    return VideoChildViewHolder(ItemVideoBinding.inflate(LayoutInflater.from(parent.context),parent, false))
                }
                3 -> {
                    return AudioChildViewHolder(ItemAudioBinding.inflate(LayoutInflater.from(parent.context),parent, false))
                }
                4 -> {
                    // The document row reuses the audio layout binding with its own holder class.
                    return DocumentChildViewHolder(ItemAudioBinding.inflate(LayoutInflater.from(parent.context),parent, false))
                }
                else -> {
                    return ImageChildViewHolder(ItemImageBinding.inflate(LayoutInflater.from(parent.context),parent, false)) // 默认返回图片子项
                }
            }
        }
    }

    /**
     * Full bind. A header gets both its expand controls and its selection header, and a child gets
     * bind with its selection state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) // 获取当前项
        if (item.isGroup) {
            val parentHolder = holder as ExpendParentViewHolder // 强制转换为父项
            var checkState = parentCheckState(item)
            val sizeSum = sumSelectedSize(item) // 计算选中项总大小
            parentHolder.bindExpandControls(item, callback) // 绑定折叠状态
            parentHolder.bindHeader(checkState, sizeSum, callback, item) // 绑定父项标题和总大小
        } else {
            val childHolder = holder as BaseExpendChildViewHolder // 强制转换为子项
            childHolder.bind(callback, item, isSelected(item)) // 使用 BaseExpendChildViewHolder 的 bind
        }
    }

    /**
     * Base holder for every row type. updateSelection does nothing by default, so a subclass that
     * does not override it ignores payload 101.
     */
    abstract class BaseExpendChildViewHolder(view: View) : RecyclerView.ViewHolder(view){
        abstract fun bind(
            callback: MediaItemCallback,
            item: ExpandableFileNode,
            isCheck: Boolean
        )
        open fun updateSelection(callback: MediaItemCallback, item: ExpandableFileNode, isSelected: Boolean) {
            // 默认空实现
        }
    }
    /**
     * Extends the child base only so it fits the adapter's casts. Its bind and updateSelection are
     * empty because the adapter calls bindExpandControls and bindHeader directly.
     */
    class ExpendParentViewHolder(val binding: ItemExpendParentBinding ) : BaseExpendChildViewHolder(binding.root){
        override fun bind(
            callback: MediaItemCallback,
            item: ExpandableFileNode,
            isCheck: Boolean
        ) {

        }

        override fun updateSelection(
            callback: MediaItemCallback,
            item: ExpandableFileNode,
            isSelected: Boolean
        ) {

        }
        /**
         * The arrow reflects item.expanded. The button, name and count each get their own
         * ExpendItemClick bound to this node and holder, so tapping any of them toggles the group.
         */
        fun bindExpandControls(
            item: ExpandableFileNode,
            callback: MediaItemCallback
        ) {
            val context = itemView.context
            binding.btnExpend.background = ContextCompat.getDrawable(context, if (item.expanded) R.drawable.icon_arrow_down else R.drawable.icon_arrow_right)
            ThrottledClicks.setOnClick(binding.btnExpend,ExpendItemClick(callback, item, this))
            ThrottledClicks.setOnClick(binding.textName, ExpendItemClick(callback, item, this))
            ThrottledClicks.setOnClick(binding.textNum, ExpendItemClick(callback, item, this))
        }
        fun bindHeader(checkState: Int, sizeSum: Long, callback: MediaItemCallback,item: ExpandableFileNode) {
            val context = itemView.context
            binding.textNum.text = "(${item.count})"
            binding.textName.text = item.name
            // A safe lookup, so a layout without tv_total_size just skips the size text.
            itemView.findViewById<TextView>(R.id.tv_total_size)?.text = formatFileSize(sizeSum)

            // A mutable box holding the state shown now. It is handed to ExpendCheckClick, which
            // can then read or change it after binding.
            var stateRef = Ref.IntRef()
            stateRef.element = checkState

            // UI 状态设置 (Checkbox)
            val cb = binding.checkbox
            when(checkState){
                1-> cb.background = ContextCompat.getDrawable(context, R.drawable.icon_check)
                0-> cb.background = ContextCompat.getDrawable(context, R.drawable.icon_part_select)
                -1-> cb.background = ContextCompat.getDrawable(context, R.drawable.icon_uncheck)
            }
            // The old listener is removed before isChecked is set, so setting it in code does not
            // fire a listener left over from a previous node bound to this recycled view.
            cb.setOnCheckedChangeListener(null) // 清除监听器
            cb.isChecked = stateRef.element == 1 // 设置选中状态

            // The click handler gets both the state at bind time and the shared stateRef, along
            // with this holder, the callback and the node.
            ThrottledClicks.setOnClick(cb,ExpendCheckClick(checkState,stateRef,this,callback,item))
        }
    }
}
