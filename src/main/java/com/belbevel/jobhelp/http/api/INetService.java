/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one relative
 * path, and Retrofit builds the request from the annotations and returns an RxJava 1 Observable;
 * the caller subscribes to it to get the parsed reply. Simple lookups send query parameters,
 * structured edits post a body object, pay-password and payment calls use form encoding, and image
 * uploads use multipart. Several paths are shared by more than one method, so the chosen method
 * only changes the parameter types or the class the reply is parsed into. Job, field-task and
 * online-task drafts are read back as beans whose nested result types are the same types posted to
 * save or publish them.
 */
package com.belbevel.jobhelp.http.api;

import com.belbevel.jobhelp.bean.BannerResopnBean;
import com.belbevel.jobhelp.bean.CityBean;
import com.belbevel.jobhelp.bean.FriendsNewsBean;
import com.belbevel.jobhelp.bean.HomeCityBean;
import com.belbevel.jobhelp.bean.LastestPointBean;
import com.belbevel.jobhelp.bean.UserBean;
import com.belbevel.jobhelp.bean.VersionItem;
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
import com.belbevel.jobhelp.http.response.TypeListBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface INetService {

    /**
     * The JSON Content-Type is declared although a GET has no body, so Retrofit sends it as a
     * plain header. All login values come from the map, and each entry becomes one query
     * parameter.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @GET("loginManager/normalLogin.do")
    Observable<UserBean> login(@QueryMap HashMap<String, String> map);

    /**
     * getVerCode and changPWD use the same createValiCode.do path. This variant sends only the
     * username parameter, with the mobile argument as its value.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @GET("validation/createValiCode.do")
    Observable<CommonResp> getComparedCode(@Query("username") String mobile);

    /**
     * Registration is a GET, so every map entry lands in the URL query string; the reply is parsed
     * as a UserBean, as with login.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @GET("apply/registerGet.do")
    Observable<UserBean> register(@QueryMap HashMap<String, String> map);

    /**
     * Unlike login and register, this call carries no JSON Content-Type header. The map entries
     * still become query parameters.
     */
    @GET("userInfoManager/changePassword.do")
    Observable<UserBean> updatePassword(@QueryMap HashMap<String, String> map);

    /**
     * The RegisterBody object is serialized by the converter configured on the Retrofit instance;
     * the header fixes the declared media type of that body.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("userInfoManager/reloadPassword.do")
    Observable<CommonResp> forgetPassword(@Body RegisterBody body);

    /**
     * Four methods post to updateBaseInfo.do. Each sends a different body class, so the fields
     * that reach the server depend on which method the caller picks.
     */
    @POST("userInfoManager/updateBaseInfo.do")
    Observable<UserBean> updateUserInfo(@Body UpdateUsernameBody body);

    @POST("userInfoManager/updateBaseInfo.do")
    Observable<UserBean> updateUserIntroduction(@Body UpdateIntroductionBody body);

    @POST("userInfoManager/updateBaseInfo.do")
    Observable<UserBean> updateUserPhone(@Body UpdateContactBody body);

    /**
     * This is the only updateBaseInfo.do variant whose reply is parsed as CommonResp instead of
     * UserBean.
     */
    @POST("userInfoManager/updateBaseInfo.do")
    Observable<CommonResp> updateUserBaseInfo(@Body UserInfoBody body);

    /**
     * The description text is a query parameter, so Retrofit URL-encodes it into the GET URL
     * rather than sending a body.
     */
    @GET("company/updateCompanyDesc.do")
    Observable<CommonResp> updateCompanyDesc(@Query("companyCode") String companyCode, @Query("companyDesc") String companyDesc);


    @GET("user/getUserInfoDetail.do")
    Observable<UserBean> queryUserDetail(@Query("userCode") String userCode);


    /**
     * The two codeLogin overloads go to different paths. Java picks one by the static type of the
     * body argument: a ModifyPhoneBody goes to changeUserMobile.do, a CodeLoginBody to
     * bindUsernameAndPassword.do.
     */
    @POST("userInfoManager/changeUserMobile.do")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<UserBean> codeLogin(@Body ModifyPhoneBody body);

    @POST("userInfoManager/bindUsernameAndPassword.do")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<UserBean> codeLogin(@Body CodeLoginBody body);

    /**
     * The role-switch parameters come only from the map, and the reply is parsed as a fresh
     * UserBean.
     */
    @GET("loginManager/userChangeRole.do")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<UserBean> userChange(@QueryMap HashMap<String, String> map);

    @GET("loginManager/logout.do")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<CommonResp> logOut(@Query("userCode") String userCode);//退出接口

    /**
     * Unlike getComparedCode, the map here lets the caller choose every parameter sent to
     * createValiCode.do.
     */
    @GET("validation/createValiCode.do")
    Observable<CommonResp> getVerCode(@QueryMap HashMap<String, String> map);

    /**
     * This builds the same request as getComparedCode except for the added JSON Content-Type
     * header.
     */
    @GET("validation/createValiCode.do")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<CommonResp> changPWD(@Query("username") String mobile);

    /**
     * This path has no .do suffix, unlike the others, and the call takes no parameters.
     */
    @GET("version/selectVersion")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<VersionItem> mCheckVersion();

    /**
     * Feedback goes out through a GET, with each map entry becoming one query parameter.
     */
    @GET("feedbackSuggestion/publishFeedbackSuggestion.do")
    @Headers("Content-Type:application/json; charset=utf-8")
    Observable<CommonResp> SurgestCall(@QueryMap HashMap<String, String> map);

    @GET("coupon/getHonestPointListForIndex.do")
    Observable<HonestPointBean> getHonestPointInfo(@Query("userCode") String userCode);

    /**
     * If limitNumber is null, it is left out of the URL rather than sent as an empty value.
     */
    @GET("coupon/getLastestPointList.do")
    Observable<LastestPointBean> queryLastestPoint(@Query("limitNumber") Integer limitNumber);

    @GET("couponQuery/queryUseableCoupon.do")
    Observable<CouponListBean> getCouponListInfo(@Query("userCode") String userCode);

    /**
     * The coupon is chosen by couponTemplateId, and the user by userCode.
     */
    @GET("coupon/receiveCoupon.do")
    Observable<CommonResp> replayCoupon(@Query("userCode") String userCode, @Query("couponTemplateId") String couponTemplateId);

    @GET("hotCity/getSysMessageList.do")
    Observable<MsgInfoBean> getMsgInfo(@Query("userCode") String userCode);

    @GET("hotCity/queryPtimeTypeName.do")
    Observable<PtimeTypeNameBean> queryPubJobType();

    @GET("backScale/getLatestEdition.do")
    Observable<CommonStringResp> getVersion();

    @GET("backScale/getCustomerTelephone.do")
    Observable<CommonStringResp> queryCustomerTelephone();

    /**
     * Detail lookup and signup for a field task both key on userCode plus fieldCode. The signup is
     * a GET, and each new subscription to the returned Observable issues the request again.
     */
    @GET("practice/getFieldTaskDetail.do")
    Observable<PractiseDetailBean> getPractiseDetail(@Query("userCode") String userCode, @Query("fieldCode") String fieldCode);

    @GET("practice/getFieldTaskListForIndex.do")
    Observable<CompanyPracticeBean> getCompanyPracticeInfo(@Query("userCode") String userCode);

    @GET("practice/signUpFieldTaskOper.do")
    Observable<CommonResp> SignedCompanyPractice(@Query("userCode") String userCode, @Query("fieldCode") String fieldCode);

    /**
     * Online-task signup keys on onlineCode, the same code getOnlineTaskDetail takes.
     */
    @GET("task/signUpOnlineTaskOper.do")
    Observable<CommonResp> SignedOnlineTask(@Query("userCode") String userCode, @Query("onlineCode") String onlineCode);

    @GET("note/reportNote.do")
    Observable<CommonResp> reportNote(@Query("userCode") String userCode, @Query("noteId") String noteId);

    @GET("noteQuery/queryNoteDetail.do")
    Observable<FriendDetailBean> mFriendDetail(@Query("userCode") String userCode, @Query("noteId") String noteId);

    /**
     * Adding a block sends the other user as connectUserCode, while unUserBlack sends it as
     * blackUserCode. Each path expects its own parameter name.
     */
    @GET("interest/requestAddToBlackList.do")
    Observable<CommonResp> requestAddToBlackList(@Query("userCode") String userCode, @Query("connectUserCode") String connectUserCode);

    @GET("interestQuery/queryUserBlackList.do")
    Observable<BlackUserListBean> getUserBlackList(@Query("userCode") String userCode);

    @GET("interestQuery/cancelUserBlack.do")
    Observable<CommonResp> unUserBlack(@Query("userCode") String userCode, @Query("blackUserCode") String blackUserCode);

    @GET("interestQuery/queryInterestUserList.do")
    Observable<DisFriendListBean> getFriendInfo(@Query("userCode") String userCode);

    @GET("interestQuery/queryInterestCompanyList.do")
    Observable<CompanyListBean> getComparyListInfo(@Query("userCode") String userCode);

    /**
     * Unfollow and follow calls come in pairs that share parameter names: companyCode for
     * companies and connectUserCode for users.
     */
    @GET("interest/cancleUserToCompany.do")
    Observable<CommonResp> unFollowCompany(@Query("userCode") String userCode, @Query("companyCode") String companyCode);

    @GET("interest/cancleUserToUser.do")
    Observable<CommonResp> unFollowFriend(@Query("userCode") String userCode, @Query("connectUserCode") String connectUserCode);

    @GET("interest/userToCompany.do")
    Observable<CommonResp> giveLoveCompany(@Query("userCode") String userCode, @Query("companyCode") String companyCode);

    @GET("interest/userToUser.do")
    Observable<CommonResp> interestUserToUser(@Query("userCode") String userCode, @Query("connectUserCode") String connectUserCode);

    /**
     * Unlike most calls here, companyCode comes before userCode; Retrofit matches values by
     * parameter name, so their order in the URL does not matter.
     */
    @GET("company/queryCompanyDetail.do")
    Observable<CompanyInfoBean> getComparyInfo(@Query("companyCode") String companyCode, @Query("userCode") String userCode);

    /**
     * The note-list filters travel in a POST body instead of query parameters.
     */
    @POST("noteQuery/queryNoteList.do")
    Observable<FriendsNewsBean> getFriendsList(@Body FriendStatusBody body);

    @GET("note/giveLove.do")
    Observable<CommonResp> giveLove(@Query("userCode") String userCode, @Query("noteId") String noteId);

    /**
     * The type string chooses which of the user's orders are listed; it is passed through
     * unchanged.
     */
    @GET("jobQuery/query.do")
    Observable<SignupListBean> getMyOrderList(@Query("userCode") String userCode, @Query("type") String type);

    @GET("task/getOnlineTaskDetail.do")
    Observable<OnlineDetailBean> getOnlineTaskDetail(@Query("userCode") String userCode, @Query("onlineCode") String onlineCode);

    @GET("task/getOnlineTaskListForIndex.do")
    Observable<OnlineTaskBean> getOnlineTaskInfo(@Query("userCode") String userCode);

    /**
     * page and pageSize are strings copied into the query unchanged. getCompanyJobList sends its
     * page under the name pageNum instead.
     */
    @GET("activity/getSociallyActivityListForIndex.do")
    Observable<SociallListBean> getSociallyActivityList(@Query("page") String page, @Query("pageSize") String pageSize);

    @GET("activity/signUpActivity.do")
    Observable<CommonResp> signUpActivit(@Query("userCode") String userCode, @Query("activityCode") String activityCode);

    @GET("activity/getActivityDetail.do")
    Observable<ActivitDetailBean> getActivitDetail(@Query("activityCode") String activityCode, @Query("userCode") String userCode);

    @GET("honey/queryHoney.do")
    Observable<HoneyBean> queryUserHoney(@Query("userCode") String userCode);

    @GET("honey/queryScale.do")
    Observable<ScaleBean> queryScale();

    /**
     * This is the first step of a payment, and its reply is a PayBeforeBean. payHoney and payBack
     * then take honeyFlowId and prepareFlowId as Integers.
     */
    @POST("honey/payBefore.do")
    Observable<PayBeforeBean> payBefore(@Body PayBeforeBody body);

    /**
     * The request is form-encoded, so these values go in the POST body, not the URL. A null
     * Integer, such as a missing couponId, is left out of the form.
     */
    @FormUrlEncoded
    @POST("honey/payHoney.do")
    Observable<CommonResp> payHoney(@Field("payPassword") String payPassword, @Field("honeyFlowId") Integer honeyFlowId,
                                    @Field("prepareFlowId") Integer prepareFlowId, @Field("userCode") String userCode, @Field("couponId") Integer couponId);

    /**
     * The same two flow ids are sent as query parameters of a GET, and no password is involved.
     */
    @GET("honey/payBack.do")
    Observable<CommonResp> payBack(@Query("honeyFlowId") Integer honeyFlowId, @Query("prepareFlowId") Integer prepareFlowId);

    @GET("advert/getAdvertListForIndex.do")
    Observable<BannerResopnBean> getHomeBanner(@Query("page") String page, @Query("pageSize") String pageSize);

    @GET("activity/getActivityListForIndex.do")
    Observable<HotNewsBean> getRepairList(@Query("page") String page, @Query("pageSize") String pageSize);

    @GET("hotCity/getAllCityList.do")
    Observable<HomeCityBean> getHomeCity();

    @GET("hotCity/queryHotCityList.do")
    Observable<CityResponBean> getCityInfo();

    /**
     * fatherId names the parent entry whose child addresses are returned.
     */
    @GET("addressTemplate/queryChildAddress.do")
    Observable<CityBean> getProvinces(@Query("fatherId") String fatherId);

    /**
     * Areas are looked up by city name, not by an id, so the name is URL-encoded into the query.
     */
    @GET("addressTemplate/queryCountryByCityName.do")
    Observable<AreaListBean> getAreaList(@Query("cityName") String cityName);

    //用户选择的类型
    @GET("job/getAllPtimeType.do")
    Observable<TypeListBean> getJobTypeList();

    /**
     * The job filter goes in a JSON body, and the reply type TruckInfoBean is shared with
     * getCompanyJobList.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("job/getPtimeJobList.do")
    Observable<TruckInfoBean> getJobInfoList(@Body AllJobBody body);


    /**
     * Signup keys on ptimeCode, while the three signup-list queries below key on jobCode.
     */
    @GET("job/signUpJob.do")
    Observable<CommonResp> signUpJob(@Query("userCode") String userCode, @Query("ptimeCode") String ptimeCode);

    @GET("jobQuery/getWaitingSignByJobCode.do")
    Observable<WaitingSingBeanList> getWaitingSing(@Query("jobCode") String jobCode);

    @GET("jobQuery/getAllSignListByJobCode.do")
    Observable<SignListBean> getAllSignList(@Query("jobCode") String jobCode);

    @GET("jobQuery/getSignListByJobCode.do")
    Observable<SignListBean> getSignList(@Query("jobCode") String jobCode);

    /**
     * Each call verifies one applicant. verifyStatus is passed through as a string, and
     * batchVerifyJobSigned carries many such decisions in one VerifyJobBody.
     */
    @GET("job/verifyJobByCompanyCode.do")
    Observable<CommonResp> verifyJobSigned(@Query("ptimeCode") String ptimeCode, @Query("userCode") String userCode, @Query("companyCode")
            String companyCode, @Query("verifyStatus") String verifyStatus);

    @POST("job/batchVerifyJobByCompanyCode.do")
    Observable<CommonResp> batchVerifyJobSigned(@Body VerifyJobBody body);

    //业务员，包含三个请求，取消，确认，评论
    @GET("job/cancelPtimeJobByUserCode.do")
    Observable<CommonResp> cancleSign(@Query("userCode") String userCode, @Query("ptimeCode") String ptimeCode, @Query("type") String type);

    /**
     * Work confirmation for many entries is posted in one CheckWorkBody.
     */
    @POST("job/batchConfirmPtimeJob.do")
    Observable<CommonResp> checkWork(@Body CheckWorkBody body);

    @POST("job/evaluateByUserCode.do")
    Observable<CommonResp> pushEvalue(@Body PushEvalueBody body);


    //payPWD
    @FormUrlEncoded
    @POST("payPassword/setPayPassword.do")
    Observable<CommonResp> setPayPassword(@Field("userCode") String userCode, @Field("payPassword") String payPassword);

    /**
     * These FieldMap entries become form fields in the POST body. A null key or value makes
     * Retrofit throw instead of sending.
     */
    @FormUrlEncoded
    @POST("payPassword/forgetPayPassword.do")
    Observable<CommonResp> forgetPayPassword(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("payPassword/changePayPassword.do")
    Observable<CommonResp> updatePayPWD(@FieldMap HashMap<String, String> map);

    //update
    @Multipart
    @POST("dealImage/uploadImage.do")
    Observable<CommonStringResp> updatePortrait(@Part("multipartFile\"; filename=\"userPortrait.png") RequestBody file);

    /**
     * This uses the same upload path as updatePortrait; only the reply class differs. The part
     * name closes its own quote, so Retrofit's Content-Disposition reads name="multipartFile";
     * filename="userPortrait.png", which makes the part a file upload.
     */
    @Multipart
    @POST("dealImage/uploadImage.do")
    Observable<PicResponBean> updatePic(@Part("multipartFile\"; filename=\"userPortrait.png") RequestBody file);


    /**
     * The image is the only multipart part; userCode and onlineCode stay in the URL query.
     */
    @Multipart
    @POST("fileUpload/proofImage.do")
    Observable<CommonResp> proofImage(@Part("proofImage\"; filename=\"proofImage.png") RequestBody file,
                                      @Query("userCode") String userCode, @Query("onlineCode") String onlineCode
    );

    /**
     * Each PartMap entry becomes its own part named by its key, sent next to the headImage file
     * part.
     */
    @Multipart
    @POST("fileUpload/headImage.do")
    Observable<PicResponBean> updateHeadPic(@PartMap Map<String, RequestBody> maps,
                                            @Part("headImage\";  filename=\"userPortrait.png") RequestBody file);


    /**
     * The post content is serialized from DongTaiBody; the reply carries only a CommonResp.
     */
    @POST("note/publish.do")
    Observable<CommonResp> submitDongTai(@Body DongTaiBody body);

    @POST("note/discuss.do")
    Observable<CommonResp> evalueText(@Body EvalueBody body);

    //发布，保存，预览，编辑
    @GET("job/getPtimeJobTemplateListByType.do")
    Observable<DragftListBean> getDragftList(@Query("companyCode") String companyCode, @Query("type") String type);

    /**
     * Job, online-task and field-task template details are all fetched by ptimeTemplateId. Each
     * reply type's nested result bean is what the matching save and publish calls post.
     */
    @GET("job/getPtimeJobTemplateDetail.do")
    Observable<PullJobInfoBean> pullJobInfo(@Query("ptimeTemplateId") String ptimeTemplateId);

    @GET("task/getOnlineTaskTempDetail.do")
    Observable<PullTaskInfoBean> pullTaskInfo(@Query("ptimeTemplateId") String ptimeTemplateId);

    @GET("practice/getFieldTaskTempDetail.do")
    Observable<PullShixiInfoBean> pullshixiInfo(@Query("ptimeTemplateId") String ptimeTemplateId);

    /**
     * Deleting a draft is a GET with only the template id.
     */
    @GET("job/deletePtimeJobTemplate.do")
    Observable<CommonResp> deleteJobDragft(@Query("ptimeTemplateId") String ptimeTemplateId);

    /**
     * Saving and publishing a job post the same PullJobInfoBean.ResultObjectBean type that
     * pullJobInfo returns, so an edited draft's object can be posted back as is.
     */
    @POST("job/savePtimeJobOperation.do")
    Observable<CommonResp> saveJobInfo(@Body PullJobInfoBean.ResultObjectBean bean);

    @POST("practice/saveFieldTask.do")
    Observable<CommonResp> saveShixiInfo(@Body PullShixiInfoBean.ResultObjectBean bean);

    /**
     * Online tasks use the nested ResultStringBean type, not ResultObjectBean.
     */
    @POST("task/saveOnlineTask.do")
    Observable<CommonResp> saveTaskInfo(@Body PullTaskInfoBean.ResultStringBean bean);

    /**
     * Publishing returns a JobPreviewSuccessBean, while saving the same bean returns only a
     * CommonResp.
     */
    @POST("job/publishJobByCompanyCode.do")
    Observable<JobPreviewSuccessBean> publishJobInfo(@Body PullJobInfoBean.ResultObjectBean bean);

    @POST("practice/publishPractice.do")
    Observable<PractiseReviewBean> publishShixiInfo(@Body PullShixiInfoBean.ResultObjectBean bean);

    @POST("task/publishOnlineTask.do")
    Observable<PubTaskBean> publishTaskInfo(@Body PullTaskInfoBean.ResultStringBean bean);

    @GET("job/getPtimeJobDetail.do")
    Observable<JobDetailBean> getJobDetail(@Query("ptimeCode") String ptimeCode, @Query("userCode") String userCode);

    /**
     * The page argument is sent under the query name pageNum, unlike the other paged calls here,
     * which use page.
     */
    @GET("job/getPtimeJobListByCompanyCode.do")
    Observable<TruckInfoBean> getCompanyJobList(@Query("userCode") String userCode, @Query("companyCode") String companyCode,
                                                @Query("pageNum") String page, @Query("pageSize") String pageSize);

    /**
     * Multipart with query parameters: userCode, companyName and the business number go in the
     * URL, and only the licence and logo images form body parts. The companyCode argument is sent
     * as companyBusinessNo.
     */
    @POST("apply/applyCompanyAuth.do")
    @Multipart
    Observable<CommonResp> companyReal(@Query("userCode") String userCode, @Query("companyName") String companyName,
                                       @Query("companyBusinessNo") String companyCode,
                                       @Part("companyBusinessUrl\"; filename=\"companyBusinessUrl.png") RequestBody licenseImage,
                                       @Part("companyLogoUrl\"; filename=\"companyLogoUrl.png") RequestBody logoImage);

    /**
     * The POST has no body parameter, so Retrofit sends an empty body and carries the name and ID
     * number in the query string.
     */
    @POST("apply/applyRealNameAuth.do")
    Observable<CommonResp> userRealName(@Query("userCode") String userCode, @Query("name") String name, @Query("idcard") String idcard);

    /**
     * The cash-out request is described wholly by the RefundBody that gets posted.
     */
    @POST("honey/pullCash.do")
    Observable<CommonResp> refund(@Body RefundBody body);

}
