/*
 * A ViewPager meant to sit inside another scrolling parent. onTouchEvent passes each event to an
 * optional GestureDetector, then calls requestDisallowInterceptTouchEvent to decide whether the
 * parent may take the gesture. Horizontal drags are kept and vertical drags are released, and at
 * the first or last page a drag away from the other pages goes to the parent. lastX, mLastMotionY
 * and the sliding flags hold state from ACTION_DOWN until ACTION_UP or ACTION_CANCEL resets it.
 */
package com.belbevel.jobhelp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class InsideViewPager extends ViewPager {
	private Context context;
	private float lastX;// 判断手势的具体方向
	private boolean slidingLeft;// 标记内部控件是否可以滑动
	private boolean slidingRight;
	private float mLastMotionY;
	private GestureDetector gestureScanner;

	public InsideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public InsideViewPager(Context context) {
		super(context);
		this.context = context;
	}

	public void setDetector(GestureDetector gestureScanner) {
		this.gestureScanner = gestureScanner;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (null != gestureScanner)
			gestureScanner.onTouchEvent(ev);

		int action = ev.getAction();// 获取这个事件的类型
		float x = ev.getX();// 获取当前控件的x和y坐标
		float y = ev.getY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			lastX = ev.getX();
			mLastMotionY = y;
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			getParent().requestDisallowInterceptTouchEvent(false);
			lastX = ev.getX();
			slidingLeft = false;
			slidingRight = false;
			break;

		case MotionEvent.ACTION_MOVE:
			// Away from the edge pages lastX stays at the down position, so diffX is the
			// horizontal drift since the gesture began.
			float diffX = Math.abs(x - lastX);
			float diffY = Math.abs(y - mLastMotionY);
			if (diffY > diffX) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}

			// 在第一页或最后一页时，按滑动方向决定是否交给父控件处理
			if (getCurrentItem() == 0) {
				// On the first page, a leftward swipe latches slidingRight until the gesture ends,
				// so turning back rightward mid-gesture stays here. Only a rightward swipe is
				// passed on to the parent.
				if (lastX > ev.getX() || slidingRight) {
					slidingRight = true;
					lastX = ev.getX();
					getParent().requestDisallowInterceptTouchEvent(true);
					break;
				}
				getParent().requestDisallowInterceptTouchEvent(false);
			} else if (getCurrentItem() == this.getAdapter().getCount() - 1) {
				if (lastX < ev.getX() || slidingLeft) {
					slidingLeft = true;
					lastX = ev.getX();
					getParent().requestDisallowInterceptTouchEvent(true);
					break;
				}
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		}
		super.onTouchEvent(ev);
		return true;
	}
}
