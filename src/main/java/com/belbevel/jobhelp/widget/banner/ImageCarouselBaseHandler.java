/*
 * Dispatches carousel messages to overridable hooks while holding its target only weakly.
 * handleMessage resolves the WeakReference into target and drops the message if the target is
 * gone. Otherwise it calls the hook for MSG_UPDATE_IMAGE, MSG_KEEP_SILENT or MSG_BREAK_SILENT,
 * then clears target. The base hooks do nothing, except that an update first calls removeOldMsg.
 */
package com.belbevel.jobhelp.widget.banner;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ImageCarouselBaseHandler<T> extends Handler {
    public static final int MSG_UPDATE_IMAGE = 1;
    public static final int MSG_KEEP_SILENT = 2;
    public static final int MSG_BREAK_SILENT = 3;
    protected static final int MSG_PAGE_CHANGED = 4;

    /**
     * Milliseconds, as passed to sendEmptyMessageDelayed.
     */
    public static final long MSG_DELAY = 3000;

    protected WeakReference<T> weakReference;
    protected T target;

    protected ImageCarouselBaseHandler(WeakReference<T> weakReference) {
        this.weakReference = weakReference;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        target = weakReference.get();
        if (target == null) {
            return;
        }
        switch (msg.what) {
            case MSG_UPDATE_IMAGE:
                sendMsgUpdateImage();
                break;
            case MSG_KEEP_SILENT:
                removeOldMsg(target);
                break;
            case MSG_BREAK_SILENT:
                sendMsgRebackImage();
                break;
            // Other codes, including MSG_PAGE_CHANGED, are ignored.
            default:
                break;
        }
        // The target is held only while its message is handled.
        target = null;
    }

    protected void sendMsgUpdateImage() {
        removeOldMsg(target);
    }

    protected void removeOldMsg(T target) {

    }

    protected void sendMsgRebackImage() {

    }
}
