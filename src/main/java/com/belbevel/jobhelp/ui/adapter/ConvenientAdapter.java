/*
 * Binds friend-circle post rows showing the author's avatar and display name, the time, the text,
 * three counts and a nested three-column photo grid. Each bind builds a fresh GridLayoutManager
 * and FriendsPicAdapter for the row's inner XRecyclerView and feeds it a copy of the post's photo
 * URLs.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.bean.FriendsNewsBean;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ConvenientAdapter extends BaseRecyclerViewAdapter<FriendsNewsBean.ResultObjectBean.DatasBean> {
    public ConvenientAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_home_convenient_layout;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, final FriendsNewsBean.ResultObjectBean.DatasBean item) {
        GlideUtil.displayCircleImage(mContext,item.headPhoto,holder.getImageView(R.id.ri_myinfo_icon),R.mipmap.icon_head);
        // The name is shown when it has text; otherwise the username is used.
        holder.getTextView(R.id.tv_name).setText(StringUtil.isNotEmpty(item.name)?item.name:item.username);
        holder.getTextView(R.id.tv_time).setText(item.createDate);
        holder.getTextView(R.id.tv_content).setText(item.content);
        holder.getTextView(R.id.tv_evalue).setText(item.wordsNum);
        holder.getTextView(R.id.tv_evalue_share).setText(item.postNum);
        holder.getTextView(R.id.tv_evalue_zan).setText(item.loveNum);
        XRecyclerView recyclerView = (XRecyclerView)holder.getView(R.id.home_evalule_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        // Auto-measure lets the inner grid size its height to its content inside the outer row, so
        // four photos take two rows of three.
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Pull-to-refresh and load-more are turned off because the inner list only holds this
        // post's fixed set of photos.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        FriendsPicAdapter adapter = new FriendsPicAdapter(mContext);
        recyclerView.setAdapter(adapter);
        List<String> imageUrlList = new ArrayList<>();
        // The loop condition guards against null, so a null or empty photoList leaves imageUrlList
        // empty and the grid shows no cells.
        for (int i=0;item.photoList!=null&&item.photoList.size()>0&&i<item.photoList.size();i++){
            imageUrlList.add(item.photoList.get(i));
        }
        adapter.setList(imageUrlList);
    }

}
