package app.change

import androidx.lifecycle.lifecycleScope
import com.zalvenor.kreplacement.ui.change.SelectAllFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SelectAllActionRunner(
    private val fragment: SelectAllFragment,
    private val actionType: Int,
) : Function0<Unit> {
    override fun invoke() {
        // 0 closes the screen, any other value runs the success handler on the main thread
        when (actionType) {
            // Finishes the whole host activity, not only this fragment.
            0 -> fragment.requireActivity().finish()
            else -> {
                // Launched in the fragment's lifecycleScope, so the handler is cancelled if the
                // fragment is destroyed first.
                fragment.lifecycleScope.launch(Dispatchers.Main, block = PackSuccessHandler(fragment) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return
            }
        }
    }
}
