/*
 * Opens the link carried by a tapped ExtraInfo entry in the in-app browser, using the version
 * activity as the launching context and always using the same fixed title.
 */
package app.ui.callbacks

import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity
import com.zalvenor.kreplacement.ui.user.CurrentVersionActivity
import com.hncj.android.extrainfo.ExtraInfoLayout

class ExtraInfoLinkHandler(
    private val activity: CurrentVersionActivity
) : (ExtraInfoLayout.ExtraInfo) -> Unit {

    override fun invoke(info: ExtraInfoLayout.ExtraInfo) {
        SimpleBrowserActivity.start(
            activity,
            info.link.toString(),
            "ICP/IP地址/域名信息备案管理系统"
        )
    }
}
