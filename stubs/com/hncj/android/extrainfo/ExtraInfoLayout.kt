// Stand-in for the maker's ICP-record info widget: a vertical layout with one entry, the public ICP record
// system's link; a tap hands the entry to onLinkClick.
package com.hncj.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class ExtraInfoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class ExtraInfo(val title: String, val link: String)

    var onLinkClick: ((ExtraInfo) -> Unit)? = null

    init {
        orientation = VERTICAL
        val info = ExtraInfo("ICP备案信息查询", "https://beian.miit.gov.cn/")
        addView(TextView(context).apply {
            text = info.title
            gravity = Gravity.CENTER
            setTextColor(0xFF2F7BF6.toInt())
            setOnClickListener { onLinkClick?.invoke(info) }
        })
    }
}
