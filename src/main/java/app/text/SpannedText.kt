/*
 * Runs the block against a fresh SpanBuilder and returns its accumulated styled text.
 */
package app.text

/** Styled text that [block] writes piece by piece into a [SpanBuilder]. */
fun buildSpannedText(block: (SpanBuilder) -> Any?): CharSequence {
    val builder = SpanBuilder()
    block(builder)
    return builder.text
}
