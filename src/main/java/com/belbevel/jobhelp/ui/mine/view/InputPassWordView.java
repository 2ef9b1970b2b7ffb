package com.belbevel.jobhelp.ui.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belbevel.jobhelp.R;

/**
 * The pay password entry shown before a payment: a close button (getBtnView) and a title line
 * for the amount above the same boxes and number pad as PassWordView.
 */
public class InputPassWordView extends PassWordView {

    public InputPassWordView(Context context) {
        this(context, null);
    }

    public InputPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_input_pass_word);
    }

    public TextView getTitileView() {
        return (TextView) findViewById(R.id.view_pwd_title);
    }
}
