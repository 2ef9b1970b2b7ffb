/*
 * Builds a pay password keypad in code. The constructor inflates the given layout, fills its boxes
 * container with six text cells and its keys container with four rows of three keys, and wires
 * each active key to onKey. onKey keeps the typed digits in mPassword, redraws the dots through
 * showDots, and calls the finish listener when the sixth digit goes in. Callers read the digits
 * with getStrPassword and reach the extra button through getBtnView.
 */
package com.belbevel.jobhelp.ui.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevel.jobhelp.R;

/**
 * A 6-digit pay password entry: six boxes that show a dot per typed digit, a number pad of its
 * own (no system keyboard) and one button. The button starts hidden and disabled; the screen
 * shows it when it needs it.
 */
public class PassWordView extends LinearLayout {

    private static final int LENGTH = 6;
    /**
     * Read three at a time into four rows by index row * 3 + col, so row 3 holds the empty cell,
     * then 0, then the null delete key at index 11. The empty string becomes a blank cell with no
     * listener, and null is shown as the delete label.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", null};

    /**
     * Holds 0 to 6 digits; onKey is its only writer.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mBoxes = new TextView[LENGTH];
    private final View mBtnView;
    private OnPasswordInputFinish mOnFinishInput;

    public PassWordView(Context context) {
        this(context, null);
    }

    public PassWordView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_pass_word);
    }

    /**
     * layoutId is a merge layout holding view_pwd_boxes, view_pwd_keys and view_pwd_btn.
     */
    protected PassWordView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, layoutId, this);
        mBtnView = findViewById(R.id.view_pwd_btn);
        // Divider width in pixels, half the screen density and never under 1. For example, density
        // 3.0 gives 1.5, which casts to 1, and density 4.0 gives 2.
        int line = (int) Math.max(1, getResources().getDisplayMetrics().density / 2);
        LinearLayout boxes = (LinearLayout) findViewById(R.id.view_pwd_boxes);
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i] = newCell(context);
            mBoxes[i].setTextSize(20);
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Only the first cell has no left margin, so six equal-weight cells share the width
            // evenly with five gaps between them.
            lp.leftMargin = i == 0 ? 0 : line;
            boxes.addView(mBoxes[i], lp);
        }
        LinearLayout keys = (LinearLayout) findViewById(R.id.view_pwd_keys);
        int keyHeight = getResources().getDimensionPixelSize(R.dimen.view_pwd_key_height);
        for (int row = 0; row < KEYS.length / 3; row++) {
            LinearLayout keyRow = new LinearLayout(context);
            LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
            rowLp.bottomMargin = line;
            keys.addView(keyRow, rowLp);
            for (int col = 0; col < 3; col++) {
                final String key = KEYS[row * 3 + col];
                TextView keyView = newCell(context);
                keyView.setTextSize(22);
                keyView.setText(key == null ? getResources().getString(R.string.view_pwd_delete) : key);
                // Digits and delete get a pressed highlight and a click listener; the empty-string
                // cell gets neither and stays inert.
                if (key == null || key.length() > 0) {
                    StateListDrawable background = new StateListDrawable();
                    background.addState(new int[]{android.R.attr.state_pressed},
                            new ColorDrawable(ContextCompat.getColor(context, R.color.view_pwd_line)));
                    // The empty state set matches every state, so it must come after the pressed
                    // entry. If it were added first, it would shadow the pressed color.
                    background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
                    keyView.setBackground(background);
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                lp.leftMargin = col == 0 ? 0 : line;
                keyRow.addView(keyView, lp);
            }
        }
    }

    private static TextView newCell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setBackgroundColor(Color.WHITE);
        cell.setTextColor(ContextCompat.getColor(context, R.color.view_pwd_text));
        return cell;
    }

    /**
     * A digit is ignored once six are typed; a null key deletes the last digit. The listener runs
     * when the sixth digit is typed.
     */
    private void onKey(String key) {
        if (key == null) {
            // Delete on empty input changes nothing, but it still redraws.
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (mPassword.length() < LENGTH) {
            mPassword.append(key);
        } else {
            // A seventh digit returns before both the redraw and the listener.
            return;
        }
        showDots();
        // A delete can never bring the count to six, so only a digit that completes the entry
        // fires the listener. Deleting one digit and typing it again fires the listener a second
        // time.
        if (key != null && mPassword.length() == LENGTH && mOnFinishInput != null) {
            mOnFinishInput.inputFinish();
        }
    }

    private void showDots() {
        for (int i = 0; i < LENGTH; i++) {
            // With three digits typed, boxes 0 to 2 show a dot and boxes 3 to 5 are blank.
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        mOnFinishInput = onFinishInput;
    }

    /**
     * The digits typed so far, 0 to 6 of them.
     */
    public String getStrPassword() {
        return mPassword.toString();
    }

    public View getBtnView() {
        return mBtnView;
    }

    public interface OnPasswordInputFinish {
        void inputFinish();
    }
}
