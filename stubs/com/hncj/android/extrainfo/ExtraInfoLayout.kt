// Stand-in for the maker's ICP-record info widget: an empty vertical layout and its entry type.
package com.hncj.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ExtraInfoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class ExtraInfo(val link: String)
}
