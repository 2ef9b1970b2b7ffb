package com.belbevel.jobhelp.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. Tapping a tag toggles its selected state (View.setSelected,
 * so the tag's look follows state_selected); any number of tags may be selected.
 */
public class TagFlowLayout extends FlowLayout {

    private final Set<Integer> mSelected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces all tags with the adapter's views, selecting the positions the adapter already
     * holds.
     */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        adapter.attach(this);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mSelected.remove(position)) {
                        mSelected.add(position);
                    }
                    v.setSelected(mSelected.contains(position));
                }
            });
            addView(tag);
        }
        setSelection(adapter.getSelectedList());
    }

    /**
     * A copy of the selected positions.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelected);
    }

    void setSelection(Set<Integer> positions) {
        mSelected.clear();
        mSelected.addAll(positions);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mSelected.contains(i));
        }
    }
}
