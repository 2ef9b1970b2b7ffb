/*
 * Fills each list row with an avatar, a name, a student tag, a record line, either a time or a
 * proof link, gender and real-name icons, and a selection checkbox. All binding runs in the
 * onBindViewHolder override, which takes the item from mList by position, so bindData stays empty.
 * Job codes starting with "O" get a proof link that opens BigPictureActivity; other rows show the
 * update time as a relative time.
 */
package com.belbevel.jobhelp.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.bean.WaitingSingBeanList;
import com.belbevel.jobhelp.ui.BigPictureActivity;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.RecyclerViewHolder;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.RelativeDateFormat;
import com.belbevel.jobhelp.utils.StringUtil;

import java.text.ParseException;

/**
 * Rows are WaitingSingBean items. Each row's checkbox state lives in checkedStates at the row's
 * adapter position. The array is the caller's own reference, so the caller reads selections
 * straight from it. It must be at least as long as the list.
 */
public class MyCheckWorkAdapter extends BaseRecyclerViewAdapter<WaitingSingBeanList.WaitingSingBean> {
    private final boolean[] checkedStates;

    public MyCheckWorkAdapter(Context context, boolean[] checkedStates) {
        super(context);
        this.checkedStates = checkedStates;
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_check_work_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(RecyclerViewHolder holder, WaitingSingBeanList.WaitingSingBean mdata) {

    }

    /**
     * Binding happens here rather than in bindData so the row position is available to index
     * checkedStates.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final WaitingSingBeanList.WaitingSingBean item = mList.get(position);
        GlideUtil.displayCircleImage(mContext, item.headPhoto, holder.getImageView(R.id.ri_myinfo_icon), 0);
        // A null or empty name falls back to userName, so a row without a display name still shows
        // a label.
        if (!StringUtil.isEmpty(item.name)) {
            holder.getTextView(R.id.tv_name).setText(item.name);
        } else {
            holder.getTextView(R.id.tv_name).setText(item.userName);
        }
        // Only the exact string "1" shows the student tag; null, empty or any other value hides
        // it, which also resets a recycled row.
        if (!TextUtils.isEmpty(item.boolStudent) && "1".equals(item.boolStudent)) {
            holder.getTextView(R.id.tag1).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tag1).setText("学生");

        } else {
            holder.getTextView(R.id.tag1).setVisibility(View.GONE);
        }
        // Builds the record line from the two counts; for example, loseNum 2 and totalScore 80
        // give "失信：2次/积分：80分".
        holder.getTextView(R.id.tv_payament).setText("失信：" + item.loseNum + "次/积分：" + item.totalScore + "分");
        // A null jobCode skips this branch and shows the time instead of a proof entry.
        if (item.jobCode != null && item.jobCode.startsWith("O")) {
            if (StringUtil.isNotEmpty(item.proofUrl)) {
                holder.getTextView(R.id.tv_time).setText("查看依据");
                if (StringUtil.isNotEmpty(item.proofUrl)) {
                    holder.getTextView(R.id.tv_time).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, BigPictureActivity.class);
                            // Hands the proof URL to BigPictureActivity under the
                            // big_picture_index extra.
                            intent.putExtra("big_picture_index", item.proofUrl);
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else {
                holder.getTextView(R.id.tv_time).setText("未提交依据");
            }
        } else {
            try {
                holder.getTextView(R.id.tv_time).setText(RelativeDateFormat.relativeTimeFormat(item.updateTime));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.getTextView(R.id.tv_time).setText(item.updateTime);
            }

        }
        // Any sex other than "0", including null, gets the man icon.
        if ("0".equals(item.sex)) {
            holder.getImageView(R.id.iv_sex).setImageResource(R.mipmap.woman_icon);
        } else {
            holder.getImageView(R.id.iv_sex).setImageResource(R.mipmap.man_icon);
        }
        // Values other than "0" and "1" leave the icon the view already had.
        if ("0".equals(item.isRealName)) {
            holder.getImageView(R.id.iv_comfirm).setImageResource(R.mipmap.user_center_no_real_name);
        } else if ("1".equals(item.isRealName)) {
            holder.getImageView(R.id.iv_comfirm).setImageResource(R.mipmap.user_center_real_name);
        }
        CheckBox cb_work = (CheckBox) holder.getView(R.id.cb_work);
        // The old listener must be removed first. Otherwise setChecked on a recycled view would
        // fire it and write this row's state into the earlier row's slot.
        cb_work.setOnCheckedChangeListener(null);
        cb_work.setChecked(checkedStates[position]);
        cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Writing straight into the caller's array keeps the selection through scrolling,
                // and setChecked restores it on the next bind.
                checkedStates[position] = isChecked;
            }
        });
    }
}
