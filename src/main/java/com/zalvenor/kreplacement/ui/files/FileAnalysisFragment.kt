/*
 * Runs the storage analysis screen: initView wires a two-column storage grid and a category list,
 * both AnalysisStorageAdapter and told apart by the flag; initData restarts FileAnalysisStarter
 * each time the view is started; and refresh feeds the permission result and storage index to the
 * shared viewModel.
 */
package com.zalvenor.kreplacement.ui.files

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.filelist.ClickHandler
import app.filelist.FileAnalysisStarter
import app.filemanager.PermissionHelper
import com.zalvenor.kreplacement.databinding.FragmentFileAnalysisBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import filedata.CategoryClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.permissionx.guolindev.PermissionX

/**
 * Storage analysis: the used share of the storage as a chart with its legend (storageAdapter), the six
 * categories with their counts and sizes (categoryAdapter), and the bar that asks for the storage
 * permission until it is granted.
 */
class FileAnalysisFragment : BaseFragment<FragmentFileAnalysisBinding>() {
    val viewModel: AnalysisStorageViewModel by viewModel()
    lateinit var storageAdapter: AnalysisStorageAdapter
    lateinit var categoryAdapter: AnalysisStorageAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentFileAnalysisBinding.inflate(inflater, container)

    override fun initData() {
        // repeatOnLifecycle runs the block each time the view reaches STARTED and cancels it on
        // STOPPED, so the work stops while the screen is in the background and starts again
        // afterwards; using viewLifecycleOwner ties it to the view, not the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                FileAnalysisStarter(this@FileAnalysisFragment, null) as suspend CoroutineScope.() -> Unit,
            )
        }
    }

    override fun initView() {
        // Both adapters are lateinit, so reading them before initView runs throws
        // UninitializedPropertyAccessException; each gets its own CategoryClickHandler bound to
        // this fragment.
        storageAdapter = AnalysisStorageAdapter(true, CategoryClickHandler(this))
        categoryAdapter = AnalysisStorageAdapter(false, CategoryClickHandler(this))
        binding.recyclerStorage.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerStorage.adapter = storageAdapter
        binding.recyclerCategory.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerCategory.adapter = categoryAdapter
        binding.btnCheck.setOnClickListener(ClickHandler(this, 0))
    }

    /** Reads the storage permission again; once it is granted the primary storage (index 0) is analysed. */
    fun refresh() {
        val permissions = if (Build.VERSION.SDK_INT >= 33) PermissionHelper.mediaPermissions else PermissionHelper.storagePermission
        // all is true only when every permission is granted, and also for an empty list;
        // selectedIndex is set to 0 whatever the result.
        viewModel.scanningFlag.value = permissions.all { PermissionX.isGranted(requireContext(), it) }
        viewModel.selectedIndex.value = 0
    }
}
