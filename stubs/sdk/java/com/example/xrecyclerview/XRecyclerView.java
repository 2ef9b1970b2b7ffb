/*
 * Stand-in for the XRecyclerView library (package com.example.xrecyclerview), which no registry
 * here serves. It is written from the app's own calls only: a RecyclerView with header views,
 * pull-to-refresh and load-more, exposing setLoadingListener, setPullRefreshEnabled,
 * setLoadingMoreEnabled, addHeaderView, refreshComplete and noMoreLoading.
 */
package com.example.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views above the adapter's items, pull-to-refresh and load-more.
 *
 * <ul>
 * <li>Pull-to-refresh: dragging down while the list is at its top moves the list down; letting go
 * far enough calls {@link LoadingListener#onRefresh()} once, until {@link #refreshComplete()}.
 * A refresh also clears the "no more" state.</li>
 * <li>Load more: when a scroll ends with the last item visible, {@link LoadingListener#onLoadMore()}
 * is called once, until {@link #refreshComplete()} or {@link #noMoreLoading()}. After
 * {@link #noMoreLoading()} it is not called again until the next refresh. A footer row shows
 * "loading" / "no more" while one of those states holds.</li>
 * <li>Headers: {@link #addHeaderView(View)}; the adapter passed to {@link #setAdapter} is wrapped,
 * and its onBindViewHolder still receives its own positions.</li>
 * </ul>
 */
public class XRecyclerView extends RecyclerView {

    /** Callbacks for pull-to-refresh and load-more. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 100000;

    private final List<View> headerViews = new ArrayList<>();
    private final TextView footerView;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;

    private float lastY = -1;
    private float pulled;
    private final float maxPull;
    private final float refreshPull;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        maxPull = 100 * density;
        refreshPull = 50 * density;
        // The footer is one plain gray TextView with text only; XRecyclerView's own load-more
        // footer also shows a progress animation.
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextColor(Color.GRAY);
        int pad = (int) (12 * density);
        footerView.setPadding(pad, pad, pad, pad);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
        updateFooter();
    }

    /** Ends a running refresh and a running load-more. */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
        updateFooter();
    }

    /** Ends a running load-more and stops further load-more calls until the next refresh. */
    public void noMoreLoading() {
        loadingMore = false;
        noMore = true;
        updateFooter();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyItemInserted(headerViews.size() - 1);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        updateFooter();
    }

    private void startRefresh() {
        if (refreshing || loadingListener == null) {
            return;
        }
        refreshing = true;
        noMore = false;
        updateFooter();
        loadingListener.onRefresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!pullRefreshEnabled || loadingListener == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = e.getRawY();
                float dy = lastY < 0 ? 0 : y - lastY;
                lastY = y;
                if (!refreshing && !canScrollVertically(-1) && (dy > 0 || pulled > 0)) {
                    pulled = Math.max(0, pulled + dy);
                    // The pull only shifts the whole list down by half the drag distance, capped
                    // at maxPull. No refresh header with an arrow or spinner is drawn, unlike
                    // XRecyclerView, which shows one above the list.
                    setTranslationY(Math.min(pulled / 2, maxPull));
                    if (pulled > 0) {
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                lastY = -1;
                if (pulled > 0) {
                    boolean release = e.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.min(pulled / 2, maxPull) >= refreshPull;
                    pulled = 0;
                    animate().translationY(0).setDuration(200).start();
                    if (release) {
                        startRefresh();
                    }
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || wrapAdapter == null
                || !loadingMoreEnabled || loadingMore || noMore || refreshing) {
            return;
        }
        int count = wrapAdapter.inner.getItemCount();
        if (count == 0) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        boolean atEnd;
        if (lm instanceof LinearLayoutManager) {
            atEnd = ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= headerViews.size() + count - 1;
        } else {
            atEnd = !canScrollVertically(1);
        }
        if (atEnd) {
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    private boolean footerWanted() {
        return wrapAdapter != null && loadingMoreEnabled && (loadingMore || noMore)
                && wrapAdapter.inner.getItemCount() > 0;
    }

    private void updateFooter() {
        footerView.setText(noMore ? "没有更多了" : "正在加载...");
        if (wrapAdapter == null) {
            return;
        }
        boolean show = footerWanted();
        if (show == wrapAdapter.footerShown) {
            return;
        }
        wrapAdapter.footerShown = show;
        int position = headerViews.size() + wrapAdapter.inner.getItemCount();
        if (show) {
            wrapAdapter.notifyItemInserted(position);
        } else {
            wrapAdapter.notifyItemRemoved(position);
        }
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /** Span lookup giving headers and the footer a whole row; remembers the original lookup. */
    private class FullRowSpanLookup extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager.SpanSizeLookup original;
        final GridLayoutManager manager;

        FullRowSpanLookup(GridLayoutManager manager, GridLayoutManager.SpanSizeLookup original) {
            this.manager = manager;
            this.original = original;
        }

        @Override
        public int getSpanSize(int position) {
            if (wrapAdapter != null && wrapAdapter.isInner(position)) {
                return original.getSpanSize(position - headerViews.size());
            }
            return manager.getSpanCount();
        }
    }

    /** Puts the header views before and the footer after the user's adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        boolean footerShown;

        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                footerShown = footerWanted();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int h = headerViews.size();
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + h, toPosition + h);
                } else {
                    notifyDataSetChanged();
                }
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
        }

        boolean isInner(int position) {
            int p = position - headerViews.size();
            return p >= 0 && p < inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + (footerShown ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER_BASE + position;
            }
            if (isInner(position)) {
                return inner.getItemViewType(position - headerViews.size());
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            if (isInner(position)) {
                return inner.getItemId(position - headerViews.size());
            }
            return NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType == TYPE_FOOTER) {
                fixed = footerView;
            } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                fixed = headerViews.get(viewType - TYPE_HEADER_BASE);
            }
            if (fixed == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            ViewParent oldParent = fixed.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(fixed);
            }
            if (fixed.getLayoutParams() == null) {
                fixed.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new FixedHolder(fixed);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isInner(position)) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isInner(position)) {
                inner.onBindViewHolder(holder, position - headerViews.size(), payloads);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return holder instanceof FixedHolder ? super.onFailedToRecycleView(holder)
                    : inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) lm;
                GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                if (old instanceof FullRowSpanLookup) {
                    old = ((FullRowSpanLookup) old).original;
                }
                grid.setSpanSizeLookup(new FullRowSpanLookup(grid, old));
            }
            inner.registerAdapterDataObserver(observer);
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.unregisterAdapterDataObserver(observer);
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
