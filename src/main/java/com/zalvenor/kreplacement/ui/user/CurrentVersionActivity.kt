/*
 * Builds the About screen: its title, a back button and the two agreement rows, the installed
 * version name, and link handling for the ExtraInfoLayout. One CurrentVersionClickListener class
 * serves all three taps and tells them apart by the number it is given (0 for back, 1 and 2 for
 * the rows). serviceUrl and policyUrl are computed on first read and then cached, so a suffix
 * change after that read is not reflected.
 */
package com.zalvenor.kreplacement.ui.user

import android.os.Bundle
import android.widget.TextView
import app.filemanager.ThrottledClicks
import app.ui.callbacks.CurrentVersionClickListener
import app.ui.callbacks.ExtraInfoLinkHandler
import com.hncj.android.extrainfo.ExtraInfoLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zalvenor.kreplacement.R
import com.zalvenor.kreplacement.ui.main.BaseActivity
import config.UrlSuffixProvider
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin

/** About: the app's version, its user agreement and privacy policy, and the ICP record link. */
class CurrentVersionActivity : BaseActivity() {
    /**
     * The !! in agreementUrl throws if the Koin property is missing, and it does so on the first
     * read, not when the activity is created.
     */
    val serviceUrl by lazy { agreementUrl("serviceUrl") }
    val policyUrl by lazy { agreementUrl("policyUrl") }

    /** The Koin property plus the settings' suffix, as UserFragment builds the same pages' URLs. */
    private fun agreementUrl(key: String) = getKoin().getProperty<String>(key)!! + get<UrlSuffixProvider>().getUrlSuffix()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_version)
        val topBar = findViewById<QMUITopBarLayout>(R.id.top_bar)!!
        topBar.setTitle("当前版本")
        ThrottledClicks.setOnClick(topBar.addLeftBackImageButton(), CurrentVersionClickListener(this, 0))
        // Flags 0 are enough to get versionName. The package queried is this app's own, so it is
        // always installed.
        findViewById<TextView>(R.id.text_version)!!.text =
            "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
        ThrottledClicks.setOnClick(findViewById(R.id.item_user_protocol)!!, CurrentVersionClickListener(this, 1))
        ThrottledClicks.setOnClick(findViewById(R.id.item_privacy_protocol)!!, CurrentVersionClickListener(this, 2))
        findViewById<ExtraInfoLayout>(R.id.extra_info)!!.onLinkClick = ExtraInfoLinkHandler(this)
    }
}
