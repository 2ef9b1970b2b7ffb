package com.belbevel.jobhelp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Shares a web page (link, title, description) to a WeChat chat, WeChat moments, a QQ friend or
 * Qzone. Call regToWX and regToQQ first; the detail screens do so when they start.
 */
public class ShareUtil {

    /** WeChat open-platform app id. Placeholder: the real id is configured per deployment. */
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    /** QQ open-platform app id. Placeholder: the real id is configured per deployment. */
    public static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";

    private static final int THUMB_SIZE = 120;

    private Context context;
    private IWXAPI wxApi;
    private Tencent tencent;

    public void regToWX(Context context) {
        this.context = context.getApplicationContext();
        wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    public void regToQQ(Context context) {
        tencent = Tencent.createInstance(QQ_APP_ID, context.getApplicationContext());
    }

    public Tencent getTencent() {
        return tencent;
    }

    /** Sends the page to a WeChat chat. */
    public void shareToWXSceneSession(String url, String title, String description) {
        shareToWX(SendMessageToWX.Req.WXSceneSession, url, title, description, null);
    }

    /**
     * Posts the page to WeChat moments. thumbPath is a local image file used as the thumbnail;
     * empty means none.
     */
    public void shareToWXSceneTimeline(String url, String title, String description, String thumbPath) {
        shareToWX(SendMessageToWX.Req.WXSceneTimeline, url, title, description, thumbPath);
    }

    /** Shares the page to a QQ friend; the outcome goes to listener. */
    public void shareToQQ(Activity activity, String url, String title, String summary, IUiListener listener) {
        if (tencent == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        tencent.shareToQQ(activity, params, listener);
    }

    /** Shares the page to Qzone, with imageUrl as its picture unless empty; the outcome goes to listener. */
    public void shareToQzone(Activity activity, String url, String imageUrl, String title, String summary,
                             IUiListener listener) {
        if (tencent == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
        ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(imageUrl)) {
            images.add(imageUrl);
        }
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        tencent.shareToQzone(activity, params, listener);
    }

    private void shareToWX(int scene, String url, String title, String description, String thumbPath) {
        if (wxApi == null) {
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = limitBytes(title, WXMediaMessage.TITLE_LENGTH_LIMIT);
        msg.description = limitBytes(description, WXMediaMessage.DESCRIPTION_LENGTH_LIMIT);
        if (!TextUtils.isEmpty(thumbPath)) {
            Bitmap image = BitmapFactory.decodeFile(thumbPath);
            if (image != null) {
                msg.setThumbImage(Bitmap.createScaledBitmap(image, THUMB_SIZE, THUMB_SIZE, true));
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /** WeChat rejects a title or description longer than its byte limit, so cut it to fit. */
    private static String limitBytes(String text, int maxBytes) {
        if (text == null) {
            return null;
        }
        Charset utf8 = Charset.forName("UTF-8");
        // Every char takes at least one byte, so no more than maxBytes chars can fit.
        String cut = text.length() > maxBytes ? text.substring(0, maxBytes) : text;
        while (cut.getBytes(utf8).length > maxBytes) {
            cut = cut.substring(0, cut.length() - 1);
        }
        return cut;
    }
}
