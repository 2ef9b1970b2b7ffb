/*
 * Lets the user withdraw a balance to one of two payout channels (WeChat or Alipay), picked by
 * tapping one of two rows. initInjector builds the presenter, reads the HoneyBean balances from
 * the launching intent, then runs initViews and initDatas, so the views exist before the default
 * channel is selected and filled. On submit, the amount and channel fields are checked and copied
 * into a shared RefundBody, then InputPayPWDActivity is started for a result. onActivityResult
 * adds the hashed password to that same body and asks the presenter to refund, and the presenter
 * answers through getRefundDetailFail or setRefundSuccessResult.
 */
package com.belbevel.jobhelp.ui.money;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.PushCashContract;
import com.belbevel.jobhelp.http.requestbody.pay.RefundBody;
import com.belbevel.jobhelp.http.response.HoneyBean;
import com.belbevel.jobhelp.presenter.PushCashPresender;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.ui.setting.InputPayPWDActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.StringUtil;

public class PullCashActivity extends BaseActivity<PushCashPresender> implements PushCashContract.View, View.OnClickListener{

    private View pullCashWechat, pullCashAlipay;
    private ImageView wechatChoose, alipayChoose;
    private EditText wechatRealName, alipayAccount, alipayRealName, pullCashAmount;
    private TextView pullCashAbleLabel, pullCashAbleMoney;
    private Button pullCashBtn;

    /**
     * Only pullCashWechatTouch and pullCashAlipayTouch change this, and the submit handler treats
     * any value other than 1 as Alipay.
     */
    private int pullCashType = 1;  // 1-微信, 2-支付宝

