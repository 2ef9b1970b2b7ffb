/*
 * Binds followed-friend rows showing the avatar, the display name, the post count and the likes
 * received, and supports swipe-to-delete and drag reordering through the item-touch callback.
 * While followCallBack is null, tapping the content area opens the friend's contact screen. Once a
 * callback is set, the delete view asks it to unfollow using the row's own user code and connected
 * user code.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.DisFriendListBean;
import com.belbevel.jobhelp.ui.FriendContactActivity;
import com.belbevel.jobhelp.ui.mine.FollowCallBack;
import com.belbevel.jobhelp.ui.mine.itemtouchhelper.ItemTouchActionCallback;
import com.belbevel.jobhelp.utils.GlideUtil;

import java.util.Collections;

public class FriendsAdapter extends BaseRecyclerViewAdapter<DisFriendListBean.ResultObjectBean> implements ItemTouchActionCallback {



    public FriendsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_friend_layout;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, final DisFriendListBean.ResultObjectBean item) {
        GlideUtil.displayCircleImage(mContext,item.headPhoto,holder.getImageView(R.id.item_qa_portrait),R.mipmap.icon_head);
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to username.
        if(TextUtils.isEmpty(item.name)){
            holder.getTextView(R.id.item_qa_username).setText(item.username);
        }else {
            holder.getTextView(R.id.item_qa_username).setText(item.name);
        }
        holder.getTextView(R.id.item_qa_time1).setText("圈子： "+item.noteNum+"篇");
        holder.getTextView(R.id.item_qa_time2).setText("被点赞： "+item.noteLoveNum+"次");
        // This is checked at bind time, so the callback must be set before binding for the
        // open-contact click to stay off.
        if(followCallBack==null){
            holder.getView(R.id.ll_friend_to).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FriendContactActivity.class);
                    // The connected user's code travels as the "connect_id" extra.
                    intent.putExtra("connect_id", item.userConnectUserCode);
                    mContext.startActivity(intent);
                }
            });
        }

        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followCallBack != null) {
                    // Unlike the company list, both codes come from the row itself rather than
                    // from the login helper.
                    followCallBack.unFollow(item.userCode,item.userConnectUserCode);
                }
            }
        });

    }
    /**
     * It is public and null by default, and null selects the open-contact mode in bindData.
     */
    public FollowCallBack followCallBack;
    public void setFollowCallBack(FollowCallBack followCallBack) {
        this.followCallBack = followCallBack;
    }
    /**
     * swap exchanges only the two given positions, and both must be valid indexes of mList.
     */
    @Override
    public void onMove(int fromPosition, int toPosition) {
        //先更新数据源，再刷新界面
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {

    }

    @Override
    public View getContentView(RecyclerView.ViewHolder viewHolder) {
        // ll_friend_to is reported as the content view, paired with the delete view measured
        // below.
        return ((RecyclerViewHolder) viewHolder).getView(R.id.ll_friend_to);
    }

    @Override
    public int getMenuWidth(RecyclerView.ViewHolder viewHolder) {
        // This is the laid-out width, so it is 0 before the delete view has been laid out.
        return ((RecyclerViewHolder) viewHolder).getView(R.id.delete).getWidth();
    }


}
