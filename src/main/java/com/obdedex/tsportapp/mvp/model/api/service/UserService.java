/*
 * Declares the Retrofit endpoints for session and account work: login, logout, QR code login, app
 * activation, push messages and their read state, third-party account binding, profile and
 * password changes, and user reset, enable and delete. Most calls are POST, either form-encoded or
 * with a caller-built RequestBody. resetPwd and setUserEnable are GET requests that carry their
 * ids in the query string, so setUserEnable(12, 0) requests
 * rest/org/setUserEnabled?user_id=12&enabled=0. Each method returns an RxJava Observable that runs
 * its request on subscription. The interface holds no state, and no method depends on another
 * having been called first.
 */
package com.obdedex.tsportapp.mvp.model.api.service;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MessageEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.UnreadMsgResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Three methods post to rest/user/bindOtherAccount and differ only in the fields they send.
 * bindOtherAccount sends an open id and an access token, bindWeiboAccount sends an account and a
 * password, and unbindOtherAccount sends just bind_type and bind_flag, which per the comments
 * means passing 0 as the flag to unbind. Several calls match TestService by name but not by
 * request. loginOut uses rest/login2 rather than rest/login, and messageList reads the same path
 * into UnreadMsgResult. userUpdate adds sex, userModPwd adds login_name, and resetPwd uses GET
 * instead of a form POST. The two interfaces are therefore not interchangeable for those calls.
 */
public interface UserService {

    /**
     * 登录
     * */
    @POST("rest/login2/goLogin")
    Observable<BaseResult_exUser> login(@Body RequestBody body);


    /**
     * 退出登录
     * body:user_id
     */
    @POST("rest/login2/logout")
    @FormUrlEncoded
    Observable<BaseResult> loginOut(@Field("user_id") long uid);

    /**
     * 用户扫码登录
     * */
    @POST("rest/login2/qrCodeLogin")
    @FormUrlEncoded
    Observable<BaseResult> qrCodeLogin(@Field("text") String text);


    /**
     * 智能推送
     * body：
     * page_index
     * page_count
     * */
    @POST("rest/user/getMessageList")
    @FormUrlEncoded
    Observable<UnreadMsgResult> messageList(@Field("page_index") int page_index, @Field("page_count") int page_count);


    /**
     * 激活
     * body：
     * type:平台类型：Android：1；Ios：2
     * */
    @POST("rest/common/access")
    Observable<StartAppResult> startApp(@Body RequestBody body);

    /**
     * 获取指定推送消息详情
     * */
    @POST("rest/user/getMessageInfo")
    @FormUrlEncoded
    Observable<BaseResult<MessageEntity>> getMessageInfo(@Field("message_id")long message_id);

    /**
     * 绑定其他账号
     *bind_type//1：绑定微信 2：绑定微博
     * bind_flag //1：绑定  0：解绑
     * weixin_open_id
     * access_token
     * */
    @POST("rest/user/bindOtherAccount")
    @FormUrlEncoded
    Observable<BaseResult_exBindThird> bindOtherAccount(@Field("bind_type") long bindType, @Field("bind_flag") long bindFlag,
                                                        @Field("weixin_open_id") String openId,
                                                        @Field("access_token") String accessToken);

    /**
     * 绑定其他账号
     *bind_type//1：绑定微信 2：绑定微博
     * bind_flag //1：绑定  0：解绑
     * account
     * password
     * */
    @POST("rest/user/bindOtherAccount")
    @FormUrlEncoded
    Observable<BaseResult_exBindThird> bindWeiboAccount(@Field("bind_type") long bindType, @Field("bind_flag") long bindFlag,
                                                        @Field("account") String account,
                                                        @Field("password") String password);

    /**
     * 解绑其他账号
     *bind_type//1：绑定微信 2：绑定微博
     * bind_flag //1：绑定  0：解绑
     * */
    @POST("rest/user/bindOtherAccount")
    @FormUrlEncoded
    Observable<BaseResult_exBindThird> unbindOtherAccount(@Field("bind_type") long bindType, @Field("bind_flag") long bindFlag);

    /**
     * 获取用户信息
     * */
    @POST("rest/user/info")
    @FormUrlEncoded
    Observable<BaseResult<User>> userInfo(@Field("user_id") long uid);

    /**
     * 重置密码
     * @param uid 用户idx
     */
    @GET("rest/org/resetUserPassword")
    Observable<BaseResult> resetPwd(@Query("user_id") long uid);

    /**
     * 更新：启用或者禁用
     * @param uid 用户idx
     * @param enabled 启用或者禁用
     */
    @GET("rest/org/setUserEnabled")
    Observable<BaseResult> setUserEnable(@Query("user_id") long uid, @Query("enabled") int enabled);


    /**
     * 修改用户信息
     * @body : head_photo email phone sex
     */
    @POST("rest/user/update")
    @FormUrlEncoded
    Observable<BaseResult> userUpdate(@Field("head_photo") String head_photo,
                                      @Field("phone") String phone,
                                      @Field("email") String email,
                                      @Field("sex") int sex);

    /**
     * 设置为全部已读
     */
    @POST("rest/user/markAllMessageRead")
    Observable<BaseResult> markAllMessageRead(@Body RequestBody body);


    /**
     * 修改用户密码
     * @body : old_password,
     * new_password,
     * login_name
     */
    @POST("rest/user/changePwd")
    @FormUrlEncoded
    Observable<BaseResult> userModPwd(@Field("old_password") String old_pwd
            , @Field("new_password") String new_pwd
            , @Field("login_name") String login_name);

    /**
     * 删除用户:传入ids
     * */
    @POST("rest/org/deleteUsers")
    Observable<BaseResult> deleteUsers(@Body RequestBody body);

}
