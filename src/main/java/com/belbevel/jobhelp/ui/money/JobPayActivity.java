/*
 * Shows the payment screen for publishing a job: it reads a JobPayBean and an optional coupon list
 * from the launching Intent, lets the user pick one of three payment modes and an optional coupon,
 * and displays the resulting amounts. Paying with the platform balance goes through a password
 * screen and then mPresenter.payHoney. WeChat and Alipay first call mPresenter.payBefore, and the
 * reply either sends a PayReq to the WeChat SDK or runs an Alipay PayTask on a worker thread.
 * Third-party results come back through mHandler (Alipay) or an RxBus event (WeChat) and are
 * confirmed with mPresenter.payBack. Both presenter success callbacks open the matching job detail
 * screen and finish. Shared state is jobPayBean, payType, the three BigDecimal amounts and the
 * chosen coupon, which every amount calculation and request reads.
 */
package com.belbevel.jobhelp.ui.money;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.bean.JobPayBean;
import com.belbevel.jobhelp.contract.JobPayContract;
import com.belbevel.jobhelp.http.requestbody.pay.PayBeforeBody;
import com.belbevel.jobhelp.http.response.JobPreviewSuccessBean;
import com.belbevel.jobhelp.http.response.PayBeforeBean;
import com.belbevel.jobhelp.http.rx.RxBus;
import com.belbevel.jobhelp.http.rx.RxBusMassageBean;
import com.belbevel.jobhelp.http.rx.RxCode;
import com.belbevel.jobhelp.presenter.JobPayPresenter;
import com.belbevel.jobhelp.ui.JobDetailActivity;
import com.belbevel.jobhelp.ui.MainActivity;
import com.belbevel.jobhelp.ui.OnlineTaskDetailActivity;
import com.belbevel.jobhelp.ui.PractiseDetailActivity;
import com.belbevel.jobhelp.ui.mine.utils.MD5Utils;
import com.belbevel.jobhelp.ui.setting.InputPayPWDActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.PayResult;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.widget.OnMainTabListChange;
import com.belbevel.jobhelp.widget.TitleListWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JobPayActivity extends BaseActivity<JobPayPresenter> implements JobPayContract.View{
    /**
     * The message code that mHandler dispatches on; the payment thread in payBeforeSuccess sends
     * only SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private static final String TAG = "JobPayActivity";

    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.plat_money)
    TextView platMoney;
    @BindView(R.id.plat_coupon_choose)
    TextView platCouponChoose;
    @BindView(R.id.plat_coupon_choose_layout)
    View plat_coupon_choose_layout;
    @BindView(R.id.pay_total_money)
    TextView payTotalMoney;

    @BindView(R.id.plat_input_touch)
    View platInputTouch;        //选择抵扣嘉币

    @BindView(R.id.wechat_input_touch)
    View wechatInputTouch;      //选择微信支付

    @BindView(R.id.alipay_input_touch)
    View alipayInputTouch;      //选择支付宝支付

    @BindView(R.id.plat_choose)
    ImageView platchoose;       //抵扣嘉币选中

    @BindView(R.id.wechat_choose)
    ImageView wechatChoose;     //微信支付选中

    @BindView(R.id.alipay_choose)
    ImageView alipayChoose;     //支付宝支付选中

    /**
     * Read once, when the activity object is created, from the static
     * JobActivityBean.paySuccessBack, so later changes to that static field are not seen here;
     * judgeJobDetilActivity skips the call when it is null.
     */
    PaySuccessBack paySuccessBack = JobActivityBean.paySuccessBack;
    /**
     * Filled from getIntent() in initInjector and read by initViews for the extras jobPayBean and
     * couponList; it stays null until then.
     */
    Intent intent = null;

    //0平台嘉币、1微信、2支付宝
    private Integer payType = 0;

    /**
     * Shown in payMoney; in every mode it is the bean's honeyAmount rounded half-up to two
     * decimals.
     */
    private BigDecimal payAmount = BigDecimal.ZERO;        //实付金额
    /**
     * Zero in platform mode; in WeChat and Alipay mode it is amount minus honeyAmount.
     */
    private BigDecimal platAmount = BigDecimal.ZERO;       //嘉币折扣
    /**
     * Base amount less the chosen coupon, clamped so it never goes below zero; shown in
     * payTotalMoney.
     */
    private BigDecimal totalAmount = BigDecimal.ZERO;      //折扣后金额
    /**
     * Null when the launch extra is missing or after a successful payment (see payHoneySuccess and
     * payBackSuccess); onResume then opens MainActivity.
     */
    private JobPayBean jobPayBean;

    /**
     * Coupons offered in the picker; list entry i is popup option i+1, because option 0 means no
     * coupon.
     */
    List<JobPreviewSuccessBean.ResultObjectBean.UseableCouponDTOListBean> useableCouponDTOList;
    /**
     * The chosen coupon, or null for none; read by every amount calculation and by both payment
     * requests for couponId.
     */
    JobPreviewSuccessBean.ResultObjectBean.UseableCouponDTOListBean useableCouponDTOListBean;

    /**
     * Created once in initDatas and refilled on each WeChat or Alipay confirm, so every field this
     * screen uses is set again rather than left over from an earlier attempt.
     */
    private PayBeforeBody payBeforeBody;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        // Empty flow ids become null, and a non-numeric id makes Integer.valueOf
                        // throw NumberFormatException; the same conversion is repeated in the
                        // RxBus handler, the confirm click and onActivityResult.
                        Integer honeyFlowId = StringUtil.isEmpty(jobPayBean.getHoneyFlowId())?null:Integer.valueOf(jobPayBean.getHoneyFlowId());
                        Integer prepareFlowId = StringUtil.isEmpty(jobPayBean.getPrepareFlowId())?null:Integer.valueOf(jobPayBean.getPrepareFlowId());

                        // Reports the paid flow ids through the presenter; the screen stays open
                        // here and only closes in payBackSuccess.
                        mPresenter.payBack(honeyFlowId,prepareFlowId);
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            showToast("支付失败");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    showToast("检查结果为");
                    break;
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_money_pay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews needs the intent field already filled by initInjector, otherwise
        // intent.getSerializableExtra throws; initDatas then creates payBeforeBody, and initRxBus
        // subscribes for the WeChat result.
        initViews();
        initDatas();
        initRxBus();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Also true after a successful payment, since both success callbacks clear jobPayBean
        // before finish().
        if(jobPayBean==null){
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    private void initRxBus(){
        // WeChat results arrive as RxBus events rather than through mHandler; only code
        // WXpaySuccess is acted on, and other codes are ignored.
        Disposable disposable = RxBus.getInstance()
                .register(RxBusMassageBean.class, new Consumer<RxBusMassageBean>() {
                    @Override
                    public void accept(RxBusMassageBean rxBusMassageBean) throws Exception {
                        if(rxBusMassageBean!=null){
                            // 6：微信支付成功
                            if(rxBusMassageBean.getCode()==RxCode.WXpaySuccess){
                                showToast("支付成功");
                                Integer honeyFlowId = StringUtil.isEmpty(jobPayBean.getHoneyFlowId())?null:Integer.valueOf(jobPayBean.getHoneyFlowId());
                                Integer prepareFlowId = StringUtil.isEmpty(jobPayBean.getPrepareFlowId())?null:Integer.valueOf(jobPayBean.getPrepareFlowId());
                                mPresenter.payBack(honeyFlowId,prepareFlowId);
                            }
                        }
                    }
                });

        // Registered under this activity so that onDestroy can drop it with unSubscribe(this).
        RxBus.getInstance().addSubscription(this, disposable);
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(JobPayActivity.this,"确认发布信息",R.mipmap.common_back_icon,false,true);

        // Every amount and request on this screen reads jobPayBean, so nothing works without this
        // extra.
        jobPayBean = (JobPayBean) intent.getSerializableExtra("jobPayBean");
        if(jobPayBean==null){
            showToast("付款页面初始化失败，请返回重新操作");
            // The caller receives result code 999, with the original intent passed back as data.
            setResult(999,intent);
            finish();
        }else{
            // Platform mode is the default selection, and selecting it also fills the three amount
            // labels.
            choosePlat();
        }

        useableCouponDTOList = (List<JobPreviewSuccessBean.ResultObjectBean.UseableCouponDTOListBean>) intent.getSerializableExtra("couponList");
        // The coupon row is shown only when coupons were passed and the bean's payType is the
        // string "1"; otherwise it is hidden and no coupon can be chosen.
        if(useableCouponDTOList==null||useableCouponDTOList.size()==0||StringUtil.isEmpty(jobPayBean.getPayType())||!"1".equals(jobPayBean.getPayType())){
            plat_coupon_choose_layout.setVisibility(View.GONE);
        }else{
            platCouponChoose.setHint("请选择平台劵");
        }
    }

    @Override
    protected void initDatas() {
        payBeforeBody = new PayBeforeBody();
    }

    @Override
    protected void initInjector() {
        mPresenter = new JobPayPresenter();
        // Falls back to getIntent() only when the field is still null.
        if(intent==null){
            intent = getIntent();
        }
    }

    /**
     * Selects platform payment: payAmount is honeyAmount, there is no platform deduction, and the
     * total is payAmount less any coupon. Example: honeyAmount "12.345" rounds half-up to 12.35;
     * with a 20 coupon, 12.35 - 20 = -7.65 is clamped to BigDecimal.ZERO, which displays as "0",
     * not "0.00".
     */
    private void choosePlat(){      //选择平台嘉币
        payType = 0;
        platchoose.setImageResource(R.mipmap.chongzhi_choose);
        wechatChoose.setImageResource(R.mipmap.chongzhi_no_choose);
        alipayChoose.setImageResource(R.mipmap.chongzhi_no_choose);

        payAmount = new BigDecimal(jobPayBean.getHoneyAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);    //实付金额
        platAmount = BigDecimal.ZERO;                               //平台抵扣金额
        totalAmount = payAmount;                                    //折扣后金额

        // The same coupon subtraction and clamp are repeated in chooseWechat, chooseAlipay and
        // flushTotalMoney, so a change to one has to be made in all four.
        if(useableCouponDTOListBean!=null&&StringUtil.isNotEmpty(useableCouponDTOListBean.couponAmount)){
            totalAmount = totalAmount.subtract(new BigDecimal(useableCouponDTOListBean.couponAmount)).setScale(2, BigDecimal.ROUND_HALF_UP); //折扣后金额
            if(totalAmount.compareTo(BigDecimal.ZERO)==-1){
                totalAmount = BigDecimal.ZERO;
            }
        }

        payMoney.setText(payAmount.toString());
        platMoney.setText(platAmount.toString());
        payTotalMoney.setText(totalAmount.toString());
    }

    /**
     * WeChat mode: the total is the full amount, and platMoney shows the part not covered by
     * honeyAmount. Example: amount 30 and honeyAmount 12.5 give payAmount 12.50, platAmount 17.50
     * and total 30.00; a 5 coupon then makes the total 25.00.
     */
    private void chooseWechat(){        //选中微信
        payType = 1;

        platchoose.setImageResource(R.mipmap.chongzhi_no_choose);
        wechatChoose.setImageResource(R.mipmap.chongzhi_choose);
        alipayChoose.setImageResource(R.mipmap.chongzhi_no_choose);

        payAmount = new BigDecimal(jobPayBean.getHoneyAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);    //实付金额
        totalAmount = new BigDecimal(jobPayBean.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);       //折扣后金额
        // Not clamped, so this is negative when honeyAmount exceeds amount.
        platAmount = totalAmount.subtract(payAmount);                                                //平台抵扣金额

        if(useableCouponDTOListBean!=null&&StringUtil.isNotEmpty(useableCouponDTOListBean.couponAmount)){
            totalAmount = totalAmount.subtract(new BigDecimal(useableCouponDTOListBean.couponAmount)).setScale(2, BigDecimal.ROUND_HALF_UP); //折扣后金额
            if(totalAmount.compareTo(BigDecimal.ZERO)==-1){
                totalAmount = BigDecimal.ZERO;
            }
        }

        payMoney.setText(payAmount.toString());
        platMoney.setText(platAmount.toString());
        payTotalMoney.setText(totalAmount.toString());
    }

    /**
     * Same calculation as chooseWechat; only payType 2 and the highlighted icon differ.
     */
    private void chooseAlipay(){
        payType = 2;

        platchoose.setImageResource(R.mipmap.chongzhi_no_choose);
        wechatChoose.setImageResource(R.mipmap.chongzhi_no_choose);
        alipayChoose.setImageResource(R.mipmap.chongzhi_choose);

        payAmount = new BigDecimal(jobPayBean.getHoneyAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);    //实付金额
        totalAmount = new BigDecimal(jobPayBean.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);       //折扣后金额
        platAmount = totalAmount.subtract(payAmount);                                                //平台抵扣金额

        if(useableCouponDTOListBean!=null&&StringUtil.isNotEmpty(useableCouponDTOListBean.couponAmount)){
            totalAmount = totalAmount.subtract(new BigDecimal(useableCouponDTOListBean.couponAmount)).setScale(2, BigDecimal.ROUND_HALF_UP); //折扣后金额
            if(totalAmount.compareTo(BigDecimal.ZERO)==-1){
                totalAmount = BigDecimal.ZERO;
            }
        }

        payMoney.setText(payAmount.toString());
        platMoney.setText(platAmount.toString());
        payTotalMoney.setText(totalAmount.toString());
    }

    /**
     * Called after a coupon pick; updates only totalAmount and its label, leaving payMoney and
     * platMoney as the last mode selection set them. In mode 0 the base is payAmount; otherwise it
     * is the bean's amount.
     */
    private void flushTotalMoney(){
        // 从未减券的金额重新计算，避免多次选券重复扣减
        totalAmount = payType==0 ? payAmount : new BigDecimal(jobPayBean.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
        if(useableCouponDTOListBean!=null&&StringUtil.isNotEmpty(useableCouponDTOListBean.couponAmount)){
            totalAmount = totalAmount.subtract(new BigDecimal(useableCouponDTOListBean.couponAmount)).setScale(2, BigDecimal.ROUND_HALF_UP); //折扣后金额
            if(totalAmount.compareTo(BigDecimal.ZERO)==-1){
                totalAmount = BigDecimal.ZERO;
            }
        }
        payTotalMoney.setText(totalAmount.toString());
    }

    /**
     * Shows the option list under mTVTitle and dims the window to 0.4, and the dismiss listener
     * restores full opacity. For any id the picked text is copied into mTVTitle, but only the
     * coupon picker id changes the chosen coupon and the total.
     */
    private void popSeleteWindow(List<String> options, final TextView mTVTitle, final int id){
        //  创建并显示popWindow
        TitleListWindow popup = new TitleListWindow(this, options);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popup.setOnMainTabListChange(new OnMainTabListChange() {
            @Override
            public void mainListViewTabChange(int index) {
                mTVTitle.setText(options.get(index));
                if(id==R.id.plat_coupon_choose){
                    // Option 0 is the leading no-coupon entry, so picking it clears the coupon,
                    // while option k maps to list entry k-1. Example: with two coupons, option 2
                    // selects useableCouponDTOList.get(1).
                    if(index==0){
                        // Clearing the text lets the hint show again in place of the option 0
                        // label just written above.
                        platCouponChoose.setText("");
                        platCouponChoose.setHint("请选择平台劵");
                        useableCouponDTOListBean = null;
                    }else{
                        useableCouponDTOListBean = useableCouponDTOList.get(index-1);
                    }
                    flushTotalMoney();
                }
            }
        });
        backgroundAlpha(0.4f);
        // Drops the list down below the anchor with a 10-pixel vertical offset.
        popup.showAsDropDown(mTVTitle, 0, 10);
    }

    /**
     * Sets the alpha of the whole window: 1f is opaque, and smaller values dim it while the popup
     * is open.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.plat_input_touch,R.id.wechat_input_touch,R.id.alipay_input_touch,R.id.plat_coupon_choose,R.id.input_money_btn})
    public void onClick(View v){
        switch (v.getId()){

            case R.id.plat_input_touch:             //选择平台嘉币
                choosePlat();
                break;

            case R.id.wechat_input_touch:           //选择微信
                chooseWechat();
                break;

            case R.id.alipay_input_touch:           //选择支付宝
                chooseAlipay();
                break;

            case R.id.plat_coupon_choose:           //选择平台劵
                // The list is a no-coupon entry followed by one label per coupon in list order,
                // which is the order the index mapping in popSeleteWindow relies on.
                List<String> couponNames = new ArrayList<>();
                couponNames.add("不用发帖券");
                for(JobPreviewSuccessBean.ResultObjectBean.UseableCouponDTOListBean coupon : useableCouponDTOList){
                    couponNames.add("发帖券 ".concat(coupon.couponAmount).concat(" ").concat(coupon.couponUnit));
                }
                popSeleteWindow(couponNames,platCouponChoose,R.id.plat_coupon_choose);
                break;

            case R.id.input_money_btn:              //确认付款

                // Platform payment needs the pay password first, and the result returns to
                // onActivityResult under request code 1007. The amount passed is payAmount, not
                // the coupon-reduced total, as the double's string, so 12.35 becomes "12.35".
                if(payType==0){
                    Intent intent = new Intent(mContext,InputPayPWDActivity.class);
                    intent.putExtra("pay_amount",""+payAmount.doubleValue());
                    startActivityForResult(intent,1007);
                }else{
                    // WeChat and Alipay first ask the server to prepare the order.
                    // payBeforeSuccess then reads payType to choose the SDK, so a mode change
                    // between the click and the reply changes which SDK is used.
                    payBeforeBody.setAmount(jobPayBean.getAmount());
                    payBeforeBody.setHoneyAmount(jobPayBean.getHoneyAmount());
                    payBeforeBody.setScale(jobPayBean.getScale());
                    payBeforeBody.setPayType(payType);
                    payBeforeBody.setUserCode(LoginUtil.getUserId(this));

                    Integer honeyFlowId = StringUtil.isEmpty(jobPayBean.getHoneyFlowId())?null:Integer.valueOf(jobPayBean.getHoneyFlowId());
                    payBeforeBody.setHoneyFlowId(honeyFlowId);

                    Integer prepareFlowId = StringUtil.isEmpty(jobPayBean.getPrepareFlowId())?null:Integer.valueOf(jobPayBean.getPrepareFlowId());
                    payBeforeBody.setPrepareFlowId(prepareFlowId);

                    // Set to null when no coupon is chosen, so a coupon from an earlier attempt is
                    // not sent again.
                    Integer couponId = (useableCouponDTOListBean!=null&&StringUtil.isNotEmpty(useableCouponDTOListBean.couponId))?Integer.valueOf(useableCouponDTOListBean.couponId):null;
                    payBeforeBody.setCouponId(couponId);

                    mPresenter.payBefore(payBeforeBody);
                }

                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void requestFail(String msg) {
        showToast(msg);
    }

    @Override
    public void payHoneySuccess() {
        showToast("发布成功");

        judgeJobDetilActivity();
        jobPayBean = null;
        finish();
    }

    @Override
    public void payBeforeSuccess(PayBeforeBean payBeforeBean) {

        PayBeforeBean.ResultObjectBean resultObject = payBeforeBean.resultObject;

        // payType is read when the reply arrives, not when the button was clicked.
        if(payType==1){      //微信
            PayReq request = new PayReq();               //调起微信SDK进行支付
            request.appId = resultObject.appid;
            request.partnerId = resultObject.partnerid;
            request.prepayId= resultObject.prepayid;
            request.nonceStr= resultObject.noncestr;
            request.timeStamp= resultObject.timestamp;
            request.packageValue = resultObject.packageValue;

            request.sign= resultObject.sign;
            // The WeChat API object is created lazily on the first WeChat payment.
            if(iwxapi == null) registerApp();
            // The result does not return here; the success path shown for WeChat is the RxBus
            // WXpaySuccess event handled in initRxBus.
            iwxapi.sendReq(request);
        }else if(payType==2){//阿里
            // orderInfo 来自服务端返回
            final String orderInfo = payBeforeBean.resultObject.result;
            // payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands the
            // result map to mHandler for handling on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(JobPayActivity.this);
                    Map<String,String> result = alipay.payV2(orderInfo,true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Null until registerApp runs from payBeforeSuccess.
     */
    private IWXAPI iwxapi; //微信支付api

    /**
     * Creates the WeChat API client for the app id and registers that id with it before any
     * request is sent.
     */
    private void registerApp() {
        iwxapi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID", true); // 初始化微信api
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); // 注册appid
    }

    @Override
    public void payBackSuccess() {

        // Same order as payHoneySuccess: the detail screen needs jobPayBean, so the bean is
        // cleared only afterwards.
        judgeJobDetilActivity();
        jobPayBean = null;
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the password screen started with 1007 is handled, and a cancelled result leaves the
        // screen unchanged.
        if(requestCode==1007){
            if(resultCode==RESULT_OK){
                // On RESULT_OK, data has to carry payPwd; the password is MD5-hashed through
                // MD5Utils before it is passed to the presenter.
                String payPwd = data.getStringExtra("payPwd");
                Integer honeyFlowId = StringUtil.isEmpty(jobPayBean.getHoneyFlowId())?null:Integer.valueOf(jobPayBean.getHoneyFlowId());
                Integer prepareFlowId = StringUtil.isEmpty(jobPayBean.getPrepareFlowId())?null:Integer.valueOf(jobPayBean.getPrepareFlowId());
                Integer couponId = (useableCouponDTOListBean!=null&&StringUtil.isNotEmpty(useableCouponDTOListBean.couponId))?Integer.valueOf(useableCouponDTOListBean.couponId):null;
                String userId = LoginUtil.getUserId(this);
                mPresenter.payHoney(MD5Utils.md5Password(payPwd),honeyFlowId,prepareFlowId,userId,couponId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the RxBus subscription added in initRxBus.
        RxBus.getInstance().unSubscribe(this);
    }

    private void judgeJobDetilActivity(){
        // Notifies the captured listener, if there is one, before opening the detail screen.
        if(paySuccessBack!=null)paySuccessBack.paySuccessBack();

        // 1兼职、2实习、其他为线上任务
        Class<?> detailClass;
        if(jobPayBean.getJobType()==1){
            detailClass = JobDetailActivity.class;
        }else if(jobPayBean.getJobType()==2){
            detailClass = PractiseDetailActivity.class;
        }else{
            detailClass = OnlineTaskDetailActivity.class;
        }
        Intent intent = new Intent(mContext,detailClass);

        // The job code is passed under the key "ptimeCode" whichever detail screen is chosen.
        intent.putExtra("ptimeCode",jobPayBean.getJobCode());
        startActivity(intent);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
