/*
 * Shows a share sheet anchored at the bottom of the screen and turns a tap on one of its rows into
 * a share code for the caller. The two overridden setup methods only place the sheet and wire all
 * five rows, cancel included, to onClick. Any tap closes the dialog before anything else happens.
 */
package com.belbevel.jobhelp.widget;

import android.content.Context;
import android.view.View;

import com.belbevel.jobhelp.R;

/**
 * Bottom sheet with the four share targets. A tap closes the dialog and then reports the target
 * through ShareCallBack.share: 0 WeChat friends, 1 WeChat moments, 2 QQ, 3 Qzone.
 */
public class ShareDialog extends BaseDialog implements View.OnClickListener {
    private ShareCallBack shareCallBack;

    public ShareDialog(Context context, ShareCallBack shareCallBack) {
        super(context, R.layout.dialog_share);
        this.shareCallBack = shareCallBack;
    }

    public interface ShareCallBack {
        void share(int type);
    }

    @Override
    protected void initViews() {
        showAtBottom();
    }

    @Override
    protected void bindListener() {
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_moments).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_qzone).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the sheet closes even when the callback is null or the tap was on
        // cancel.
        dismiss();
        int type;
        switch (v.getId()) {
            case R.id.share_wechat:
                type = 0;
                break;
            case R.id.share_moments:
                type = 1;
                break;
            case R.id.share_qq:
                type = 2;
                break;
            case R.id.share_qzone:
                type = 3;
                break;
            // The cancel row lands here, so returning before the callback means callers only ever
            // receive the codes 0 to 3.
            default:
                return;
        }
        if (shareCallBack != null) {
            shareCallBack.share(type);
        }
    }
}
