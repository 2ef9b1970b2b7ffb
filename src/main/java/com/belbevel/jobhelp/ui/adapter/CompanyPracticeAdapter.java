/*
 * Binds job posting rows showing the logo, title, up to two perk tags, a filled-over-total
 * headcount, location, pay, work hours, a relative update time and a sign-up button. If signStatus
 * is "1", the row gets a disabled "signed up" button. Otherwise the button is enabled, and tapping
 * it hands the posting's field code to the AdapterCallback given at construction.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.CompanyPracticeBean;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.RelativeDateFormat;
import com.belbevel.jobhelp.utils.StringUtil;

import java.text.ParseException;

public class CompanyPracticeAdapter extends BaseRecyclerViewAdapter<CompanyPracticeBean.ResultObjectBean> {
    public void setShowType(String showType) {
        this.showType = showType;
    }

    private String showType;
    /**
     * Receives sign-up taps; it is supplied once through the constructor and never replaced.
     */
    private AdapterCallback callback;
    public CompanyPracticeAdapter(Context context,AdapterCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_job_practice_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(RecyclerViewHolder holder, final CompanyPracticeBean.ResultObjectBean item) {
        GlideUtil.displayCornersImage(mContext, item.companyLogo, holder.getImageView(R.id.ri_myinfo_icon), R.mipmap.login_logo_icon);
        if (!StringUtil.isEmpty(item.fieldName)) {
            holder.getTextView(R.id.tv_name).setText(item.fieldName);
        }

        // fieldTempt is a comma list, and only its first two entries are shown. "A,B,C" puts A in
        // tag1 and B in tag2 and drops C, while "A" fills tag1 and hides tag2. Every path sets
        // both tags visible or gone because a recycled holder keeps the previous row's visibility.
        if(StringUtil.isNotEmpty(item.fieldTempt)){
           holder.getTextView(R.id.tag1).setVisibility(View.VISIBLE);
           holder.getTextView(R.id.tag1).setText(item.fieldTempt.split(",")[0]);
           if(item.fieldTempt.split(",").length>1){
               holder.getTextView(R.id.tag2).setVisibility(View.VISIBLE);
               holder.getTextView(R.id.tag2).setText(item.fieldTempt.split(",")[1]);
           }else{
               holder.getTextView(R.id.tag2).setVisibility(View.GONE);
           }
        }else {
            holder.getTextView(R.id.tag1).setVisibility(View.GONE);
            holder.getTextView(R.id.tag2).setVisibility(View.GONE);
        }

        // Only the filled count is coloured: alreadNum 3 and fieldNum 10 render as "3/10" with the
        // 3 in red.
        String html = "<font color='#d22f24'>" + item.alreadNum + "</font>/" + item.fieldNum;
        holder.getTextView(R.id.tv_evalue_share).setText(Html.fromHtml(html));
        holder.getTextView(R.id.tv_evalue_zan).setText(item.cityName +"-"+item.countyName);
        holder.getTextView(R.id.tv_payament).setText(item.payAmount);
        holder.getTextView(R.id.tv_payament_uiont).setText(item.payUnit);
        holder.getTextView(R.id.tv_date).setText("上班时间：" + item.workTimeStart + "~" + item.workTimeEnd);
        // If updateTime does not parse, the raw string is shown instead, so the field never keeps
        // stale text from another row.
        try {
            holder.getTextView(R.id.tv_time).setText(RelativeDateFormat.relativeTimeFormat(item.updateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.getTextView(R.id.tv_time).setText(item.updateTime);
        }
        // The button is made visible on every bind, and both branches below reset its text,
        // enabled state and background for the same recycling reason.
        holder.getTextView(R.id.tv_baoming).setVisibility(View.VISIBLE);
        if("1".equals(item.signStatus)){
            // A disabled view does not run its click listener, so a listener left over from an
            // earlier bind of this holder cannot fire on a signed-up row.
            holder.getTextView(R.id.tv_baoming).setEnabled(false);
            holder.getTextView(R.id.tv_baoming).setText("已报名");
            Drawable drawable =   mContext.getResources().getDrawable(R.drawable.round_coner_bt_bg_2_100px);
            holder.getTextView(R.id.tv_baoming).setBackground(drawable);
        }else{
            holder.getTextView(R.id.tv_baoming).setText("报名");
            holder.getTextView(R.id.tv_baoming).setEnabled(true);
            holder.getTextView(R.id.tv_baoming).setBackground(mContext.getResources().getDrawable(R.drawable.round_coner_bt_bg_100px));
            holder.getTextView(R.id.tv_baoming).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.jobBaoming(item.fieldCode);
                }
            });
        }

    }

    /**
     * Receives the fieldCode of the posting whose sign-up button was tapped.
     */
    public interface AdapterCallback{
        void jobBaoming(String fieldId);
    }



}