    /**
     * Filled lazily from getIntent() and reused as the result data when the refund succeeds.
     */
    private Intent intent;
    /**
     * Balances passed by the caller under the key "honeyBean"; when it or its resultObject is
     * null, the channel rows show "0".
     */
    private HoneyBean honeyBean;
    /**
     * Index 0 labels channel 1 and index 1 labels channel 2, matching pullCashType.
     */
    private String[] pullCashAbleLabelStr = new String[]{"微信可提现余额：", "支付宝可提现余额："};
    /**
     * Created once and filled in two steps: the channel fields on submit, then the hashed password
     * when the password screen returns.
     */
    private RefundBody refundBody;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pull_cash;
    }

    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "提现", R.mipmap.common_back_icon, false, true);

        pullCashWechat = findViewById(R.id.wechat_pull_cash_touch);
        pullCashAlipay = findViewById(R.id.alipay_pull_cash_touch);
        pullCashWechat.setOnClickListener(this);
        pullCashAlipay.setOnClickListener(this);

        wechatChoose = (ImageView) findViewById(R.id.wechat_choose);
        alipayChoose = (ImageView) findViewById(R.id.alipay_choose);

        wechatRealName = (EditText) findViewById(R.id.wechat_real_name);
        alipayAccount = (EditText) findViewById(R.id.alipay_account);
        alipayRealName = (EditText) findViewById(R.id.alipay_real_name);
        pullCashAmount = (EditText) findViewById(R.id.pull_cash_amount);

        pullCashAbleLabel = (TextView) findViewById(R.id.pull_cash_able_label);
        pullCashAbleMoney = (TextView) findViewById(R.id.pull_cash_able_money);

        pullCashBtn = (Button) findViewById(R.id.pull_cash_btn);
        pullCashBtn.setOnClickListener(this);
    }

    protected void initDatas() {
        // Makes WeChat the default channel; this needs initViews to have run and honeyBean to be
        // read, because it writes the views and shows the balance.
        pullCashWechatTouch();
        refundBody = new RefundBody();
    }

    @Override
    protected void initInjector() {
        mPresenter = new PushCashPresender(this);
        if (intent == null) {
            intent = getIntent();
        }
        // Read before initViews and initDatas so that the default channel can show its balance.
        honeyBean = (HoneyBean) intent.getSerializableExtra("honeyBean");
        initViews();
        initDatas();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.wechat_pull_cash_touch:
                pullCashWechatTouch();
                break;
            case R.id.alipay_pull_cash_touch:
                pullCashAlipayTouch();
                break;
            case R.id.pull_cash_amount:
                pullCashAmount.setHint("");
                pullCashAmount.setTextSize(31);
                break;
            case R.id.pull_cash_btn:
                // Null text becomes "0", which then fails the greater-than-zero check below.
                String pullCashAmountStr = (pullCashAmount.getText() == null ? "0" : pullCashAmount.getText().toString());
                // The regex accepts "12", "12.", "12.5" and ".5" and rejects "-3", "1e3" and
                // "1.2.3". Because of the short-circuit, parseDouble only sees text that matched.
                // "0.00" matches but parses to 0 and is refused.
                if (StringUtil.isEmpty(pullCashAmountStr) || !pullCashAmountStr.matches("\\d+\\.?\\d*|\\.\\d+") || Double.parseDouble(pullCashAmountStr) <= 0) {
                    showToast("请输入大于0的提现金额");
                    return;
                }
                // A blank balance counts as "0", so any positive amount is then refused as larger
                // than the balance.
                String wechatEnableAmount = (StringUtil.isNotEmpty(honeyBean.resultObject.wechatEnableAmount) ? honeyBean.resultObject.wechatEnableAmount : "0");
                String alipayEnableAmount = (StringUtil.isNotEmpty(honeyBean.resultObject.alipayEnableAmount) ? honeyBean.resultObject.alipayEnableAmount : "0");
                // These shared fields are set before the channel checks, so they stay in
                // refundBody even if a check below returns early.
                refundBody.setPayType(pullCashType);
                refundBody.setTotalAmount(pullCashAmountStr);
                refundBody.setUserCode(LoginUtil.getUserId(this));
                refundBody.setUsername(LoginUtil.getUserName(this));
                switch (pullCashType) {
                    case 1:  // 微信
                        // Compared as doubles: with a balance of "10.50", an amount of "10.5"
                        // passes and "10.51" is refused.
                        if (StringUtil.isEmpty(pullCashAmountStr) || Double.parseDouble(wechatEnableAmount) < Double.parseDouble(pullCashAmountStr)) {
                            showToast("输入金额大于可提现余额，请重新输入");
                            return;
                        }
                        String wechatRealNameStr = (wechatRealName.getText() == null ? "" : wechatRealName.getText().toString());
                        if (StringUtil.isEmpty(wechatRealNameStr)) {
                            showToast("请输入微信实名认证的姓名");
                            return;
                        }
                        refundBody.setWechatRealName(wechatRealNameStr);
                        // The real name was stored just above, so a failure here still leaves it
                        // in refundBody.
                        if (StringUtil.isEmpty(LoginUtil.getwechatId(this))) {
                            showToast("请先绑定微信再进行微信提现");
                            return;
                        }
                        break;
                    // Any pullCashType other than 1 lands here.
                    default:  // 支付宝
                        if (StringUtil.isEmpty(pullCashAmountStr) || Double.parseDouble(alipayEnableAmount) < Double.parseDouble(pullCashAmountStr)) {
                            showToast("输入金额大于可提现余额，请重新输入");
                            return;
                        }
                        String alipayAccountStr = (alipayAccount.getText() == null ? "" : alipayAccount.getText().toString());
                        if (StringUtil.isEmpty(alipayAccountStr)) {
                            showToast("请输入要提现的支付宝账号");
                            return;
                        }
                        String alipayRealNameStr = (alipayRealName.getText() == null ? "" : alipayRealName.getText().toString());
                        if (StringUtil.isEmpty(alipayRealNameStr)) {
                            showToast("请输入支付宝实名认证的姓名");
                            return;
                        }
                        // Only this branch sets the payee fields, and the WeChat branch leaves
                        // whatever an earlier Alipay submit put there.
                        refundBody.setPayeeAccount(alipayAccountStr);
                        refundBody.setPayeeRealName(alipayRealNameStr);
                        break;
                }
                // This local shadows the intent field and carries the amount shown on the password
                // screen. Request code 1007 must match the check in onActivityResult.
                Intent intent = new Intent(mContext, InputPayPWDActivity.class);
                intent.putExtra("pay_amount", pullCashAmountStr);
                startActivityForResult(intent, 1007);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the password screen is closed by its button or back, the result code is not RESULT_OK
        // and no request is sent.
        if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
            String password = data.getStringExtra("payPwd");
            // Only the MD5Utils hash goes into the body; the password screen hands back plain
            // text.
            refundBody.setPayPassword(MD5Utils.md5Password(password));
            mPresenter.refund(refundBody);
        }
    }

    /**
     * Shows the one WeChat field and hides the two Alipay fields. The balance falls back to "0"
     * when honeyBean, its resultObject or the amount is missing.
     */
    private void pullCashWechatTouch() {
        wechatChoose.setImageResource(R.mipmap.chongzhi_choose);
        alipayChoose.setImageResource(R.mipmap.chongzhi_no_choose);

        wechatRealName.setVisibility(View.VISIBLE);
        alipayAccount.setVisibility(View.GONE);
        alipayRealName.setVisibility(View.GONE);

        pullCashAbleLabel.setText(pullCashAbleLabelStr[0]);
        String wechatEnableAmount = ((honeyBean == null || honeyBean.resultObject == null) ?
                "0" : (StringUtil.isNotEmpty(honeyBean.resultObject.wechatEnableAmount) ? honeyBean.resultObject.wechatEnableAmount : "0"));
        pullCashAbleMoney.setText(wechatEnableAmount);

        pullCashType = 1;
    }

    /**
     * Mirror of pullCashWechatTouch: shows the Alipay account and name fields, hides the WeChat
     * name field and shows the Alipay balance.
     */
    private void pullCashAlipayTouch() {
        wechatChoose.setImageResource(R.mipmap.chongzhi_no_choose);
        alipayChoose.setImageResource(R.mipmap.chongzhi_choose);

        wechatRealName.setVisibility(View.GONE);
        alipayAccount.setVisibility(View.VISIBLE);
        alipayRealName.setVisibility(View.VISIBLE);

        pullCashAbleLabel.setText(pullCashAbleLabelStr[1]);
        String alipayEnableAmount = ((honeyBean == null || honeyBean.resultObject == null) ?
                "0" : (StringUtil.isNotEmpty(honeyBean.resultObject.alipayEnableAmount) ? honeyBean.resultObject.alipayEnableAmount : "0"));
        pullCashAbleMoney.setText(alipayEnableAmount);

        pullCashType = 2;
    }

    @Override
    public void getRefundDetailFail(String errString) {
        showToast(errString);
    }

    @Override
    public void setRefundSuccessResult() {
        // Sends the launch intent back as the result data, with result code 1 rather than
        // RESULT_OK.
        if (intent == null) {
            intent = getIntent();
        }
        setResult(1, intent);
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
