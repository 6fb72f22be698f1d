/*
 * Vertical index strip that draws letters one per row of itemHeight, starting startY below the
 * top, with each letter centered in viewWidth. The row at selectedIndex is drawn in selectedColor
 * with a filled circle behind it. A touch maps to a row by dividing its offset from startY by
 * itemHeight. When that row changes to a valid one, setSelectPosition reports its letter and a y
 * position to the listener, while down and up/cancel events report the touch starting and ending.
 * onMeasure sets viewWidth and startY, which drawing and touch handling both rely on.
 */
package com.zalvenor.kreplacement.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalvenor.kreplacement.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sidebar.SideBarListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Side selection box
 */
public final class SideBarView extends View {

    /**
     * Fill paint for the circle behind the selected letter; its color is set to indicatorColor
     * when that row is drawn.
     */
    public final Paint indicatorPaint;

    /**
     * Shared by every row; onDraw switches its color per row between selectedColor and textColor.
     */
    public final Paint textPaint;

    public final int textColor;
    public final int selectedColor;
    public final int indicatorColor;

    public final int textSize;
    /**
     * Row height in pixels: the item height attribute (defaulting to textSize) plus padding. With
     * the fallback values 13 and 10 it is 23.
     */
    public final int itemHeight;

    public int padding = 10;

    /**
     * Top of the first row, set in onMeasure; drawn rows and touch rows both start here.
     */
    public float startY;
    /**
     * Width used to center text, set in onMeasure; it is 0 until the first measure.
     */
    public int viewWidth;

    /**
     * Entries are cast to String when they are drawn and reported.
     */
    public List letters;
    /**
     * -1 means no row is selected.
     */
    public int selectedIndex;

    public SideBarListener listener;

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.letters = new ArrayList();
        this.selectedIndex = -1;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SideBarView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");

        this.selectedColor = typedArray.getColor(R.styleable.SideBarView_sideBarSelectedColor, Color.GRAY);
        this.indicatorColor = typedArray.getColor(R.styleable.SideBarView_sideBarIndicatorColor, Color.TRANSPARENT);
        this.textColor = typedArray.getColor(R.styleable.SideBarView_sideBarTextColor, Color.BLACK);
        // The fallback values are used as raw pixels, not scaled by density.
        this.padding = typedArray.getDimensionPixelOffset(R.styleable.SideBarView_sideBarPadding, 10);
        this.textSize = typedArray.getDimensionPixelOffset(R.styleable.SideBarView_sideBarTextSize, 13);
        this.itemHeight = typedArray.getDimensionPixelOffset(R.styleable.SideBarView_sideBarItemHeight, this.textSize) + this.padding;

        typedArray.recycle();

        this.textPaint = new Paint();
        this.textPaint.setTextSize(this.textSize);
        Paint paint = this.textPaint;
        Intrinsics.checkNotNull(paint);
        paint.setDither(true);
        Paint paint2 = this.textPaint;
        Intrinsics.checkNotNull(paint2);
        paint2.setAntiAlias(true);
        Paint paint3 = this.textPaint;
        Intrinsics.checkNotNull(paint3);
        paint3.setColor(this.textColor);

