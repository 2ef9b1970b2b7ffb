package com.belbevel.jobhelp.ui.mine.itemtouchhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives the swipe menu its content view and width, and applies drag moves to the backing data.
 */
public interface ItemTouchActionCallback {
    /**
     * current item view
     */
    View getContentView(RecyclerView.ViewHolder viewHolder);

    /**
     * back menu width
     */
    int getMenuWidth(RecyclerView.ViewHolder viewHolder);

    /**
     * 拖动时，从oldPos -> newPos, 将对象真实的移动
     */
    void onMove(int oldPos, int newPos);

    /**
     * 上述move结束时调用
     */
    void onMoved(int oldPos, int newPos);
}
