/*
 * Declares a password change request and a login request on the Model, both as RxJava Observables,
 * with a matching View handler for each outcome.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface ModifyPwdContract {
    interface Model extends IModel {
        /**
         * Takes the old password, the new one and its confirmation as three separate strings.
         */
        Observable<BaseResult> userModPwd(String oldPassword, String newPassword, String confirmPasswordl);
        Observable<BaseResult_exUser> login(final BaseReqParam baseReqParam);
    }

    interface View extends IView {
        void handleUserModPwd(BaseResult baseResult);
        void handleLogin(BaseResult<User> userBaseResult);
    }

}
