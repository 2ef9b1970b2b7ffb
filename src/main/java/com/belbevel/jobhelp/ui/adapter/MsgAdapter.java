/*
 * Binds message list rows, putting each message's time, title and content into the three text
 * views of item_msg_layout.
 */
package com.belbevel.jobhelp.ui.adapter;

import android.content.Context;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.http.response.MsgInfoBean;

public class MsgAdapter extends BaseRecyclerViewAdapter<MsgInfoBean.ResultObjectBean> {


    public MsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, MsgInfoBean.ResultObjectBean bean) {
        // String.valueOf turns createTime into text whatever its field type is, so a numeric value
        // shows as raw digits.
        holder.getTextView(R.id.item_qa_time).setText(String.valueOf(bean.createTime));
        holder.getTextView(R.id.item_qa_title).setText(bean.messageTitle);
        holder.getTextView(R.id.item_qa_content).setText(bean.messageContent);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_msg_layout;
    }
}
