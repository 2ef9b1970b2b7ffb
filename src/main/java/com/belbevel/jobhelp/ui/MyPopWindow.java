/*
 * Shows a small drop-down popup with three items, concern_user, report_note and add_black, below
 * an anchor view. The constructor inflates the layout, makes the popup focusable and closable by a
 * tap outside it, and wires the three items to onClick. onClick forwards each tap to the
 * PopCallback set through setPopCallback, as interestUserToUser, reportNote or addBlack.
 */
package com.belbevel.jobhelp.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.contract.PopCallback;

public class MyPopWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;

    // 弹出框视图
    private View conentView;

    public PopCallback getPopCallback() {
        return popCallback;
    }
    /**
     *   设置弹出框选项的回调
     */
    public void setPopCallback(PopCallback popCallback) {
        this.popCallback = popCallback;
    }

    /**
     * Receiver of item taps; null until setPopCallback is called.
     */
    private PopCallback popCallback;

    public MyPopWindow(Activity context){
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.begin_order_popup, null);
        setContentView(conentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);// 设置PopupWindow可获得焦点

        setOutsideTouchable(true); // 设置PopupWindow可触摸弹出框以外区域
        update();
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        conentView.findViewById(R.id.concern_user).setOnClickListener(this);
        conentView.findViewById(R.id.report_note).setOnClickListener(this);
        conentView.findViewById(R.id.add_black).setOnClickListener(this);
    }

    /**
     * 显示popupWindow
     *
     *
     */
    public void showPopupWindow(View parent) {
        // Toggles: a call while showing dismisses the popup. The x offset is half the anchor's
        // layout-params width, e.g. 200 px gives 100 px, while WRAP_CONTENT (-2) gives -1 and
        // MATCH_PARENT (-1) gives 0.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent,  parent.getLayoutParams().width/ 2, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Each tap goes straight to popCallback, so setPopCallback must come before the popup is
        // shown.
        switch (view.getId()) {

            case R.id.concern_user://关注用户
                popCallback.interestUserToUser();
                break;
            case R.id.report_note://举报动态
                popCallback.reportNote();
                break;
            case R.id.add_black://加入黑名单
                popCallback.addBlack();
                break;
        }
    }
}
