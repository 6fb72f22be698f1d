/*
 * A view whose height always equals the status bar height given by QMUIStatusBarHelper, whatever
 * the layout asks for. Its width takes the size from the parent's measure spec.
 */
package com.zalvenor.kreplacement.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/** An empty view as tall as the status bar, so the content below starts under it. */
class StatusBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), QMUIStatusBarHelper.getStatusbarHeight(context))
    }
}