        this.indicatorPaint = new Paint();
        this.indicatorPaint.setAntiAlias(true);
        Paint indicatorPaint1 = this.indicatorPaint;
        Intrinsics.checkNotNull(indicatorPaint1);
        indicatorPaint1.setDither(true);
        Paint indicatorPaint2 = this.indicatorPaint;
        Intrinsics.checkNotNull(indicatorPaint2);
        indicatorPaint2.setStyle(Paint.Style.FILL);
    }

    /**
     * Reported y is the top of the row minus half a row height, in the parent's coordinates
     * because getY() is added; itemHeight/2 is integer division. With getY 100, startY 5,
     * itemHeight 23 and position 2, it is 5 + 46 - 11 = 40, plus 100, giving 140.
     */
    private final void setSelectPosition(int position) {
        this.selectedIndex = position;
        float startPositionY = this.startY + (position * this.itemHeight) - (this.itemHeight / 2);
        float positionY = getY() + startPositionY;
        if (this.listener != null) {
            String letter = (String) this.letters.get(this.selectedIndex);
            SideBarListener sideBarListener = this.listener;
            Intrinsics.checkNotNull(sideBarListener);
            sideBarListener.onSelectionChanged(positionY, letter);
        }
    }

    /**
     * Edits the existing layout params, so the view must already have them. Height becomes one row
     * more than the letter count: 26 letters at itemHeight 23 give 621.
     */
    public final void setLetters(List letters) {
        Intrinsics.checkNotNullParameter(letters, "letters");
        this.letters = letters;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (letters.size() * this.itemHeight) + this.itemHeight;
        setLayoutParams(layoutParams);
        postInvalidate();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        float touchY = event.getY();
        int action = event.getAction();
        int oldSelectedIndex = this.selectedIndex;
        // The int cast truncates toward zero, so a touch less than one row above startY still maps
        // to row 0. With startY 5 and itemHeight 23, a touch at y 50 gives (50 - 5) / 23 = 1.
        int newSelectedIndex = (int) ((touchY - this.startY) / this.itemHeight);
        switch (action) {
            // Both clear the selection and report that the touch ended.
            case MotionEvent.ACTION_UP:
                /* fall through */
            case MotionEvent.ACTION_CANCEL:
                // Clears the highlight and tells the listener the touch ended, whatever the
                // finger's position.
                selectedIndex = -1;
                SideBarListener sideBarListener = this.listener;
                if (sideBarListener != null) {
                    sideBarListener.onTouchChanged(false);
                }
                invalidate();
                break;

            // After announcing the touch start, control falls into the default branch, so the
            // pressed row is selected at once.
            case MotionEvent.ACTION_DOWN:
                SideBarListener sideBarListener2 = this.listener;
                if (sideBarListener2 != null) {
                    sideBarListener2.onTouchChanged(true);
                }
                /* fall through */
            default:
                // A move within the same row does nothing. An out-of-range row keeps the old
                // selection but still redraws.
                if (oldSelectedIndex != newSelectedIndex) {
                    if (newSelectedIndex >= 0 && newSelectedIndex < this.letters.size()) {
                        setSelectPosition(newSelectedIndex);
                    }
                    invalidate();
                    break;
                }
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Iterator iterator = this.letters.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            String str = (String) iterator.next();

            float textWidth = textPaint.measureText(str);
            float textLeft = (this.viewWidth - textWidth) * 0.5f;

            Paint paint = this.textPaint;
            Intrinsics.checkNotNull(paint);
            float ascent = Math.abs(paint.ascent());

            Paint paint2 = this.textPaint;
            Intrinsics.checkNotNull(paint2);
            // Half of ascent minus descent shifts the baseline so the glyphs sit centered on the
            // row's midpoint.
            float textCenterOffset = (ascent - paint2.descent()) / 2;

            // Baseline of the row: startY + (index + 0.5) * itemHeight + textCenterOffset.
            float textBaseY = (index * this.itemHeight) + (this.itemHeight * 0.5f) + textCenterOffset + this.startY;

            if (index == this.selectedIndex) {
                Paint selectedPaint = this.textPaint;
                Intrinsics.checkNotNull(selectedPaint);
                selectedPaint.setColor(this.selectedColor);

                Paint paint3 = this.indicatorPaint;
                Intrinsics.checkNotNull(paint3);
                paint3.setColor(this.indicatorColor);

                // textSize / 2 is integer division: textSize 13 gives 6 + 2.6 = 8.6 px.
                float radius = (float) ((this.textSize / 2) + (this.textSize * 0.2f));

                float cx = (float) (textLeft + (textWidth * 0.5));
                // Subtracting the offset puts the circle's center on the row midpoint, where the
                // text is centered.
                float cy = textBaseY - textCenterOffset;

                Paint paint4 = this.indicatorPaint;
                Intrinsics.checkNotNull(paint4);
                canvas.drawCircle(cx, cy, radius, paint4);
            } else {
                Paint paint5 = this.textPaint;
                Intrinsics.checkNotNull(paint5);
                paint5.setColor(this.textColor);
            }

            Paint textPaint1 = this.textPaint;
            Intrinsics.checkNotNull(textPaint1);
            canvas.drawText(str, textLeft, textBaseY, textPaint1);
            index++;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int newWidthSpecSize;
        // Width is the exact size if one is given; otherwise it is 75 px, capped by an AT_MOST
        // limit below 75.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                newWidthSpecSize = widthSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                if (75 <= widthSpecSize) {
                    newWidthSpecSize = 75;
                } else {
                    newWidthSpecSize = widthSpecSize;
                }
                break;
            default:
                newWidthSpecSize = 75;
        }
        this.viewWidth = newWidthSpecSize;
        // Preferred height is padding plus one itemHeight per letter: 26 letters, itemHeight 23
        // and padding 10 give 608. An AT_MOST spec caps it at the limit.
        int heightDemand = padding + (this.letters.size() * this.itemHeight);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int newHeightSpecSize;
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                newHeightSpecSize = heightSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                if (heightDemand <= heightSpecSize) {
                    newHeightSpecSize = heightDemand;
                } else {
                    newHeightSpecSize = heightSpecSize;
                }
                break;
            default:
                newHeightSpecSize = heightDemand;
        }

        setMeasuredDimension(newWidthSpecSize, newHeightSpecSize);
        // Half of the padding, in the view's own coordinates, as onDraw and the touch rows use it.
        this.startY = padding * 0.5f;
    }

}
