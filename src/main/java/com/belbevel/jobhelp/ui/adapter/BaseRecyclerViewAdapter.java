package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mList: subclasses give the row layout and fill one row per item in bindData.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The position being bound; valid only while bindData runs.
     */
    private int mPosition;

    public BaseRecyclerViewAdapter(Context context) {
        this(null, context);
    }

    public BaseRecyclerViewAdapter(List<T> list, Context context) {
        mContext = context;
        mList = list == null ? new ArrayList<T>() : list;
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void bindData(RecyclerViewHolder holder, T item);

    /**
     * Keeps the caller's list instance (a null list shows nothing) and redraws every row.
     */
    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    protected int getPosition() {
        return mPosition;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(mContext, itemView);
    }

    /**
     * A tap on the row reports the item and its position in mList, unless bindData gives the row
     * a click of its own.
     */
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final T item = mList.get(position);
        mPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, item, position);
                }
            }
        });
        bindData(holder, item);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object item, int position);
    }

    /**
     * The holder this adapter creates. It is the top-level RecyclerViewHolder under the name some
     * subclasses cast to.
     */
    public static class RecyclerViewHolder extends com.belbevel.jobhelp.ui.adapter.RecyclerViewHolder {
        public RecyclerViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
