/*
 * Wraps a RecyclerView row and caches its child views by id. This lets the adapters call typed
 * getters and chained setters on each bind without repeated tree searches. Every getter and setter
 * goes through the private findViewById cache.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder封装
 */

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps each view id to the child found under itemView. It is filled lazily, with one entry per
     * id asked for.
     */
    private SparseArray<View> mViews;
    private Context mContext;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mViews = new SparseArray<>();
    }

    /**
     * Inflating with a null parent means the layout root's layout_ width, height and margin
     * attributes are not applied.
     */
    public RecyclerViewHolder(Context context, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, null));
        mContext = context;
        mViews = new SparseArray<>();
    }


    /**
     * The first request for an id walks itemView and stores the result, and later requests return
     * the cached view. The cast is unchecked, so asking for an id whose view is of another class
     * throws ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getView(int viewId) {
        return findViewById(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public Button getButton(int viewId) {
        return (Button) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return (ImageButton) getView(viewId);
    }

    public EditText getEditText(int viewId) {
        return (EditText) getView(viewId);
    }


    public RecyclerViewHolder setText(int viewId, String value) {
        TextView view = findViewById(viewId);
        view.setText(value);
        return this;
    }

    public RecyclerViewHolder setBackground(int viewId, int resourceId) {
        View view = findViewById(viewId);
        view.setBackgroundResource(resourceId);
        return this;
    }

    public RecyclerViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        view.setOnClickListener(listener);
        return this;
    }

}
