/*
 * Binds each hot news entry by handing only its titleImg URL, the row's image view and
 * R.mipmap.icon_head to GlideUtil.displayCornersImage. No text is set per row.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.HotNewsBean;
import com.belbevel.jobhelp.utils.GlideUtil;

public  class HotNewsAdapter extends BaseRecyclerViewAdapter<HotNewsBean.ResultObjectBean.DatasBean> {


    public HotNewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, HotNewsBean.ResultObjectBean.DatasBean bean) {
        GlideUtil.displayCornersImage(mContext,bean.titleImg,holder.getImageView(R.id.convenient_poster_image),R.mipmap.icon_head);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_home_hotnews_layout;
    }
}
