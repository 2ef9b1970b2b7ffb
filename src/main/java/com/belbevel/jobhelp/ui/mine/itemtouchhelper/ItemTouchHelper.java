package com.belbevel.jobhelp.ui.mine.itemtouchhelper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The support ItemTouchHelper (long-press drag, as the callback allows) plus a swipe menu: a
 * horizontal swipe on a row slides its content view left, at most by the menu width, uncovering
 * the menu behind it. Let go past half the width and the row stays open, otherwise it slides back.
 * Touching another row, or the row leaving the screen, closes it; one row is open at a time.
 */
public class ItemTouchHelper extends android.support.v7.widget.helper.ItemTouchHelper implements RecyclerView.OnItemTouchListener {

    private final ItemTouchHelperCallback mCallback;
    private int mTouchSlop;
    /**
     * The row whose menu is open.
     */
    private RecyclerView.ViewHolder mOpened;
    /**
     * The row under the current gesture, and while it is swiped its content view and menu width.
     */
    private RecyclerView.ViewHolder mTouched;
    private View mContent;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mSwiping;

    public ItemTouchHelper(ItemTouchHelperCallback callback) {
        super(callback);
        mCallback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        mTouchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mSwiping = false;
            mDownX = e.getX();
            mDownY = e.getY();
            View child = rv.findChildViewUnder(mDownX, mDownY);
            mTouched = child == null ? null : rv.getChildViewHolder(child);
            if (mOpened != null && mOpened != mTouched) {
                slide(mCallback.getContentView(mOpened), 0);
                mOpened = null;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mSwiping && mTouched != null
                && rv.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
            float dx = e.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                mContent = mCallback.getContentView(mTouched);
                mMenuWidth = mCallback.getMenuWidth(mTouched);
                if (mContent == null || mMenuWidth <= 0) {
                    mTouched = null;
                    return false;
                }
                mSwiping = true;
                mDownX = e.getX();
                mStartTranslation = mContent.getTranslationX();
                mContent.animate().cancel();
                rv.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mSwiping;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            float x = mStartTranslation + e.getX() - mDownX;
            mContent.setTranslationX(Math.max(-mMenuWidth, Math.min(0, x)));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean open = mContent.getTranslationX() < -mMenuWidth / 2f;
            slide(mContent, open ? -mMenuWidth : 0);
            mOpened = open ? mTouched : null;
            mSwiping = false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * A row that leaves the screen (scrolled away, or dropped when the list is reloaded) is reset
     * closed, so its view comes back closed for whatever row it shows next.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        super.onChildViewDetachedFromWindow(view);
        if (mOpened != null && mOpened.itemView == view) {
            View content = mCallback.getContentView(mOpened);
            content.animate().cancel();
            content.setTranslationX(0);
            mOpened = null;
        }
    }

    private static void slide(View content, float translationX) {
        content.animate().translationX(translationX).setDuration(150).start();
    }
}
