/*
 * Updates a team user from an UpdateUserParam, the same parameter type TmUserInfoContract's
 * updateUser takes, and passes the resulting BaseResult to handleUpdateUser.
 */
package com.obdedex.tsportapp.mvp.contract.team;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.param.UpdateUserParam;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface UserModContract {

    interface Model extends IModel {
        Observable<BaseResult> updateUser(UpdateUserParam param);
    }

    interface View extends IView {
        void handleUpdateUser(BaseResult result);
    }

}
