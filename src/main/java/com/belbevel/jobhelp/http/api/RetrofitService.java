/*
 * Wraps one Retrofit client for INetService, built on first use, behind static methods that take
 * screen-level arguments. Each method forwards its arguments, sometimes reordered or under another
 * service method name, and some fill in fixed values. The schedule helper runs the network work on
 * the io pool and delivers the results on the main thread. Nothing is sent until a caller
 * subscribes, and each new subscription sends the request again. A presenter normally passes the
 * Subscription to RxPresenter.addSubscrebe, so detaching the view cancels requests still in
 * flight.
 */
package com.belbevel.jobhelp.http.api;

import com.belbevel.jobhelp.bean.BannerResopnBean;
import com.belbevel.jobhelp.bean.CityBean;
import com.belbevel.jobhelp.bean.FriendsNewsBean;
import com.belbevel.jobhelp.bean.HomeCityBean;
import com.belbevel.jobhelp.bean.LastestPointBean;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.bean.WaitingSingBeanList;
import com.belbevel.jobhelp.http.requestbody.AllJobBody;
import com.belbevel.jobhelp.http.requestbody.CheckWorkBody;
import com.belbevel.jobhelp.http.requestbody.CodeLoginBody;
import com.belbevel.jobhelp.http.requestbody.DongTaiBody;
import com.belbevel.jobhelp.http.requestbody.EvalueBody;
import com.belbevel.jobhelp.http.requestbody.FriendStatusBody;
import com.belbevel.jobhelp.http.requestbody.ModifyPhoneBody;
import com.belbevel.jobhelp.http.requestbody.PushEvalueBody;
import com.belbevel.jobhelp.http.requestbody.RegisterBody;
import com.belbevel.jobhelp.http.requestbody.UpdateContactBody;
import com.belbevel.jobhelp.http.requestbody.UpdateIntroductionBody;
import com.belbevel.jobhelp.http.requestbody.UpdateUsernameBody;
import com.belbevel.jobhelp.http.requestbody.UserInfoBody;
import com.belbevel.jobhelp.http.requestbody.VerifyJobBody;
import com.belbevel.jobhelp.http.requestbody.pay.PayBeforeBody;
import com.belbevel.jobhelp.http.requestbody.pay.RefundBody;
import com.belbevel.jobhelp.http.response.ActivitDetailBean;
import com.belbevel.jobhelp.http.response.AreaListBean;
import com.belbevel.jobhelp.http.response.BlackUserListBean;
import com.belbevel.jobhelp.http.response.CityResponBean;
import com.belbevel.jobhelp.http.response.CommonResp;
import com.belbevel.jobhelp.http.response.CommonStringResp;
import com.belbevel.jobhelp.http.response.CompanyInfoBean;
import com.belbevel.jobhelp.http.response.CompanyListBean;
import com.belbevel.jobhelp.http.response.CompanyPracticeBean;
import com.belbevel.jobhelp.http.response.CouponListBean;
import com.belbevel.jobhelp.http.response.DisFriendListBean;
import com.belbevel.jobhelp.http.response.DragftListBean;
import com.belbevel.jobhelp.http.response.FriendDetailBean;
import com.belbevel.jobhelp.http.response.HonestPointBean;
import com.belbevel.jobhelp.http.response.HoneyBean;
import com.belbevel.jobhelp.http.response.HotNewsBean;
import com.belbevel.jobhelp.http.response.JobDetailBean;
import com.belbevel.jobhelp.http.response.JobPreviewSuccessBean;
import com.belbevel.jobhelp.http.response.MsgInfoBean;
import com.belbevel.jobhelp.http.response.OnlineDetailBean;
import com.belbevel.jobhelp.http.response.OnlineTaskBean;
import com.belbevel.jobhelp.http.response.PayBeforeBean;
import com.belbevel.jobhelp.http.response.PicResponBean;
import com.belbevel.jobhelp.http.response.PractiseDetailBean;
import com.belbevel.jobhelp.http.response.PractiseReviewBean;
import com.belbevel.jobhelp.http.response.PtimeTypeNameBean;
import com.belbevel.jobhelp.http.response.PubTaskBean;
import com.belbevel.jobhelp.http.response.PullJobInfoBean;
import com.belbevel.jobhelp.http.response.PullShixiInfoBean;
import com.belbevel.jobhelp.http.response.PullTaskInfoBean;
import com.belbevel.jobhelp.http.response.ScaleBean;
import com.belbevel.jobhelp.http.response.SignListBean;
import com.belbevel.jobhelp.http.response.SignupListBean;
import com.belbevel.jobhelp.http.response.SociallListBean;
import com.belbevel.jobhelp.http.response.TruckInfoBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static entry point for every request. Each method returns an Observable that subscribes on the
 * io scheduler and delivers on the Android main thread.
 */
