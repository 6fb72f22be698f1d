/*
 * Supplies a block that completes immediately, so each repetition ends at once.
 */
package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope

/**
 * The block the user tab repeats while its view is created (kind 2). The code gives it no content:
 * nothing on the tab changes with the lifecycle, so the block does nothing.
 */
class LifecycleRepeatBlock(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * kind is stored but not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {}
}
