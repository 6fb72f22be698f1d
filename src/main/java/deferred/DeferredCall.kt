package deferred

import androidx.core.util.Consumer

/** A value held for a consumer until the call runs (TaskRunner kind 2). */
class DeferredCall(@JvmField val receiver: Consumer<Any?>, @JvmField val argument: Any?)
