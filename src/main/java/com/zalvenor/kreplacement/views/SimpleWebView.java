/*
 * Web view whose extra top inset is derived from the theme's top bar height.
 */
package com.zalvenor.kreplacement.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.zalvenor.kreplacement.R;

import com.qmuiteam.qmui.util.QMUIResHelper;

@SuppressLint("SetJavaScriptEnabled")
public final class SimpleWebView extends QMUIWebView {

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getExtraInsetTop(float dpValue) {
        // Divides the resolved qmui_topbar_height dimension by dpValue and drops the fraction: 168
        // and 3.0 give 56.
        return (int) (QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_topbar_height) / dpValue);
    }

}
