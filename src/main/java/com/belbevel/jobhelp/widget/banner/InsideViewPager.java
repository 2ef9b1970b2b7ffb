/*
 * ViewPager that forwards touches to an optional GestureDetector and decides, as a gesture goes
 * on, whether the parent may intercept it. It claims the gesture on down and releases it while
 * vertical movement outweighs horizontal. At the first or last page, it lets the parent take a
 * drag heading past the edge until the finger turns back. Up or cancel releases the parent and
 * resets the latches, and every event also reaches ViewPager.
 */
package com.belbevel.jobhelp.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class InsideViewPager extends ViewPager {
    private float mLastMotionY;
    private float lastX;
    /**
     * Latched once a drag at the first or last page turns back inward; while set, the pager keeps
     * the gesture. Both reset on up or cancel.
     */
    private boolean slidingLeft, slidingRight;
    private Context context;

    private GestureDetector gestureScanner;

    public InsideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public InsideViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public void setDetector(GestureDetector gd) {
        gestureScanner = gd;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureScanner != null) {
            gestureScanner.onTouchEvent(ev);
        }

        int action = ev.getAction();
        float curX = ev.getX();
        float curY = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = ev.getX();
                mLastMotionY = curY;
                break;
            case MotionEvent.ACTION_MOVE:
                final float diffX = Math.abs(curX - lastX);
                final float diffY = Math.abs(curY - mLastMotionY);
                // lastX stays at the down point unless an edge branch moved it, so a move 30 px
                // down and 10 px across hands the gesture to the parent.
                if (diffY > diffX) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // On the first page, a rightward drag is left to the parent. Once the finger moves
                // left, slidingRight latches and the pager keeps the gesture until it ends.
                if (getCurrentItem() == 0) {
                    if (lastX <= ev.getX() && !slidingRight) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        slidingRight = true;
                        lastX = ev.getX();
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else if (getCurrentItem() == getAdapter().getCount() - 1)//在尾张图时，判断要滑出尾张时，向父控件请求不拦截事件
                {
                    // Mirror of the first-page case: a leftward or still move (lastX 200, now 180)
                    // goes to the parent until slidingLeft latches.
                    if (lastX >= ev.getX() && !slidingLeft) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        slidingLeft = true;
                        lastX = ev.getX();
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                lastX = ev.getX();
                slidingLeft = false;
                slidingRight = false;
                break;
        }
        super.onTouchEvent(ev);

        // Returning true keeps the rest of the gesture coming to this pager, whatever super
        // reported.
        return true;
    }
}
