/*
 * Hosts the two record tabs in a ViewPager2 and connects their buttons, tabs and edit bars to one
 * RecordViewModel that it shares with the tab fragments. onCreate builds the bindings, the pager,
 * the tab listeners and the button actions, then starts two lifecycle-bound collectors: a general
 * one, and one that redraws the screen on each edit-mode value. The tab listeners keep
 * RecordViewModel.currentTab equal to the pager's page, and selectAll and the other actions read
 * it there. The settings-page launcher is registered at construction, and later calls only swap
 * its callback.
 */
package com.zalvenor.kreplacement.ui.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.change.ActivityViewModelFactory
import app.filemanager.ThrottledClicks
import app.recordlist.ClearSelectionJob
import app.recordlist.RecordActionClickListener
import app.recordlist.RecordEditModeUpdater
import app.recordlist.RecordListLifecycleCollector
import app.recordlist.TabSelectionListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvenor.kreplacement.databinding.ActivityRecordBinding
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The transfer records: a tab of sent records (0) and one of received records (1), each a
 * RecordListFragment; edit mode selects rows to delete, with the edit bars in place of the title
 * bar and the save-folder button.
 */
class RecordListActivity : BaseActivity() {
    /**
     * Set at the start of onCreate; reading these before then throws.
     */
    lateinit var binding: ActivityRecordBinding
    lateinit var topBinding: LayoutRecordEditTopBinding
    lateinit var bottomBinding: LayoutRecordEditBottomBinding

    /**
     * Exposed as a plain field, so Java code and the click actions read and flip it directly.
     */
    @JvmField
    var isEditMode = false

    /**
     * Built on the first read of viewModel, not at construction, so the factory runs only once the
     * activity exists.
     */
    val viewModelLazy: Lazy<RecordViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityViewModelFactory(this, 4).invoke() as RecordViewModel
    }
    val viewModel: RecordViewModel get() = viewModelLazy.value

    /** The tab shown: 0 sent, 1 received. */
    val currentType: Int get() = binding.viewPager.currentItem

    /**
     * Holds the callback from the last storageSettingsLauncher call; a result that arrives with
     * none set is dropped.
     */
    private var storageSettingsCallback: ActivityResultCallback<ActivityResult>? = null
    private val storageSettings = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        storageSettingsCallback?.onActivityResult(it)
    }

    /**
     * The all-files-access settings page, as ManageStorageAccessAction opens it: a launcher is only
     * registered while the activity is created, so this one is registered then and [callback] is
     * the one run when the page returns.
     */
    fun storageSettingsLauncher(
        @Suppress("UNUSED_PARAMETER") contract: ActivityResultContract<Intent, ActivityResult>,
        callback: ActivityResultCallback<ActivityResult>,
    ): ActivityResultLauncher<Intent> {
        // Each call replaces the previous callback, so only the latest caller gets the result.
        storageSettingsCallback = callback
        return storageSettings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordBinding.inflate(layoutInflater)
        topBinding = binding.editTop
        bottomBinding = binding.editBottom
        setContentView(binding.root)

        // Two pages, and the position is the record type, so page 0 holds sent records and page 1
        // received ones.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment = RecordListFragment.newInstance(position)
        }
        // The listeners run in the order they were added: TabSelectionListener first, then the one
        // that copies the position into the view model.
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // This also fires for the first tab the mediator adds and for the page set below,
                // so currentTab matches the pager from the start.
                viewModel.currentTab = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // attach fills the tabs from the adapter's two pages and keeps tab and page selection in
        // step both ways.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "发送记录" else "接收记录"
        }.attach()
        // Swiping would change the tab under the edit bars; the tabs alone switch, outside edit mode.
        binding.viewPager.isUserInputEnabled = false
        // Without the extra the sent tab opens; ViewPager2 clamps the item to its page range, so
        // type 5 opens tab 1. Passing false skips the scroll animation.
        binding.viewPager.setCurrentItem(intent.getIntExtra(EXTRA_TYPE, 0), false)

        // Each button gets a RecordActionClickListener with its own action number, and the
        // listener picks what to do from that number; ThrottledClicks wraps each one.
        ThrottledClicks.setOnClick(binding.btnBack, RecordActionClickListener(this, 1))
        ThrottledClicks.setOnClick(binding.btnEdit, RecordActionClickListener(this, 0))
        ThrottledClicks.setOnClick(topBinding.btnSelectAll, RecordActionClickListener(this, 2))
        ThrottledClicks.setOnClick(bottomBinding.btnDelete, RecordActionClickListener(this, 3))
        ThrottledClicks.setOnClick(bottomBinding.btnDeleteFile, RecordActionClickListener(this, 4))
        ThrottledClicks.setOnClick(binding.btnSave, RecordActionClickListener(this, 5))
        ThrottledClicks.setOnClick(topBinding.btnCancel) {
            // Cancel clears the selection in the view model's scope, so the job outlives this
            // click.
            viewModel.viewModelScope.launch(block = ClearSelectionJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }

        // Both collectors run in lifecycleScope, so they stop when the activity is destroyed.
        lifecycleScope.launch { RecordListLifecycleCollector(this@RecordListActivity)() }
        lifecycleScope.launch {
            // collectLatest cancels a running update when edit mode changes again, so only the
            // newest value finishes drawing.
            viewModel.editMode.collectLatest(RecordEditModeUpdater(this@RecordListActivity, null) as suspend (Boolean) -> Unit)
        }
    }

    companion object {
        /**
         * One key, used by start to write the tab and by onCreate to read it.
         */
        private const val EXTRA_TYPE = "type"

        /** Opens the records, on the sent (0) or the received (1) tab. */
        @JvmStatic
        fun start(type: Int, context: Context) {
            context.startActivity(Intent(context, RecordListActivity::class.java).putExtra(EXTRA_TYPE, type))
        }

        /**
         * JvmStatic, so Java callers read the tab and the view model as static calls that take the
         * activity.
         */
        @JvmStatic
        fun getCurrentTab(activity: RecordListActivity): Int = activity.currentType

        @JvmStatic
        fun viewModelOf(activity: RecordListActivity): RecordViewModel = activity.viewModel
    }
}
