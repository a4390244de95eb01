/*
 * Declares a Model that returns RxJava Observables for app start, login and logout, and a View
 * with one handler for each outcome. Observables are lazy, so no request runs until something
 * subscribes.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends IView {
        void handleStartApp(StartAppResult startAppResult);
        void handleLogin(BaseResult<User> userBaseResult);
        void handleLogout(BaseResult baseResult);
    }


    interface Model extends IModel {
        //获取信息
        Observable<StartAppResult> startApp(final BaseReqParam baseReqParam);
        Observable<BaseResult_exUser> login(final BaseReqParam baseReqParam);
        /**
         * Logout takes only a long value, unlike the other two calls, which take a BaseReqParam.
         */
        Observable<BaseResult> logout(final long thirdType);
    }
}
