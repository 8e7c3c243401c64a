/*
 * Declares the app server's HTTP endpoints as Retrofit methods; RetrofitManager.getService() turns
 * them into one proxy, and each method only describes a request. The declared answer type picks
 * the parser: a type mentioning JSONObject is read whole by fastjson, a Void payload is skipped, a
 * String payload accepts any JSON value as text, and other beans go through Gson. Prebuilt
 * RequestBody and MultipartBody bodies are sent as built rather than encoded. Observable methods
 * send on subscription, once per subscription, on the subscribing thread;
 * queryLabelListSynchronized instead returns a Call that the caller must run.
 */
package com.melnetro.zenvevel.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.data.AllAvatarInfo;
import com.melnetro.zenvevel.data.AnchorsMatch;
import com.melnetro.zenvevel.data.BlackListInfoWrapInfo;
import com.melnetro.zenvevel.data.CodeLoginInfo;
import com.melnetro.zenvevel.data.ConsumeTotalsWrapInfo;
import com.melnetro.zenvevel.data.EndVideoOrderInfo;
import com.melnetro.zenvevel.data.ExposureEndInfo;
import com.melnetro.zenvevel.data.FriendSearchResultInfo;
import com.melnetro.zenvevel.data.GiftTradeAllInfoWrapInfo;
import com.melnetro.zenvevel.data.GiftTradeInfoWrapInfo;
import com.melnetro.zenvevel.data.HistoryIncomeInfoWrapInfo;
import com.melnetro.zenvevel.data.HomeUserinfoWrapInfo;
import com.melnetro.zenvevel.data.IMUserInfoWrapResultInfo;
import com.melnetro.zenvevel.data.IncomeTotalsWrapInfo;
import com.melnetro.zenvevel.data.InviteUserWrapInfo;
import com.melnetro.zenvevel.data.LightCountInfo;
import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.data.LoginUser;
import com.melnetro.zenvevel.data.MediaInfoWrapInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.NewBiePackInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.PayOrderInfo;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.zenvevel.data.RechargeRecordGroupInfo;
import com.melnetro.zenvevel.data.RechargeSortWrapInfo;
import com.melnetro.zenvevel.data.RecognitionResponse;
import com.melnetro.zenvevel.data.ReviewResultInfo;
import com.melnetro.zenvevel.data.RewardGiftInfoWrapInfo;
import com.melnetro.zenvevel.data.ShareEntranceBean;
import com.melnetro.zenvevel.data.SpeechBean;
import com.melnetro.zenvevel.data.SpeedDatingInfo;
import com.melnetro.zenvevel.data.SplashBannerWrapInfo;
import com.melnetro.zenvevel.data.SystemMessageWrapInfo;
import com.melnetro.zenvevel.data.TaskPopupInfo;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserInfoWrapResultInfo;
import com.melnetro.zenvevel.data.UserinfoThreeToOneWrapInfo;
import com.melnetro.zenvevel.data.UserinfoWrapInfo;
import com.melnetro.zenvevel.data.VideoFragmentInfo;
import com.melnetro.zenvevel.data.VideoOrderResultInfo;
import com.melnetro.zenvevel.data.VisitorUserInfoWrapInfo;
import com.melnetro.zenvevel.data.WalletData;
import com.melnetro.zenvevel.data.WordChatOrderInfo;
import com.melnetro.zenvevel.data.params.MatchUserListRequestParams;
import com.melnetro.zenvevel.data.params.WitdraParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app server's API. Every call answers a BaseResponse envelope (code 0 = success) unless its
 * return type says otherwise. The path is the method name; a bean or map goes as the JSON body,
 * scalar arguments as form fields, and the request signature from SiginManager as the "sign"
 * header.
 */
public interface RetrofitService {

    // ---------------------------------------------------------------- start, config, version

    @FormUrlEncoded
    @POST("getAppVersion")
    Observable<BaseResponse<String>> getAppVersion(@Field("channel") String channel, @Field("version") String version,
                                                   @Field("phone") String phone, @Field("talkId") String talkId,
                                                   @Field("country") String country, @Field("brand") String brand,
                                                   @Field("model") String model, @Field("systemType") int systemType,
                                                   @Field("appName") String appName);

    @FormUrlEncoded
    @POST("queryProjectConfig")
    Observable<BaseResponse<JSONObject>> queryProjectConfig(@Field("appVersion") String appVersion,
                                                            @Field("serialNum") String serialNum,
                                                            @Field("appName") String appName);

    /**
     * Both fields are strings and are omitted when null; getData() is null when the server sends
     * no data, so callers must check it before reading keys.
     */
    @FormUrlEncoded
    @POST("getFunctionSwitch")
    Observable<BaseResponse<JSONObject>> getFunctionSwitch(@Field("channel") String channel, @Field("version") String version);

    /**
     * The primitive sex, systemType, talkId and userType are always sent, even as 0, while country
     * and nationCode drop out of the form when null; talkId is an int here, though other methods
     * send it as a String.
     */
    @FormUrlEncoded
    @POST("queryTranslateSwitch")
    Observable<BaseResponse<JSONObject>> queryTranslateSwitch(@Field("country") String country, @Field("sex") int sex,
                                                              @Field("systemType") int systemType, @Field("talkId") int talkId,
                                                              @Field("nationCode") String nationCode, @Field("userType") int userType);

    /**
     * A GET with json added as a true or false query parameter; the answer has no envelope, and
     * because the declared type is exactly Object, fastjson parses it, so a JSON object arrives as
     * a fastjson JSONObject.
     */
    @GET("ipJson")
    Observable<Object> ipJson(@Query("json") boolean json);

    /**
     * Seven fields, of which the three ints are always present; Gson reads the payload into
     * SplashBannerWrapInfo, where any String field also accepts a JSON object or array as its
     * text.
     */
    @FormUrlEncoded
    @POST("querySplashScrees")
    Observable<BaseResponse<SplashBannerWrapInfo>> querySplashScrees(@Field("type") int type, @Field("channel") String channel,
                                                                     @Field("version") String version, @Field("payType") int payType,
                                                                     @Field("country") String country, @Field("sex") int sex,
                                                                     @Field("userType") int userType);

    /**
     * The scene int is always sent, even as 0; fastjson parses the answer envelope, and data may
     * be null when the server sends none.
     */
    @FormUrlEncoded
    @POST("getAd")
    Observable<BaseResponse<JSONObject>> getAd(@Field("scene") int scene);

    /**
     * Has no parameters, so Retrofit posts an empty body; the answer comes back as a fastjson
     * envelope with a JSONObject payload.
     */
    @POST("getSensitiveWords")
    Observable<BaseResponse<JSONObject>> getSensitiveWords();

    /**
     * Same shape as getSensitiveWords: an empty POST and a fastjson envelope with a JSONObject
     * payload.
     */
    @POST("getChatWords")
    Observable<BaseResponse<JSONObject>> getChatWords();

    /**
     * talkId goes as the only form field and is omitted when null, which would leave the form with
     * no fields at all.
     */
    @FormUrlEncoded
    @POST("getFollowIds")
    Observable<BaseResponse<JSONObject>> getFollowIds(@Field("talkId") String talkId);

    /**
     * Empty POST whose payload is skipped by VoidAdapter whatever its JSON shape; only getCode()
     * and getMsg() carry information.
     */
    @POST("homePageTrigger")
    Observable<BaseResponse<Void>> homePageTrigger();

    /**
     * ipJson is declared as Object, so Retrofit sends its toString() text as the form value; a
     * null ipJson is left out, like the two strings.
     */
    @FormUrlEncoded
    @POST("queryUserBlockStatus")
    Observable<BaseResponse<JSONObject>> queryUserBlockStatus(@Field("talkId") String talkId, @Field("phone") String phone,
                                                              @Field("ipJson") Object ipJson);

    /**
     * A single string field; the fastjson envelope's data is null if the server sends none.
     */
    @FormUrlEncoded
    @POST("queryUserPayStatus")
    Observable<BaseResponse<JSONObject>> queryUserPayStatus(@Field("talkId") String talkId);

    /**
     * Every argument is a String, systemType included, so any null one is dropped from the form
     * rather than sent empty; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("setUserSystem")
    Observable<BaseResponse<Void>> setUserSystem(@Field("channel") String channel, @Field("talkId") String talkId,
                                                 @Field("systemType") String systemType, @Field("version") String version,
                                                 @Field("pushToken") String pushToken, @Field("timeZone") String timeZone,
                                                 @Field("country") String country, @Field("systemNum") String systemNum,
                                                 @Field("phoneModel") String phoneModel, @Field("systemVersion") String systemVersion,
                                                 @Field("imei") String imei);

    // ---------------------------------------------------------------- accounts

    @POST("accountRegister")
    Observable<BaseResponse<JSONObject>> accountRegister(@Body LoginInfo loginInfo);

    /**
     * The app's Gson writes the map as one JSON object with the keys as given, serializing each
     * value by its runtime type.
     */
    @POST("oneKeyRegister")
    Observable<BaseResponse<JSONObject>> oneKeyRegister(@Body Map<String, Object> params);

    /**
     * The request Gson lacks the answer-side String and Void adapters, so LoginInfo's String
     * fields are written as ordinary JSON strings.
     */
    @POST("login")
    Observable<BaseResponse<JSONObject>> login(@Body LoginInfo loginInfo);

