/*
 * A callable that returns either the fragment itself or its host activity, chosen by a fixed
 * index.
 */
package app.change

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(
    private val fragment: Fragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            1, 2, 4, 5, 8 -> fragment
            else -> requireHostActivity()
        }
    }

    private fun requireHostActivity(): FragmentActivity {
        // Throws if the fragment is not attached to an activity.
        return fragment.requireActivity()
    }
}
