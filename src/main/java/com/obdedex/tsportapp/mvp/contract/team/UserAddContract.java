/*
 * Adds a team user from an AddUserParam; the Model's Observable emits a plain BaseResult, which
 * handleAddUser receives with no payload type.
 */
package com.obdedex.tsportapp.mvp.contract.team;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.param.AddUserParam;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface UserAddContract {

    interface Model extends IModel {
        Observable<BaseResult> addUser(AddUserParam param);
    }

    interface View extends IView {
        void handleAddUser(BaseResult baseResult);
    }

}
