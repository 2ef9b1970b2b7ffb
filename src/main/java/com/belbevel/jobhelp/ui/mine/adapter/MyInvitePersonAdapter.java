/*
 * Gives the base adapter the invite-person row layout for UserBean items and writes no item data
 * into the rows.
 */
package com.belbevel.jobhelp.ui.mine.adapter;

import android.content.Context;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.RecyclerViewHolder;

public class MyInvitePersonAdapter extends BaseRecyclerViewAdapter<UserBean> {
    public MyInvitePersonAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_invite_person_layout;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, UserBean mdata) {

    }
}
