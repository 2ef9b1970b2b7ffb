/*
 * Draws five stars in a row using the off colour, then paints the on colour over as much of each
 * star as the rating covers. onMeasure proposes a size from a dimension resource. onSizeChanged
 * fits the star to the real box and builds a single shared Path. onDraw stamps that path into each
 * slot by translating the canvas. setRating only stores the clamped value and asks for a redraw;
 * the geometry is rebuilt only when the size changes.
 */
package com.belbevel.jobhelp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.belbevel.jobhelp.R;

/**
 * Shows a rating as five stars, read only. A fractional rating fills part of a star, so 3.5 fills
 * three and a half stars.
 */
public class ViewStar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mOnColor;
    private final int mOffColor;
    private float mRating;
    private float mStarSize;

    public ViewStar(Context context) {
        this(context, null);
    }

    public ViewStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnColor = ContextCompat.getColor(context, R.color.view_star_on);
        mOffColor = ContextCompat.getColor(context, R.color.view_star_off);
    }

    /**
     * Values outside 0..5 are clamped.
     */
    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    /**
     * Without an exact size the stars are view_star_size high, with a quarter star between them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = getResources().getDimension(R.dimen.view_star_size);
        // Five stars plus four quarter-star gaps make 5 + 4/4 = 6 star sizes, so a 20px star gives
        // 120px plus padding. resolveSize lets an exact or at-most spec override this.
        int width = (int) (size * (STAR_COUNT + (STAR_COUNT - 1) / 4f)) + getPaddingLeft() + getPaddingRight();
        int height = (int) size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float byHeight = h - getPaddingTop() - getPaddingBottom();
        // This inverts the 6-star-width rule: the side is the smaller of the padded height and the
        // padded width divided by 6, so the row fits both ways. The max with 0 stops a view
        // smaller than its padding from getting a negative size.
        float byWidth = (w - getPaddingLeft() - getPaddingRight()) / (STAR_COUNT + (STAR_COUNT - 1) / 4f);
        mStarSize = Math.max(0, Math.min(byHeight, byWidth));
        // A five-pointed star in a mStarSize square: outer points on radius r, inner ones on 0.4 r.
        float r = mStarSize / 2;
        mStar.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices alternate between outer and inner points, 36 degrees apart. They start
            // at -90 degrees so the first point is straight up, because canvas y grows downward.
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            // Adding r puts the star's centre at (r, r), so the star sits in the square at the
            // origin that onDraw moves into each slot.
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When the view is taller than one star, this centres the stars vertically.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mStarSize) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            // Slot i starts i × 1.25 star sizes from the left padding, which is the quarter-star
            // gap onMeasure allowed for.
            canvas.translate(getPaddingLeft() + i * mStarSize * 1.25f, top);
            mPaint.setColor(mOffColor);
            canvas.drawPath(mStar, mPaint);
            // The share of star i to fill: a rating of 3.5 gives 1 for stars 0 to 2, 0.5 for star
            // 3, and -0.5 for star 4, which is skipped.
            float fill = Math.min(1, mRating - i);
            if (fill > 0) {
                // Clipping to the left fraction of the square paints only that share of the
                // on-coloured star over the off one. The restore below drops both this clip and
                // the translate before the next star.
                canvas.clipRect(0, 0, mStarSize * fill, mStarSize);
                mPaint.setColor(mOnColor);
                canvas.drawPath(mStar, mPaint);
            }
            canvas.restore();
        }
    }
}
