/*
 * Stand-in for the AutoScrollTextView library (com.paradoxie.autoscrolltextview), which no
 * registry here serves. Written from the app's calls only (HonestPointActivity): setTextList,
 * setTextStillTime, setAnimTime and startAutoScroll.
 */
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker: shows each text of a list in turn, each held for the still time, the next
 * one sliding in from below while the current one slides out at the top. It loops over the list.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final List<String> texts = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stillTime = 3000;
    private long animTime = 300;
    private int index;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running || texts.size() < 2) {
                return;
            }
            index = (index + 1) % texts.size();
            // The hidden one of the two text views takes the next text, then slides in.
            TextView hidden = (TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0);
            hidden.setText(texts.get(index));
            showNext();
            handler.postDelayed(this, stillTime + animTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        applyAnimations();
    }

    @Override
    public View makeView() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Replaces the texts shown; the ticker starts again at the first one. */
    public void setTextList(ArrayList<String> list) {
        texts.clear();
        if (list != null) {
            for (String s : list) {
                texts.add(s == null ? "" : s);
            }
        }
        index = 0;
        ((TextView) getChildAt(getDisplayedChild())).setText(texts.isEmpty() ? "" : texts.get(0));
    }

    /** How long each text stays still, in milliseconds. */
    public void setTextStillTime(long time) {
        stillTime = Math.max(0, time);
    }

    /** How long the slide between two texts takes, in milliseconds. */
    public void setAnimTime(long time) {
        animTime = Math.max(0, time);
        applyAnimations();
    }

    /** Starts (or restarts) moving through the list; a list of fewer than two texts stays still. */
    public void startAutoScroll() {
        handler.removeCallbacks(next);
        running = true;
        handler.postDelayed(next, stillTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing scrolls off screen: drop the pending step so the activity is not kept alive.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, stillTime);
        }
    }

    private void applyAnimations() {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animTime);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animTime);
        setInAnimation(in);
        setOutAnimation(out);
    }
}
