/*
 * Shows the feedback form. The back button and the submit button go to FeedbackClickListener as 0
 * and 1, both through ThrottledClicks. The LoadingDialog is created on first use and reused after
 * that. uploadFeedback switches it to the success prompt with the success icon and passes 101 as
 * its last argument.
 */
package com.zalvenor.kreplacement.ui.user

import android.os.Bundle
import app.filemanager.ThrottledClicks
import app.ui.callbacks.FeedbackClickListener
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.databinding.ActivityFeedbackBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import loading.LoadingDialog

/** Feedback: three options to tick and a submit button (FeedbackClickListener 1); back closes it (0). */
class FeedbackActivity : BaseActivity() {
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFeedbackBinding
    val dialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.setTitle("意见反馈")
        ThrottledClicks.setOnClick(binding.topBar.addLeftBackImageButton(), FeedbackClickListener(this, 0))
        ThrottledClicks.setOnClick(binding.btnSubmit, FeedbackClickListener(this, 1))
    }

    /** The upload's end: the loading turns into the thank-you prompt until the screen closes. */
    fun uploadFeedback() = dialog.showPrompt("反馈成功，感谢您的支持", R.drawable.ic_prompt_success, 101)
}
