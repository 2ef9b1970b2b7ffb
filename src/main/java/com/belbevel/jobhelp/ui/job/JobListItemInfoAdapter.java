/*
 * Fills one job-list row per record: company logo, name, optional tags, signed-up count, place,
 * pay with unit, date range, relative update time, view count, and a sign-up button. The button's
 * look depends on ptimeStatus and alreadySign. mContext comes from the base adapter, and
 * getItemLayoutId names the row layout. Taps on the button are passed, together with the row's
 * record, to the AdapterCallback given to the constructor.
 */
package com.belbevel.jobhelp.ui.job;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.TruckInfoBean;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.RecyclerViewHolder;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.RelativeDateFormat;

import java.math.BigDecimal;
import java.text.ParseException;

public class JobListItemInfoAdapter extends BaseRecyclerViewAdapter<TruckInfoBean.ResultObjectBean.DatasBean>{


    private String showType;

    public void setShowType(String showType) {
        this.showType = showType;
    }


    public JobListItemInfoAdapter(Context context,AdapterCallback callback) {
        super(context);
        // This callback receives the sign-up taps from every row.
        this.callback=callback;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(RecyclerViewHolder holder, final TruckInfoBean.ResultObjectBean.DatasBean bean) {
        GlideUtil.displayCornersImage(mContext, bean.companyLogo, holder.getImageView(R.id.ri_myinfo_icon),R.mipmap.login_logo_icon);
        holder.getTextView(R.id.tv_name).setText(bean.ptimeName);
        if(!TextUtils.isEmpty(bean.settleName)){
            holder.getTextView(R.id.tag1).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tag1).setText(bean.settleName);
        }else{
            holder.getTextView(R.id.tag1).setVisibility(View.GONE);
        }

        // Only the signed-up count is wrapped in a red font tag before Html.fromHtml renders it;
        // e.g. alreadNum 3 and personNum 10 show as a red 3 followed by /10.
        String numberStr = "<font color='#d22f24'>" + bean.alreadNum + "</font>";
        String sumNum= numberStr+"/"+bean.personNum;
        holder.getTextView(R.id.tv_evalue_share).setText(Html.fromHtml(sumNum));
        holder.getTextView(R.id.tv_evalue_zan).setText(bean.cityName+"-"+bean.countyName);
        String unitType="";
        // payUnit 1, 2 and 3 select per day, per hour and a flat yuan amount; any other value
        // leaves the unit empty.
        if("1".equals(bean.payUnit)){
            unitType="元/天";
        }else if("2".equals(bean.payUnit)){
            unitType="元/小时";
        }
        if("3".equals(bean.payUnit)){
            unitType="元";
        }
        // payAmount is rounded half up to two places and then turned back into a double, so
        // trailing zeros drop: 120.50 with payUnit 1 shows as 120.5元/天, and 80 with payUnit 3
        // shows as 80.0元.
        String payment=new BigDecimal(bean.payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+unitType;
        holder.getTextView(R.id.tv_payament).setText(payment);
        // substring(5) drops the first five characters of each start and end date; a date string
        // shorter than five characters throws StringIndexOutOfBoundsException.
        holder.getTextView(R.id.tv_date).setText("日期："+bean.ptimeStartDate.substring(5,bean.ptimeStartDate.length())+"~"+bean.ptimeEndDate.substring(5,bean.ptimeEndDate.length())+"  "+"时间："+bean.ptimeStartTime+"~"+bean.ptimeEndTime);
        try {
            // If updateTime cannot be parsed, the raw string is shown instead of the relative
            // form.
            holder.getTextView(R.id.tv_time).setText(RelativeDateFormat.relativeTimeFormat(bean.updateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.getTextView(R.id.tv_time).setText(bean.updateTime);
        }
        String  watchNum=bean.scanNum;
        // A null or empty scanNum shows as 0.
        if(TextUtils.isEmpty(bean.scanNum)){
            watchNum="0";
        }
        holder.getTextView(R.id.watch_num_text).setText(watchNum);


        TextView prepayTag=holder.getTextView(R.id.tag2);
        // The tag is made visible again first because row views are reused; a payPrepare other
        // than 0 or 1 keeps it visible without setting its text.
        prepayTag.setVisibility(View.VISIBLE);
        if("0".equals(bean.payPrepare)){
            prepayTag.setVisibility(View.GONE);
        }else if("1".equals(bean.payPrepare)){
            prepayTag.setText("薪资预付");
        }

        TextView subsidyTag=holder.getTextView(R.id.tag3);
        subsidyTag.setVisibility(View.VISIBLE);
        // A subsidy of 0 hides the tag; otherwise, for a subsidy of 5, it reads 平台补贴+5积分.
        if(bean.platformSubsidy==0){
            subsidyTag.setVisibility(View.GONE);
        }else{
            subsidyTag.setText("平台补贴+"+bean.platformSubsidy+"积分");
        }
        int ptimeStatue;
        try{
            // A missing or non-numeric ptimeStatus becomes -1 and is handled like an open job.
            ptimeStatue=Integer.parseInt(bean.ptimeStatus);
        }catch (Exception e){
            ptimeStatue=-1;
        }
        Drawable background;
        // A status above 1 shows the closed state whatever alreadySign holds; otherwise
        // alreadySign 0 selects the sign-up look and any other number the signed look. alreadySign
        // is parsed without a fallback, so a non-numeric value throws.
        if (ptimeStatue>1){//报名结束
            background = mContext.getResources().getDrawable(R.drawable.round_coner_gray_bg_100px);
            holder.getTextView(R.id.tv_baoming).setText("报名结束");
        }else{
            if(Integer.parseInt(bean.alreadySign)==0){
                background = mContext.getResources().getDrawable(R.drawable.round_coner_bt_bg_100px);
                holder.getTextView(R.id.tv_baoming).setText("报名");
            }else{
                background = mContext.getResources().getDrawable(R.drawable.round_coner_bt_bg_2_100px);
                holder.getTextView(R.id.tv_baoming).setText("已报名");
            }
        }
        holder.getTextView(R.id.tv_baoming).setBackground(background);
        // The tap reaches the callback in all three button states, so the callback must decide
        // what a closed or already-signed job allows.
        holder.getTextView(R.id.tv_baoming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.jobBaoming(bean);
            }
        });
    }

    private AdapterCallback callback;
    public interface AdapterCallback{
        void jobBaoming(TruckInfoBean.ResultObjectBean.DatasBean bean);
    }
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_job_layout;
    }
}
