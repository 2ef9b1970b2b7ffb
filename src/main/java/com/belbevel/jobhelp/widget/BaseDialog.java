package com.belbevel.jobhelp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A title-less dialog on the given layout, with a transparent window so the layout draws its own
 * background. The layout is set when the dialog is first shown; initViews and then bindListener
 * run right after it, so values stored before the first show are seen by initViews.
 */
public class BaseDialog extends Dialog {
    private int layoutRes;

    public BaseDialog(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Centred, 85% of the screen width. Subclasses may change this in initViews.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        initViews();
        bindListener();
    }

    /**
     * Makes the dialog full width and puts it at the bottom of the screen.
     */
    protected void showAtBottom() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    protected void initViews() {
    }

    protected void bindListener() {
    }

    /**
     * Back no longer closes the dialog.
     */
    public void cancelBackKey() {
        setCancelable(false);
    }
}
