/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.connect.share), which no registry here
 * serves. Only the Bundle keys the app's ShareUtil puts in a QQ share.
 */
package com.tencent.connect.share;

/** Bundle keys and values of Tencent.shareToQQ. */
public final class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    /** Share type: a web page (title, summary, link, optional image). */
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";

    private QQShare() {
    }
}
