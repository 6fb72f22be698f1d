package span

import app.receiver.ReceiverLambda
import app.receiver.SpanBuilder

/** The plain span style: the piece is appended unstyled. */
val PlainStyle: (SpanBuilder) -> Unit = ReceiverLambda.instance
