package com.zalvenor.kreplacement.ui.files

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.filelist.AnalysisStorageItem
import app.filelist.LifecycleFlowCollector
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.databinding.ActivityFileListBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.launch
import loading.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks files to send: the storage analysis and its categories' files above; below, the count of
 * the selection. The path label names the category shown ("/" for the analysis).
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
        lifecycleScope.launch { LifecycleFlowCollector(this@FileListActivity)() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, FileAnalysisFragment()).commitNow()
        }
    }

    /** Shows a category of the analysis: its name becomes the path. */
    fun openCategory(item: AnalysisStorageItem) {
        editModeViewModelLazy.value.pathLabelFlow.value = item.title
    }
}
