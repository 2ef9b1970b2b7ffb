/*
 * Binds company list rows (logo, name, star rating and three labelled counts) and supports
 * swipe-to-delete and drag reordering through the item-touch callback. The public followCallBack
 * sets the row mode. When it is null, tapping the content area opens the company detail screen.
 * When it is set, the delete view reports an unfollow for the logged-in user and that company.
 * Drag moves reorder the adapter's own list in place and then notify the view.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.CompanyListBean;
import com.belbevel.jobhelp.ui.PublishComparyActivity;
import com.belbevel.jobhelp.ui.mine.FollowCallBack;
import com.belbevel.jobhelp.ui.mine.itemtouchhelper.ItemTouchActionCallback;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.widget.ViewStar;

import java.util.Collections;

public class CompanyAdapter extends BaseRecyclerViewAdapter<CompanyListBean.ResultObjectBean> implements ItemTouchActionCallback {

    public CompanyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_company_layout;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, final CompanyListBean.ResultObjectBean item) {
        GlideUtil.displayImage(mContext, item.companyLogo, holder.getImageView(R.id.ri_myinfo_icon), R.mipmap.icon_head);
        holder.getTextView(R.id.tv_name).setText(item.companyName);
        ((ViewStar) holder.getView(R.id.iv_cmmdty_evaluate)).setRating(item.honestGrade * 1.0f);
        holder.getTextView(R.id.item_time1).setText("发帖：" + item.publishTimes + "篇");
        holder.getTextView(R.id.item_time2).setText("招聘：" + item.personTotalNum + "人");
        holder.getTextView(R.id.item_time3).setText("工资：" + item.publishAmount + "元");
        // This is checked at bind time, so setFollowCallBack must be called before rows are bound
        // for the detail click to be left off.
        if (followCallBack == null) {
            //点击进入公司详情
            holder.getView(R.id.ll_company).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PublishComparyActivity.class);
                    // The company code travels to the detail screen as the "company_id" extra.
                    intent.putExtra("company_id", item.companyCode);
                    mContext.startActivity(intent);
                }
            });
        }

        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followCallBack != null) {
                    // The unfollow pairs the login user id read from the context with this row's
                    // company code.
                    followCallBack.unFollow(LoginUtil.getUserId(mContext), item.companyCode);
                }
            }
        });


    }

    /**
     * Collections.swap exchanges only the two given positions, so moving 0 to 2 in one call turns
     * [A,B,C] into [C,B,A], not [B,C,A]. Both positions must be valid indexes of mList or swap
     * throws IndexOutOfBoundsException.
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
    /**
     * It is public and null by default, and null selects the open-detail mode in bindData.
     */
    public FollowCallBack followCallBack;
    public void setFollowCallBack(FollowCallBack followCallBack) {
        this.followCallBack = followCallBack;
    }

    @Override
    public View getContentView(RecyclerView.ViewHolder viewHolder) {
        // ll_company is returned as the row's content view, paired with the delete view whose
        // width getMenuWidth reports.
        return ((RecyclerViewHolder) viewHolder).getView(R.id.ll_company);
    }

    @Override
    public int getMenuWidth(RecyclerView.ViewHolder viewHolder) {
        // getWidth is the laid-out width, so it is 0 until the delete view has been measured and
        // laid out.
        return ((RecyclerViewHolder) viewHolder).getView(R.id.delete).getWidth();
    }


}
