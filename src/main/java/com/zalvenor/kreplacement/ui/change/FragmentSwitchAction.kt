/*
 * A click handler that swaps the fragment in the owner's activity container for a tab's screen.
 * Index 0 and any unknown index give the app screen, 1 to 4 give the media screen built with that
 * index, and 5 gives the contacts screen.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.View
import app.change.SelectAllRowCallback
import com.zalvenor.kreplacement.ui.main.BaseFragment
import com.zalvenor.kreplacement.R

class FragmentSwitchAction(
    private val owner: SelectAllRowCallback,
    private val tabIndex: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val fragment = owner.fragment
        val activity = fragment.requireActivity()
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fragmentToShow: BaseFragment<*> = when (tabIndex) {
            0 -> ChangeAppFragment()
            1, 2, 3, 4 -> ChangeMediaFragment.newInstance(tabIndex)
            5 -> ChangeContactsFragment()
            else -> ChangeAppFragment()
        }
        ft.replace(R.id.fragment_container, fragmentToShow)
        ft.setReorderingAllowed(true)
        // With no name, a back press pops just this swap.
        ft.addToBackStack(null as String?)
        // Commits even after the activity has saved its state, so the change can be lost if that
        // state is later restored.
        ft.commitAllowingStateLoss()
    }
}
