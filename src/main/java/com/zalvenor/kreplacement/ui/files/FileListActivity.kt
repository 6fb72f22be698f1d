/*
 * Hosts the picker fragments in fragment_container, with the shared EditModeViewModel's
 * pathLabelFlow as the path label. onCreate sets up the layout, loading dialog, back and action
 * buttons and a LifecycleFlowCollector. openCategory stacks a FileListFragment on top and writes
 * the label, and onExit pops that fragment and resets it.
 */
package com.zalvenor.kreplacement.ui.files

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import app.filelist.AnalysisStorage
import app.filelist.AnalysisStorageItem
import app.filelist.FileListClickListener
import app.filelist.LifecycleFlowCollector
import app.filemanager.ThrottledClicks
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.databinding.ActivityFileListBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import com.zalvenor.kreplacement.ui.transfer.TransferPickerFragment
import kotlinx.coroutines.launch
import loading.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks files to send: the storage analysis and its categories' files, and the transfer pickers
 * (TransferPickerFragment's tabs) above; below, the count of the selection. The path label names the category shown ("/" for the analysis).
 */
class FileListActivity : BaseActivity() {
    val editModeViewModelLazy: Lazy<EditModeViewModel> = viewModel()
    lateinit var binding: ActivityFileListBinding
    lateinit var dialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileListBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        dialog = LoadingDialog(this)
        ThrottledClicks.setOnClick(binding.btnBack, FileListClickListener(0, this))
        ThrottledClicks.setOnClick(binding.actionButton, FileListClickListener(1, this))
        lifecycleScope.launch { LifecycleFlowCollector(this@FileListActivity)() }
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing again would discard that restored state; commitNow adds it before
        // onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, TransferPickerFragment()).commitNow()
        }
    }

    /** Shows a category of the analysis (load type 1..6, its place in AnalysisStorage.ALL): its name becomes the path. */
    fun openCategory(item: AnalysisStorageItem) {
        // The index in AnalysisStorage.ALL plus one gives the load type: the third entry, index 2,
        // gives 3; an id not found gives -1, so loadType 0.
        val loadType = AnalysisStorage.ALL.storages.indexOfFirst { (it as AnalysisStorageItem).id == item.id } + 1
        val fragment = FileListFragment().apply { arguments = bundleOf("loadType" to loadType) }
        // addToBackStack keeps the previous fragment to return to, which onExit pops.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(item.title).commit()
        editModeViewModelLazy.value.pathLabelFlow.value = item.title
    }

    /** Back from a category goes to the analysis ("/"); from the analysis it closes the screen. */
    override fun onExit() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // popBackStack is asynchronous, so the label changes before the fragment is actually
            // popped.
            supportFragmentManager.popBackStack()
            editModeViewModelLazy.value.pathLabelFlow.value = ""
        } else {
            super.onExit()
        }
    }
}
