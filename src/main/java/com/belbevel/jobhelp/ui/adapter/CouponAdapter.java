/*
 * Binds coupon rows, choosing the label and background from couponType and showing the amount, a
 * fixed usage note and the validity range as start~end.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.CouponListBean;

public class CouponAdapter extends BaseRecyclerViewAdapter<CouponListBean.ResultObjectBean> {



    public CouponAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_coupon_layout;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, final CouponListBean.ResultObjectBean item) {
        // "1" selects the salary-raise coupon and "2" the posting-deduction coupon. Any other
        // value leaves the name and background as the holder last had them.
        if("1".equals(item.couponType)){
            holder.getTextView(R.id.tv_name).setText("平台加薪券");
            holder.getView(R.id.ll_coupon).setBackgroundResource(R.mipmap.coupon_salary);
        }else if("2".equals(item.couponType)) {
            holder.getTextView(R.id.tv_name).setText("平台发帖抵扣券");
            holder.getView(R.id.ll_coupon).setBackgroundResource(R.mipmap.coupon_note);
        }

        holder.getTextView(R.id.item_coupon_amount).setText(item.couponAmount);
        holder.getTextView(R.id.use_condition).setText("仅平台兼职使用");
        holder.getTextView(R.id.use_date).setText(item.useStartTime+"~"+item.useEndTime);


    }

}
