/*
 * Hosts TransferSendFragment for an outgoing transfer, passing it the loadType extra (0 when the
 * extra is absent), and keeps the screen on while the activity is shown. onExit does not close
 * anything itself. It only sets exitFlag on the activity's TransferViewModel and leaves the
 * response to whatever collects that flag.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.os.Bundle
import android.view.WindowManager
import app.transfer.TransferCompanion
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.databinding.ActivityCommonBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts TransferSendFragment with the given loadType (0 export to a new phone, 1 send files) while the
 * files go to the receiver. The back press asks to stop through TransferViewModel.exitFlag.
 */
class TransferSendActivity : BaseActivity(false) {
    private val viewModel: TransferViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCommonBinding.inflate(layoutInflater).rootView)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val fragment = TransferSendFragment()
        fragment.loadType = intent.getIntExtra("loadType", 0)
        // Replacing rather than adding leaves one fragment in the container even after recreation.
        // Committing now attaches it before onCreate returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitNowAllowingStateLoss()
    }

    override fun onExit() {
        viewModel.exitFlag.value = true
    }

    companion object : TransferCompanion(12, 0)
}
