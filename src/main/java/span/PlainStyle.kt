package span

import app.text.PlainSpanStyle
import app.text.SpanBuilder

/** The plain span style: the piece is appended unstyled. */
val PlainStyle: (SpanBuilder) -> Unit = PlainSpanStyle.instance
