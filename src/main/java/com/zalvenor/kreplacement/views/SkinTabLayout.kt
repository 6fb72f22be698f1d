/*
 * A TabLayout that swallows every touch while it is disabled. Intercepting keeps the touches from
 * the tab children, and returning true from onTouchEvent consumes them. When enabled, both calls
 * fall through to TabLayout unchanged.
 */
package com.zalvenor.kreplacement.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.tabs.TabLayout

/** The records screen's tab bar: while disabled (edit mode) it keeps taps from switching tabs. */
class SkinTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !isEnabled || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = !isEnabled || super.onTouchEvent(ev)
}
