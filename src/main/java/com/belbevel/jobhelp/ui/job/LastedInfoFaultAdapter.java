/*
 * Binds each job listing bean from the server response into a reused row of item_job_layout,
 * filling the company logo, title, settlement tag, sign-up count, location, formatted pay, date
 * range, relative update time, prepay tag and sign-up button state. The base adapter calls
 * getItemLayoutId for the row layout and bindData once per visible item.
 */
package com.belbevel.jobhelp.ui.job;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.TruckInfoBean;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.RecyclerViewHolder;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.RelativeDateFormat;

import java.math.BigDecimal;
import java.text.ParseException;

public class LastedInfoFaultAdapter extends BaseRecyclerViewAdapter<TruckInfoBean.ResultObjectBean.DatasBean> {

    private AdapterCallback callback;
    private String showType;

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public interface AdapterCallback{
        void jobBaoming(TruckInfoBean.ResultObjectBean.DatasBean bean);
    }

    public LastedInfoFaultAdapter(Context context, AdapterCallback callback) {
        super(context);
        this.callback = callback;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(RecyclerViewHolder holder, TruckInfoBean.ResultObjectBean.DatasBean bean) {

        GlideUtil.displayCornersImage(mContext,bean.companyLogo,holder.getImageView(R.id.ri_myinfo_icon),R.mipmap.login_logo_icon);
        holder.getTextView(R.id.tv_name).setText(bean.ptimeName);
        //结算方式
        if(!TextUtils.isEmpty(bean.settleName)){
            // The tag is explicitly hidden in the else branch because rows are recycled and would
            // otherwise keep a previous item's visibility.
            holder.getTextView(R.id.tag1).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tag1).setText(bean.settleName);
        }else {
            holder.getTextView(R.id.tag1).setVisibility(View.GONE);
        }
        //已报人数/总人数
        String html = "<font color='#d22f24'>"+bean.alreadNum+"</font>"+"/"+bean.personNum;

        holder.getTextView(R.id.tv_evalue_share).setText(Html.fromHtml(html));
        holder.getTextView(R.id.tv_evalue_zan).setText(bean.cityName+"-"+bean.countyName);
        // Suffix picks from payUnit: "1" gives per day, "2" gives per hour; "3" reaches the later
        // check with an empty suffix and ends up as plain 元; any other value leaves no suffix.
        String payAmount="";
        if("1".equals(bean.payUnit)){
            payAmount="元/天";
        }else if("2".equals(bean.payUnit)){
            payAmount="元/小时";
        }
        if("3".equals(bean.payUnit)){
            payAmount="元"+payAmount;
        }
        // Rounds half-up to two decimals, then doubleValue drops trailing zeros, so an amount of
        // 80 shows as "80.0" before the suffix.
        String pay = new BigDecimal(bean.payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + payAmount;

        holder.getTextView(R.id.tv_payament).setText(pay);
        // Drops the first five characters of each date string, so a date shorter than five
        // characters throws here.
        holder.getTextView(R.id.tv_date).setText("日期："+bean.ptimeStartDate.substring(5,bean.ptimeStartDate.length())+"~"+bean.ptimeEndDate.substring(5,bean.ptimeEndDate.length())+"  "+"时间："+bean.ptimeStartTime+"~"+bean.ptimeEndTime);
        try {
            holder.getTextView(R.id.tv_time).setText(RelativeDateFormat.relativeTimeFormat(bean.updateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.getTextView(R.id.tv_time).setText(bean.updateTime);
        }
        // Visibility is reset first for recycled rows; any payPrepare other than "0" keeps the tag
        // visible, and only "1" sets its text.
        holder.getTextView(R.id.tag2).setVisibility(View.VISIBLE);
        if("0".equals(bean.payPrepare)){
            holder.getTextView(R.id.tag2).setVisibility(View.GONE);
        }else if("1".equals(bean.payPrepare)){
            holder.getTextView(R.id.tag2).setText("薪资预付");
        }
        // Both known states disable the button; only "1" swaps in the rounded background and the
        // already-signed text.
        if("0".equals(bean.alreadySign)){
            holder.getTextView(R.id.tv_baoming).setEnabled(false);
            holder.getTextView(R.id.tv_baoming).setText("去报名");;
        }else if("1".equals(bean.alreadySign)){
            holder.getTextView(R.id.tv_baoming).setEnabled(false);
            Drawable background=mContext.getResources().getDrawable(R.drawable.round_coner_bt_bg_2_100px);
            holder.getTextView(R.id.tv_baoming).setBackground(background);
            holder.getTextView(R.id.tv_baoming).setText("已报名");
        }

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_job_layout;
    }
}
