/*
 * Reports the outcome of a Tencent SDK share to the user. Each IUiListener callback shows a short
 * toast for cancel, success or failure, using the context passed in; the result object and the
 * UiError details are not shown.
 */
package com.belbevel.jobhelp.ui;

import android.content.Context;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class BaseUiListener implements IUiListener {
    private Context mContext;
    public BaseUiListener(Context context) {
        mContext = context;
    }
    @Override
    public void onCancel() {
        Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onComplete(Object o) {
        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onError(UiError uiError) {
        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
    }
}
