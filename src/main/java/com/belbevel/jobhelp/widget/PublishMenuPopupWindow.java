package com.belbevel.jobhelp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.belbevel.jobhelp.R;

/**
 * The publish screens' title-bar menu: draft list, save as draft, reset the form. A tap closes
 * the menu and then calls the listener; touching outside only closes it.
 */
public class PublishMenuPopupWindow extends PopupWindow implements View.OnClickListener {
    private onFilterItemClickListener mListener;

    public PublishMenuPopupWindow(Context context, int width, int height) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_publish_menu, null), width, height, true);
        View view = getContentView();
        view.findViewById(R.id.publish_menu_draft_list).setOnClickListener(this);
        view.findViewById(R.id.publish_menu_save_draft).setOnClickListener(this);
        view.findViewById(R.id.publish_menu_reset).setOnClickListener(this);
        // A background is needed for outside touches to close the window on older releases.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setFilterPopupItemClickListener(onFilterItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.publish_menu_draft_list:
                mListener.onDraftListClick();
                break;
            case R.id.publish_menu_save_draft:
                mListener.onSaveDraftClick();
                break;
            case R.id.publish_menu_reset:
                mListener.onResetClick();
                break;
        }
    }

    public interface onFilterItemClickListener {
        /**
         * 草稿箱
         */
        void onDraftListClick();

        /**
         * 保存草稿
         */
        void onSaveDraftClick();

        /**
         * 重置
         */
        void onResetClick();
    }
}
