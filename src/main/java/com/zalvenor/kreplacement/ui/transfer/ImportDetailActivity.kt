/*
 * Lists an import's per-type summaries in a vertical RecyclerView through ImportAdapter, with a
 * back button handled by ActionDispatcher. ImportDetailLifecycleCollector runs in lifecycleScope
 * and ends when the activity is destroyed.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.handlers.ActionDispatcher
import app.transfer.ImportDetailLifecycleCollector
import app.transfer.TransferManager
import com.zalvenor.kreplacement.databinding.ActivityImportDetailBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import utils.setClickListener

/** What an import brought, per type (ImportAdapter); a row opens its folder. */
class ImportDetailActivity : BaseActivity() {
    /**
     * inject returns a Lazy, so the TransferManager is resolved on the first value read, not at
     * construction.
     */
    @JvmField
    val transferManager = inject<TransferManager>()

    /**
     * Built with the activity at construction; it keeps the reference for its click actions.
     */
    @JvmField
    val adapter = ImportAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityImportDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setClickListener(ActionDispatcher(this, 16))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch(block = ImportDetailLifecycleCollector(this))
    }
}
