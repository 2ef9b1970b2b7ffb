/*
 * Binds an area picker list. Each row shows its addressName and is marked selected when isSelected
 * is set. An enHead letter header appears only on the first row of each letter group; other rows
 * show a divider line instead.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.bean.CityBean;

import java.util.List;

public class SelectAreaAdapter extends BaseRecyclerViewAdapter<CityBean.ResultObjectBean> {


    public SelectAreaAdapter(List<CityBean.ResultObjectBean> list, Context context) {
        super(list, context);
    }

    public SelectAreaAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, CityBean.ResultObjectBean bean) {
        TextView mAreaNameTv = holder.getTextView(R.id.tv_name);
        TextView mLetterTv = holder.getTextView(R.id.header);
        View mAreaAnLineView = holder.getView(R.id.view_temp);
        String letter = bean.enHead;
        // The first row has no predecessor, so it shows its letter whenever it has one. Later rows
        // compare their letter with the item in mList at getPosition() - 1. For enHead A, A, B,
        // the header shows at rows 0 and 2 and the divider at row 1, so equal letters must be
        // adjacent.
        if (getPosition() == 0) {
            if (TextUtils.isEmpty(letter)) {
                mLetterTv.setVisibility(View.GONE);
                mAreaAnLineView.setVisibility(View.VISIBLE);
            } else {
                mLetterTv.setVisibility(View.VISIBLE);
                mLetterTv.setText(letter);
                mAreaAnLineView.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(letter) || letter.equals(mList.get(getPosition() - 1).enHead)) {
                mLetterTv.setVisibility(View.GONE);
                mAreaAnLineView.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.isEmpty(letter)) {
                    mLetterTv.setVisibility(View.GONE);
                    mAreaAnLineView.setVisibility(View.VISIBLE);
                } else {
                    mLetterTv.setVisibility(View.VISIBLE);
                    mLetterTv.setText(letter);
                    mAreaAnLineView.setVisibility(View.GONE);
                }
            }
        }
        mAreaNameTv.setText(bean.addressName);
        // Both states are set explicitly so a reused row does not keep another item's selection.
        if (bean.isSelected) {
            mAreaNameTv.setSelected(true);
        } else {
            mAreaNameTv.setSelected(false);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_select_address_layout;
    }

}
