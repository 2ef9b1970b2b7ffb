/*
 * Binds sign-up records into rows with an avatar, a name, a student tag, a review status tag, a
 * record line, a relative update time, gender and real-name icons, and a phone icon that dials
 * userName. When flag is "1", each row's checkbox toggles the bean's checked field and adds or
 * removes the bean in the list given to setChooseList. For any other flag the checkbox is hidden.
 * The caller shares that list with the adapter and must set it before the user can tick a box.
 */
package com.belbevel.jobhelp.ui.mine.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.SignListBean;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.RecyclerViewHolder;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.RelativeDateFormat;
import com.belbevel.jobhelp.utils.StringUtil;

import java.text.ParseException;
import java.util.List;

public class MyRecruitActionAdapter extends BaseRecyclerViewAdapter<SignListBean.ResultObjectBean> {

    /**
     * Only "1" enables selection, and the value is read on each bind.
     */
    String flag = "0";
    private AdapterCallback callback;
    /**
     * Holds the caller's list itself: ticked beans are appended to it, and unticked beans are
     * removed with List.remove, which matches by equals.
     */
    private List<SignListBean.ResultObjectBean> choose;

    public MyRecruitActionAdapter(Context context, AdapterCallback callback, String flag) {
        super(context);
        this.callback = callback;
        this.flag = flag;
    }

    public void setChooseList(List<SignListBean.ResultObjectBean> choose) {
        this.choose = choose;
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_recruit_action_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(RecyclerViewHolder holder, SignListBean.ResultObjectBean mdata) {
        final SignListBean.ResultObjectBean item = mdata;

        GlideUtil.displayCircleImage(mContext, item.headPhoto, holder.getImageView(R.id.ri_myinfo_icon), R.mipmap.icon_head);
        if (!StringUtil.isEmpty(item.name)) {
            holder.getTextView(R.id.tv_name).setText(item.name);
        } else {
            holder.getTextView(R.id.tv_name).setText(item.userName);
        }
        if (!TextUtils.isEmpty(item.boolStudent) && "1".equals(item.boolStudent)) {
            holder.getTextView(R.id.tag1).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tag1).setText("学生");

        } else {
            holder.getTextView(R.id.tag1).setVisibility(View.GONE);
        }
        // Maps signStatus "0", "1", "-1" and "2" to the pending, approved, rejected and
        // in-progress labels. Any other non-empty value keeps the default pending label.
        if (!TextUtils.isEmpty(item.signStatus)) {
            holder.getTextView(R.id.tag2).setVisibility(View.VISIBLE);
            String tip = "待审核";
            if ("0".equals(item.signStatus)) {
                tip = "待审核";
            } else if ("1".equals(item.signStatus)) {
                tip = "审核通过";
            } else if ("-1".equals(item.signStatus)) {
                tip = "审核不通过";
            } else if ("2".equals(item.signStatus)) {
                tip = "进行中";
            }
            holder.getTextView(R.id.tag2).setText(tip);
        } else {
            holder.getTextView(R.id.tag2).setVisibility(View.GONE);
        }
        holder.getTextView(R.id.tv_payament).setText("失信：" + item.loseNum + "次/积分：" + item.totalScore + "分");
        CheckBox cb_work = (CheckBox) holder.getView(R.id.choose_box);
        // The old listener is cleared before setChecked, so restoring item.checked on a recycled
        // view does not fire a listener tied to another bean and change choose.
        cb_work.setOnCheckedChangeListener(null);
        // The state comes from the bean, so ticks survive scrolling without a separate array.
        cb_work.setChecked(item.checked);
        if ("1".equals(flag)) {
            cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Each real toggle adds or removes the bean once. Rebinding does not add it
                    // again, because setChecked runs with no listener attached.
                    item.checked = isChecked;
                    if (isChecked) {
                        choose.add(item);
                    } else {
                        choose.remove(item);
                    }
                }
            });
        } else {
            // A hidden box has no listener, so it cannot change choose.
            cb_work.setVisibility(View.GONE);
        }
        try {
            // Shows updateTime as a relative time and falls back to the raw string when it fails
            // to parse.
            holder.getTextView(R.id.tv_time).setText(RelativeDateFormat.relativeTimeFormat(item.updateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.getTextView(R.id.tv_time).setText(item.updateTime);
        }
        if ("0".equals(item.sex)) {
            holder.getImageView(R.id.iv_sex).setImageResource(R.mipmap.woman_icon);
        } else if ("1".equals(item.sex)) {
            holder.getImageView(R.id.iv_sex).setImageResource(R.mipmap.man_icon);
        }
        if ("0".equals(item.isRealName)) {
            holder.getImageView(R.id.iv_comfirm).setImageResource(R.mipmap.user_center_no_real_name);
        } else if ("1".equals(item.isRealName)) {
            holder.getImageView(R.id.iv_comfirm).setImageResource(R.mipmap.user_center_real_name);
        }
        // Set on every row, whatever the flag, and dialing goes through call.
        holder.getImageView(R.id.user_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(item.userName);
            }
        });
    }

    public interface AdapterCallback {
        void jobBaoming(String phone, String userCode, String name);
    }

    /**
     * Requests CALL_PHONE with request code 10 when it is missing and dials only when it is
     * granted. mContext must be an Activity, because the request casts it.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 10);
        } else {
            mContext.startActivity(intent);
        }
    }
}
