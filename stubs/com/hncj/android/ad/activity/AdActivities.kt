// Stand-in for the maker's ad SDK reward-video and insert-ad screens: they show no ad and close at once.
package com.hncj.android.ad.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.hncj.android.ad.core.reward.CountDownViewModel
import com.hncj.android.ad.repository.model.InsertBean
import xyz.doikki.videoplayer.player.BaseVideoView

open class LocalRewardActivity : AppCompatActivity() {
    val viewModel: CountDownViewModel by lazy { ViewModelProvider(this)[CountDownViewModel::class.java] }

    lateinit var videoView: BaseVideoView<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    companion object {
        const val stable = 0
    }
}

open class ZendaTorAdActivity : AppCompatActivity() {
    lateinit var topImageView: ImageView

    var insertBean = InsertBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
