package com.belbevel.jobhelp.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies one tag view per item to a TagFlowLayout, and the positions to show as selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> mDatas;
    private final Set<Integer> mSelected = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces the selection; positions outside the list (such as -1 from a failed indexOf) are
     * dropped. An attached layout shows the new selection at once.
     */
    public void setSelectedList(Set<Integer> set) {
        mSelected.clear();
        if (set != null) {
            for (Integer position : set) {
                if (position != null && position >= 0 && position < getCount()) {
                    mSelected.add(position);
                }
            }
        }
        if (mLayout != null) {
            mLayout.setSelection(mSelected);
        }
    }

    Set<Integer> getSelectedList() {
        return mSelected;
    }

    View getView(FlowLayout parent, int position) {
        return getView(parent, position, mDatas.get(position));
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
