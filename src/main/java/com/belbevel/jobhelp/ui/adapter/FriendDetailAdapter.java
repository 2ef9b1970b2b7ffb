/*
 * Binds the comment rows of a post with the commenter's avatar, username, comment time and text.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.FriendDetailBean;
import com.belbevel.jobhelp.utils.GlideUtil;

public class FriendDetailAdapter extends BaseRecyclerViewAdapter<FriendDetailBean.ResultObjectBean.NoteDiscussDetailDTOListBean> {



    public FriendDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_friend_detail_layout;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, final FriendDetailBean.ResultObjectBean.NoteDiscussDetailDTOListBean item) {
        // All four fields are written on every bind, so a recycled holder always shows the current
        // comment. The avatar uses displayImage rather than the circle variant that the friend
        // lists use.
        GlideUtil.displayImage(mContext,item.headPhoto,holder.getImageView(R.id.ri_myinfo_icon),R.mipmap.icon_head);
        holder.getTextView(R.id.tv_name).setText(item.username);
        holder.getTextView(R.id.tv_time).setText(item.discussTime);
        holder.getTextView(R.id.tv_content).setText(item.noteDesc);
    }

}
