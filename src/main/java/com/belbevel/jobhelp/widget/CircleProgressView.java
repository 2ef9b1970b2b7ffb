/*
 * Draws a full ring in the background colour, then an arc in the foreground colour over it.
 * setProgress stores the values and calls invalidate, so onDraw redraws with them; until then the
 * ring is light grey with no progress.
 */
package com.belbevel.jobhelp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belbevel.jobhelp.R;

/**
 * A ring filled clockwise from the top by a percentage.
 */
public class CircleProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPercent;
    private int mFgColor = Color.GRAY;
    private int mBgColor = Color.LTGRAY;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke width comes from a dimension resource; onDraw insets the ring by half of it
        // so the stroke stays inside the view.
        mPaint.setStrokeWidth(getResources().getDimension(R.dimen.view_circle_progress_width));
    }

    /**
     * percent is clamped to 0..100; the colours are "#RRGGBB" or "#AARRGGBB" strings.
     */
    public void setProgress(int percent, String fgColor, String bgColor) {
        mPercent = Math.max(0, Math.min(100, percent));
        // Color.parseColor throws IllegalArgumentException on an unknown string, after mPercent is
        // already stored and before invalidate.
        mFgColor = Color.parseColor(fgColor);
        mBgColor = Color.parseColor(bgColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The ring uses the largest square inside the padding, centred on the longer axis.
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        mPaint.setColor(mBgColor);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(mFgColor);
        // -90 degrees is the top, and each percent is 3.6 degrees, so 25 gives a 90-degree arc
        // ending at the right.
        canvas.drawArc(mRect, -90, mPercent * 3.6f, false, mPaint);
    }
}
