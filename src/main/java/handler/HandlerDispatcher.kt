package handler

import android.os.Handler

/** A dispatcher that posts to a Handler (kotlinx.coroutines keeps its HandlerContext and the handler in it private). */
class HandlerDispatcher(@JvmField val handler: Handler)
