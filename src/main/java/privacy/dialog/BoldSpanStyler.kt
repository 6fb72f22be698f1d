/*
 * Sets a span's style to bold; the shared instance serves callers that need no per-use state.
 */
package privacy.dialog

import app.text.SpanBuilder

class BoldSpanStyler(arity: Int) : Function1<SpanBuilder, Unit> {
    override fun invoke(b: SpanBuilder) {
        b.style = "bold"
    }

    companion object {
        @JvmField
        val instance: BoldSpanStyler = BoldSpanStyler(1)
    }
}
