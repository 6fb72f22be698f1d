/*
 * After a 25-second wait, marks the change model empty only if its categories list is still empty;
 * otherwise the state is left as it is.
 */
package app.change

import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class EmptyStateTimeout(private val model: ChangeViewModel) {
    suspend operator fun invoke() {
        delay(25000L)
        if (model.categories.size < 1) {
            model.emptyState.update { true }
        }
    }
}
