/*
 * Feeds a RecyclerView with blocked users, showing avatar, display name and two counters per row.
 * An optional `FollowCallBack` changes the rows: without it a row tap opens the contact screen,
 * and with it the delete button reports the pair of user codes. As an `ItemTouchActionCallback` it
 * tells a swipe helper which view slides and how wide the revealed delete menu is, and it reorders
 * rows on drag.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.BlackUserListBean;
import com.belbevel.jobhelp.ui.FriendContactActivity;
import com.belbevel.jobhelp.ui.mine.FollowCallBack;
import com.belbevel.jobhelp.ui.mine.itemtouchhelper.ItemTouchActionCallback;
import com.belbevel.jobhelp.utils.GlideUtil;

import java.util.Collections;

public class BlackUserAdapter extends BaseRecyclerViewAdapter<BlackUserListBean.ResultObjectBean> implements ItemTouchActionCallback {


    public FollowCallBack followCallBack;

    public BlackUserAdapter(Context context) {
        super(context);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_friend_layout;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, final BlackUserListBean.ResultObjectBean item) {


        // Shows the avatar as a circle, with `icon_head` given as the fallback image.
        GlideUtil.displayCircleImage(mContext, item.blackHeadPhoto, holder.getImageView(R.id.item_qa_portrait), R.mipmap.icon_head);
        // Falls back to the username when the display name is empty or null.
        if (TextUtils.isEmpty(item.blackName)) {
            holder.getTextView(R.id.item_qa_username).setText(item.blackUsername);
        } else {
            holder.getTextView(R.id.item_qa_username).setText(item.blackName);
        }
        holder.getTextView(R.id.item_qa_time1).setText("圈子： " + item.blackNoteNum + "篇");
        holder.getTextView(R.id.item_qa_time2).setText("被点赞： " + item.blackNoteLoveNum + "次");

        // With a callback set, no row-tap listener is attached here, so rows only offer the delete
        // action.
        if (followCallBack == null) {
            holder.getView(R.id.ll_friend_to).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FriendContactActivity.class);
                    intent.putExtra("connect_id", item.blackUserCode);
                    mContext.startActivity(intent);
                }
            });
        }

        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (followCallBack != null) {
                    // Sends the owner's `userCode` and the blocked user's code; with no callback
                    // the delete tap does nothing.
                    followCallBack.unFollow(item.userCode, item.blackUserCode);
                }
            }
        });
    }

    @Override
    public View getContentView(RecyclerView.ViewHolder holder) {

        // The row body is the view the swipe helper slides aside to expose the delete button.
        return ((BaseRecyclerViewAdapter.RecyclerViewHolder) holder).getView(R.id.ll_friend_to);
    }

    @Override
    public int getMenuWidth(RecyclerView.ViewHolder holder) {
        // Measured width of the delete button, which is 0 until the view has been laid out.
        return ((BaseRecyclerViewAdapter.RecyclerViewHolder) holder).getView(R.id.delete).getWidth();
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // The backing list is swapped first and the change reported, so the data and the displayed
        // order agree.
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }


    public void setFollowCallBack(FollowCallBack followCallBack) {
        this.followCallBack = followCallBack;
    }
}
