/*
 * Horizontal stacked bar drawn from left to right. Each value in data takes value/100 of the
 * width, in the color at the same index of colors, and the first block has rounded left corners.
 * Whatever width is left is filled by a block with rounded right corners, in the color fixed at
 * construction. setData replaces the values and requests a redraw, and onDraw recomputes all
 * positions from offsetX, which it resets each time.
 */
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


/**
 * draw sandwich chart
 */
public final class SandwichView extends View {

    /**
     * Corner radius in pixels, used for both the left and the right rounded ends. The constructor
     * overwrites this default with the sandwichCornerRadius attribute, read as a float.
     */
    public float cornerRadius = 20f;

    /**
     * Scale of the data values: a value of 100 spans the full width.
     */
    public final float maxValue = 100f;

    /**
     * Running left edge of the next block during onDraw.
     */
    public float offsetX;

    /**
     * colors holds color resource ids passed to getColor, and block i uses colors entry i. data
     * may therefore have at most as many entries as colors, or the lookup throws
     * IndexOutOfBoundsException.
     */
    public List data;
    public List colors;

    /**
     * Resolved once from colors entry 6, so a later setColor does not change the remainder color.
     */
    public final Paint paint;

    public SandwichView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        this.data = CollectionsKt.emptyList();
        this.colors = CollectionsKt.listOf(new Integer[]{R.color.analysisColor1, R.color.analysisColor2, R.color.primaryBlue, R.color.analysisColor3, R.color.analysisColor4, R.color.analysisColor5, R.color.windowBackgroundColor});

        Paint paint1 = new Paint();
        paint1.setColor(context.getColor(((Number) this.colors.get(6)).intValue()));
        this.paint = paint1;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SandwichView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");

        this.cornerRadius = typedArray.getFloat(R.styleable.SandwichView_sandwichCornerRadius, 20.0f);

        typedArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        RectF rectF;

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        this.offsetX = 0.0f;
        Iterator values = this.data.iterator();
        int segmentIndex = 0;
        while (values.hasNext()) {
            float value = ((Number) values.next()).floatValue();
            int nextIndex = segmentIndex + 1;

            // Width 400 with values 25 and 50: the first block spans x 0 to 100, the second spans
            // 100 to 300, and offsetX ends at 300.
            RectF segmentRect = new RectF(this.offsetX, 0.0f, (value / this.maxValue) * viewWidth + this.offsetX, viewHeight);

           Paint paint1 = new Paint();
            paint1.setColor(getContext().getColor(((Number) this.colors.get(segmentIndex)).intValue()));
            // Only the first block is a path. It has straight top and right edges and quarter arcs
            // of cornerRadius at the bottom-left and top-left corners.
            if (segmentIndex == 0) {
                Path segmentPath = new Path();
                segmentPath.moveTo(segmentRect.left + this.cornerRadius, segmentRect.top);
                segmentPath.lineTo(segmentRect.right, segmentRect.top);
                segmentPath.lineTo(segmentRect.right, segmentRect.bottom);
                segmentPath.lineTo(segmentRect.left + this.cornerRadius, segmentRect.bottom);
                rectF = new RectF(segmentRect.left, segmentRect.bottom - (2 * this.cornerRadius), segmentRect.left + (2 * this.cornerRadius), segmentRect.bottom);
                segmentPath.arcTo(rectF, 90.0f, 90.0f);
                segmentPath.lineTo(segmentRect.left, segmentRect.top + this.cornerRadius);

                rectF = new RectF(segmentRect.left, segmentRect.top, segmentRect.left + (2 * this.cornerRadius), segmentRect.top + (2 * this.cornerRadius));
                segmentPath.arcTo(rectF, 180.0f, 90.0f);
                segmentPath.close();
                canvas.drawPath(segmentPath, paint1);

            } else {
                canvas.drawRect(segmentRect, paint1);
            }
            // Uses the same width term as the block's right edge, so adjacent blocks touch without
            // gaps.
            this.offsetX += (value / this.maxValue) * viewWidth;

            segmentIndex = nextIndex;
        }

        // Spans from offsetX to the full width; when the values sum to 100, this block has zero
        // width.
        RectF remainderRect = new RectF(this.offsetX, 0.0f, viewWidth, viewHeight);

        Path path = new Path();
        path.moveTo(remainderRect.right - this.cornerRadius, remainderRect.bottom);
        path.lineTo(remainderRect.left, remainderRect.bottom);
        path.lineTo(remainderRect.left, remainderRect.top);
        path.lineTo(remainderRect.right - this.cornerRadius, remainderRect.top);

        rectF = new RectF(remainderRect.right - (2 * this.cornerRadius), remainderRect.top, remainderRect.right, remainderRect.top + (2 * this.cornerRadius));
        // Quarter arcs of cornerRadius round the top-right and bottom-right corners, and close()
        // returns along the bottom edge.
        path.arcTo(rectF, -90.0f, 90.0f);

        path.lineTo(remainderRect.right, remainderRect.bottom - this.cornerRadius);

        rectF = new RectF(remainderRect.right - (2 * this.cornerRadius), remainderRect.bottom - (2 * this.cornerRadius), remainderRect.right, remainderRect.bottom);
        path.arcTo(rectF, 0.0f,90.0f );

        path.close();
        canvas.drawPath(path, this.paint);

    }

    public final void setData(List<Float> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.data = dataList;
        invalidate();
    }

    /**
     * The data blocks look up the new colors on the next onDraw, so the entries must be color
     * resource ids.
     */
    public final void setColor(List<Integer> colorList) {
        Intrinsics.checkNotNullParameter(colorList, "colorList");
        this.colors = colorList;
    }

}
