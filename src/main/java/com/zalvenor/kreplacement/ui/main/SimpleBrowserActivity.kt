/*
 * Opens a web page in a SimpleWebView under a top bar; start passes the address and the title as
 * intent extras.
 */
package com.zalvenor.kreplacement.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.filemanager.ThrottledClicks
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.views.SimpleWebView

/** A web page (extra "url") under a top bar with its title (extra "title") and a back button. */
class SimpleBrowserActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_browser)
        val topBar = findViewById<QMUITopBarLayout>(R.id.top_bar)!!
        // A missing title extra passes null to the top bar.
        topBar.setTitle(intent.getStringExtra("title"))
        ThrottledClicks.setOnClick(topBar.addLeftBackImageButton()) { finish() }
        // A missing url extra becomes an empty string rather than null.
        findViewById<SimpleWebView>(R.id.web_view)!!.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            // No new-task flag is added, so context is expected to be an activity.
            context.startActivity(
                Intent(context, SimpleBrowserActivity::class.java).putExtra("url", url).putExtra("title", title)
            )
        }
    }
}
