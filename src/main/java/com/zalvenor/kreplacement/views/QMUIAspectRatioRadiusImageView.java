/*
 * Radius image view that derives its height from its width, using a ratio built from two XML
 * attributes. Without attributes, or with a ratio that is not above zero, it measures normally.
 */
package com.zalvenor.kreplacement.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalvenor.kreplacement.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * QMUIAspectRatioRadiusImageView is a radius image view that supports an aspect ratio
 */
public final class QMUIAspectRatioRadiusImageView extends QMUIRadiusImageView {

    // aspectRatio is a width by height ratio
    public float aspectRatio;

    public QMUIAspectRatioRadiusImageView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so only the attributes and the theme supply the ratio
        // parts.
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public QMUIAspectRatioRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        // With null attrs the ratio stays 0 and onMeasure takes the normal path.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QMUIAspectRatioRadiusImageView);
            Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
            // Both parts default to 1, which gives a square.
            float widthPart = typedArray.getFloat(R.styleable.QMUIAspectRatioRadiusImageView_aspectWidthPart, 1.0F);
            float heightPart = typedArray.getFloat(R.styleable.QMUIAspectRatioRadiusImageView_aspectHeightPart, 1.0F);
            // Parts 2 and 1 give a ratio of 2.0. A height part of 0 with a positive width part
            // gives Infinity, which passes the above-zero test and yields height 0. Both parts 0
            // give NaN, which fails that test.
            this.aspectRatio = widthPart / heightPart;
            typedArray.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At ratio 2.0, a width of 300 gives height 150; the cast drops any fraction, and both
        // dimensions are then passed as EXACTLY.
        if (aspectRatio > 0.0f) {
            int width = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width / aspectRatio);
            widthMeasureSpec = android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY);
            heightMeasureSpec = android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
