// Stand-in for the maker's ad SDK reward-tip overlay binding: builds its two views in code (no layout).
package com.zalvenor.kreplacement.databinding

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

class DialogRewardVideoTipBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val mustTipTv: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogRewardVideoTipBinding {
            val root = FrameLayout(inflater.context)
            val tip = TextView(inflater.context)
            root.addView(tip, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
            return DialogRewardVideoTipBinding(root, tip)
        }
    }
}
