package com.zalvenor.kreplacement.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * QMUIAspectRatioRadiusImageView is a radius image view that supports an aspect ratio
 */
public final class QMUIAspectRatioRadiusImageView extends QMUIRadiusImageView {

    // aspectRatio is a width by height ratio
    public float aspectRatio;

    public QMUIAspectRatioRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        com.bumptech.glide.c.q(context, "context");
    }

    public QMUIAspectRatioRadiusImageView(Context context, AttributeSet attrs, int defUI) {
        super(context, attrs, defUI);
        com.bumptech.glide.c.q(context, "context");

        // Without attributes the ratio stays 0 and onMeasure falls back to normal measurement.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.zalvenor.kreplacement.R.styleable.QMUIAspectRatioRadiusImageView);
            com.bumptech.glide.c.p(typedArray, "obtainStyledAttributes(...)");
            // Styleable index 1 is the width part and index 0 the height part; both default to 1,
            // which gives a square.
            float widthUI = typedArray.getFloat(1, 1.0F);
            float heightUI = typedArray.getFloat(0, 1.0F);
            // A zero height part gives an infinite ratio and a measured height of 0; both parts
            // zero give NaN, which fails the positive check in onMeasure.
            this.aspectRatio = widthUI / heightUI;
            typedArray.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0.0f) {
            int widthFillSize = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
            // Truncated toward zero: a width of 101 at ratio 2 gives a height of 50.
            int heightFillHeight = (int) (widthFillSize / aspectRatio);
            widthMeasureSpec = android.view.View.MeasureSpec.makeMeasureSpec(widthFillSize, android.view.View.MeasureSpec.EXACTLY);
            heightMeasureSpec = android.view.View.MeasureSpec.makeMeasureSpec(heightFillHeight, android.view.View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
