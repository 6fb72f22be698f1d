/*
 * Lists sent (0) or received (1) transfer records in one vertical list built from a ConcatAdapter:
 * the first record adapter's rows, then the feed ad rows, then the second record adapter's rows.
 * initData launches RecordListCollector with this fragment in the view's lifecycle scope, so the
 * collection stops when the view is destroyed. The companion exposes the load type, the view model
 * and APK opening to the row click actions, which reach this fragment through its FragmentHolder.
 */
package com.zalvenor.kreplacement.ui.record

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.change.OwnerProducer
import app.change.ViewModelLoader
import com.zalvenor.kreplacement.databinding.FragmentRecyclerViewBinding
import com.zalvenor.kreplacement.ui.main.BaseFragment
import app.recordlist.FragmentHolder
import app.recordlist.RecordListCollector
import kotlinx.coroutines.launch
import app.transfer.TransferItem
import args.FragmentArgument
import java.io.File

class RecordListFragment : BaseFragment<FragmentRecyclerViewBinding>() {
    /**
     * The setter is private, so only newInstance sets it, and the row actions read it through
     * getLoadType.
     */
    var loadType: Int by FragmentArgument
        private set
    val viewModel: RecordViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLoader(this, OwnerProducer(this, 14), 14).invoke() as RecordViewModel
    }

    lateinit var recordAdapter: RecordAdapter
    lateinit var secondRecordAdapter: RecordAdapter
    lateinit var feedAdAdapter: FeedAdAdapter
    lateinit var emptyAdapter: EmptyAdapter
    lateinit var concatAdapter: ConcatAdapter

    override fun initView() {
        // Both record adapters share one FragmentHolder. itemListener is declared below but
        // assigned as the fragment is constructed.
        recordAdapter = RecordAdapter(itemListener)
        secondRecordAdapter = RecordAdapter(itemListener)
        feedAdAdapter = FeedAdAdapter(requireActivity())
        emptyAdapter = EmptyAdapter()
        concatAdapter = ConcatAdapter(recordAdapter, feedAdAdapter, secondRecordAdapter)
        binding!!.recyclerView.adapter = concatAdapter
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.layoutManager = layoutManager
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return FragmentRecyclerViewBinding.inflate(inflater, container)
    }

    override fun initData() {
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        val collectorJob = RecordListCollector(this, null)
        lifecycleScope.launch(block = collectorJob)
    }

    private val itemListener: FragmentHolder = FragmentHolder(this)

    companion object {
        /** The list of sent (0) or received (1) records. */
        fun newInstance(loadType: Int) = RecordListFragment().also { it.loadType = loadType }

        @JvmStatic
        fun getLoadType(fragment: RecordListFragment): Int {
            return fragment.loadType
        }

        @JvmStatic
        fun getViewModel(fragment: RecordListFragment): RecordViewModel {
            return fragment.viewModel
        }

        // Views the file as an APK whatever its recorded MIME type. It uses a FileProvider content
        // URI under the package name plus ".fileprovider", with a read grant so the receiving app
        // can open it. A failure in getUriForFile or startActivity is not caught here and reaches
        // the caller.
        fun openApkFile(fragment: RecordListFragment, data: TransferItem) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val uri = FileProvider.getUriForFile(
                fragment.requireContext(),
                "${fragment.requireContext().packageName}.fileprovider",
                File(data.path)
            )
            intent.setDataAndType(uri, "application/vnd.android.package-archive")

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)

            fragment.startActivity(intent)
        }
    }
}
