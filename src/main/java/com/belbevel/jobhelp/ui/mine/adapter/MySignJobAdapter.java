/*
 * Binds one row per sign-up record into a list of jobs, with one of four button modes chosen by
 * the type string fixed at construction. bindData fills the shared fields (logo, title, pay tags,
 * headcount, address, time), then sets up the status button and row clicks for the mode. It also
 * branches on the logged-in user's userType, which is read once in the constructor. Clicks never
 * change data here: each one calls AdapterCallback, either jobBaoming with the job code, a second
 * code and a label, or judgeDetail with the job code.
 */
package com.belbevel.jobhelp.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.belbevel.jobhelp.ESHApplication;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.http.response.SignupListBean;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.RecyclerViewHolder;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.RelativeDateFormat;
import com.belbevel.jobhelp.utils.StringUtil;

import java.text.ParseException;

/**
 * Rows are SignupListBean.ResultObjectBean items, and the base class supplies mContext and the
 * holder lookups.
 */
public class MySignJobAdapter extends BaseRecyclerViewAdapter<SignupListBean.ResultObjectBean> {
    private AdapterCallback callback;
    //0-未签到  1-去上传 2-工作中  3-已经完成

    private final String type;
    /**
     * This is a snapshot of the logged-in user taken at construction, so a new login needs a new
     * adapter to change the row behaviour.
     */
    UserBean.ResultObjectBean userBean;
    private String showType;

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * ESHApplication.getInstance().mLoginUser must already be set when this runs, since its
     * resultObject is read right away.
     */
    public MySignJobAdapter(Context context, AdapterCallback callback, String type) {
        super(context);
        this.callback = callback;
        this.type = type;
        userBean = ESHApplication.getInstance().mLoginUser.resultObject;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(final RecyclerViewHolder holder, final SignupListBean.ResultObjectBean item) {
        // The trailing 0 is passed straight to GlideUtil.displayImage.
        GlideUtil.displayImage(mContext, item.companeyLogo, holder.getImageView(R.id.ri_myinfo_icon), 0);
        if (!StringUtil.isEmpty(item.jobTitle)) {
            holder.getTextView(R.id.tv_name).setText(item.jobTitle);
        } else {
            holder.getTextView(R.id.tv_name).setText("");
        }
        // An empty settleType hides the tag. Only "0" and "2" set a label here.
        if (!TextUtils.isEmpty(item.settleType)) {
            holder.getTextView(R.id.tag1).setVisibility(View.VISIBLE);
            if ("0".equals(item.settleType)) {
                holder.getTextView(R.id.tag1).setText("日结");
            } else if ("2".equals(item.settleType)) {
                holder.getTextView(R.id.tag1).setText("完工结");
            }
        } else {
            holder.getTextView(R.id.tag1).setVisibility(View.GONE);
        }
        if ("0".equals(item.payPrepare)) {
            holder.getTextView(R.id.tag2).setText("薪资未预付");
        } else if ("1".equals(item.payPrepare)) {
            holder.getTextView(R.id.tag2).setText("薪资已预付");
        }
        holder.getTextView(R.id.tv_payament).setText(item.jobSalary);

        // The filled count is wrapped in a red font tag, so alreadNum "3" and personNum "10" show
        // as "3/10" with the 3 in red.
        String text = "<font color='#d22f24'>" + item.alreadNum + "</font>/" + item.personNum;
        holder.getTextView(R.id.tv_evalue_share).setText(Html.fromHtml(text));
        if (StringUtil.isNotEmpty(item.address)) {
            holder.getTextView(R.id.tv_evalue_zan).setText(item.address);
        } else {
            holder.getTextView(R.id.tv_evalue_zan).setText("");
        }
        // relativeTimeFormat turns jobTime into relative text. If it throws ParseException, the
        // raw jobTime string is shown instead.
        try {
            holder.getTextView(R.id.tv_time).setText(RelativeDateFormat.relativeTimeFormat(item.jobTime));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.getTextView(R.id.tv_time).setText(item.jobTime);
        }

        // Modes "0" and "2" show the record's own status as plain grey text. They clear the
        // background and the label's listener so it is not styled or clickable as a button.
        if ("0".equals(type)) {
            holder.getTextView(R.id.tv_baoming).setText(item.status);
            holder.getTextView(R.id.tv_baoming).setTextColor(mContext.getResources().getColor(R.color.gray_686868_color));
            holder.getTextView(R.id.tv_baoming).setBackground(null);
            holder.getTextView(R.id.tv_baoming).setOnClickListener(null);
            // For userType "2", tapping the row reports jobBaoming with this mode and a fixed
            // label string. Every other user type opens judgeDetail.
            if ("2".equals(userBean.userType)) {
                holder.getView(R.id.sign_frame).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.jobBaoming(item.jobCode, type, mContext.getString(R.string.to_all_sign));
                    }
                });
            } else {
                holder.getView(R.id.sign_frame).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.judgeDetail(item.jobCode);
                    }
                });
            }
        } else if ("2".equals(type)) {
            holder.getTextView(R.id.tv_baoming).setText(item.status);
            holder.getTextView(R.id.tv_baoming).setTextColor(mContext.getResources().getColor(R.color.gray_686868_color));
            holder.getTextView(R.id.tv_baoming).setBackground(null);
            holder.getTextView(R.id.tv_baoming).setOnClickListener(null);
            //工作中
            if ("2".equals(userBean.userType)) {
                holder.getView(R.id.sign_frame).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.jobBaoming(item.jobCode, type, mContext.getString(R.string.to_going));
                    }
                });
            } else {
                holder.getView(R.id.sign_frame).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.judgeDetail(item.jobCode);
                    }
                });
            }
        } else if ("1".equals(type)) {
            holder.getTextView(R.id.tv_baoming).setTextColor(mContext.getResources().getColor(R.color.white));
            holder.getTextView(R.id.tv_baoming).setBackgroundResource(R.drawable.round_coner_bt_bg_100px);
            // Here the check is for userType "1". For those users, jobType "线上" gets the upload
            // label and any other jobType gets the sign-in label, while tapping the row opens the
            // detail.
            if ("1".equals(userBean.userType)) {
                //签到或者上传
                if ("线上".equals(item.jobType)) {
                    holder.getTextView(R.id.tv_baoming).setText(mContext.getString(R.string.to_upload));
                } else {
                    holder.getTextView(R.id.tv_baoming).setText(mContext.getString(R.string.to_sign));
                }
                holder.getView(R.id.sign_frame).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.judgeDetail(item.jobCode);
                    }
                });
            } else {
                holder.getTextView(R.id.tv_baoming).setText(mContext.getString(R.string.to_examine));
                holder.getView(R.id.sign_frame).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label is read from the TextView when the tap happens, so the
                        // callback receives whatever text is shown then, here the to_examine
                        // string.
                        callback.jobBaoming(item.jobCode, type, holder.getTextView(R.id.tv_baoming).getText().toString());
                    }
                });
            }
            // The button has its own listener, separate from the row's. For userType "1" users,
            // tapping the row opens the detail but tapping the button reports jobBaoming.
            holder.getTextView(R.id.tv_baoming).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.jobBaoming(item.jobCode, type, holder.getTextView(R.id.tv_baoming).getText().toString());
                }
            });
        } else if ("3".equals(type)) {
            holder.getTextView(R.id.tv_baoming).setTextColor(mContext.getResources().getColor(R.color.white));
            holder.getTextView(R.id.tv_baoming).setBackgroundResource(R.drawable.round_coner_bt_bg_100px);
            // For userType "1" in mode "3", tv_time is overwritten with signSheet, replacing the
            // relative time set above.
            if ("1".equals(userBean.userType)) {
                holder.getTextView(R.id.tv_baoming).setText(mContext.getString(R.string.to_evalue));
                holder.getTextView(R.id.tv_time).setText(item.signSheet);
                holder.getView(R.id.sign_frame).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.judgeDetail(item.jobCode);
                    }
                });
            } else {
                holder.getTextView(R.id.tv_baoming).setText(mContext.getString(R.string.to_check_work));
                holder.getView(R.id.sign_frame).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In mode "3" the second argument is item.companyCode, not the mode string
                        // passed in modes "0" to "2".
                        callback.jobBaoming(item.jobCode, item.companyCode, holder.getTextView(R.id.tv_baoming).getText().toString());
                    }
                });
            }
            holder.getTextView(R.id.tv_baoming).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.jobBaoming(item.jobCode, item.companyCode, holder.getTextView(R.id.tv_baoming).getText().toString());
                }
            });
        }
    }

    /**
     * Implemented by the host screen, which does the actual work. label carries the button text or
     * a fixed resource string.
     */
    public interface AdapterCallback {
        //作业签到
        void jobBaoming(String code, String jobType, String label);

        //评价
        void judgeDetail(String code);

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_sign_job_layout;
    }

}
