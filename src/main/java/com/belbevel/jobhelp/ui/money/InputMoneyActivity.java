/*
 * Lets a user enter a whole-number top-up amount, previews the platform fee, bonus and net total
 * from rates the presenter fetches, and starts a WeChat or Alipay payment. initInjector builds the
 * presenter, then runs initViews and initDatas, which subscribe to the RxBus and request the
 * rates. Typing updates the amount, and the pay button sends a PayBeforeBody to the presenter,
 * whose success callback inputMoneySuccess hands the returned order to the selected payment SDK.
 * Alipay results come back through mHandler, and WeChat success arrives as an RxBus event; on
 * success both open the main screen and finish.
 */
package com.belbevel.jobhelp.ui.money;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.InputMoneyContract;
import com.belbevel.jobhelp.http.requestbody.pay.PayBeforeBody;
import com.belbevel.jobhelp.http.response.PayBeforeBean;
import com.belbevel.jobhelp.http.response.ScaleBean;
import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;
import com.belbevel.jobhelp.http.rx.RxCode;
import com.belbevel.jobhelp.presenter.InputMoneyPresender;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.PayResult;
import com.belbevel.jobhelp.utils.StringUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class InputMoneyActivity extends BaseActivity<InputMoneyPresender> implements
        InputMoneyContract.View, View.OnClickListener {
    private static final String TAG = InputMoneyActivity.class.getSimpleName();
    private TextView giveMoney, totalMoney, platMoney;
    private View inputTouchWechat, inputTouchAlipay;
    private ScaleBean scaleBean;
    private EditText inputMoney;
    private Button inputMoneyBtn;
    private String inputMoneyBtnText;
    private Intent intent;
    // 支付类别选择icon
    private ImageView wechatChoose, alipayChoose;

    /**
     * Set by the two payment-row taps, sent as the pay type, and read again in inputMoneySuccess
     * to choose which SDK receives the order.
     */
    private int inputType = 1; // 默认微信支付1，2支付宝
    private PayBeforeBody payBeforeBody;
    /**
     * Holds the last parsed whole amount as a digit string; it starts at "0", so pressing pay
     * before typing fails the minimum check.
     */
    private String amount = "0";
    private IWXAPI iwxapi;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map<String, String> resultMap = new HashMap<>();
                    try {
                        // Parses the SDK's result text as pairs like key={value} separated by ';',
                        // e.g. "resultStatus={9000};memo={}" gives resultStatus→"9000" and
                        // memo→"".
                        if (msg.obj != null) {
                            String resultText = String.valueOf(msg.obj);
                            String[] pairs = resultText.split(";");

                            for (String pair : pairs) {
                                if (!StringUtil.isEmpty(pair)) {
                                    String[] keyValue = pair.split("=");
                                    // Keeps the text between the first and last characters of the
                                    // value, which drops the surrounding braces.
                                    resultMap.put(keyValue[0], keyValue[1].substring(1, keyValue[1].length() - 1));
                                }
                            }
                        }


                    } catch (Exception e) {
                        // Any parsing exception is swallowed, and PayResult is then built from
                        // whatever entries were added before the failure.
                        e.printStackTrace();
                    }

                    PayResult payResult = new PayResult(resultMap);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String memo = payResult.getMemo();
                    // "9000" counts as success and "8000" as pending; any other status shows the
                    // memo, or a generic failure text when the memo is empty.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        backUserCenter();
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast("支付结果确认中");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (StringUtil.isEmpty(memo)) {
                            showToast("支付失败");
                        } else {
                            // Removes full-width periods from the memo before it is shown.
                            memo = memo.replaceAll("。", "");
                            showToast(memo);
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    showToast("检查结果为");
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_money_input;
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "充值", R.mipmap.common_back_icon, false, true);
        inputMoney = findViewById(R.id.input_money_amount);
        // Tapping the field clears its hint and enlarges the text.
        inputMoney.setOnClickListener(this);
        // The watcher recomputes the fee, bonus, total, button label and amount on every edit.
        inputMoney.addTextChangedListener(new InputMoney());
        platMoney = findViewById(R.id.plat_money);
        giveMoney = findViewById(R.id.give_money);
        totalMoney = findViewById(R.id.input_total_money);
        inputTouchWechat = findViewById(R.id.wechat_input_touch);
        inputTouchWechat.setOnClickListener(this);
        inputTouchAlipay = findViewById(R.id.alipay_input_touch);
        inputTouchAlipay.setOnClickListener(this);
        wechatChoose = findViewById(R.id.wechat_choose);
        alipayChoose = findViewById(R.id.alipay_choose);
        inputMoneyBtn = findViewById(R.id.input_money_btn);
        inputMoneyBtn.setOnClickListener(this);
        // Saves the original label so the watcher can append the current amount to it instead of
        // appending to an earlier result.
        inputMoneyBtnText = inputMoneyBtn.getText().toString();
    }

    @Override
    protected void initDatas() {
        initRxBus();
        // The rates arrive later through setScale; until they do, the watcher computes with zero
        // rates.
        mPresenter.queryScale();
        // Created once and reused for every pay request; each click overwrites its amount, type
        // and user code.
        payBeforeBody = new PayBeforeBody();
    }


    private void initRxBus() {
        // Reacts only to events whose code is WXpaySuccess; null events and other codes are
        // ignored.
        Disposable disposable = RxBus.getInstance().register(RxBusMassageBean.class, new Consumer<RxBusMassageBean>() {
            @Override
            public void accept(RxBusMassageBean rxBusMassageBean) throws Exception {
                if (rxBusMassageBean != null) {
                    if (rxBusMassageBean.getCode() == RxCode.WXpaySuccess) {
                        Toast.makeText(mContext, "充值成功", Toast.LENGTH_SHORT).show();
                        backUserCenter();
                        finish();
                    }
                }
            }
        });
        // The subscription is filed under this activity so that unSubscribe(this) in onDestroy
        // releases it.
        RxBus.getInstance().addSubscription(this, disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Caches the launching intent once; getJobDetailFail returns it as result data.
        if (intent == null) {
            intent = getIntent();
        }
    }

    @Override
    protected void initInjector() {
        mPresenter = new InputMoneyPresender(this);
        // initViews and initDatas run only after the presenter exists, because initDatas calls
        // mPresenter.queryScale.
        initViews();
        initDatas();
    }

    @Override
    public void getJobDetailFail(String msg) {
        showToast(msg);
        // Reports result code 1 to the caller with the cached intent, then closes.
        setResult(1, intent);
        finish();
    }

    @Override
    public void setScale(ScaleBean bean) {
        this.scaleBean = bean;
    }

    @Override
    public void showGetScaleError(String msg) {
        showToast(msg);
    }

    @Override
    public void inputMoneySuccess(PayBeforeBean bean) {
        PayBeforeBean.ResultObjectBean resultObjectBean = bean.resultObject;
        // inputType is read when the response arrives, not when the request was sent.
        if (inputType == 1) {
            PayReq req = new PayReq();
            req.appId = resultObjectBean.appid;
            req.partnerId = resultObjectBean.partnerid;
            req.prepayId = resultObjectBean.prepayid;
            req.nonceStr = resultObjectBean.noncestr;
            req.timeStamp = resultObjectBean.timestamp;
            req.packageValue = resultObjectBean.packageValue;
            req.sign = resultObjectBean.sign;

            // The WeChat API object is created and registered lazily, on the first WeChat payment.
            if (iwxapi == null) {
                registerApp();
            }

            iwxapi.sendReq(req);
        } else if (inputType == 2) {
            final String orderInfo = bean.resultObject.result;   // 订单信息
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread
                    // and its result string is posted to mHandler as SDK_PAY_FLAG.
                    PayTask alipay = new PayTask(InputMoneyActivity.this);
                    String result = alipay.pay(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    private void registerApp() {
        // Creates the WeChat API object and registers the same app ID constant with it.
        iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        // 将该app注册到微信
        String wx_app_id = "WX_APP_ID_PLACEHOLDER";
        iwxapi.registerApp(wx_app_id);

    }

    private void backUserCenter() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("contentType", 4);
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_money_amount:
                if (inputMoney != null) {
                    inputMoney.setHint("");
                    inputMoney.setTextSize(31);
                }
                break;
            case R.id.wechat_input_touch:
                wechatChoose.setImageResource(R.mipmap.chongzhi_choose);
                alipayChoose.setImageResource(R.mipmap.chongzhi_no_choose);
                inputType = 1;
                break;
            case R.id.alipay_input_touch:
                wechatChoose.setImageResource(R.mipmap.chongzhi_no_choose);
                alipayChoose.setImageResource(R.mipmap.chongzhi_choose);
                inputType = 2;
                break;

            case R.id.input_money_btn:
                // Because amount always holds a whole number, this rejects only "0"; "1" and above
                // pass.
                if (new BigDecimal(amount).compareTo(new BigDecimal(0.01)) < 0) {
                    showToast("请输入大于0.01元充值金额");
                    return;
                }
                payBeforeBody.setAmount(amount);
                payBeforeBody.setPayType(inputType);
                // The user code comes from the logged-in user's ID.
                payBeforeBody.setUserCode(LoginUtil.getUserId(this));
                mPresenter.payBefore(payBeforeBody);
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }


    // EditText 的输入监听
    private class InputMoney implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Empty or whitespace-only text counts as "0", so clearing the field resets the
            // preview and amount to zero.
            if (charSequence == null || "".equals(charSequence.toString().trim())) {
                charSequence = "0";
            }

            BigDecimal platRate = BigDecimal.ZERO;
            BigDecimal giveRate = BigDecimal.ZERO;
            if (scaleBean != null && scaleBean.resultObject != null) {
                if (StringUtil.isNotEmpty(scaleBean.resultObject.platScale)) {
                    // platScale is the share the user keeps, so the fee rate is 1 minus it; e.g.
                    // platScale "0.95" gives a fee rate of 0.05.
                    platRate = BigDecimal.ONE.subtract(new BigDecimal(scaleBean.resultObject.platScale));
                }
                if (StringUtil.isNotEmpty(scaleBean.resultObject.giveScale)) {
                    giveRate = new BigDecimal(scaleBean.resultObject.giveScale);
                }
            }
            // The field's text is parsed as an int, so amounts are whole units.
            int inputMoneyInt = Integer.parseInt(charSequence.toString().trim());

            BigDecimal input = BigDecimal.valueOf(inputMoneyInt);
            // Each figure is rounded half-up to 2 decimals. For example, input 100 with fee rate
            // 0.05 and giveScale 0.1 gives a fee of 5.00 and a bonus of 10.00.
            BigDecimal macroPlat = input.multiply(platRate).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal giveMoney = input.multiply(giveRate).setScale(2, BigDecimal.ROUND_HALF_UP);
            // The net total is input minus fee plus bonus; with the figures above, 100 − 5.00 +
            // 10.00 = 105.00.
            BigDecimal totalMoney = input.subtract(macroPlat).add(giveMoney).setScale(2, BigDecimal.ROUND_HALF_UP);

            InputMoneyActivity.this.platMoney.setText(macroPlat.toString());
            InputMoneyActivity.this.giveMoney.setText(giveMoney.toString());
            InputMoneyActivity.this.totalMoney.setText(totalMoney.toString());

            // The label becomes the saved original text followed by " ￥" and the amount, e.g. "
            // ￥100" for input 100.
            inputMoneyBtn.setText(inputMoneyBtnText.concat(" ￥").concat(inputMoneyInt + ""));

            // The amount is stored as the whole-number string that the pay click later checks and
            // sends.
            amount = String.valueOf(inputMoneyInt);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }


}
