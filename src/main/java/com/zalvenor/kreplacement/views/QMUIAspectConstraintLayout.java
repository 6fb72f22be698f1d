/*
 * Constraint layout whose height follows its width when aspectRatio is set above zero; at zero or
 * below, it measures like its parent class.
 */
package com.zalvenor.kreplacement.views;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * QMUIAspectConstraintLayout is a constraint layout that supports an aspect ratio
 */
public final class QMUIAspectConstraintLayout extends QMUIConstraintLayout {

    // aspectRatio is a width by height ratio
    public float aspectRatio;

    /**
     * aspectRatio is not read from attributes here, so it stays 0 until code assigns it.
     */
    public QMUIAspectConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is width divided by the ratio, truncated: width 300 at ratio 1.5 gives 200. Both
        // specs become EXACTLY, so children are measured against those sizes.
        if (this.aspectRatio > 0.0f) {
            int width = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width / this.aspectRatio);
            widthMeasureSpec = android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY);
            heightMeasureSpec = android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
