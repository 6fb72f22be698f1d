/*
 * Sets up the install QR screen: onCreate inflates the binding, sends back clicks to
 * ActionDispatcher and starts InstallActivityLifecycleLambda in lifecycleScope, which reaches the
 * views and the content through this activity.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.handlers.ActionDispatcher
import app.transfer.InstallActivityLifecycleLambda
import org.koin.core.context.GlobalContext
import com.zalvenor.kreplacement.databinding.ActivityInstallBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.launch

/**
 * For a phone without the app: shows a QR code of the download address (Koin property
 * downloadUrl), drawn while the screen is started; back closes it.
 */
class InstallActivity : BaseActivity() {
    /**
     * Null until onCreate sets it; the lifecycle lambda reaches the views through it.
     */
    @JvmField
    var binding: ActivityInstallBinding? = null

    /**
     * Read once at construction from Koin's global context, with an empty default when the
     * property is absent.
     */
    @JvmField
    val qrContent: String = GlobalContext.get().getProperty("downloadUrl", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInstallBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { ActionDispatcher(this, 17).invoke(it) }
        lifecycleScope.launch { InstallActivityLifecycleLambda(this@InstallActivity).invoke() }
    }
}