    /**
     * CodeLoginInfo goes as the JSON body; the answer is a fastjson envelope whose data may be
     * null.
     */
    @POST("authCodeLogin")
    Observable<BaseResponse<JSONObject>> authCodeLogin(@Body CodeLoginInfo codeLoginInfo);

    /**
     * The app's Gson writes ThirdLoginInfo as the JSON body; fastjson parses the reply.
     */
    @POST("thirdLogin")
    Observable<BaseResponse<JSONObject>> thirdLogin(@Body ThirdLoginInfo thirdLoginInfo);

    /**
     * A map of strings written as a flat JSON object; the path onekeyLogin is spelled differently
     * from oneClickLogin below and is a separate endpoint.
     */
    @POST("onekeyLogin")
    Observable<BaseResponse<JSONObject>> onekeyLogin(@Body Map<String, String> params);

    /**
     * A form holding only talkId; a null talkId yields an empty form.
     */
    @FormUrlEncoded
    @POST("oneClickLogin")
    Observable<BaseResponse<JSONObject>> oneClickLogin(@Field("talkId") String talkId);

    /**
     * Three string fields, each dropped when null; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("getLoginPhone")
    Observable<BaseResponse<JSONObject>> getLoginPhone(@Field("token") String token, @Field("imei") String imei,
                                                       @Field("appName") String appName);

    /**
     * type and sex are primitive and always present; the six strings are dropped when null, so an
     * unset icon or birthday is absent rather than blank.
     */
    @FormUrlEncoded
    @POST("queryRegisterStatus")
    Observable<BaseResponse<JSONObject>> queryRegisterStatus(@Field("nationCode") String nationCode, @Field("phone") String phone,
                                                             @Field("type") int type, @Field("talkId") String talkId,
                                                             @Field("icon") String icon, @Field("nickName") String nickName,
                                                             @Field("sex") int sex, @Field("birthday") String birthday);

    /**
     * Gson reads the payload into ReviewResultInfo; a missing data field leaves getData() null.
     */
    @FormUrlEncoded
    @POST("getReviewIconNickNameResult")
    Observable<BaseResponse<ReviewResultInfo>> getReviewIconNickNameResult(@Field("talkId") String talkId, @Field("country") String country);

    /**
     * ipJson, declared as Object, is sent as its toString() text; status always goes, even as 0.
     */
    @FormUrlEncoded
    @POST("registerSendCodePhone")
    Observable<BaseResponse<JSONObject>> registerSendCodePhone(@Field("nationCode") String nationCode, @Field("phone") String phone,
                                                               @Field("status") int status, @Field("appName") String appName,
                                                               @Field("ipJson") Object ipJson);

    /**
     * VoidAdapter skips the payload, so the result is read from getCode() alone, where 0 means
     * success.
     */
    @FormUrlEncoded
    @POST("registerSendCodeEmail")
    Observable<BaseResponse<Void>> registerSendCodeEmail(@Field("email") String email, @Field("status") int status);

    /**
     * status is the only field always sent; a null verifyCode is omitted, not sent as an empty
     * string.
     */
    @FormUrlEncoded
    @POST("checkVerifyCodePhone")
    Observable<BaseResponse<Void>> checkVerifyCodePhone(@Field("nationCode") String nationCode, @Field("phone") String phone,
                                                        @Field("verifyCode") String verifyCode, @Field("status") int status);

    /**
     * Email counterpart of checkVerifyCodePhone, with the same Void handling of data.
     */
    @FormUrlEncoded
    @POST("checkVerifyCodeEmail")
    Observable<BaseResponse<Void>> checkVerifyCodeEmail(@Field("email") String email, @Field("verifyCode") String verifyCode,
                                                        @Field("status") int status);

    /**
     * Two strings that are dropped when null, plus status, which is always sent; fastjson
     * envelope.
     */
    @FormUrlEncoded
    @POST("getVerifyImage")
    Observable<BaseResponse<JSONObject>> getVerifyImage(@Field("nationCode") String nationCode, @Field("phone") String phone,
                                                        @Field("status") int status);

    /**
     * key and position are strings, so a null one is missing from the form; the reply is a
     * fastjson envelope.
     */
    @FormUrlEncoded
    @POST("checkVerifyImage")
    Observable<BaseResponse<JSONObject>> checkVerifyImage(@Field("nationCode") String nationCode, @Field("phone") String phone,
                                                          @Field("key") String key, @Field("position") String position,
                                                          @Field("status") int status);

    /**
     * checkVerifyImage1 is a path of its own, distinct from checkVerifyImage, and takes talkId, y
     * and caseText instead of phone and key; status is the only primitive.
     */
    @FormUrlEncoded
    @POST("checkVerifyImage1")
    Observable<BaseResponse<JSONObject>> checkVerifyImage1(@Field("nationCode") String nationCode, @Field("talkId") String talkId,
                                                           @Field("position") String position, @Field("y") String y,
                                                           @Field("caseText") String caseText, @Field("status") int status);

    /**
     * Two string fields, both omitted when null; the fastjson payload may be null if the server
     * sends no data.
     */
    @FormUrlEncoded
    @POST("getGraphicCode")
    Observable<BaseResponse<JSONObject>> getGraphicCode(@Field("nationCode") String nationCode, @Field("phone") String phone);

    /**
     * graphicCode is a string field dropped when null, while status always goes; fastjson
     * envelope.
     */
    @FormUrlEncoded
    @POST("checkGraphicCode")
    Observable<BaseResponse<JSONObject>> checkGraphicCode(@Field("nationCode") String nationCode, @Field("phone") String phone,
                                                          @Field("graphicCode") String graphicCode, @Field("status") int status);

    /**
     * A single phoneOrEmail field, omitted when null; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("forgetSendCode")
    Observable<BaseResponse<JSONObject>> forgetSendCode(@Field("phoneOrEmail") String phoneOrEmail);

    /**
     * The same LoginInfo JSON body as login and accountRegister, posted to forgetPassword.
     */
    @POST("forgetPassword")
    Observable<BaseResponse<JSONObject>> forgetPassword(@Body LoginInfo loginInfo);

    /**
     * Another LoginInfo JSON body, posted to forgetResetPwd; fastjson parses the reply.
     */
    @POST("forgetResetPwd")
    Observable<BaseResponse<JSONObject>> forgetResetPwd(@Body LoginInfo loginInfo);

    /**
     * type is the one primitive and is always sent; the payload is read as String, so an object or
     * array in data arrives as its compact JSON text and a number as its digits.
     */
    @FormUrlEncoded
    @POST("bindPhoneOrEmail")
    Observable<BaseResponse<String>> bindPhoneOrEmail(@Field("nationCode") String nationCode, @Field("phone") String phone,
                                                      @Field("email") String email, @Field("verifyCode") String verifyCode,
                                                      @Field("talkId") String talkId, @Field("type") int type,
                                                      @Field("imei") String imei);

    /**
     * Four string fields, each omitted when null; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("onekeyPhoneBinding")
    Observable<BaseResponse<JSONObject>> onekeyPhoneBinding(@Field("token") String token, @Field("phone") String phone,
                                                            @Field("talkId") String talkId, @Field("appName") String appName);

    /**
     * The password travels as a plain form field in the request body; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("phoneBindingPassword")
    Observable<BaseResponse<JSONObject>> phoneBindingPassword(@Field("nationCode") String nationCode, @Field("phone") String phone,
                                                              @Field("talkId") String talkId, @Field("password") String password,
                                                              @Field("appName") String appName);

    /**
     * The app's Gson writes LoginUser into the JSON body.
     */
    @POST("replacePhoneNumber")
    Observable<BaseResponse<JSONObject>> replacePhoneNumber(@Body LoginUser loginUser);

    /**
     * Both passwords are form fields and are omitted when null; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("updateUserPassword")
    Observable<BaseResponse<Void>> updateUserPassword(@Field("talkId") String talkId, @Field("passwordOld") String passwordOld,
                                                      @Field("passwordNew") String passwordNew);

    /**
     * The path is user_logout, not the Java method name; createTime is a long and logoutReason an
     * int, so both are always sent.
     */
    @FormUrlEncoded
    @POST("user_logout")
    Observable<BaseResponse<Void>> userLogout(@Field("phone") String phone, @Field("sex") int sex, @Field("name") String name,
                                              @Field("country") String country, @Field("headPortrait") String headPortrait,
                                              @Field("talkId") String talkId, @Field("systemVersion") String systemVersion,
                                              @Field("packageName") String packageName, @Field("systemType") String systemType,
                                              @Field("createTime") long createTime, @Field("logoutReason") int logoutReason);

    /**
     * Posts to the same apppeal path as the overload below, sending appealText and a numeric code,
     * which is always present.
     */
    @FormUrlEncoded
    @POST("apppeal")
    Observable<BaseResponse<Void>> apppeal(@Field("appealText") String appealText, @Field("code") int code);

    /**
     * Same endpoint as the two-argument apppeal, with talkId and type in place of code; the fields
     * sent are the only difference the server sees.
     */
    @FormUrlEncoded
    @POST("apppeal")
    Observable<BaseResponse<Void>> apppeal(@Field("talkId") String talkId, @Field("appealText") String appealText,
                                           @Field("type") int type);

    // ---------------------------------------------------------------- user profile

    @FormUrlEncoded
    @POST("getUserDetailInfo")
    Observable<BaseResponse<UserInfoWrapResultInfo>> getUserDetailInfo(@Field("talkId") String talkId, @Field("userTalkId") String userTalkId);

