/*
 * Declares user calls on the Model, each returned as an RxJava Observable: loading user info, a
 * password change, updating profile fields and fetching OSS configuration. The View has a handler
 * for each call except the cached lookup.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface UserInfoContract {
    interface Model extends IModel {
        /**
         * Unlike userInfo, this yields a bare User and takes an isOnline flag alongside the user
         * id.
         */
        Observable<User> userInfo_cache(long userId,boolean isOnline);
        Observable<BaseResult<User>> userInfo(long userId);
        /**
         * Takes a new password and a mobile code, unlike the three-string version in
         * ModifyPwdContract.
         */
        Observable<BaseResult> userModPwd(String empPwd,String mobileCode);
        Observable<BaseResult> userUpdate(String name,String email,String wechat,int sex);
        Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam);
    }

    interface View extends IView {
        void handleUserInfo(BaseResult<User> userBaseResult);
        void handleUserModPwd(BaseResult baseResult);
        void handleUserUpdate(BaseResult baseResult);
        void handleOssConfig(AliOssObjectEntity baseEntity);

    }
}
