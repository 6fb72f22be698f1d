/*
 * Appends text pieces to one SpannableStringBuilder and attaches color, bold and click spans over
 * each piece's own range.
 */
package app.text

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

/**
 * Builds styled text piece by piece: before each piece is appended its style lambda sets
 * [color] (0 = none), [style] ("bold") and [clickAction] on the builder.
 */
class SpanBuilder {
    var color: Int = 0
    var style: String? = null
    var clickAction: (() -> Any?)? = null
    val text = SpannableStringBuilder()

    fun append(part: String, styler: (SpanBuilder) -> Any?) {
        // Reset first so a piece's color, style or click action never carries over into the next
        // piece.
        color = 0
        style = null
        clickAction = null
        styler(this)
        // start is taken before appending, so every span covers exactly this piece.
        val start = text.length
        text.append(part)
        // Kept in a local so the click span still draws this piece's color after later appends
        // reset color.
        val partColor = color
        if (partColor != 0) span(ForegroundColorSpan(partColor), start)
        if (style == "bold") span(StyleSpan(Typeface.BOLD), start)
        clickAction?.let { action ->
            span(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action()
                }

                // Overriding without the default drawing gives no underline or link color; with
                // color 0 the text keeps the paint's current color.
                override fun updateDrawState(paint: TextPaint) {
                    if (partColor != 0) paint.color = partColor
                }
            }, start)
        }
    }

    private fun span(what: Any, start: Int) = text.setSpan(what, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The plain style: leaves a piece unstyled. */
class PlainSpanStyle : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {}

    companion object {
        @JvmField
        val instance = PlainSpanStyle()
    }
}
