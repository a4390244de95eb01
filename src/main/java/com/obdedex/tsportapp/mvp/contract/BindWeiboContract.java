/*
 * Declares the Weibo binding screen's contract. The Model loads the user and binds or unbinds the
 * account as Observables, and the View has one handler for each of those results.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface BindWeiboContract {

    interface View extends IView {

        void handBindWeibo(BaseResult_exBindThird result);

        void handleUserInfo(BaseResult<User> result);

        void handUnBindWeibo(BaseResult_exBindThird result);

    }

    interface Model extends IModel {

        Observable<BaseResult<User>> userInfo(long id);

        /**
         * Ids here are int while userInfo takes a long id, so long ids must fit in int range
         * before this call.
         */
        Observable<BaseResult_exBindThird> bindWeibo(int weiboId, int userid, String state, String openId);

        /**
         * state is an int here but a String in bindWeibo, so the two calls take different forms of
         * it.
         */
        Observable<BaseResult_exBindThird> unbindWeibo(int userId, int state);
    }

}
