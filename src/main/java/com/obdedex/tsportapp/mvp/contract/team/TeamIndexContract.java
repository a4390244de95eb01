/*
 * Loads the team index: the department tree, users by a request parameter and users by department
 * id and keyword, each as an Observable wrapped in BaseResult, with View handlers taking the
 * unwrapped Department or member list.
 */
package com.obdedex.tsportapp.mvp.contract.team;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TeamIndexContract {

    interface Model extends IModel {

        Observable<BaseResult<Department>> userDepartmentTree(int userType, int disableFlag);

        Observable<BaseResult<List<IndexTeamMembereEntity>>> getUsersByDepartmentId(BaseReqParam req);

        /**
         * Takes a departmentId and a keyword; both user-list calls emit the same element type, so
         * handleUsers and handleUsersByDepartId can each take either result.
         */
        Observable<BaseResult<List<IndexTeamMembereEntity>>> getGroupUsers(int departmentId, String keyword);

    }

    interface View extends IView {

        void handleUserDepartmentTree(Department department);

        void handleUsers(List<IndexTeamMembereEntity> users);

        void handleUsersByDepartId(List<IndexTeamMembereEntity> users);

    }

}