public class RetrofitService {

    /**
     * Paging is sent as strings, and only getSociallyActivityList, getHomeBanner and getRepairList
     * use these values. Those calls therefore fetch just page "1" with ten rows, while
     * getCompanyJobList takes its page and size from the caller.
     */
    private static final String DEFAULT_PAGE = "1";
    private static final String DEFAULT_PAGE_SIZE = "10";

    /**
     * Shared by all the static methods and assigned only inside getService.
     */
    private static INetService sNetService;

    /**
     * The method is synchronized so that concurrent first calls build a single Retrofit service
     * instead of racing.
     */
    private static synchronized INetService getService() {
        if (sNetService == null) {
            // The base URL comes from the jobhelp.server system property, falling back to the
            // literal default, and Retrofit requires it to end with "/". It is read only when the
            // service is first built, so changing the property later has no effect.
            sNetService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("jobhelp.server", "http://127.0.0.1:8090/"))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(INetService.class);
        }
        return sNetService;
    }

    /**
     * The io scheduler keeps the blocking HTTP call off the main thread. Delivering onNext and
     * onError on the main thread lets callers update views directly, as BaseView.showContent and
     * showError do.
     */
    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is forwarded as given, so the caller decides every key and value sent for the login.
     */
    public static Observable<UserBean> login(HashMap<String, String> map) {
        return schedule(getService().login(map));
    }

    public static Observable<CommonResp> getComparedCode(String mobile) {
        return schedule(getService().getComparedCode(mobile));
    }

    /**
     * Like login, the register fields travel only in the caller's map, and the response is parsed
     * as a UserBean.
     */
    public static Observable<UserBean> register(HashMap<String, String> map) {
        return schedule(getService().register(map));
    }

    public static Observable<UserBean> updatePassword(HashMap<String, String> map) {
        return schedule(getService().updatePassword(map));
    }

    /**
     * The body type here is RegisterBody, and the result is a plain CommonResp, not a UserBean.
     */
    public static Observable<CommonResp> forgetPassword(RegisterBody body) {
        return schedule(getService().forgetPassword(body));
    }

    public static Observable<UserBean> updateUserInfo(UpdateUsernameBody body) {
        return schedule(getService().updateUserInfo(body));
    }

    public static Observable<UserBean> updateUserIntroduction(UpdateIntroductionBody body) {
        return schedule(getService().updateUserIntroduction(body));
    }

    /**
     * This forwards to updateUserPhone; the wrapper's name differs from the service method's name.
     */
    public static Observable<UserBean> updatePhone(UpdateContactBody body) {
        return schedule(getService().updateUserPhone(body));
    }

    public static Observable<CommonResp> updateUserBaseInfo(UserInfoBody body) {
        return schedule(getService().updateUserBaseInfo(body));
    }

    public static Observable<CommonResp> updateCompanyDesc(String companyCode, String companyDesc) {
        return schedule(getService().updateCompanyDesc(companyCode, companyDesc));
    }

    public static Observable<UserBean> queryUserDetail(String userCode) {
        return schedule(getService().queryUserDetail(userCode));
    }

    /**
     * There are two codeLogin overloads, and Java picks one from the static body type,
     * ModifyPhoneBody here and CodeLoginBody below. A bare null argument would therefore not
     * compile without a cast.
     */
    public static Observable<UserBean> codeLogin(ModifyPhoneBody body) {
        return schedule(getService().codeLogin(body));
    }

    public static Observable<UserBean> codeLogin(CodeLoginBody body) {
        return schedule(getService().codeLogin(body));
    }

    /**
     * The map is passed through unchanged, and the result is parsed as a UserBean.
     */
    public static Observable<UserBean> userChange(HashMap<String, String> map) {
        return schedule(getService().userChange(map));
    }

    public static Observable<CommonResp> logOut(String userCode) {
        return schedule(getService().logOut(userCode));
    }

    public static Observable<CommonResp> getVerCode(HashMap<String, String> map) {
        return schedule(getService().getVerCode(map));
    }

    public static Observable<CommonResp> changPWD(String mobile) {
        return schedule(getService().changPWD(mobile));
    }

    /**
     * The caller's map is the whole request content; this wrapper adds nothing to it.
     */
    public static Observable<CommonResp> SurgestCall(HashMap<String, String> map) {
        return schedule(getService().SurgestCall(map));
    }

    public static Observable<HonestPointBean> getHonestPointInfo(String userCode) {
        return schedule(getService().getHonestPointInfo(userCode));
    }

    /**
     * limitNumber is a boxed Integer and is forwarded unchanged, null included.
     */
    public static Observable<LastestPointBean> queryLastestPoint(Integer limitNumber) {
        return schedule(getService().queryLastestPoint(limitNumber));
    }

    public static Observable<CouponListBean> getCouponListInfo(String userCode) {
        return schedule(getService().getCouponListInfo(userCode));
    }

    public static Observable<CommonResp> replayCoupon(String userCode, String couponTemplateId) {
        return schedule(getService().replayCoupon(userCode, couponTemplateId));
    }

    public static Observable<MsgInfoBean> getMsgInfo(String userCode) {
        return schedule(getService().getMsgInfo(userCode));
    }

    public static Observable<PtimeTypeNameBean> queryPubJobType() {
        return schedule(getService().queryPubJobType());
    }

    /**
     * This shares the CommonStringResp result type with queryCustomeTelephone and updatePortrait.
     */
    public static Observable<CommonStringResp> getVersion() {
        return schedule(getService().getVersion());
    }

    /**
     * This forwards to queryCustomerTelephone, whose spelling differs from this wrapper's name.
     */
    public static Observable<CommonStringResp> queryCustomeTelephone() {
        return schedule(getService().queryCustomerTelephone());
    }

    public static Observable<PractiseDetailBean> getPractiseDetail(String userCode, String fieldCode) {
        return schedule(getService().getPractiseDetail(userCode, fieldCode));
    }

    public static Observable<CompanyPracticeBean> getCompanyPracticeInfo(String userCode) {
        return schedule(getService().getCompanyPracticeInfo(userCode));
    }

    /**
     * Both arguments go through in the order given: userCode, then fieldCode.
     */
    public static Observable<CommonResp> SignedCompanyPractice(String userCode, String fieldCode) {
        return schedule(getService().SignedCompanyPractice(userCode, fieldCode));
    }

    public static Observable<CommonResp> SignedOnlineTask(String userCode, String onlineCode) {
        return schedule(getService().SignedOnlineTask(userCode, onlineCode));
    }

    public static Observable<CommonResp> reportNote(String userCode, String noteId) {
        return schedule(getService().reportNote(userCode, noteId));
    }

    public static Observable<FriendDetailBean> mFriendDetail(String userCode, String noteId) {
        return schedule(getService().mFriendDetail(userCode, noteId));
    }

    /**
     * userCode is the acting user and connectUserCode the user to block, forwarded in that order.
     */
    public static Observable<CommonResp> requestAddToBlackList(String userCode, String connectUserCode) {
        return schedule(getService().requestAddToBlackList(userCode, connectUserCode));
    }

    public static Observable<BlackUserListBean> getUserBlackList(String userCode) {
        return schedule(getService().getUserBlackList(userCode));
    }

    /**
     * This forwards userCode first and then blackUserCode.
     */
    public static Observable<CommonResp> unUserBlack(String userCode, String blackUserCode) {
        return schedule(getService().unUserBlack(userCode, blackUserCode));
    }

    public static Observable<DisFriendListBean> getFriendInfo(String userCode) {
        return schedule(getService().getFriendInfo(userCode));
    }

    public static Observable<CompanyListBean> getComparyListInfo(String userCode) {
        return schedule(getService().getComparyListInfo(userCode));
    }

    public static Observable<CommonResp> unFollowCompany(String userCode, String companyCode) {
        return schedule(getService().unFollowCompany(userCode, companyCode));
    }

    public static Observable<CommonResp> unFollowFriend(String userCode, String connectUserCode) {
        return schedule(getService().unFollowFriend(userCode, connectUserCode));
    }

    public static Observable<CommonResp> giveLoveCompany(String userCode, String companyCode) {
        return schedule(getService().giveLoveCompany(userCode, companyCode));
    }

    public static Observable<CommonResp> interestUserToUser(String userCode, String connectUserCode) {
        return schedule(getService().interestUserToUser(userCode, connectUserCode));
    }

    /**
     * Unlike most of these methods, this takes companyCode before userCode, and passes them
     * through in that order.
     */
    public static Observable<CompanyInfoBean> getComparyInfo(String companyCode, String userCode) {
        return schedule(getService().getComparyInfo(companyCode, userCode));
    }

    public static Observable<FriendsNewsBean> getFriendsList(FriendStatusBody body) {
        return schedule(getService().getFriendsList(body));
    }

    public static Observable<CommonResp> giveLove(String userCode, String noteId) {
        return schedule(getService().giveLove(userCode, noteId));
    }

    /**
     * type is forwarded as a String, and the wrapper does not check its value.
     */
    public static Observable<SignupListBean> getMyOrderList(String userCode, String type) {
        return schedule(getService().getMyOrderList(userCode, type));
    }

    public static Observable<OnlineDetailBean> getOnlineTaskDetail(String userCode, String onlineCode) {
        return schedule(getService().getOnlineTaskDetail(userCode, onlineCode));
    }

    public static Observable<OnlineTaskBean> getOnlineTaskInfo(String userCode) {
        return schedule(getService().getOnlineTaskInfo(userCode));
    }

    /**
     * This takes no paging arguments, so callers get only the first page of ten, as set by
     * DEFAULT_PAGE and DEFAULT_PAGE_SIZE.
     */
    public static Observable<SociallListBean> getSociallyActivityList() {
        return schedule(getService().getSociallyActivityList(DEFAULT_PAGE, DEFAULT_PAGE_SIZE));
    }

    public static Observable<CommonResp> signUpActivit(String userCode, String activityCode) {
        return schedule(getService().signUpActivit(userCode, activityCode));
    }

    /**
     * activityCode comes before userCode here, matching the service call.
     */
    public static Observable<ActivitDetailBean> getActivitDetail(String activityCode, String userCode) {
        return schedule(getService().getActivitDetail(activityCode, userCode));
    }

    public static Observable<HoneyBean> queryUserHoney(String userCode) {
        return schedule(getService().queryUserHoney(userCode));
    }

    public static Observable<ScaleBean> queryScale() {
        return schedule(getService().queryScale());
    }

    /**
     * The body is serialized to JSON by the Gson converter registered in getService.
     */
    public static Observable<PayBeforeBean> payBefore(PayBeforeBody body) {
        return schedule(getService().payBefore(body));
    }

    /**
     * The five arguments go through in the same order. The two flow ids and couponId are boxed
     * Integers, so String ids such as those in JobPayBean must be converted first, and a null
     * couponId is forwarded as null.
     */
    public static Observable<CommonResp> payHoney(String payPassword, Integer honeyFlowId, Integer prepareFlowId,
                                                  String userCode, Integer couponId) {
        return schedule(getService().payHoney(payPassword, honeyFlowId, prepareFlowId, userCode, couponId));
    }

    /**
     * This takes the same two flow ids as payHoney, as Integers and in the same order.
     */
    public static Observable<CommonResp> payBack(Integer honeyFlowId, Integer prepareFlowId) {
        return schedule(getService().payBack(honeyFlowId, prepareFlowId));
    }

    /**
     * Banners and the repair list both use the fixed first page of ten.
     */
    public static Observable<BannerResopnBean> getHomeBanner() {
        return schedule(getService().getHomeBanner(DEFAULT_PAGE, DEFAULT_PAGE_SIZE));
    }

    public static Observable<HotNewsBean> getRepairList() {
        return schedule(getService().getRepairList(DEFAULT_PAGE, DEFAULT_PAGE_SIZE));
    }

    /**
     * This returns the HomeCityBean result; GlobalVariable.cityList holds a list of its
     * ResultObjectBean entries.
     */
    public static Observable<HomeCityBean> getHomeCity() {
        return schedule(getService().getHomeCity());
    }

    public static Observable<CityResponBean> getCityInfo() {
        return schedule(getService().getCityInfo());
    }

    /**
     * fatherId is forwarded to the service's getProvinces method, although this wrapper is named
     * getCities.
     */
    public static Observable<CityBean> getCities(String fatherId) {
        return schedule(getService().getProvinces(fatherId));
    }

    public static Observable<AreaListBean> getAreaList(String cityName) {
        return schedule(getService().getAreaList(cityName));
    }

    /**
     * All filters travel in the AllJobBody, and the result is parsed as a TruckInfoBean, the same
     * type getCompanyJobList returns.
     */
    public static Observable<TruckInfoBean> getJobInfoList(AllJobBody body) {
        return schedule(getService().getJobInfoList(body));
    }

    public static Observable<CommonResp> signUpJob(String userCode, String ptimeCode) {
        return schedule(getService().signUpJob(userCode, ptimeCode));
    }

    /**
     * This forwards to getWaitingSing, whose name differs from this wrapper's.
     */
    public static Observable<WaitingSingBeanList> watingSign(String jobCode) {
        return schedule(getService().getWaitingSing(jobCode));
    }

    /**
     * getAllSignList and getSignList both take only jobCode and both yield a SignListBean, but
     * they call different service methods.
     */
    public static Observable<SignListBean> getAllSignList(String jobCode) {
        return schedule(getService().getAllSignList(jobCode));
    }

    public static Observable<SignListBean> getSignList(String jobCode) {
        return schedule(getService().getSignList(jobCode));
    }

    /**
     * Confirms one signup: jobSignCode is the signed user's code and jobCode the job's. No company
     * code is sent, and verifyStatus is "1" (hire), as in batchVerifyJobSigned.
     */
    public static Observable<CommonResp> verifyJobSigned(String jobSignCode, String jobCode) {
        // The service call takes jobCode before jobSignCode, the reverse of this method's
        // parameter order, so keep that order when editing.
        return schedule(getService().verifyJobSigned(jobCode, jobSignCode, null, "1"));
    }

    /**
     * The batch form carries its own fields in VerifyJobBody and adds no fixed values.
     */
    public static Observable<CommonResp> batchVerifyJobSigned(VerifyJobBody body) {
        return schedule(getService().batchVerifyJobSigned(body));
    }

    /**
     * type is forwarded unchanged after userCode and ptimeCode.
     */
    public static Observable<CommonResp> cancleSign(String userCode, String ptimeCode, String type) {
        return schedule(getService().cancleSign(userCode, ptimeCode, type));
    }

    public static Observable<CommonResp> checkWork(CheckWorkBody body) {
        return schedule(getService().checkWork(body));
    }

    public static Observable<CommonResp> pushEvalue(PushEvalueBody body) {
        return schedule(getService().pushEvalue(body));
    }

    /**
     * Both the user code and the pay password are forwarded unchanged.
     */
    public static Observable<CommonResp> setPayPassword(String userCode, String payPassword) {
        return schedule(getService().setPayPassword(userCode, payPassword));
    }

    /**
     * Both pay-password calls that take a map forward it unchanged; only the caller decides its
     * keys.
     */
    public static Observable<CommonResp> forgetPayPassword(HashMap<String, String> map) {
        return schedule(getService().forgetPayPassword(map));
    }

    public static Observable<CommonResp> updatePayPWD(HashMap<String, String> map) {
        return schedule(getService().updatePayPWD(map));
    }

    /**
     * The RequestBody, including its content type, is built by the caller. This method only
     * forwards it.
     */
    public static Observable<CommonStringResp> updatePortrait(RequestBody file) {
        return schedule(getService().updatePortrait(file));
    }

    public static Observable<PicResponBean> updatePic(RequestBody file) {
        return schedule(getService().updatePic(file));
    }

    /**
     * The image body is followed by userCode and onlineCode, in that order.
     */
    public static Observable<CommonResp> proofImage(RequestBody file, String userCode, String onlineCode) {
        return schedule(getService().proofImage(file, userCode, onlineCode));
    }

    /**
     * The map supplies extra request parts keyed by name, alongside the file body; both are
     * forwarded as given.
     */
    public static Observable<PicResponBean> updateHeadPic(Map<String, RequestBody> maps, RequestBody file) {
        return schedule(getService().updateHeadPic(maps, file));
    }

    public static Observable<CommonResp> submitDongTai(DongTaiBody body) {
        return schedule(getService().submitDongTai(body));
    }

    public static Observable<CommonResp> evalueText(EvalueBody body) {
        return schedule(getService().evalueText(body));
    }

    /**
     * companyCode comes first and type second, and type is not checked here.
     */
    public static Observable<DragftListBean> getDragftList(String companyCode, String type) {
        return schedule(getService().getDragftList(companyCode, type));
    }

    /**
     * The three pull methods each take a ptimeTemplateId and parse the reply into a different bean
     * type.
     */
    public static Observable<PullJobInfoBean> pullJobInfo(String ptimeTemplateId) {
        return schedule(getService().pullJobInfo(ptimeTemplateId));
    }

    public static Observable<PullTaskInfoBean> pullTaskInfo(String ptimeTemplateId) {
        return schedule(getService().pullTaskInfo(ptimeTemplateId));
    }

    public static Observable<PullShixiInfoBean> pullshixiInfo(String ptimeTemplateId) {
        return schedule(getService().pullshixiInfo(ptimeTemplateId));
    }

    public static Observable<CommonResp> deleteJobDragft(String ptimeTemplateId) {
        return schedule(getService().deleteJobDragft(ptimeTemplateId));
    }

    /**
     * The save and publish methods for the same kind of post take the same bean, but the publish
     * calls return their own result types.
     */
    public static Observable<CommonResp> saveJobInfo(PullJobInfoBean.ResultObjectBean bean) {
        return schedule(getService().saveJobInfo(bean));
    }

    public static Observable<CommonResp> saveShixiInfo(PullShixiInfoBean.ResultObjectBean bean) {
        return schedule(getService().saveShixiInfo(bean));
    }

    public static Observable<CommonResp> saveTaskInfo(PullTaskInfoBean.ResultStringBean bean) {
        return schedule(getService().saveTaskInfo(bean));
    }

    /**
     * Publishing a job returns a JobPreviewSuccessBean, not the CommonResp that saveJobInfo
     * returns.
     */
    public static Observable<JobPreviewSuccessBean> publishJobInfo(PullJobInfoBean.ResultObjectBean bean) {
        return schedule(getService().publishJobInfo(bean));
    }

    public static Observable<PractiseReviewBean> publishShixiInfo(PullShixiInfoBean.ResultObjectBean bean) {
        return schedule(getService().publishShixiInfo(bean));
    }

    /**
     * Tasks use PullTaskInfoBean.ResultStringBean where jobs and internships use a
     * ResultObjectBean.
     */
    public static Observable<PubTaskBean> publishTaskInfo(PullTaskInfoBean.ResultStringBean bean) {
        return schedule(getService().publishTaskInfo(bean));
    }

    public static Observable<JobDetailBean> getJobDetail(String ptimeCode, String userCode) {
        return schedule(getService().getJobDetail(ptimeCode, userCode));
    }

    /**
     * Unlike the fixed-page calls above, the caller supplies page and pageSize here, as strings.
     */
    public static Observable<TruckInfoBean> getCompanyJobList(String userCode, String companyCode,
                                                              String page, String pageSize) {
        return schedule(getService().getCompanyJobList(userCode, companyCode, page, pageSize));
    }

    /**
     * Both images are caller-built RequestBody parts, forwarded after the three text fields.
     */
    public static Observable<CommonResp> companyReal(String userCode, String companyName, String companyCode,
                                                     RequestBody licenseImage, RequestBody logoImage) {
        return schedule(getService().companyReal(userCode, companyName, companyCode, licenseImage, logoImage));
    }

    /**
     * The arguments are reordered: userCode moves from last place to first, ahead of realName and
     * cardId.
     */
    public static Observable<CommonResp> userRealName(String realName, String cardId, String userCode) {
        return schedule(getService().userRealName(userCode, realName, cardId));
    }

    /**
     * The refund body is forwarded as is and serialized by the Gson converter.
     */
    public static Observable<CommonResp> refund(RefundBody body) {
        return schedule(getService().refund(body));
    }
}
