/*
 * Gives each row but the last a bottom gap of size px and paints it; getItemOffsets and onDraw use
 * the same position test, so lines land only in reserved space.
 */
package com.zalvenor.kreplacement.extensions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvenor.kreplacement.R

/**
 * A list's divider: a line of setSize px (1 until set) under each row but the last,
 * drawn from [marginStart] px to the right edge in the window background colour.
 */
class DefaultDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var size = 1
    var marginStart = 0
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.windowBackgroundColor) }

    fun setSize(size: Int) {
        this.size = size
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION is -1, which is below itemCount - 1, so it must be excluded first; with 5
        // items, positions 0 to 3 get the gap and 4 does not.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.bottom = size
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // Top is child.bottom and height is size, filling the reserved gap; left starts after
            // the list's left padding plus marginStart.
            canvas.drawRect((parent.paddingLeft + marginStart).toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (child.bottom + size).toFloat(), paint)
        }
    }
}
