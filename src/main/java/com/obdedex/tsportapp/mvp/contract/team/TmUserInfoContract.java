/*
 * Serves one team member: teamUserInfo loads an IndexTeamMembereEntity by id, while updateUser,
 * useableUser, resetPwd and deleteUsers emit plain BaseResult values that the View's matching
 * handlers receive.
 */
package com.obdedex.tsportapp.mvp.contract.team;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.team.param.UpdateUserParam;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TmUserInfoContract {

    interface Model extends IModel {
        Observable<BaseResult<IndexTeamMembereEntity>> teamUserInfo(long id);

        Observable<BaseResult> updateUser(UpdateUserParam param);

        Observable<BaseResult> useableUser(long id, int userFlag);
        Observable<BaseResult> resetPwd(long id);
        /**
         * Takes a list of ids, so one request can cover several users, while the other calls here
         * act on a single long id.
         */
        Observable<BaseResult> deleteUsers(List<Long> list);
    }

    interface View extends IView {

        void handleUserInfo(IndexTeamMembereEntity entity);

        void handleUpdateUser(BaseResult result);

        void handleUseable(BaseResult result);

        void handleResetPwd(BaseResult result);

        void handleDelete(BaseResult result);

    }

}
