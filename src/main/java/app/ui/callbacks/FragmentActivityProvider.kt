/*
 * Supplies the fragment's host activity on demand. requireActivity throws IllegalStateException
 * when the fragment is not attached.
 */
package app.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(private val fragment: Fragment, private val action: Int) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
