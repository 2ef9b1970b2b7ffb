/*
 * Binds sign-up records into rows that show an avatar, a name, a student tag, a sign status text,
 * a record line, an attendance pay summary, and gender and real-name icons. The jobCode decides
 * the action area. Codes starting with "O" show a proof entry that opens BigPictureActivity, and
 * other codes show a phone icon that dials userName through call. call checks the CALL_PHONE
 * permission and starts the dial only when the permission is already granted.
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

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.SignListBean;
import com.belbevel.jobhelp.ui.BigPictureActivity;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.RecyclerViewHolder;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.StringUtil;

public class MyPublishActionAdapter extends BaseRecyclerViewAdapter<SignListBean.ResultObjectBean> {
    public MyPublishActionAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_publish_action_layout;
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
        if (StringUtil.isNotEmpty(item.signStatusExplain)) {
            holder.getTextView(R.id.sign_flag).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.sign_flag).setText(item.signStatusExplain);
        }
        holder.getTextView(R.id.tv_payament).setText("失信：" + item.loseNum + "次/积分：" + item.totalScore + "分");
        // Starts empty, so a sheet value outside "0" to "3" leaves salary empty and hides the
        // actual_salary view below.
        String salary = "";
        // A missing amount defaults to "0" on the bean itself, and that change stays in the bean.
        // For example, sheet "1" with no actualSalary shows "全勤：0元".
        if (StringUtil.isEmpty(item.actualSalary)) {
            item.actualSalary = "0";
        }
        // A switch on a String compares with equals, and item.sheet must not be null or the switch
        // throws NullPointerException.
        switch (item.sheet) {
            case "0":
                salary = "未处理考勤";
                break;
            case "1":
                salary = "全勤：" + item.actualSalary + "元";
                break;
            case "2":
                salary = "缺勤：" + item.actualSalary + "元";
                break;
            case "3":
                salary = "自定义：" + item.actualSalary + "元";
                break;
        }
        if (StringUtil.isNotEmpty(salary)) {
            holder.getTextView(R.id.actual_salary).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.actual_salary).setText(salary);
        } else {
            holder.getTextView(R.id.actual_salary).setVisibility(View.GONE);
        }
        CheckBox cb_work = (CheckBox) holder.getView(R.id.choose_box);
        // A sex outside "0" and "1" leaves the icon unchanged.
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
        // jobCode must be non-null here, because startsWith is called on it directly.
        if (item.jobCode.startsWith("O")) {
            holder.getImageView(R.id.user_phone).setVisibility(View.GONE);
            // Both branches set the visibility of user_phone and of check_yiju, so a recycled row
            // never keeps the other mode's controls.
            holder.getTextView(R.id.check_yiju).setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(item.proofUrl)) {
                holder.getTextView(R.id.check_yiju).setText("查看依据");
                holder.getTextView(R.id.check_yiju).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, BigPictureActivity.class);
                        intent.putExtra("big_picture_index", item.proofUrl);
                        mContext.startActivity(intent);
                    }
                });

            } else {
                holder.getTextView(R.id.check_yiju).setText("未提交依据");
            }
        } else {
            holder.getImageView(R.id.user_phone).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.check_yiju).setVisibility(View.GONE);
            holder.getImageView(R.id.user_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // userName is passed as the number to dial.
                    call(item.userName);
                }
            });
        }

    }

    /**
     * Builds an ACTION_CALL intent from "tel:" plus the number; for example, "123" becomes
     * "tel:123". Without CALL_PHONE it only requests the permission with request code 10 and does
     * not dial, so the user must tap again after granting. mContext must be an Activity, because
     * the request casts it.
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
