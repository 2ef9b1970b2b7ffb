/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth.Tencent), which no registry here serves.
 * Written from the app's calls only: createInstance, shareToQQ, shareToQzone and
 * onActivityResultData. The real SDK hands a share to the QQ app; this stand-in cannot reach QQ,
 * so every share ends in the listener's onError, the way a share ends when QQ is not installed.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;

/** Entry point of the QQ SDK for one app id. */
public class Tencent {

    /** Error code: a share parameter (title or link) is missing. */
    public static final int ERROR_PARAM = -5;
    /** Error code: QQ cannot be reached (not installed on this device). */
    public static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final Context context;

    private Tencent(Context context) {
        this.context = context;
    }

    /** The app id only matters to the QQ app, which this stand-in never reaches. */
    public static Tencent createInstance(String appId, Context context) {
        if (context == null) {
            return null;
        }
        return new Tencent(context.getApplicationContext());
    }

    /** Shares a web page to a QQ friend; the outcome goes to listener. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    /** Shares a web page to Qzone; the outcome goes to listener. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    /**
     * Hands a result of an activity started by the SDK to listener. This stand-in never starts
     * an activity, so no result is ever its own: returns false and calls nothing.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
                                               IUiListener listener) {
        return false;
    }

    private void share(Bundle params, IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (params == null || TextUtils.isEmpty(params.getString(QQShare.SHARE_TO_QQ_TITLE))
                || TextUtils.isEmpty(params.getString(QQShare.SHARE_TO_QQ_TARGET_URL))) {
            listener.onError(new UiError(ERROR_PARAM, "分享参数缺少标题或链接", null));
            return;
        }
        String detail = isQQInstalled()
                ? "QQ is installed but this build has no QQ SDK to reach it"
                : "QQ (" + QQ_PACKAGE + ") is not installed";
        listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "未安装QQ，无法分享", detail));
    }

    private boolean isQQInstalled() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
