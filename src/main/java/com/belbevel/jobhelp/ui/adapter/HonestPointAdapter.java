/*
 * Binds coupon rows in a RecyclerView list. Each item's type, amount, points cost, validity window
 * and remaining count fill one item_salry_coupon_layout row. The redeem button is enabled only for
 * unclaimed coupons that still have stock. Clicking it hands the coupon's couponTemplateId to the
 * AdapterCallback given at construction.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.HonestPointBean;
import com.belbevel.jobhelp.utils.StringUtil;

public class HonestPointAdapter extends BaseRecyclerViewAdapter<HonestPointBean.ResultObjectBean.CouponListBean> {


    private final AdapterCallback callback;

    public HonestPointAdapter(Context context, AdapterCallback callback) {
        super(context);
        this.callback = callback;
    }

    public interface AdapterCallback {
        void replayCoupon(String id);
    }

    /**
     * Rows are reused, so each case sets both text and enabled state. A couponType other than "1"
     * or "2" leaves the previous row's name and background in place.
     */
    @Override
    protected void bindData(RecyclerViewHolder holder, final HonestPointBean.ResultObjectBean.CouponListBean item) {
        if ("1".equals(item.couponType)) {
            holder.getTextView(R.id.tv_name).setText("平台加薪券");
            holder.getView(R.id.ll_coupon).setBackgroundResource(R.mipmap.coupon_salary);
        } else if ("2".equals(item.couponType)) {
            holder.getTextView(R.id.tv_name).setText("平台发帖抵扣券");

            holder.getView(R.id.ll_coupon).setBackgroundResource(R.mipmap.coupon_note);
        }
        holder.getTextView(R.id.item_coupon_amount).setText(item.couponAmount);
        holder.getTextView(R.id.use_condition).setText("消耗积分: " + item.useScore + " 分");
        // An empty end time shows the open-ended validity label instead of a start~end range.
        if (StringUtil.isEmpty(item.useEndTime)){
            holder.getTextView(R.id.use_date).setText("长期有效");
        }else {
            holder.getTextView(R.id.use_date).setText(item.useStartTime + "~" + item.useEndTime);
        }
        // surplusNum must hold an integer string for parseInt. A negative count such as "-3" is
        // rewritten to "0" in the item itself. The row then shows zero left, and the "0" check
        // below disables the button.
        if (Integer.parseInt(item.surplusNum) < 0) {
            item.surplusNum = "0";
        }
        holder.getTextView(R.id.charge_num).setText("剩余 " + item.surplusNum + " 张");
        if ("1".equals(item.receiveStatus)) {
            holder.getTextView(R.id.tv_replay).setText("已领取");
            holder.getTextView(R.id.tv_replay).setEnabled(false);
        } else if ("2".equals(item.receiveStatus)) {
            holder.getTextView(R.id.tv_replay).setText("兑换");
            if ("0".equals(item.surplusNum)) {
                holder.getTextView(R.id.tv_replay).setEnabled(false);
            } else {
                holder.getTextView(R.id.tv_replay).setEnabled(true);
                holder.getTextView(R.id.tv_replay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.replayCoupon(item.couponTemplateId);
                    }
                });
            }
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_salry_coupon_layout;
    }
}
