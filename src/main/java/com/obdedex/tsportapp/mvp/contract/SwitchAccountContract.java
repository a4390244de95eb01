/*
 * Declares only a login request on the Model, which returns an RxJava Observable of
 * BaseResult_exUser, and a View handler typed for BaseResult<User>, so the result must be handed
 * over in that form.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface SwitchAccountContract {
    interface Model extends IModel {
        Observable<BaseResult_exUser> login(final BaseReqParam baseReqParam);
    }

    interface View extends IView {
        void handleLogin(BaseResult<User> userBaseResult);
    }
}
