/*
 * Fills a title bar whose views are found by id under a root view. The two activity overloads use
 * the window's decor view and also make the back button finish the activity. initFragmentTitle
 * takes the root from the caller and leaves the back button unwired. All three hand the text,
 * icons, visibility and right-hand listener to fill.
 */
package com.belbevel.jobhelp.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevel.jobhelp.R;

/**
 * Fills the title bar that the layouts include (layout/common_title): the title, the back button
 * (which closes the screen) and an optional right-hand icon or text with its click listener.
 */
public class CommonTitleUtil {

    /**
     * Passes no right icon, so the right icon stays hidden whatever hideRight says.
     */
    public static void initCommonTitle(final Activity activity, String title, int leftIconRes,
                                       boolean hideLeft, boolean hideRight) {
        View root = activity.getWindow().getDecorView();
        fill(root, title, leftIconRes, 0, null, null, hideLeft, hideRight);
        // The listener is set even when hideLeft hides the button.
        root.findViewById(R.id.common_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public static void initCommonTitle(final Activity activity, String title, int rightIconRes,
                                       String rightText, boolean hideLeft, boolean hideRight,
                                       View.OnClickListener rightListener) {
        View root = activity.getWindow().getDecorView();
        // Passes 0 for the left icon, so the back button keeps the image from the layout or from
        // an earlier call.
        fill(root, title, 0, rightIconRes, rightText, rightListener, hideLeft, hideRight);
        root.findViewById(R.id.common_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public static void initFragmentTitle(View root, String title, int rightIconRes, int leftIconRes,
                                         String rightText, View.OnClickListener rightListener,
                                         boolean hideLeft, boolean hideRight) {
        // The back button gets no click listener from this method.
        fill(root, title, leftIconRes, rightIconRes, rightText, rightListener, hideLeft, hideRight);
    }

    private static void fill(View root, String title, int leftIconRes, int rightIconRes,
                             String rightText, View.OnClickListener rightListener,
                             boolean hideLeft, boolean hideRight) {
        ((TextView) root.findViewById(R.id.common_title_text)).setText(title);
        ImageView back = (ImageView) root.findViewById(R.id.common_title_back);
        back.setVisibility(hideLeft ? View.GONE : View.VISIBLE);
        // With 0 for leftIconRes, the current back image is kept.
        if (leftIconRes != 0) {
            back.setImageResource(leftIconRes);
        }
        ImageView rightIcon = (ImageView) root.findViewById(R.id.common_title_right_icon);
        TextView rightTextView = (TextView) root.findViewById(R.id.common_title_right_text);
        // Each right-hand view shows only when hideRight is false and it has something to show.
        // For example, with rightIconRes 0 and rightText "Save", the icon is gone and the text is
        // visible.
        rightIcon.setVisibility(hideRight || rightIconRes == 0 ? View.GONE : View.VISIBLE);
        rightTextView.setVisibility(hideRight || StringUtil.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        if (rightIconRes != 0) {
            rightIcon.setImageResource(rightIconRes);
        }
        // Text and listener are set even on hidden views, and a null listener clears any listener
        // set by an earlier call.
        rightTextView.setText(rightText);
        rightIcon.setOnClickListener(rightListener);
        rightTextView.setOnClickListener(rightListener);
    }
}
