/*
 * Binds online task rows. Each row shows the title, student and device limit tags, and a
 * filled-over-total count with the filled part coloured red. It also shows a month/day deadline
 * parsed from the end timestamp, the price per task, and a sign-up button. Rows already signed up
 * get a disabled button with the round_coner_bt_bg_2_100px background. Other rows get an enabled
 * button whose click passes the task's onlineCode to the AdapterCallback.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.OnlineTaskBean;
import com.belbevel.jobhelp.utils.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OnlineTaskAdapter extends BaseRecyclerViewAdapter<OnlineTaskBean.ResultObjectBean> {

    private AdapterCallback callback;


    private String showType;

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public OnlineTaskAdapter(Context context, AdapterCallback callback) {
        super(context);
        this.callback = callback;
    }

    public interface AdapterCallback {
        void jobBaoming(String onlineTaskId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(RecyclerViewHolder holder, final OnlineTaskBean.ResultObjectBean bean) {
        // An empty title leaves whatever text the reused view already holds.
        if (!StringUtil.isEmpty(bean.onlineTitle)) {
            holder.getTextView(R.id.tv_name).setText(bean.onlineTitle);
        }
        // limitStudent "0" or "1" picks the tag1 label, and any other value leaves tag1 as it was.
        // tag2 always gets one of three labels: "1" for iOS, "0" for Android, and anything else
        // the no-limit label.
        if ("0".equals(bean.limitStudent)) {
            holder.getTextView(R.id.tag1).setText("限学生");
        } else if ("1".equals(bean.limitStudent)) {
            holder.getTextView(R.id.tag1).setText("身份不限");
        }
        if("1".equals(bean.deviceLimit)){
            holder.getTextView(R.id.tag2).setText("ios");
        }else if("0".equals(bean.deviceLimit)){
            holder.getTextView(R.id.tag2).setText("安卓");
        }else {
            holder.getTextView(R.id.tag2).setText("不限");
        }
        // With alreadNum 3 and onlineNum 10 the row reads 3/10, and Html.fromHtml renders the 3 in
        // #d22f24.
        String html = "<font color='#d22f24'>" + bean.alreadNum+ "</font>/" + bean.onlineNum;

        holder.getTextView(R.id.tv_evalue_share).setText(Html.fromHtml(html));
        // onlineDateEnd must match yyyy-MM-dd HH:mm:ss. Calendar.MONTH is zero-based, so a parsed
        // MONTH of 2 is shown as 3. A null or unparseable value falls into the catch and clears
        // the text, so a reused row never keeps another task's deadline.
        DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date=dateFormat.parse(bean.onlineDateEnd);
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(date);
            int month=(calendar.get(Calendar.MONTH))+1;
            int day=(calendar.get(Calendar.DAY_OF_MONTH));
            holder.getTextView(R.id.tv_evalue_zan).setText(month+"月"+day+"日截止");
        } catch (Exception e) {
            holder.getTextView(R.id.tv_evalue_zan).setText("");
        }
        holder.getTextView(R.id.tv_payament).setText(bean.onlinePrice);
        holder.getTextView(R.id.tv_payament_uiont).setText("元/次");
        // Text, enabled state and background are set in both branches because rows are reused.
        holder.getTextView(R.id.tv_baoming).setVisibility(View.VISIBLE);
        if ("1".equals(bean.signStatus)) {
            holder.getTextView(R.id.tv_baoming).setEnabled(false);
            holder.getTextView(R.id.tv_baoming).setText("已报名");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.round_coner_bt_bg_2_100px);
            holder.getTextView(R.id.tv_baoming).setBackground(drawable);
        } else {
            holder.getTextView(R.id.tv_baoming).setText("报名");
            holder.getTextView(R.id.tv_baoming).setEnabled(true);
            holder.getTextView(R.id.tv_baoming).setBackground(mContext.getResources().getDrawable(R.drawable.round_coner_bt_bg_100px));
            holder.getTextView(R.id.tv_baoming).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.jobBaoming(bean.onlineCode);
                }
            });
        }

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_online_task_layout;
    }
}
