/*
 * A RecyclerView adapter over the shared summaries list; it binds each ImportSummary into an item
 * row and gives the row a click action. The list lives in the companion, so every adapter instance
 * reads the same rows. labels and icons run in parallel, one slot per index.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.entity.ImportSummary
import app.transfer.ImportDetailHolder
import app.transfer.TransferItem
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.databinding.ItemImportBinding
import utils.setClickListener

/**
 * The import details' rows ([summaries], ImportSummaryBuilder fills them): icon, type, "N项" and
 * size; a tap opens the type's save folder (FolderOpenAction).
 */
class ImportAdapter(private val activity: ImportDetailActivity) : RecyclerView.Adapter<ImportAdapter.ImportViewHolder>() {

    class ImportViewHolder(@JvmField val binding: ItemImportBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Reads the shared list on each call; RecyclerView redraws only after a notify call, so
     * changes to the list need one.
     */
    override fun getItemCount() = summaries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImportViewHolder(ItemImportBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImportViewHolder, position: Int) {
        val summary = summaries[position]
        holder.binding.icon.setImageResource(summary.iconRes)
        holder.binding.textName.text = summary.label
        holder.binding.textCount.text = summary.desc
        holder.binding.textSize.text = summary.size
        // Set on every bind, so a recycled row loses its old action and a tap opens the folder of
        // the summary now shown; the row's label goes into the TransferItem.
        holder.binding.root.setClickListener(FolderOpenAction(TransferItem(summary.type, summary.label, true), ImportDetailHolder(activity)))
    }

    companion object {
        /** The rows, in the order types 0, 1, 2, 3, 8, 4. */
        @JvmField
        val summaries = ArrayList<ImportSummary>()

        /** Labels and icons by row slot: apps, images, videos, music, documents, contacts. */
        @JvmField
        val labels = arrayOf("应用程序", "图片", "视频", "音乐", "文档", "联系人")

        /**
         * Indexed like labels: slot 4 pairs the documents label with icon_document_small.
         */
        @JvmField
        val icons = intArrayOf(
            R.drawable.icon_apk, R.drawable.ic_picture_small, R.drawable.ic_video_small,
            R.drawable.ic_audio_small, R.drawable.ic_document_small, R.drawable.icon_contact,
        )
    }
}
