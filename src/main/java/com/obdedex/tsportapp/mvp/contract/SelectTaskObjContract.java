/*
 * The Model loads a Department tree chosen by an int type and lists a department's users through a
 * BaseReqParam, both as RxJava Observables. The View has one handler per call, typed with the same
 * wrapped results.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SelectTaskObjContract {
    interface View extends IView {
        void handleUserDepartmentTree(BaseResult<Department> baseResult);
        void handleGetUsersByDepartmentId(BaseResult<List<User>> baseResult);
    }

    interface Model extends IModel {
        /**
         * The tree comes back as a single Department rather than a list.
         */
        Observable<BaseResult<Department>> userDepartmentTree(int userDepartmentType);
        Observable<BaseResult<List<User>>> getUsersByDepartmentId(final BaseReqParam param);
    }
}
