package com.zalvenor.kreplacement.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalvenor.kreplacement.R;

import java.util.Iterator;
import java.util.List;

import collection.EmptyList;

import flow.FlowUtils;

/**
 * draw sandwich chart
 */
public final class SandwichView extends View {

    /**
     * Corner radius in pixels, replaced by the styleable float at index 0 in the constructor.
     */
    public float cornerRadius = 20f;

    /**
     * Values are percentages of the view width.
     */
    public final float maxValue = 100f;

    public float offsetX;

    public List data;
    public List colors;

    public final Paint paint;

    public SandwichView(Context context, AttributeSet attrs) {
        super(context, attrs);
        com.bumptech.glide.c.q(context, "context");

        this.data = EmptyList.INSTANCE;
        // These are color resource ids, not color values. Segment i uses colors.get(i), so more
        // data entries than colors throw IndexOutOfBoundsException. Index 6 paints the remainder.
        this.colors = FlowUtils.listOf(new Integer[]{R.color.analysisColor1, R.color.analysisColor2, R.color.primaryBlue, R.color.analysisColor3, R.color.analysisColor4, R.color.analysisColor5, R.color.windowBackgroundColor});

        Paint paint1 = new Paint();
        paint1.setColor(context.getColor(((Number) this.colors.get(6)).intValue()));
        // Fixed at construction, so setColor does not change the remainder color.
        this.paint = paint1;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.zalvenor.kreplacement.R.styleable.SandwichView);
        com.bumptech.glide.c.p(typedArray, "obtainStyledAttributes(...)");

        this.cornerRadius = typedArray.getFloat(0, 20.0f);

        typedArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        com.bumptech.glide.c.q(canvas, "canvas");
        super.onDraw(canvas);
        RectF rectF;

        int widthScreen = getWidth();
        int heightScreen = getHeight();

        // Segments are laid out left to right from 0: a width of 400 and data [25, 50] give 0 to
        // 100, 100 to 300, and a remainder of 300 to 400.
        this.offsetX = 0.0f;
        Iterator dataList = this.data.iterator();
        int indexIndex = 0;
        while (dataList.hasNext()) {
            float value = ((Number) dataList.next()).floatValue();
            int index = indexIndex + 1;

            RectF rectF1 = new RectF(this.offsetX, 0.0f, (value / this.maxValue) * widthScreen + this.offsetX, heightScreen);

           Paint paint1 = new Paint();
            paint1.setColor(getContext().getColor(((Number) this.colors.get(indexIndex)).intValue()));
            // Only the first segment is a path with rounded left corners; the later ones are plain
            // rectangles.
            if (indexIndex == 0) {
                Path path1 = new Path();
                path1.moveTo(rectF1.left + this.cornerRadius, rectF1.top);
                path1.lineTo(rectF1.right, rectF1.top);
                path1.lineTo(rectF1.right, rectF1.bottom);
                path1.lineTo(rectF1.left + this.cornerRadius, rectF1.bottom);
                rectF = new RectF(rectF1.left, rectF1.bottom - (2 * this.cornerRadius), rectF1.left + (2 * this.cornerRadius), rectF1.bottom);
                path1.arcTo(rectF, 90.0f, 90.0f);
                path1.lineTo(rectF1.left, rectF1.top + this.cornerRadius);

                rectF = new RectF(rectF1.left, rectF1.top, rectF1.left + (2 * this.cornerRadius), rectF1.top + (2 * this.cornerRadius));
                path1.arcTo(rectF, 180.0f, 90.0f);
                path1.close();
                canvas.drawPath(path1, paint1);

            } else {
                canvas.drawRect(rectF1, paint1);
            }
            this.offsetX += (value / this.maxValue) * widthScreen;

            indexIndex = index;
        }

        // Remainder bar with rounded right corners; values summing past 100 leave offsetX beyond
        // the width.
        RectF rectF2 = new RectF(this.offsetX, 0.0f, widthScreen, heightScreen);

        Path path = new Path();
        path.moveTo(rectF2.right - this.cornerRadius, rectF2.bottom);
        path.lineTo(rectF2.left, rectF2.bottom);
        path.lineTo(rectF2.left, rectF2.top);
        path.lineTo(rectF2.right - this.cornerRadius, rectF2.top);

        rectF = new RectF(rectF2.right - (2 * this.cornerRadius), rectF2.top, rectF2.right, rectF2.top + (2 * this.cornerRadius));
        path.arcTo(rectF, -90.0f, 90.0f);

        path.lineTo(rectF2.right, rectF2.bottom - this.cornerRadius);

        rectF = new RectF(rectF2.right - (2 * this.cornerRadius), rectF2.bottom - (2 * this.cornerRadius), rectF2.right, rectF2.bottom);
        path.arcTo(rectF, 0.0f,90.0f );

        path.close();
        canvas.drawPath(path, this.paint);

    }

    public final void setData(List<Float> dataList) {
        com.bumptech.glide.c.q(dataList, "dataList");
        this.data = dataList;
        invalidate();
    }

    /**
     * Does not invalidate, so call it before setData or redraw explicitly.
     */
    public final void setColor(List<Integer> colorList) {
        com.bumptech.glide.c.q(colorList, "colorList");
        this.colors = colorList;
    }

}
