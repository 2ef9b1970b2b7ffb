/*
 * Binds one photo per cell from a list of URL strings, and tapping a photo opens the large-picture
 * screen for that URL.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.ui.BigPictureActivity;
import com.belbevel.jobhelp.utils.GlideUtil;

public class FriendsPicAdapter extends BaseRecyclerViewAdapter<String> {


    public FriendsPicAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_friends_pic_layout;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, final String url) {
        GlideUtil.displayImage(mContext, url, holder.getImageView(R.id.convenient_poster_image), R.mipmap.icon_head);
        // Each bind replaces the click listener, so a recycled cell always opens its current URL.
        holder.getImageView(R.id.convenient_poster_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BigPictureActivity.class);
                // The extra named "big_picture_index" carries the URL string itself, not a
                // position.
                intent.putExtra("big_picture_index", url);
                mContext.startActivity(intent);
            }
        });
    }

}
