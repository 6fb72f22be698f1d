/*
 * @JvmStatic lets Java call appendStyled as a static method; it only forwards to
 * SpanBuilder.append.
 */
package privacy.dialog

import app.text.SpanBuilder

/** The privacy texts' span helper: appends [text] styled by [styler]. */
object SpanTexts {
    @JvmStatic
    fun appendStyled(builder: SpanBuilder, text: String, styler: (SpanBuilder) -> Any?) =
        builder.append(text, styler)
}
