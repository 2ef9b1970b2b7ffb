/*
 * Shows saved job drafts, one row each, with a title marked by its kind and the last update time.
 * Two buttons per row send the draft's ptimeTemplateId to the host through AdapterCallback, one to
 * delete and one to use it. The adapter keeps no state besides the callback and does not change
 * its list itself, so the host must refresh the data after a delete.
 */
package com.belbevel.jobhelp.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.DragftListBean;
import com.belbevel.jobhelp.ui.adapter.BaseRecyclerViewAdapter;
import com.belbevel.jobhelp.ui.adapter.RecyclerViewHolder;
import com.belbevel.jobhelp.utils.StringUtil;

public class MydraftListAdapter extends BaseRecyclerViewAdapter<DragftListBean.ResultObjectBean> {
    private AdapterCallback callback;

    public MydraftListAdapter(Context context, AdapterCallback callback) {
        super(context);
        this.callback = callback;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(final RecyclerViewHolder holder, final DragftListBean.ResultObjectBean item) {
        // tempType "1", "3" and "2" prefix the title with a bracketed label, for example "1" with
        // title "Cashier" gives "【兼职】 Cashier". An empty tempType shows the bare title.
        if(!StringUtil.isEmpty(item.tempType)){
            if("1".equals(item.tempType)){
                holder.getTextView(R.id.tv_name).setText("【兼职】 "+item.title);
            }else if("3".equals(item.tempType)){
                holder.getTextView(R.id.tv_name).setText("【实习】 "+item.title);
            }else if("2".equals(item.tempType)){
                holder.getTextView(R.id.tv_name).setText("【线上任务】 "+item.title);
            }
        }else{
            holder.getTextView(R.id.tv_name).setText(item.title);
        }

        holder.getTextView(R.id.tv_payament).setText("最后更新时间:" + item.updateTime);
        // Delete and use both pass the same ptimeTemplateId, and only the host's handler decides
        // what happens to it.
        holder.getTextView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.jobDelete(item.ptimeTemplateId);
            }
        });
        holder.getTextView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.jobUse(item.ptimeTemplateId);
            }
        });
    }

    /**
     * The host implements this interface. code is the draft's ptimeTemplateId.
     */
    public interface AdapterCallback {
        //删除
        void jobDelete(String code);

        //使用
        void jobUse(String code);

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_my_dragft_layout;
    }

}
