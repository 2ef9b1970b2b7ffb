/*
 * Fills comment rows for a job's detail list into item_job_detail_layout: the commenter's photo
 * via GlideUtil, name, time, comment text, and the part-time job name behind a fixed label.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.JobDetailBean;
import com.belbevel.jobhelp.utils.GlideUtil;

public  class JobDetailAdapter extends BaseRecyclerViewAdapter<JobDetailBean.ResultObjectBean.CompanyDiscussListBean> {


    public JobDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, JobDetailBean.ResultObjectBean.CompanyDiscussListBean bean) {
        GlideUtil.displayImage(mContext,bean.headPhoto,holder.getImageView(R.id.ri_myinfo_icon),R.mipmap.icon_head);
        holder.getTextView(R.id.tv_name).setText(bean.userName);
        holder.getTextView(R.id.tv_time).setText(bean.createTime);
        holder.getTextView(R.id.tv_content).setText(bean.discussDesc);
        // The label prefix is concatenated directly, so a null ptimeName shows as the text "null"
        // after it.
        holder.getTextView(R.id.job_name).setText("兼职名称："+bean.ptimeName);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_job_detail_layout;
    }
}
