/*
 * A confirm/cancel dialog built on BaseDialog with common_dialog_layout. Constructors and setters
 * only store the title, content, button labels, gravity and visibility values in fields, and
 * initViews later copies them onto the views. Those fields are read only in initViews, so setters
 * take effect only if they are called before it runs. bindListener points both buttons at onClick,
 * which dismisses the dialog and then reports which button was pressed to the
 * OnButtonClickListener given at construction. cancelBackKey stops Back and Search from closing
 * the dialog.
 */
package com.belbevel.jobhelp.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belbevel.jobhelp.R;

public class CommonDialog extends BaseDialog implements View.OnClickListener {
    private TextView titleTextView, contentTextView;
    private TextView mCancelTextView, mConfirmTextView;
    private Context mContext;
    private OnButtonClickListener onButtonClickListener;
    private String title;
    private String content;
    private String cancel;
    private String confirm;
    /**
     * The value goes unchanged to setGravity in initViews; the sentinel -1 keeps the content
     * view's gravity from the layout.
     */
    private int contentGravity = -1;//文字排版方式
    private boolean contentGone;//下面两个提示是否隐藏，true-隐藏
    private boolean supplementGone;
    private int cancleBtnVisibility = 0;//左右两个按钮的可见性，-1-不设置
    private int confirmBtnVisibility = 0;//以上两个参数初始属性默认0，正常显示

    /**
     * The shorter constructors leave title, content or button labels null, so initViews keeps
     * whatever text the layout already gives those views.
     */
    public CommonDialog(Context context, OnButtonClickListener onButtonClickListener) {
        super(context, R.layout.common_dialog_layout);
        this.mContext = context;
        this.onButtonClickListener = onButtonClickListener;
    }

    public CommonDialog(Context context, String content, OnButtonClickListener onButtonClickListener) {
        super(context, R.layout.common_dialog_layout);
        this.content = content;
        this.mContext = context;
        this.onButtonClickListener = onButtonClickListener;
    }

    public CommonDialog(Context context, String title, String content, OnButtonClickListener onButtonClickListener) {
        super(context, R.layout.common_dialog_layout);
        this.title = title;
        this.content = content;
        this.mContext = context;
        this.onButtonClickListener = onButtonClickListener;
    }

    public CommonDialog(Context context, String title, String content, String cancel, String confirm, OnButtonClickListener onButtonClickListener) {
        super(context, R.layout.common_dialog_layout);
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.confirm = confirm;
        this.mContext = context;
        this.onButtonClickListener = onButtonClickListener;

    }

    /**
     * 设置对齐方式
     * @param gravity
     */
    public void setTextGravity(int gravity) {
        this.contentGravity = gravity;
    }

    /**设置按钮是否隐藏
     * @param canclebtn
     * @param confirmbtn
     */
    public void setButtonGone(int canclebtn,int confirmbtn) {
        // Both values go straight into setVisibility, so pass View.VISIBLE, INVISIBLE or GONE; for
        // example setButtonGone(View.GONE, -1) hides the cancel button and leaves the confirm
        // button as the layout defines it.
        this.cancleBtnVisibility = canclebtn;
        this.confirmBtnVisibility=confirmbtn;
    }

    /**设置下面提示框是否隐藏，默认不隐藏
     * @param supplementGone
     */
    public void setTextGone(boolean contentGone,boolean supplementGone){
        // In initViews a true contentGone sets the content view to GONE; false leaves its
        // visibility as the layout sets it rather than forcing it visible.
        this.contentGone = contentGone;
        this.supplementGone = supplementGone;
    }

    public interface OnButtonClickListener {
        void onCancelClick();

        void onConfirmClick();
    }


    @Override
    protected void initViews() {
        // bindListener uses mCancelTextView and mConfirmTextView, which are assigned here, so
        // initViews must run before it.
        mCancelTextView = findViewById(R.id.apply_cancel_dialog_cancel);
        mConfirmTextView = findViewById(R.id.apply_cancel_dialog_confirm);
        contentTextView = findViewById(R.id.apply_cancel_dialog_content);
        titleTextView = findViewById(R.id.apply_cancel_dialog_title);
        if (cancleBtnVisibility!=-1) {
            mCancelTextView.setVisibility(cancleBtnVisibility);
        }
        if (confirmBtnVisibility!=-1) {
            mConfirmTextView.setVisibility(confirmBtnVisibility);
        }
//        设置内容
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentTextView.setText(content);
        }
        // TextUtils.isEmpty treats null and zero-length strings alike, and either one keeps the
        // text already in the layout.
        if (!TextUtils.isEmpty(cancel)) {
            mCancelTextView.setText(cancel);
        }
        if (!TextUtils.isEmpty(confirm)) {
            mConfirmTextView.setText(confirm);
        }
        if(contentGone){
            contentTextView.setVisibility(View.GONE);
        }

        if (contentGravity != -1) {
            contentTextView.setGravity(contentGravity);
        }


    }

    @Override
    protected void bindListener() {
        mCancelTextView.setOnClickListener(this);
        mConfirmTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // dismiss runs first and for any clicked view, so the dialog closes even when no listener
        // was given; the callback then runs after dismissal.
        dismiss();
        switch (v.getId()) {
            case R.id.apply_cancel_dialog_cancel:
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCancelClick();
                }
                break;
            case R.id.apply_cancel_dialog_confirm:
                if (onButtonClickListener != null) {
                    onButtonClickListener.onConfirmClick();
                }
                break;
        }
    }

    @Override
    public void cancelBackKey() {
        // Returning true consumes Back and Search presses so the dialog's default key handling
        // never sees them; every other key returns false and is handled normally.
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) { //拦截Search按键和Back按键
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

        // setCancelable(false) also blocks cancelling by Back and by touches outside the window,
        // which leaves the two buttons as the user's way to close it.
        this.setCancelable(false);
    }
}