    /**
     * Same arguments and payload type as getUserDetailInfo, posted to a different path.
     */
    @FormUrlEncoded
    @POST("getSearchUserDetailInfo")
    Observable<BaseResponse<UserInfoWrapResultInfo>> getSearchUserDetailInfo(@Field("talkId") String talkId, @Field("userTalkId") String userTalkId);

    /**
     * userType is always sent and the four strings only when non-null; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("getUserDetailInfoIM")
    Observable<BaseResponse<JSONObject>> getUserDetailInfoIM(@Field("talkId") String talkId, @Field("userTalkId") String userTalkId,
                                                             @Field("country") String country, @Field("language") String language,
                                                             @Field("userType") int userType);

    /**
     * The paging ints and type are always sent; Gson reads the payload into
     * UserinfoThreeToOneWrapInfo.
     */
    @FormUrlEncoded
    @POST("getUserInfoThreeToOn")
    Observable<BaseResponse<UserinfoThreeToOneWrapInfo>> getUserInfoThreeToOn(@Field("talkId") String talkId, @Field("userTalkId") String userTalkId,
                                                                              @Field("pageNum") int pageNum, @Field("pageSize") int pageSize,
                                                                              @Field("country") String country, @Field("type") int type);

    /**
     * A single field; Gson reads data into AllAvatarInfo, and String fields inside it accept any
     * JSON value as text.
     */
    @FormUrlEncoded
    @POST("queryUserPhotoAlbumByTalkID")
    Observable<BaseResponse<AllAvatarInfo>> queryUserPhotoAlbumByTalkID(@Field("talkId") String talkId);

    /**
     * Sends UserInfo as the JSON body plus the sign header; Retrofit leaves out a null header
     * value, so a null sign sends no sign header.
     */
    @POST("updateUserInfo")
    Observable<BaseResponse<Void>> updateUserInfo(@Body UserInfo userInfo, @Header("sign") String sign);

    /**
     * The path perfection_user_data differs from the method name; same body and header as
     * updateUserInfo, but fastjson keeps the payload.
     */
    @POST("perfection_user_data")
    Observable<BaseResponse<JSONObject>> perfectionUserData(@Body UserInfo userInfo, @Header("sign") String sign);

    /**
     * Another UserInfo body, sent to uploadHeadPortaitInfo; VoidAdapter discards the data.
     */
    @POST("uploadHeadPortaitInfo")
    Observable<BaseResponse<Void>> uploadHeadPortaitInfo(@Body UserInfo userInfo, @Header("sign") String sign);

    /**
     * Retrofit's built-in converter hands a prebuilt RequestBody to OkHttp as is, so the body's
     * own media type, not this factory's application/json, sets Content-Type.
     */
    @POST("saveUserPhotoAlbum")
    Observable<BaseResponse<Void>> saveUserPhotoAlbum(@Body RequestBody body, @Header("sign") String sign);

    /**
     * The map goes as JSON; the String payload takes any JSON value, turning an object or array
     * into its text.
     */
    @POST("insertUserPhotos")
    Observable<BaseResponse<String>> insertUserPhotos(@Body Map<String, Object> params, @Header("sign") String sign);

    /**
     * Three string fields, each dropped when null; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("updateUserLanguage")
    Observable<BaseResponse<Void>> updateUserLanguage(@Field("talkId") String talkId, @Field("country") String country,
                                                      @Field("language") String language);

    /**
     * Sends only talkId and country; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("updateUserStatus")
    Observable<BaseResponse<Void>> updateUserStatus(@Field("talkId") String talkId, @Field("country") String country);

    /**
     * Same two fields as updateUserStatus, posted to deleteUserIntroduce.
     */
    @FormUrlEncoded
    @POST("deleteUserIntroduce")
    Observable<BaseResponse<Void>> deleteUserIntroduce(@Field("talkId") String talkId, @Field("country") String country);

    /**
     * Returns a Call rather than an Observable: execute() runs it on the calling thread, so not on
     * Android's main thread, while enqueue() uses OkHttp's dispatcher; a Call runs only once, so
     * clone() it to repeat.
     */
    @FormUrlEncoded
    @POST("queryLabelListSynchronized")
    Call<BaseResponse<PersonalInformationExtraFlagInfoWrapInfo>> queryLabelListSynchronized(@Field("language") String language,
                                                                                         @Field("country") String country);

    /**
     * The paging ints always go; Gson reads the payload into MediaInfoWrapInfo.
     */
    @FormUrlEncoded
    @POST("getUserMedia")
    Observable<BaseResponse<MediaInfoWrapInfo>> getUserMedia(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                             @Field("talkId") String talkId, @Field("userTalkId") String userTalkId,
                                                             @Field("country") String country);

    /**
     * ids is one string, so several ids must be joined into a single value by the caller.
     */
    @FormUrlEncoded
    @POST("deleteUserMedia")
    Observable<BaseResponse<Void>> deleteUserMedia(@Field("talkId") String talkId, @Field("ids") String ids, @Field("country") String country);

    /**
     * Like deleteUserMedia, but identifies items by the urls string instead of ids.
     */
    @FormUrlEncoded
    @POST("deleteUserMediaWithoutIDs")
    Observable<BaseResponse<Void>> deleteUserMediaWithoutIDs(@Field("talkId") String talkId, @Field("urls") String urls,
                                                             @Field("country") String country);

    /**
     * Same fields as deleteUserMedia, posted to deleteUserVideo.
     */
    @FormUrlEncoded
    @POST("deleteUserVideo")
    Observable<BaseResponse<Void>> deleteUserVideo(@Field("talkId") String talkId, @Field("ids") String ids, @Field("country") String country);

    /**
     * Same fields as deleteUserMediaWithoutIDs, posted to deleteUserVideoWithoutIDs.
     */
    @FormUrlEncoded
    @POST("deleteUserVideoWithoutIDs")
    Observable<BaseResponse<Void>> deleteUserVideoWithoutIDs(@Field("talkId") String talkId, @Field("urls") String urls,
                                                             @Field("country") String country);

    /**
     * Combines form fields with the sign header: type and userType always go, the six strings only
     * when non-null.
     */
    @FormUrlEncoded
    @POST("setIdentImage")
    Observable<BaseResponse<Void>> setIdentImage(@Field("videoUrl") String videoUrl, @Field("videoThumb") String videoThumb,
                                                 @Field("talkId") String talkId, @Field("country") String country,
                                                 @Field("gestureUrl") String gestureUrl, @Field("frontUrl") String frontUrl,
                                                 @Field("type") int type, @Field("userType") int userType, @Header("sign") String sign);

    /**
     * Like setIdentImage without gestureUrl and frontUrl, posted to setNewIdentImage.
     */
    @FormUrlEncoded
    @POST("setNewIdentImage")
    Observable<BaseResponse<Void>> setNewIdentImage(@Field("videoUrl") String videoUrl, @Field("videoThumb") String videoThumb,
                                                    @Field("talkId") String talkId, @Field("country") String country,
                                                    @Field("type") int type, @Field("userType") int userType, @Header("sign") String sign);

    /**
     * sex and userType are always present, and the sign header is dropped if null; fastjson
     * envelope.
     */
    @FormUrlEncoded
    @POST("insertAnchorIdent")
    Observable<BaseResponse<JSONObject>> insertAnchorIdent(@Field("talkId") String talkId, @Field("name") String name,
                                                           @Field("headPortrait") String headPortrait, @Field("sex") int sex,
                                                           @Field("forward") String forward, @Field("forwardAndPerson") String forwardAndPerson,
                                                           @Field("country") String country, @Field("userType") int userType,
                                                           @Header("sign") String sign);

    /**
     * A single field; fastjson envelope whose data may be null.
     */
    @FormUrlEncoded
    @POST("queryAnchorIdent")
    Observable<BaseResponse<JSONObject>> queryAnchorIdent(@Field("talkId") String talkId);

    /**
     * Three strings, each omitted when null; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("deleteAnchorIdent")
    Observable<BaseResponse<JSONObject>> deleteAnchorIdent(@Field("talkId") String talkId, @Field("country") String country,
                                                           @Field("language") String language);

    /**
     * Sends no talkId, only language, channel and version; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("queryAnchorRule")
    Observable<BaseResponse<JSONObject>> queryAnchorRule(@Field("language") String language, @Field("channel") String channel,
                                                         @Field("version") String version);

    /**
     * userType is always sent; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("updateAnchorStatus")
    Observable<BaseResponse<JSONObject>> updateAnchorStatus(@Field("userType") int userType, @Field("talkId") String talkId,
                                                            @Field("country") String country);

    /**
     * The two ints are always sent; Gson reads the payload into ShareEntranceBean.
     */
    @FormUrlEncoded
    @POST("getShareEntrance")
    Observable<BaseResponse<ShareEntranceBean>> getShareEntrance(@Field("talkId") String talkId, @Field("userType") int userType,
                                                                 @Field("type") int type);

    /**
     * The payload is declared as String, so a JSON object in data comes back as its text for the
     * caller to parse.
     */
    @FormUrlEncoded
    @POST("getVipInfo")
    Observable<BaseResponse<String>> getVipInfo(@Field("talkId") String talkId);

    /**
     * Same String payload handling as getVipInfo; language is dropped when null.
     */
    @FormUrlEncoded
    @POST("queryActivities")
    Observable<BaseResponse<String>> queryActivities(@Field("language") String language);

