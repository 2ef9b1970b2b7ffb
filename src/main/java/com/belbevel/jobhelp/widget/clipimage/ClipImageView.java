/*
 * Keeps one Matrix that maps bitmap pixels to view coordinates and changes it from drags and
 * pinches. onSizeChanged derives a square frame inset 24dp from the shorter side, and reset fits
 * the bitmap to it, which also sets the minimum scale. Each drag or pinch step ends in
 * keepFrameCovered, which shifts the image back so no frame edge shows past it. clip inverts the
 * same matrix to map the frame back into bitmap pixels.
 */
package com.belbevel.jobhelp.widget.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a bitmap under a centred square frame. The image can be dragged and pinch-zoomed but
 * always covers the frame; clip() returns the part inside the frame.
 */
public class ClipImageView extends View {
    /**
     * This limit is relative to mMinScale, the cover-the-frame scale, not to the bitmap's own
     * size.
     */
    private static final float MAX_ZOOM = 4f;

    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScaleGestureDetector mScaleDetector;
    private float mMinScale = 1f;
    private float mLastX, mLastY;
    private int mLastPointerCount;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Semi-transparent black in ARGB form, used for the area outside the frame.
        mMaskPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        // A 2dp stroke, converted to pixels.
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (mBitmap == null) {
                    return false;
                }
                float scale = getScale();
                // Clamps the new scale to the range mMinScale to 4 × mMinScale. With mMinScale
                // 0.5, a current scale of 1.8 and a gesture factor of 1.5, the target is min(2.0,
                // 2.7) = 2.0, so the applied factor is 2.0 / 1.8 ≈ 1.11.
                float target = Math.max(mMinScale, Math.min(mMinScale * MAX_ZOOM, scale * detector.getScaleFactor()));
                float factor = target / scale;
                // Scaling about the focus point keeps the spot between the fingers still, but it
                // can pull an image edge inside the frame, which the next call corrects.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // Before the first layout mFrame is empty, so reset only clears the matrix; onSizeChanged
        // fits the bitmap once the view has a size.
        reset();
        invalidate();
    }

    /**
     * The part of the bitmap inside the frame, at the bitmap's own resolution.
     */
    public Bitmap clip() {
        if (mBitmap == null || mFrame.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        // The inverse maps view coordinates to bitmap pixels. With scale 0.5 and x-translation
        // -100, frame x 100..500 maps to (x + 100) / 0.5 = 400..1200, an 800px-wide source.
        mMatrix.invert(inverse);
        RectF src = new RectF(mFrame);
        inverse.mapRect(src);
        // Rounding can land a pixel outside the bitmap, so the edges are clamped to its bounds
        // before createBitmap.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(mBitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(mBitmap.getHeight(), Math.round(src.bottom));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float margin = 24 * getResources().getDisplayMetrics().density;
        // The side is the shorter dimension minus 24dp on each side. For 1080×1920 at density 3,
        // the margin is 72 and the side 936, so the frame spans x 72..1008 and y 492..1428. On a
        // tiny view the side goes negative, the frame is empty, and reset and clip bail out.
        float side = Math.min(w, h) - 2 * margin;
        mFrame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        // Any resize discards the user's pan and zoom.
        reset();
    }

    /**
     * Scales the bitmap so that it just covers the frame and centres it.
     */
    private void reset() {
        mMatrix.reset();
        if (mBitmap == null || mFrame.isEmpty()) {
            return;
        }
        int bw = mBitmap.getWidth();
        int bh = mBitmap.getHeight();
        // The larger ratio makes the shorter bitmap side fill the frame. With a 936px frame and a
        // 1600×1200 bitmap it is max(0.585, 0.78) = 0.78, giving 1248×936.
        mMinScale = Math.max(mFrame.width() / bw, mFrame.height() / bh);
        mMatrix.postScale(mMinScale, mMinScale);
        mMatrix.postTranslate(mFrame.centerX() - bw * mMinScale / 2, mFrame.centerY() - bh * mMinScale / 2);
    }

    private float getScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // The matrix only ever receives postScale and postTranslate with equal x and y factors, so
        // MSCALE_X is the single current scale.
        return values[Matrix.MSCALE_X];
    }

    private void keepFrameCovered() {
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(rect);
        float dx = 0, dy = 0;
        // Because the scale never drops below mMinScale, the image is at least as large as the
        // frame, so on each axis at most one edge can be inside the frame at a time.
        if (rect.left > mFrame.left) {
            dx = mFrame.left - rect.left;
        } else if (rect.right < mFrame.right) {
            dx = mFrame.right - rect.right;
        }
        if (rect.top > mFrame.top) {
            dy = mFrame.top - rect.top;
        } else if (rect.bottom < mFrame.bottom) {
            dy = mFrame.bottom - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        // Drag by the centre of the fingers still down; restart when their number changes.
        int action = event.getActionMasked();
        // On ACTION_POINTER_UP the lifting finger is still in the event, so it is left out of the
        // centre.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        if (count == 0) {
            return true;
        }
        x /= count;
        y /= count;
        // Adding or lifting a finger moves the centre of the fingers. Re-seeding the last position
        // here makes the first move after that change shift by zero instead of jumping.
        if (count != mLastPointerCount) {
            mLastPointerCount = count;
            mLastX = x;
            mLastY = y;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // During a pinch the centre of the fingers also moves, so this pan is applied on
                // top of the scale detector's change.
                mMatrix.postTranslate(x - mLastX, y - mLastY);
                keepFrameCovered();
                invalidate();
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zero makes the first event of the next gesture re-seed mLastX and mLastY.
                mLastPointerCount = 0;
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        }
        int w = getWidth();
        int h = getHeight();
        // Four bands above, below, left and right of the frame darken everything outside it
        // without covering the frame itself.
        canvas.drawRect(0, 0, w, mFrame.top, mMaskPaint);
        canvas.drawRect(0, mFrame.bottom, w, h, mMaskPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame.right, mFrame.top, w, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame, mFramePaint);
    }
}
