/*
 * Shows one fragment per bottom tab, swapping them with fragment transactions, and shows an insert
 * ad on the first switch after a tab asks for one. onCreate adds the selection listener before
 * adding the tabs, so the first addTab selects tab 0 and showTab builds its fragment. showTab
 * reads and clears the shared flag in TabSwitchInsertAdViewModel, hides every fragment the manager
 * holds, then shows the one tagged "tab<position>" or adds a new one from the tabs list.
 */
package com.zalvenor.kreplacement.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.ui.record.RecordFragment
import com.zalvenor.kreplacement.ui.transfer.TransferFragment
import com.zalvenor.kreplacement.ui.change.ChangeFragment
import com.zalvenor.kreplacement.ui.user.UserFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.SplashHelper

/** The main screen: the tab bar at the bottom and, above it, the fragment of the selected tab. */
class MainActivity : BaseActivity() {
    /**
     * Shared with the tab fragments through Koin; showTab clears its flag before the ad call, so
     * one request gives at most one ad.
     */
    private val viewModel: TabSwitchInsertAdViewModel by viewModel()

    /** The tabs in their order, title and fragment. */
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "换机" to ::ChangeFragment,
        "传输" to ::TransferFragment,
        "记录" to ::RecordFragment,
        "我的" to ::UserFragment,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)!!
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.first)) }
    }

    /** Shows the tab's fragment (made on first use), hiding the others; a tab switch shows the insert ad once asked for. */
    private fun showTab(position: Int) {
        if (viewModel.shouldShowAd) {
            viewModel.shouldShowAd = false
            SplashHelper.showAd(14, this, null, null)
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every fragment in the manager, not only tabs, so only the chosen one stays
        // visible.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        // The tag carries the position, e.g. "tab2" for the third tab, so a fragment the manager
        // kept across recreation is found again instead of being added twice.
        val fragment = supportFragmentManager.findFragmentByTag("tab$position")
        if (fragment == null) {
            transaction.add(R.id.fragment_container, tabs[position].second(), "tab$position")
        } else {
            transaction.show(fragment)
        }
        // commitNow runs the transaction at once, so the next switch's findFragmentByTag already
        // sees this fragment.
        transaction.commitNow()
    }
}