    /**
     * A single field; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("queryUserFootprintList")
    Observable<BaseResponse<JSONObject>> queryUserFootprintList(@Field("talkId") String talkId);

    /**
     * Sends talkId and userTalkId as form fields; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("addUserFootprint")
    Observable<BaseResponse<Void>> addUserFootprint(@Field("talkId") String talkId, @Field("userTalkId") String userTalkId);

    /**
     * Same fields as addUserFootprint, posted to saveVisitant.
     */
    @FormUrlEncoded
    @POST("saveVisitant")
    Observable<BaseResponse<Void>> saveVisitant(@Field("talkId") String talkId, @Field("userTalkId") String userTalkId);

    /**
     * createTime is a primitive long, so it is always sent, even as 0.
     */
    @FormUrlEncoded
    @POST("queryVisitantList")
    Observable<BaseResponse<VisitorUserInfoWrapInfo>> queryVisitantList(@Field("talkId") String talkId, @Field("pageNum") int pageNum,
                                                                         @Field("pageSize") int pageSize, @Field("createTime") long createTime);

    /**
     * The payload is declared as VisitorUserInfoWrapInfo and read by Gson; with no data it is
     * null.
     */
    @FormUrlEncoded
    @POST("deleteVisitantRecord")
    Observable<BaseResponse<VisitorUserInfoWrapInfo>> deleteVisitantRecord(@Field("id") String id);

    /**
     * Empty POST; fastjson envelope.
     */
    @POST("queryVisitantPush")
    Observable<BaseResponse<JSONObject>> queryVisitantPush();

    // ---------------------------------------------------------------- home, match, like

    @FormUrlEncoded
    @POST("getHomeList")
    Observable<BaseResponse<HomeUserinfoWrapInfo>> getHomeList(@Field("statisticalWeight") long statisticalWeight, @Field("pageNum") int pageNum,
                                                               @Field("pageSize") int pageSize, @Field("talkId") String talkId,
                                                               @Field("sex") int sex, @Field("smallBirthDay") long smallBirthDay,
                                                               @Field("bigBirthDay") long bigBirthDay, @Field("country") String country,
                                                               @Field("alliance") String alliance, @Field("entranceType") int entranceType,
                                                               @Field("payType") int payType, @Field("registerTime") long registerTime,
                                                               @Field("anchorStatisticalWeight") long anchorStatisticalWeight);

    /**
     * pageSize comes before pageNum here, the reverse of the order in getHomeList; Retrofit writes
     * fields in parameter order, and the field names, not their order, identify them.
     */
    @FormUrlEncoded
    @POST("getHomeListRecommend")
    Observable<BaseResponse<HomeUserinfoWrapInfo>> getHomeListRecommend(@Field("statisticalWeight") long statisticalWeight,
                                                                        @Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                        @Field("talkId") String talkId, @Field("sex") int sex,
                                                                        @Field("smallBirthDay") long smallBirthDay,
                                                                        @Field("bigBirthDay") long bigBirthDay,
                                                                        @Field("country") String country, @Field("alliance") String alliance);

    /**
     * The two ints are always sent; Gson reads VideoFragmentInfo.
     */
    @FormUrlEncoded
    @POST("queryTeenagers")
    Observable<BaseResponse<VideoFragmentInfo>> queryTeenagers(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * The app's Gson writes MatchUserListRequestParams as the JSON body.
     */
    @POST("getMatchUserList")
    Observable<BaseResponse<JSONObject>> getMatchUserList(@Body MatchUserListRequestParams params);

    /**
     * status is always sent; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("saveMatchStatus")
    Observable<BaseResponse<JSONObject>> saveMatchStatus(@Field("talkId") String talkId, @Field("matchingTalkId") String matchingTalkId,
                                                         @Field("status") int status);

    /**
     * Five strings, each dropped when null; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("superLove")
    Observable<BaseResponse<JSONObject>> superLove(@Field("talkId") String talkId, @Field("matchingTalkId") String matchingTalkId,
                                                   @Field("country") String country, @Field("name") String name,
                                                   @Field("headPortrait") String headPortrait);

    /**
     * Gson reads the payload into LightCountInfo.
     */
    @FormUrlEncoded
    @POST("getSuperLoveNum")
    Observable<BaseResponse<LightCountInfo>> getSuperLoveNum(@Field("talkId") String talkId, @Field("country") String country);

    /**
     * flag is always sent; Gson reads ExposureEndInfo.
     */
    @FormUrlEncoded
    @POST("getExposureEndDate")
    Observable<BaseResponse<ExposureEndInfo>> getExposureEndDate(@Field("talkId") String talkId, @Field("country") String country,
                                                                 @Field("flag") int flag);

    /**
     * Paging plus talkId; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("getLikeMeList")
    Observable<BaseResponse<JSONObject>> getLikeMeList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                       @Field("talkId") String talkId);

    /**
     * readState and createTime are primitives and always in the form; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("getLikeMeListWithReadState")
    Observable<BaseResponse<JSONObject>> getLikeMeListWithReadState(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                    @Field("talkId") String talkId, @Field("readState") int readState,
                                                                    @Field("createTime") long createTime);

    /**
     * Same fields as getLikeMeList, posted to getILikeList.
     */
    @FormUrlEncoded
    @POST("getILikeList")
    Observable<BaseResponse<JSONObject>> getILikeList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                      @Field("talkId") String talkId);

    /**
     * With a null talkId the form would have no fields; the two-argument overload with a null id
     * sends exactly this request.
     */
    @FormUrlEncoded
    @POST("updateSearchEdgeUser")
    Observable<BaseResponse<Void>> updateSearchEdgeUser(@Field("talkId") String talkId);

    /**
     * id is a boxed Long, so passing null omits it and this call becomes identical to the
     * one-argument overload.
     */
    @FormUrlEncoded
    @POST("updateSearchEdgeUser")
    Observable<BaseResponse<Void>> updateSearchEdgeUser(@Field("talkId") String talkId, @Field("id") Long id);

    /**
     * type and sex are ints here, so both are always sent.
     */
    @FormUrlEncoded
    @POST("queryFastChat")
    Observable<BaseResponse<JSONObject>> queryFastChat(@Field("talkId") String talkId, @Field("type") int type, @Field("sex") int sex);

    /**
     * Unlike in queryFastChat, type is a String here and drops out of the form when null; Gson
     * reads AnchorsMatch.
     */
    @FormUrlEncoded
    @POST("queryFastChatMatch")
    Observable<BaseResponse<AnchorsMatch>> queryFastChatMatch(@Field("talkId") String talkId, @Field("type") String type,
                                                              @Field("sex") int sex);

    /**
     * Sends only sex, always present; Gson reads SpeedDatingInfo.
     */
    @FormUrlEncoded
    @POST("queryFriendMatching")
    Observable<BaseResponse<SpeedDatingInfo>> queryFriendMatching(@Field("sex") int sex);

    /**
     * Declared with HashMap rather than Map; either way the request Gson writes it as one JSON
     * object.
     */
    @POST("updateChatHotSpot")
    Observable<BaseResponse<IMUserInfoWrapResultInfo>> updateChatHotSpot(@Body HashMap<String, String> params);

    // ---------------------------------------------------------------- friends, black list

