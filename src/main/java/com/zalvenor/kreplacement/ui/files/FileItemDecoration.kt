/*
 * isRow picks the rows per position and both getItemOffsets and onDraw use it, so each line is
 * painted exactly in the 1 px gap it reserved; unlike DefaultDecoration, the last row gets one
 * too.
 */
package com.zalvenor.kreplacement.ui.files

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvenor.kreplacement.R

/**
 * The file lists' divider: a 1 px line under each full-width file row (audio 13, other files 14), in the window
 * background colour; title rows and the image and video cells (which carry their own padding) get none.
 */
class FileItemDecoration(context: Context, private val adapter: BaseFileItemAdapter) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.windowBackgroundColor) }

    /**
     * position < itemCount is checked before getItemViewType so a stale or -1 position is never
     * passed to the adapter; a type 12 row returns false, 13 or 14 true.
     */
    private fun isRow(position: Int) =
        position != RecyclerView.NO_POSITION && position < adapter.itemCount && adapter.getItemViewType(position) >= 13

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isRow(parent.getChildAdapterPosition(view))) outRect.bottom = 1
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!isRow(parent.getChildAdapterPosition(child))) continue
            canvas.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (child.bottom + 1).toFloat(), paint)
        }
    }
}
