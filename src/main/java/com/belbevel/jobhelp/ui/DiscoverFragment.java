/*
 * Runs the discover tab. onCreateView inflates the layout, stores the host activity in mContext
 * and calls initViews, which sets the title and registers this fragment as the click listener on
 * three rows. onClick maps each row id to a "page_type" extra ("msg", "friend" or "company") and
 * starts DiscoverComonActivity with it, so the row that was tapped decides which list that
 * activity loads. The coupon and blacklist page types that DiscoverComonActivity also handles are
 * not started from here.
 */
package com.belbevel.jobhelp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseFragment;
import com.belbevel.jobhelp.utils.CommonTitleUtil;

public class DiscoverFragment extends BaseFragment implements View.OnClickListener{

    private View mLayoutView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params from the container are applied to the
        // root view.
        mLayoutView = inflater.inflate(R.layout.fragment_discover, null);
        // mContext has to be set here because onClick uses it both to build intents and to start
        // the activity.
        mContext = getActivity();
        initViews();
        return mLayoutView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initFragmentTitle(mLayoutView, "发现", 0, R.mipmap.common_back_icon
                , null, null, true, true);

        mLayoutView.findViewById(R.id.ll_syste_info).setOnClickListener(this);
        mLayoutView.findViewById(R.id.ll_friend_info).setOnClickListener(this);
        mLayoutView.findViewById(R.id.ll_company_info).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent mMyIntent;
        // Any id not listed falls through the switch and does nothing.
        switch (v.getId()){
            case R.id.ll_syste_info:
                mMyIntent = new Intent(mContext, DiscoverComonActivity.class);
                mMyIntent.putExtra("page_type", "msg");
                mContext.startActivity(mMyIntent);
                break;
            case R.id.ll_friend_info:
                mMyIntent = new Intent(mContext, DiscoverComonActivity.class);
                mMyIntent.putExtra("page_type", "friend");
                mContext.startActivity(mMyIntent);
                break;
            case R.id.ll_company_info:
                mMyIntent = new Intent(mContext, DiscoverComonActivity.class);
                mMyIntent.putExtra("page_type", "company");
                mContext.startActivity(mMyIntent);
                break;
        }
    }

}
