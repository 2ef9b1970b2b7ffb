/*
 * Binds rows of one user's posts, showing the first photo and the photo count, the post's day and
 * month, and its text.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.bean.FriendsNewsBean;
import com.belbevel.jobhelp.utils.GlideUtil;

public class FriendContactAdapter extends BaseRecyclerViewAdapter<FriendsNewsBean.ResultObjectBean.DatasBean> {
    public FriendContactAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_friend_contact_layout;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, final FriendsNewsBean.ResultObjectBean.DatasBean item) {
        // Without photos, the row shows the default portrait and no count.
        if (item.photoList != null && item.photoList.size() > 0) {
            GlideUtil.displayImage(mContext, item.photoList.get(0), holder.getImageView(R.id.item_qa_portrait), R.mipmap.default_portrait_icon);
            // For example, five photos read "共5张".
            holder.getTextView(R.id.item_qa_comment_count).setText("共" + item.photoList.size() + "张");
        } else {
            GlideUtil.displayImage(mContext, null, holder.getImageView(R.id.item_qa_portrait), R.mipmap.default_portrait_icon);
            holder.getTextView(R.id.item_qa_comment_count).setText("");
        }
        // createDate must split on '-' into year, month and day parts. The day part is shown as
        // is, and the month goes through parseInt, so "03" becomes "3月". A null date, fewer than
        // three parts or a non-numeric month throws during binding.
        String[] time = item.createDate.trim().split("-");
        holder.getTextView(R.id.item_qa_time2).setText(time[2]);
        holder.getTextView(R.id.item_qa_time).setText(Integer.parseInt(time[1]) + "月");
        holder.getTextView(R.id.item_qa_title).setText(item.content);
    }

}
