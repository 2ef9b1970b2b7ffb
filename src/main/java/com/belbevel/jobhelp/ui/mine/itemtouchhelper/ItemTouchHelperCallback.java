package com.belbevel.jobhelp.ui.mine.itemtouchhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevel.jobhelp.ui.adapter.RecyclerViewHolder;

/**
 * Connects ItemTouchHelper to an adapter's ItemTouchActionCallback: long-press drag in the given
 * directions, and the content view and menu width for the swipe-revealed menu. Only rows the
 * adapter created (RecyclerViewHolder) take part, never header or footer rows. Positions are the
 * list's adapter positions, which equal the adapter's own only while the list shows no header.
 */
public class ItemTouchHelperCallback extends android.support.v7.widget.helper.ItemTouchHelper.Callback {

    private final int mDragDirs;
    private final ItemTouchActionCallback mActionCallback;

    /**
     * dragDirs is a set of ItemTouchHelper.UP/DOWN/LEFT/RIGHT flags; 3 is UP | DOWN.
     */
    public ItemTouchHelperCallback(int dragDirs, ItemTouchActionCallback actionCallback) {
        mDragDirs = dragDirs;
        mActionCallback = actionCallback;
    }

    /**
     * The row's content view, or null for a row that has no swipe menu.
     */
    View getContentView(RecyclerView.ViewHolder holder) {
        return holder instanceof RecyclerViewHolder ? mActionCallback.getContentView(holder) : null;
    }

    int getMenuWidth(RecyclerView.ViewHolder holder) {
        return holder instanceof RecyclerViewHolder ? mActionCallback.getMenuWidth(holder) : 0;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof RecyclerViewHolder ? makeMovementFlags(mDragDirs, 0) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (!(target instanceof RecyclerViewHolder)) {
            return false;
        }
        mActionCallback.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
                        RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        mActionCallback.onMoved(fromPos, toPos);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
