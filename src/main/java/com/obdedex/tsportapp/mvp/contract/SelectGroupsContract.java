/*
 * Declares a group lookup filtered by an int type, returned as an RxJava Observable of a wrapped
 * GroupEntity list, and one View handler that takes that same list.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.GroupEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SelectGroupsContract {

    interface View extends IView {
        void handleGetGroups(BaseResult<List<GroupEntity>> baseResult);
    }

    interface Model extends IModel {
        Observable<BaseResult<List<GroupEntity>>> getGroups(int type);
    }
}
