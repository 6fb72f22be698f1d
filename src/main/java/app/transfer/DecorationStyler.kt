/*
 * Applies a fixed style chosen by index: indices 0 and 3 set a DefaultDecoration's size to 30 or
 * 15, indices 1 and 2 set a SpanBuilder's color, and any other index does nothing.
 */
package app.transfer

import android.graphics.Color
import app.text.SpanBuilder
import com.zalvenor.kreplacement.extensions.DefaultDecoration

class DecorationStyler(private val index: Int) : (Any?) -> Unit {
    /**
     * A target of the wrong type throws ClassCastException from the cast.
     */
    override fun invoke(target: Any?) = when (index) {
        0 -> (target as DefaultDecoration).setSize(30)
        1 -> applySpanColor(target as SpanBuilder)
        2 -> applySpanColor(target as SpanBuilder)
        3 -> (target as DefaultDecoration).setSize(15)
        else -> Unit
    }

    fun applySpanColor(target: SpanBuilder) {
        // The string is ARGB with a fully opaque alpha.
        target.color = Color.parseColor("#FF1E77FF")
    }

    companion object {
        val DIVIDER_LARGE = DecorationStyler(0)
        val SPAN_BLUE = DecorationStyler(1)
        val SPAN_BLUE_ALT = DecorationStyler(2)
        val DIVIDER_SMALL = DecorationStyler(3)
    }
}
