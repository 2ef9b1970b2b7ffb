/*
 * Binds comment rows for an online task's detail list the same way as JobDetailAdapter, into the
 * same item_job_detail_layout. Each row gets the commenter photo via GlideUtil, name, time,
 * comment text and part-time job name.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.OnlineDetailBean;
import com.belbevel.jobhelp.utils.GlideUtil;

public  class OnlineDetailAdapter extends BaseRecyclerViewAdapter<OnlineDetailBean.ResultObjectBean.CompanyDiscussListBean> {


    public OnlineDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, OnlineDetailBean.ResultObjectBean.CompanyDiscussListBean bean) {
        GlideUtil.displayImage(mContext,bean.headPhoto,holder.getImageView(R.id.ri_myinfo_icon),R.mipmap.icon_head);
        holder.getTextView(R.id.tv_name).setText(bean.userName);
        holder.getTextView(R.id.tv_time).setText(bean.createTime);
        holder.getTextView(R.id.tv_content).setText(bean.discussDesc);
        // String concatenation means a null ptimeName appears as the literal text "null" after the
        // label.
        holder.getTextView(R.id.job_name).setText("兼职名称："+bean.ptimeName);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_job_detail_layout;
    }
}
