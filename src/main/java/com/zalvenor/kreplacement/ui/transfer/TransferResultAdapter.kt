/*
 * Shows one row per item type with how many of its items succeeded out of the total. addResults
 * takes a snapshot of the incoming transfer items and gives it, together with this adapter, to
 * TransferResultCountLambda on a background coroutine. submitList always passes ListAdapter a
 * fresh copy, so the list being diffed is never the mutable items list itself. Rows are matched by
 * type alone and rebound only when their ResultItem is no longer equal.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.transfer.ResultItem
import app.transfer.TransferItem
import app.transfer.TransferResultCountLambda
import com.zalvenor.kreplacement.databinding.ItemTransferResultBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The stopped screen's rows: per type, how many of the transfer's items went through
 * ("图片  2/3项"). [loadType] is the stopped screen's (0 export, 1 import, 2 send, 3 receive).
 */
class TransferResultAdapter(@JvmField val loadType: Int) :
    ListAdapter<ResultItem, TransferResultAdapter.ResultViewHolder>(DIFF) {

    /** The rows being counted (TransferResultCountLambda fills them, then they are submitted). */
    @JvmField
    val items = ArrayList<ResultItem>()

    /**
     * The same list object as items under a second name, not a copy, so a change made through
     * either name shows in both.
     */
    @JvmField
    val resultItems = items

    class ResultViewHolder(@JvmField val binding: ItemTransferResultBinding) : RecyclerView.ViewHolder(binding.root)

    /** Counts [results] per type off the main thread, then shows the rows. */
    fun addResults(results: List<TransferItem>) {
        /**
         * The copy lets the caller change or clear its own list while the background count is
         * still reading this one.
         */
        val copy = ArrayList(results)
        /**
         * A new scope on Dispatchers.Default keeps the counting off the main thread, and the
         * returned Job is not kept.
         */
        CoroutineScope(Dispatchers.Default).launch { TransferResultCountLambda(copy, this@TransferResultAdapter).invoke() }
    }

    /** Submits a copy, so later counting into [items] does not change the shown list under the adapter. */
    override fun submitList(list: List<ResultItem>?) = super.submitList(list?.toList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ResultViewHolder(ItemTransferResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.textName.text = item.name
        // For example, success 2 and total 3 show as 2/3 followed by the unit character.
        holder.binding.textCount.text = "${item.success}/${item.total}项"
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ResultItem>() {
            // Identity is the type only, so a new ResultItem of an existing type is treated as
            // that row being updated rather than as a new row.
            override fun areItemsTheSame(oldItem: ResultItem, newItem: ResultItem) = oldItem.type == newItem.type

            // Any difference found by equals rebinds the row in place.
            override fun areContentsTheSame(oldItem: ResultItem, newItem: ResultItem) = oldItem == newItem
        }
    }
}