    @FormUrlEncoded
    @POST("queryFriendList")
    Observable<BaseResponse<UserinfoWrapInfo>> queryFriendList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                               @Field("talkId") String talkId);

    /**
     * The same request as queryFriendList, on the same path; only the Java method name differs.
     */
    @FormUrlEncoded
    @POST("queryFriendList")
    Observable<BaseResponse<UserinfoWrapInfo>> queryFriendListForCache(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                       @Field("talkId") String talkId);

    /**
     * Paging plus talkId; Gson reads UserinfoWrapInfo.
     */
    @FormUrlEncoded
    @POST("queryAddFriendList")
    Observable<BaseResponse<UserinfoWrapInfo>> queryAddFriendList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                  @Field("talkId") String talkId);

    /**
     * Paging plus talkId; Gson reads InviteUserWrapInfo.
     */
    @FormUrlEncoded
    @POST("queryInviterFriendList")
    Observable<BaseResponse<InviteUserWrapInfo>> queryInviterFriendList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                        @Field("talkId") String talkId);

    /**
     * keyword is a string dropped when null; the paging ints always go.
     */
    @FormUrlEncoded
    @POST("queryFriendUser")
    Observable<BaseResponse<FriendSearchResultInfo>> queryFriendUser(@Field("keyword") String keyword, @Field("talkId") String talkId,
                                                                     @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * The payload is read as String, so any JSON value in data is converted to text.
     */
    @FormUrlEncoded
    @POST("sendAddFriend")
    Observable<BaseResponse<String>> sendAddFriend(@Field("talkId") String talkId, @Field("friendTalkId") String friendTalkId);

    /**
     * state is always sent; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("disposeFriendRequest")
    Observable<BaseResponse<Void>> disposeFriendRequest(@Field("state") int state, @Field("talkId") String talkId,
                                                        @Field("friendTalkId") String friendTalkId);

    /**
     * Like disposeFriendRequest without friendTalkId, posted to disposeBatchFriendRequest.
     */
    @FormUrlEncoded
    @POST("disposeBatchFriendRequest")
    Observable<BaseResponse<Void>> disposeBatchFriendRequest(@Field("state") int state, @Field("talkId") String talkId);

    /**
     * Two string fields; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("deleteFriend")
    Observable<BaseResponse<Void>> deleteFriend(@Field("talkId") String talkId, @Field("friendTalkId") String friendTalkId);

    /**
     * remarks is dropped when null rather than sent empty, so an empty value must be passed as an
     * empty string.
     */
    @FormUrlEncoded
    @POST("updateUserRemark")
    Observable<BaseResponse<Void>> updateUserRemark(@Field("talkId") String talkId, @Field("friendTalkId") String friendTalkId,
                                                    @Field("remarks") String remarks, @Field("country") String country);

    /**
     * type is always sent; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("saveBlackList")
    Observable<BaseResponse<Void>> saveBlackList(@Field("talkId") String talkId, @Field("blackTalkId") String blackTalkId,
                                                 @Field("type") int type);

    /**
     * Same fields as saveBlackList, posted to deleteBlackList.
     */
    @FormUrlEncoded
    @POST("deleteBlackList")
    Observable<BaseResponse<Void>> deleteBlackList(@Field("talkId") String talkId, @Field("blackTalkId") String blackTalkId,
                                                   @Field("type") int type);

    /**
     * type is always sent; Gson reads BlackListInfoWrapInfo.
     */
    @FormUrlEncoded
    @POST("getBlack")
    Observable<BaseResponse<BlackListInfoWrapInfo>> getBlack(@Field("talkId") String talkId, @Field("blackTalkId") String blackTalkId,
                                                             @Field("type") int type);

    /**
     * The paged form of queryBlackList; queryBlackList1 hits the same path without pageSize and
     * pageNum.
     */
    @FormUrlEncoded
    @POST("queryBlackList")
    Observable<BaseResponse<JSONObject>> queryBlackList(@Field("talkId") String talkId, @Field("blackTalkId") String blackTalkId,
                                                        @Field("type") int type, @Field("pageSize") int pageSize,
                                                        @Field("pageNum") int pageNum);

    /**
     * Same path as queryBlackList, but sends no paging fields.
     */
    @FormUrlEncoded
    @POST("queryBlackList")
    Observable<BaseResponse<JSONObject>> queryBlackList1(@Field("talkId") String talkId, @Field("blackTalkId") String blackTalkId,
                                                         @Field("type") int type);

    /**
     * A HashMap of strings sent as a JSON object; fastjson envelope.
     */
    @POST("addStartRemind")
    Observable<BaseResponse<JSONObject>> addStartRemind(@Body HashMap<String, String> params);

    /**
     * Same body shape as addStartRemind.
     */
    @POST("deleteStartRemind")
    Observable<BaseResponse<JSONObject>> deleteStartRemind(@Body HashMap<String, String> params);

    /**
     * Gson reads the payload into BlackListInfoWrapInfo, the same type getBlack uses.
     */
    @FormUrlEncoded
    @POST("queryStartRemindList")
    Observable<BaseResponse<BlackListInfoWrapInfo>> queryStartRemindList(@Field("talkId") String talkId, @Field("pageNum") int pageNum,
                                                                         @Field("pageSize") int pageSize);

    /**
     * concernTalkId is the second string field; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("deleteFans")
    Observable<BaseResponse<Void>> deleteFans(@Field("talkId") String talkId, @Field("concernTalkId") String concernTalkId);

    /**
     * type is always sent; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("saveConcern")
    Observable<BaseResponse<Void>> saveConcern(@Field("talkId") String talkId, @Field("concernTalkId") String concernTalkId,
                                               @Field("type") int type);

    /** A page of the user's fans ("infos", "nextPage"). */
    @FormUrlEncoded
    @POST("queryFansList")
    Observable<BaseResponse<JSONObject>> queryFansList(@Field("talkId") String talkId, @Field("pageSize") int pageSize,
                                                       @Field("pageNum") int pageNum);

    /** A page of the users the user follows ("infos", "nextPage"). */
    @FormUrlEncoded
    @POST("queryConcernList")
    Observable<BaseResponse<JSONObject>> queryConcernList(@Field("talkId") String talkId, @Field("pageSize") int pageSize,
                                                          @Field("pageNum") int pageNum);

    // ---------------------------------------------------------------- moments (circle)

    @POST("publishMoment")
    Observable<BaseResponse<String>> publishMoment(@Body MomentInfo momentInfo, @Header("sign") String sign);

    /**
     * dynamicId is a primitive long and always sent; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("getCircleDetail")
    Observable<BaseResponse<JSONObject>> getCircleDetail(@Field("talkId") String talkId, @Field("dynamicId") long dynamicId);

    /**
     * statisticalTime is a boxed Long, so null omits it, while dynamicId and registerTime are
     * always sent, even as 0.
     */
    @FormUrlEncoded
    @POST("queryDynamicList")
    Observable<BaseResponse<JSONObject>> queryDynamicList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                          @Field("talkId") String talkId, @Field("dynamicId") long dynamicId,
                                                          @Field("registerTime") long registerTime,
                                                          @Field("statisticalTime") Long statisticalTime);

    /**
     * statisticalTime is omitted when null; the paging ints are always sent.
     */
    @FormUrlEncoded
    @POST("queryDynamicImmerseList")
    Observable<BaseResponse<JSONObject>> queryDynamicImmerseList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                 @Field("talkId") String talkId, @Field("statisticalTime") Long statisticalTime);

    /**
     * Same field rules as queryDynamicList, without registerTime.
     */
    @FormUrlEncoded
    @POST("queryChoicenessDynamicStates")
    Observable<BaseResponse<JSONObject>> queryChoicenessDynamicStates(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                      @Field("talkId") String talkId, @Field("dynamicId") long dynamicId,
                                                                      @Field("statisticalTime") Long statisticalTime);

    /**
     * country is an int here, unlike the String country of other methods; a null statisticalTime
     * is left out.
     */
    @FormUrlEncoded
    @POST("queryAnchorsRecommend")
    Observable<BaseResponse<JSONObject>> queryAnchorsRecommend(@Field("country") int country, @Field("statisticalTime") Long statisticalTime);

    /**
     * Same fields and null rules as queryDynamicImmerseList.
     */
    @FormUrlEncoded
    @POST("getWorldCircleList")
    Observable<BaseResponse<JSONObject>> getWorldCircleList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                            @Field("talkId") String talkId, @Field("statisticalTime") Long statisticalTime);

    /**
     * dynamicId is a boxed Long here, omitted when null.
     */
    @FormUrlEncoded
    @POST("getFriendCircleList")
    Observable<BaseResponse<JSONObject>> getFriendCircleList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                             @Field("talkId") String talkId, @Field("dynamicId") Long dynamicId,
                                                             @Field("country") String country);

    /**
     * pageNum and type are always sent; there is no pageSize field.
     */
    @FormUrlEncoded
    @POST("getHotCircleList")
    Observable<BaseResponse<JSONObject>> getHotCircleList(@Field("talkId") String talkId, @Field("pageNum") int pageNum,
                                                          @Field("type") int type);

    /**
     * Paging ints plus three strings; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("queryDynamicInfoListByUser")
    Observable<BaseResponse<JSONObject>> queryDynamicInfoListByUser(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                    @Field("talkId") String talkId, @Field("userTalkId") String userTalkId,
                                                                    @Field("country") String country);

    /**
     * A null dynamicId leaves the form without fields.
     */
    @FormUrlEncoded
    @POST("deleteDynamicState")
    Observable<BaseResponse<Void>> deleteDynamicState(@Field("dynamicId") Long dynamicId);

    /**
     * dynamicId is always sent and the six strings only when non-null; the String payload takes
     * any JSON value as text.
     */
    @FormUrlEncoded
    @POST("addCircleLikeNum")
    Observable<BaseResponse<String>> addCircleLikeNum(@Field("dynamicId") long dynamicId, @Field("talkId") String talkId,
                                                      @Field("name") String name, @Field("headPortrait") String headPortrait,
                                                      @Field("receiverTalkId") String receiverTalkId, @Field("url") String url,
                                                      @Field("country") String country);

    /**
     * String payload, converted to text from any JSON shape.
     */
    @FormUrlEncoded
    @POST("addCircleShareNum")
    Observable<BaseResponse<String>> addCircleShareNum(@Field("dynamicId") long dynamicId, @Field("talkId") String talkId);

    /**
     * Map body plus sign header; fastjson envelope.
     */
    @POST("addCircleComment2")
    Observable<BaseResponse<JSONObject>> addCircleComment2(@Body Map<String, Object> params, @Header("sign") String sign);

    /**
     * Same body and header shape as addCircleComment2.
     */
    @POST("addCircleSecondLevleComment")
    Observable<BaseResponse<JSONObject>> addCircleSecondLevleComment(@Body Map<String, Object> params, @Header("sign") String sign);

    /**
     * dynamicCommentId, replyLevel and dynamicId are primitives and always go; receiveCommentId is
     * a boxed Long omitted when null.
     */
    @FormUrlEncoded
    @POST("addCircleCommentSub")
    Observable<BaseResponse<String>> addCircleCommentSub(@Field("dynamicCommentId") long dynamicCommentId, @Field("talkId") String talkId,
                                                         @Field("name") String name, @Field("headPortrait") String headPortrait,
                                                         @Field("content") String content, @Field("receiveTalkId") String receiveTalkId,
                                                         @Field("receiveName") String receiveName, @Field("replyLevel") int replyLevel,
                                                         @Field("address") String address, @Field("dynamicId") long dynamicId,
                                                         @Field("receiveCommentId") Long receiveCommentId, @Header("sign") String sign);

    /**
     * commentId and dynamicId are always sent; type is a String here and dropped when null.
     */
    @FormUrlEncoded
    @POST("addCircleCommentLikeNum")
    Observable<BaseResponse<String>> addCircleCommentLikeNum(@Field("commentId") long commentId, @Field("talkId") String talkId,
                                                             @Field("type") String type, @Field("dynamicId") long dynamicId,
                                                             @Field("name") String name, @Field("headPortrait") String headPortrait,
                                                             @Field("receiverTalkId") String receiverTalkId, @Field("url") String url);

    /**
     * commentId is a boxed Long omitted when null, while dynamicId always goes.
     */
    @FormUrlEncoded
    @POST("getCommentList")
    Observable<BaseResponse<JSONObject>> getCommentList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                        @Field("talkId") String talkId, @Field("dynamicId") long dynamicId,
                                                        @Field("commentId") Long commentId);

    /**
     * All three numeric fields are primitives and always sent.
     */
    @FormUrlEncoded
    @POST("getCommentSubList")
    Observable<BaseResponse<JSONObject>> getCommentSubList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                           @Field("talkId") String talkId, @Field("dynamicCommentId") long dynamicCommentId);

    /**
     * A null id is left out of the form; String payload.
     */
    @FormUrlEncoded
    @POST("deleteDynamicComment")
    Observable<BaseResponse<String>> deleteDynamicComment(@Field("id") Long id, @Field("talkId") String talkId);

    /**
     * dynamicId and commentId are boxed and may be omitted; status is always sent.
     */
    @FormUrlEncoded
    @POST("updateDynamicComment")
    Observable<BaseResponse<Void>> updateDynamicComment(@Field("dynamicId") Long dynamicId, @Field("commentId") Long commentId,
                                                        @Field("talkId") String talkId, @Field("status") int status);

    /**
     * type is always sent; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("queryCircleMessageList")
    Observable<BaseResponse<JSONObject>> queryCircleMessageList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                @Field("talkId") String talkId, @Field("type") int type);

    /**
     * Two fields; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("emptyCircleMsgHistory")
    Observable<BaseResponse<Void>> emptyCircleMsgHistory(@Field("type") int type, @Field("talkId") String talkId);

    /**
     * birthday is a boxed Long omitted when null; type, sex and vip are always sent.
     */
    @FormUrlEncoded
    @POST("insertImpeachrecord")
    Observable<BaseResponse<String>> insertImpeachrecord(@Field("talkId") String talkId, @Field("dynamicId") String dynamicId,
                                                         @Field("type") int type, @Field("name") String name,
                                                         @Field("country") String country, @Field("language") String language,
                                                         @Field("sex") int sex, @Field("headPortrait") String headPortrait,
                                                         @Field("birthday") Long birthday, @Field("vip") int vip,
                                                         @Field("reason") String reason, @Field("imageUrl") String imageUrl);

    /**
     * callTime is a boxed Long omitted when null; type is a String here; the sign header is
     * skipped when null.
     */
    @FormUrlEncoded
    @POST("report")
    Observable<BaseResponse<String>> report(@Field("type") String type, @Field("talkId") String talkId,
                                            @Field("reportTalkId") String reportTalkId, @Field("urls") String urls,
                                            @Field("comment") String comment, @Field("source") String source,
                                            @Field("callTime") Long callTime, @Field("name") String name,
                                            @Field("country") String country, @Header("sign") String sign);

    /**
     * numberOfPeople, reportType and timeInterval are primitives and always sent; the seven
     * strings go only when non-null.
     */
    @FormUrlEncoded
    @POST("saveAutomaticReport")
    Observable<BaseResponse<JSONObject>> saveAutomaticReport(@Field("talkId") String talkId, @Field("reportTalkId") String reportTalkId,
                                                             @Field("reportDes") String reportDes, @Field("numberOfPeople") int numberOfPeople,
                                                             @Field("reportType") int reportType, @Field("name") String name,
                                                             @Field("status") String status, @Field("talkMessage") String talkMessage,
                                                             @Field("content") String content, @Field("timeInterval") long timeInterval);

    // ---------------------------------------------------------------- emoji, upload

    @FormUrlEncoded
    @POST("queryEmojis")
    Observable<BaseResponse<JSONObject>> queryEmojis(@Field("talkId") String talkId, @Field("pageSize") int pageSize,
                                                     @Field("pageNum") int pageNum);

    /**
     * The four ints are always sent; a null emojiUrl or talkId is dropped.
     */
    @FormUrlEncoded
    @POST("insertEmoji")
    Observable<BaseResponse<JSONObject>> insertEmoji(@Field("emojiUrl") String emojiUrl, @Field("type") int type,
                                                     @Field("source") int source, @Field("talkId") String talkId,
                                                     @Field("width") int width, @Field("height") int height);

    /**
     * ids is one string field, so several ids must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("deleteEmojis")
    Observable<BaseResponse<Void>> deleteEmojis(@Field("talkId") String talkId, @Field("ids") String ids);

    /**
     * Same fields as deleteEmojis, posted to sortEmojis.
     */
    @FormUrlEncoded
    @POST("sortEmojis")
    Observable<BaseResponse<Void>> sortEmojis(@Field("talkId") String talkId, @Field("ids") String ids);

    /**
     * suffix and type go in the URL query, and a null suffix is omitted; the MultipartBody is
     * passed through as built, so its own content type and boundary are what is sent.
     */
    @POST("uploadFiles")
    Observable<BaseResponse<JSONObject>> uploadFiles(@Query("suffix") String suffix, @Query("type") int type, @Body MultipartBody body);

    /**
     * A map of strings sent as a JSON object; VoidAdapter discards the data.
     */
    @POST("saveChatMediaUploadFailLog")
    Observable<BaseResponse<Void>> saveChatMediaUploadFailLog(@Body Map<String, String> params);

    /**
     * A HashMap whose Object values Gson writes by their runtime types; VoidAdapter discards the
     * data.
     */
    @POST("insertRyLog")
    Observable<BaseResponse<Void>> insertRyLog(@Body HashMap<String, Object> params);

    /**
     * A prebuilt RequestBody passed through unchanged; its media type is the one sent.
     */
    @POST("batchBuryingPoint")
    Observable<BaseResponse<Void>> batchBuryingPoint(@Body RequestBody body);

    /**
     * Same pass-through body handling as batchBuryingPoint, posted to newBatchBuryingPoint.
     */
    @POST("newBatchBuryingPoint")
    Observable<BaseResponse<Void>> newBatchBuryingPoint(@Body RequestBody body);

    /**
     * sex and type are the only primitives; the other string fields and the sign header are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("saveCoupleBack")
    Observable<BaseResponse<Void>> saveCoupleBack(@Field("name") String name, @Field("talkId") String talkId, @Field("sex") int sex,
                                                  @Field("content") String content, @Field("version") String version,
                                                  @Field("channel") String channel, @Field("systemType") String systemType,
                                                  @Field("phoneModel") String phoneModel, @Field("systemVersion") String systemVersion,
                                                  @Field("sdkVersion") String sdkVersion, @Field("images") String images,
                                                  @Field("type") int type, @Field("contact") String contact,
                                                  @Header("sign") String sign);

    // ---------------------------------------------------------------- messages

    @FormUrlEncoded
    @POST("querySystemMessageList")
    Observable<BaseResponse<SystemMessageWrapInfo>> querySystemMessageList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                           @Field("talkId") String talkId);

    /**
     * id is a boxed Long, omitted when null.
     */
    @FormUrlEncoded
    @POST("updateMessageRead")
    Observable<BaseResponse<Void>> updateMessageRead(@Field("id") Long id, @Field("talkId") String talkId);

    /**
     * Same fields as updateMessageRead.
     */
    @FormUrlEncoded
    @POST("deleteSystemMessage")
    Observable<BaseResponse<Void>> deleteSystemMessage(@Field("id") Long id, @Field("talkId") String talkId);

    /**
     * type is always sent; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("emptyUserMessageNum")
    Observable<BaseResponse<Void>> emptyUserMessageNum(@Field("type") int type, @Field("talkId") String talkId);

    /**
     * The payload type is written fully qualified; Gson reads it.
     */
    @FormUrlEncoded
    @POST("queryUserMessageNum")
    Observable<BaseResponse<com.melnetro.zenvevel.data.UnreadCountResultInfo>> queryUserMessageNum(@Field("type") int type,
                                                                                                   @Field("talkId") String talkId);

    /**
     * Gson reads the fully qualified CircleMsgNumInfo payload.
     */
    @FormUrlEncoded
    @POST("queryCircleMsgNum")
    Observable<BaseResponse<com.melnetro.zenvevel.data.CircleMsgNumInfo>> queryCircleMsgNum(@Field("talkId") String talkId);

    /**
     * A null id sends an empty form; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("updatePushNum")
    Observable<BaseResponse<JSONObject>> updatePushNum(@Field("id") Long id);

    /**
     * Gson reads TaskPopupInfo.
     */
    @FormUrlEncoded
    @POST("getTaskPopup")
    Observable<BaseResponse<TaskPopupInfo>> getTaskPopup(@Field("talkId") String talkId, @Field("country") String country);

    /**
     * A JSON map body; the answer uses the same TaskPopupInfo type as getTaskPopup.
     */
    @POST("updateTaskPopupNum")
    Observable<BaseResponse<TaskPopupInfo>> updateTaskPopupNum(@Body Map<String, String> params);

    // ---------------------------------------------------------------- translation, speech

    @FormUrlEncoded
    @POST("queryTranslation")
    Observable<BaseResponse<String>> queryTranslation(@Field("talkId") String talkId);

    /**
     * Sends only orderNo; String payload.
     */
    @FormUrlEncoded
    @POST("endVideoTranslate")
    Observable<BaseResponse<String>> endVideoTranslate(@Field("orderNo") String orderNo);

    /**
     * A map body with Object values; Gson reads SpeechBean.
     */
    @POST("speechToText")
    Observable<BaseResponse<SpeechBean>> speechToText(@Body Map<String, Object> params);

    /**
     * Same body and payload types as speechToText.
     */
    @POST("leaveSpeechToText")
    Observable<BaseResponse<SpeechBean>> leaveSpeechToText(@Body Map<String, Object> params);

    /**
     * Declared without BaseResponse, so fastjson parses the raw answer as one JSONObject.
     */
    @POST("baiduAsr")
    Observable<JSONObject> baiduAsr(@Body Map<String, Object> params);

    /**
     * Empty POST; fastjson envelope.
     */
    @POST("refreshBaiduAsrToken")
    Observable<BaseResponse<JSONObject>> refreshBaiduAsrToken();

    @POST
    Observable<ResponseBody> getTokens3(@Url String url, @Header("Ocp-Apim-Subscription-Key") String subscriptionKey);

    @POST
    Observable<RecognitionResponse> recognizeSpeech(@Url String url, @Query("language") String language,
                                                    @Header("Authorization") String authorization, @Body RequestBody body);

    // ---------------------------------------------------------------- calls, orders

    @POST("createVideoOrder")
    Observable<BaseResponse<VideoOrderResultInfo>> createVideoOrder(@Body RequestBody body);

    /**
     * The RequestBody is passed through unchanged; Gson reads VideoOrderResultInfo.
     */
    @POST("createAudioOrder")
    Observable<BaseResponse<VideoOrderResultInfo>> createAudioOrder(@Body RequestBody body);

    /**
     * Same body and payload types as createVideoOrder.
     */
    @POST("createVideoCommonOo")
    Observable<BaseResponse<VideoOrderResultInfo>> createVideoCommonOo(@Body RequestBody body);

    /**
     * A map body, but the payload type EndVideoOrderInfo matches the end-order calls rather than
     * the create calls.
     */
    @POST("createVideoCommon")
    Observable<BaseResponse<EndVideoOrderInfo>> createVideoCommon(@Body Map<String, Object> params);

    /**
     * WordChatOrderInfo goes as JSON; fastjson envelope.
     */
    @POST("createChatOrder")
    Observable<BaseResponse<JSONObject>> createChatOrder(@Body WordChatOrderInfo wordChatOrderInfo);

    /**
     * callEntrance is always sent; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("callVideoOrder")
    Observable<BaseResponse<Void>> callVideoOrder(@Field("callEntrance") int callEntrance, @Field("talkId") String talkId,
                                                  @Field("orderNo") String orderNo);

    /**
     * Same fields as callVideoOrder.
     */
    @FormUrlEncoded
    @POST("callVoiceOrder")
    Observable<BaseResponse<Void>> callVoiceOrder(@Field("callEntrance") int callEntrance, @Field("talkId") String talkId,
                                                  @Field("orderNo") String orderNo);

    /**
     * type is always sent; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("refuseVideoOrder")
    Observable<BaseResponse<JSONObject>> refuseVideoOrder(@Field("talkId") String talkId, @Field("orderNo") String orderNo,
                                                          @Field("type") int type);

    /**
     * Same fields as refuseVideoOrder.
     */
    @FormUrlEncoded
    @POST("refuseVoiceOrder")
    Observable<BaseResponse<JSONObject>> refuseVoiceOrder(@Field("talkId") String talkId, @Field("orderNo") String orderNo,
                                                          @Field("type") int type);

    /**
     * videoTime is a primitive long and always sent; Gson reads EndVideoOrderInfo.
     */
    @FormUrlEncoded
    @POST("endVideoOrder")
    Observable<BaseResponse<EndVideoOrderInfo>> endVideoOrder(@Field("talkId") String talkId, @Field("orderNo") String orderNo,
                                                              @Field("videoTime") long videoTime);

    /**
     * Same fields and payload as endVideoOrder.
     */
    @FormUrlEncoded
    @POST("endErrorVideoOrder")
    Observable<BaseResponse<EndVideoOrderInfo>> endErrorVideoOrder(@Field("talkId") String talkId, @Field("orderNo") String orderNo,
                                                                   @Field("videoTime") long videoTime);

    /**
     * Has no videoTime field, unlike endVideoOrder.
     */
    @FormUrlEncoded
    @POST("endVoiceOrder")
    Observable<BaseResponse<EndVideoOrderInfo>> endVoiceOrder(@Field("talkId") String talkId, @Field("orderNo") String orderNo);

    /**
     * Same fields as endVoiceOrder.
     */
    @FormUrlEncoded
    @POST("endErrorVoiceOrder")
    Observable<BaseResponse<EndVideoOrderInfo>> endErrorVoiceOrder(@Field("talkId") String talkId, @Field("orderNo") String orderNo);

    /**
     * Sends only channelName; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("videoCallToken")
    Observable<BaseResponse<JSONObject>> videoCallToken(@Field("channelName") String channelName);

    /**
     * Sends only orderNo; data is converted to text whatever its JSON shape.
     */
    @FormUrlEncoded
    @POST("videoOrderDetection")
    Observable<BaseResponse<String>> videoOrderDetection(@Field("orderNo") String orderNo);

    /**
     * Sends only talkId; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("getOrderStatus")
    Observable<BaseResponse<JSONObject>> getOrderStatus(@Field("talkId") String talkId);

    /**
     * status is always sent; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("setOrderStatus")
    Observable<BaseResponse<Void>> setOrderStatus(@Field("talkId") String talkId, @Field("status") int status);

    /**
     * A HashMap body with Object values; fastjson envelope.
     */
    @POST("doneTaskGift")
    Observable<BaseResponse<JSONObject>> doneTaskGift(@Body HashMap<String, Object> params);

    // ---------------------------------------------------------------- gifts, tasks, lottery

    @POST("queryGiftPrice")
    Observable<BaseResponse<RewardGiftInfoWrapInfo>> queryGiftPrice();

    /**
     * An empty POST like queryGiftPrice, posted to queryGiftPrice2 and read into the same
     * RewardGiftInfoWrapInfo.
     */
    @POST("queryGiftPrice2")
    Observable<BaseResponse<RewardGiftInfoWrapInfo>> queryGiftPrice2();

    /**
     * giftNumber and channel are ints and always sent; channel is an int here, not the String
     * channel of other calls.
     */
    @FormUrlEncoded
    @POST("sendGiftBlue")
    Observable<BaseResponse<JSONObject>> sendGiftBlue(@Field("giftNumber") int giftNumber, @Field("sendTalkId") String sendTalkId,
                                                      @Field("receiveTalkId") String receiveTalkId, @Field("orderNo") String orderNo,
                                                      @Field("giftCode") String giftCode, @Field("sendName") String sendName,
                                                      @Field("sendHeadPortrait") String sendHeadPortrait,
                                                      @Field("receiveName") String receiveName,
                                                      @Field("receiveHeadPortrait") String receiveHeadPortrait,
                                                      @Field("channel") int channel);

    /**
     * giftId and giftType are always sent.
     */
    @FormUrlEncoded
    @POST("checkGift")
    Observable<BaseResponse<JSONObject>> checkGift(@Field("sendTalkId") String sendTalkId, @Field("receiveTalkId") String receiveTalkId,
                                                   @Field("giftId") int giftId, @Field("giftType") int giftType);

    /**
     * giftType and the paging ints are always sent; the date and channel strings are dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("queryGiftTrade")
    Observable<BaseResponse<GiftTradeInfoWrapInfo>> queryGiftTrade(@Field("talkId") String talkId, @Field("date") String date,
                                                                   @Field("giftType") int giftType, @Field("channel") String channel,
                                                                   @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * type is always sent; Gson reads GiftTradeAllInfoWrapInfo.
     */
    @FormUrlEncoded
    @POST("queryGiftTradeAll")
    Observable<BaseResponse<GiftTradeAllInfoWrapInfo>> queryGiftTradeAll(@Field("talkId") String talkId, @Field("date") String date,
                                                                         @Field("type") int type);

    /**
     * status and paging are always sent; same payload type as queryGiftTrade.
     */
    @FormUrlEncoded
    @POST("queryGiftTradeBlue")
    Observable<BaseResponse<GiftTradeInfoWrapInfo>> queryGiftTradeBlue(@Field("talkId") String talkId, @Field("status") int status,
                                                                       @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * sex is always sent; Gson reads NewBiePackInfo.
     */
    @FormUrlEncoded
    @POST("queryTaskGift")
    Observable<BaseResponse<NewBiePackInfo>> queryTaskGift(@Field("talkId") String talkId, @Field("sex") int sex);

    /**
     * Same payload type as queryTaskGift.
     */
    @FormUrlEncoded
    @POST("queryTaskReward")
    Observable<BaseResponse<NewBiePackInfo>> queryTaskReward(@Field("talkId") String talkId, @Field("pageSize") int pageSize,
                                                             @Field("pageNum") int pageNum);

    /**
     * A map body; fastjson envelope.
     */
    @POST("insertTaskGift")
    Observable<BaseResponse<JSONObject>> insertTaskGift(@Body Map<String, Object> params);

    /**
     * Same map body shape as insertTaskGift.
     */
    @POST("insertPayPoint")
    Observable<BaseResponse<JSONObject>> insertPayPoint(@Body Map<String, Object> params);

    /**
     * Sends only talkId; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("queryUserGiftTask")
    Observable<BaseResponse<JSONObject>> queryUserGiftTask(@Field("talkId") String talkId);

    /**
     * A map body; fastjson envelope.
     */
    @POST("addUserGiftTask")
    Observable<BaseResponse<JSONObject>> addUserGiftTask(@Body Map<String, Object> params);

    /**
     * Same body shape as addUserGiftTask.
     */
    @POST("finishUserGiftTask")
    Observable<BaseResponse<JSONObject>> finishUserGiftTask(@Body Map<String, Object> params);

    /**
     * sex is always sent.
     */
    @FormUrlEncoded
    @POST("queryGiftTaskList")
    Observable<BaseResponse<JSONObject>> queryGiftTaskList(@Field("talkId") String talkId, @Field("sex") int sex);

    /**
     * date is a string dropped when null; paging is always sent.
     */
    @FormUrlEncoded
    @POST("queryUserGiftTaskRewardList")
    Observable<BaseResponse<JSONObject>> queryUserGiftTaskRewardList(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                     @Field("date") String date, @Field("talkId") String talkId);

    /**
     * Empty POST; fastjson envelope.
     */
    @POST("queryGameTaskLink")
    Observable<BaseResponse<JSONObject>> queryGameTaskLink();

    /**
     * sex, userType and type are always sent; the five strings go only when non-null.
     */
    @FormUrlEncoded
    @POST("queryPayActivity")
    Observable<BaseResponse<JSONObject>> queryPayActivity(@Field("talkId") String talkId, @Field("country") String country,
                                                          @Field("systemType") String systemType, @Field("sex") int sex,
                                                          @Field("userType") int userType, @Field("channel") String channel,
                                                          @Field("nationCode") String nationCode, @Field("type") int type);

    /**
     * Like queryPayActivity without nationCode and type.
     */
    @FormUrlEncoded
    @POST("queryLotteryActivity")
    Observable<BaseResponse<JSONObject>> queryLotteryActivity(@Field("talkId") String talkId, @Field("country") String country,
                                                              @Field("systemType") String systemType, @Field("sex") int sex,
                                                              @Field("userType") int userType, @Field("channel") String channel);

    /**
     * sex is always sent; name and mobile are dropped when null.
     */
    @FormUrlEncoded
    @POST("getLottery")
    Observable<BaseResponse<JSONObject>> getLottery(@Field("talkId") String talkId, @Field("name") String name,
                                                    @Field("mobile") String mobile, @Field("country") String country,
                                                    @Field("sex") int sex);

    /**
     * Paging is always sent.
     */
    @FormUrlEncoded
    @POST("getLotteryRecord")
    Observable<BaseResponse<JSONObject>> getLotteryRecord(@Field("talkId") String talkId, @Field("pageSize") int pageSize,
                                                          @Field("pageNum") int pageNum);

    /**
     * id is a primitive int here, so it is always sent.
     */
    @FormUrlEncoded
    @POST("updateSendStatus")
    Observable<BaseResponse<JSONObject>> updateSendStatus(@Field("talkId") String talkId, @Field("id") int id);

    // ---------------------------------------------------------------- wallet, pay, income

    @FormUrlEncoded
    @POST("getWallet")
    Observable<BaseResponse<WalletData>> getWallet(@Field("talkId") String talkId, @Field("type") int type);

    /**
     * Empty POST; same WalletData payload type as getWallet.
     */
    @POST("getExchangeRate")
    Observable<BaseResponse<WalletData>> getExchangeRate();

    /**
     * The RequestBody is passed through; String payload.
     */
    @POST("tradeGateway")
    Observable<BaseResponse<String>> tradeGateway(@Body RequestBody body);

    /**
     * The RequestBody is passed through; Gson reads PayOrderInfo.
     */
    @POST("payGateway")
    Observable<BaseResponse<PayOrderInfo>> payGateway(@Body RequestBody body);

    /**
     * type is always sent and the three strings are dropped when null; Gson reads
     * RechargeSortWrapInfo.
     */
    @FormUrlEncoded
    @POST("queryPayPrice")
    Observable<BaseResponse<RechargeSortWrapInfo>> queryPayPrice(@Field("type") int type, @Field("channel") String channel,
                                                                 @Field("country") String country, @Field("language") String language);

    /**
     * Adds payType to the fields of queryPayPrice.
     */
    @FormUrlEncoded
    @POST("queryPayPrice2")
    Observable<BaseResponse<RechargeSortWrapInfo>> queryPayPrice2(@Field("type") int type, @Field("channel") String channel,
                                                                  @Field("payType") int payType, @Field("country") String country,
                                                                  @Field("language") String language);

    /**
     * Same fields as queryPayPrice2, posted to queryPayPriceChannelVip.
     */
    @FormUrlEncoded
    @POST("queryPayPriceChannelVip")
    Observable<BaseResponse<RechargeSortWrapInfo>> queryPayPriceChannelVip(@Field("type") int type, @Field("channel") String channel,
                                                                           @Field("payType") int payType, @Field("country") String country,
                                                                           @Field("language") String language);

    /**
     * Empty POST; Gson reads PayDrillProductInfoWrapInfo.
     */
    @POST("queryProductPrice")
    Observable<BaseResponse<PayDrillProductInfoWrapInfo>> queryProductPrice();

    /**
     * The payload is declared as Object inside BaseResponse, so fastjson is not used:
     * mentionsFastjson is false and the type is not Object itself, so Gson reads data in its
     * generic form rather than as a JSONObject.
     */
    @FormUrlEncoded
    @POST("processGoogleRecharge")
    Observable<BaseResponse<Object>> processGoogleRecharge(@Field("packageName") String packageName, @Field("orderNo") String orderNo,
                                                           @Field("token") String token);

    /**
     * Same Object payload handling as the recharge call above; four string fields.
     */
    @FormUrlEncoded
    @POST("processHuaweiRecharge")
    Observable<BaseResponse<Object>> processHuaweiRecharge(@Field("developerPayload") String developerPayload,
                                                           @Field("purchaseToken") String purchaseToken,
                                                           @Field("productId") String productId,
                                                           @Field("subscriptionId") String subscriptionId);

    /**
     * Sends the orderNo and paymentId strings; Gson reads the Object payload.
     */
    @FormUrlEncoded
    @POST("processPayPalRecharge")
    Observable<BaseResponse<Object>> processPayPalRecharge(@Field("orderNo") String orderNo, @Field("paymentId") String paymentId);

    /**
     * Paging is always sent; Gson reads RechargeRecordGroupInfo.
     */
    @FormUrlEncoded
    @POST("queryRechargeRecord")
    Observable<BaseResponse<RechargeRecordGroupInfo>> queryRechargeRecord(@Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                          @Field("date") String date, @Field("talkId") String talkId,
                                                                          @Field("country") String country);

    /**
     * id is a String here, omitted when null; VoidAdapter discards the data.
     */
    @FormUrlEncoded
    @POST("updatePayStatus")
    Observable<BaseResponse<Void>> updatePayStatus(@Field("talkId") String talkId, @Field("id") String id);

    /**
     * diaType, paging and the two long times are always sent.
     */
    @FormUrlEncoded
    @POST("queryConsumeDetails")
    Observable<BaseResponse<ConsumeTotalsWrapInfo>> queryConsumeDetails(@Field("diaType") int diaType, @Field("pageSize") int pageSize,
                                                                        @Field("pageNum") int pageNum, @Field("beginTime") long beginTime,
                                                                        @Field("endTime") long endTime, @Field("talkId") String talkId,
                                                                        @Field("appName") String appName);

    /**
     * Adds incomeType and has no appName field.
     */
    @FormUrlEncoded
    @POST("queryIncomeDetails")
    Observable<BaseResponse<IncomeTotalsWrapInfo>> queryIncomeDetails(@Field("diaType") int diaType, @Field("incomeType") int incomeType,
                                                                      @Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                                                      @Field("beginTime") long beginTime, @Field("endTime") long endTime,
                                                                      @Field("talkId") String talkId);

    /**
     * id is a primitive long and pageSize an int; there is no pageNum field.
     */
    @FormUrlEncoded
    @POST("queryDiamondIncomeDetail")
    Observable<BaseResponse<JSONObject>> queryDiamondIncomeDetail(@Field("talkId") String talkId, @Field("id") long id,
                                                                  @Field("pageSize") int pageSize, @Field("type") int type);

    /**
     * type is a String here, omitted when null.
     */
    @FormUrlEncoded
    @POST("queryAccumulateIncome")
    Observable<BaseResponse<HistoryIncomeInfoWrapInfo>> queryAccumulateIncome(@Field("talkId") String talkId, @Field("type") String type,
                                                                              @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * Same payload type as queryAccumulateIncome.
     */
    @FormUrlEncoded
    @POST("queryTodayIncome")
    Observable<BaseResponse<HistoryIncomeInfoWrapInfo>> queryTodayIncome(@Field("talkId") String talkId);

    /**
     * Paging is always sent; fastjson envelope.
     */
    @FormUrlEncoded
    @POST("queryVideoWithdrawal")
    Observable<BaseResponse<JSONObject>> queryVideoWithdrawal(@Field("talkId") String talkId, @Field("pageSize") int pageSize,
                                                              @Field("pageNum") int pageNum);

    /**
     * WitdraParams goes as the JSON body; fastjson envelope.
     */
    @POST("insertVideoWithdrawal")
    Observable<BaseResponse<JSONObject>> insertVideoWithdrawal(@Body WitdraParams params);
}
