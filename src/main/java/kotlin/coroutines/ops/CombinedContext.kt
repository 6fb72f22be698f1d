package kotlin.coroutines.ops

import kotlin.coroutines.CoroutineContext

/**
 * The stdlib keeps its CombinedContext class internal; the public `plus` joins two contexts that share no key into the
 * same combined context.
 */
internal fun CombinedContext(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
