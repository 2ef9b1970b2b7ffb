/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.connect.share), which no registry here
 * serves. Only the Bundle keys the app's ShareUtil puts in a Qzone share.
 */
package com.tencent.connect.share;

/** Bundle keys and values of Tencent.shareToQzone. */
public final class QzoneShare {
    public static final String SHARE_TO_QZONE_KEY_TYPE = "req_type";
    /** Share type: a web page with title, summary, link and optional images. */
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    /** ArrayList&lt;String&gt; of image URLs. */
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";

    private QzoneShare() {
    }
}
