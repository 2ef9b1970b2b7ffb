package com.belbevel.jobhelp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;
import com.belbevel.jobhelp.http.rx.RxCode;
import com.belbevel.jobhelp.utils.ShareUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where the WeChat SDK hands back the result of a payment started with sendReq(PayReq). A paid
 * result (errCode 0) is posted on RxBus as RxCode.WXpaySuccess, which InputMoneyActivity and
 * JobPayActivity wait for; then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ShareUtil.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 0 paid, -1 failed, -2 cancelled by the user.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getInstance().post(new RxBusMassageBean(RxCode.WXpaySuccess, resp));
        }
        finish();
    }
}
