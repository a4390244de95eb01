/*
 * Declares a single paged score list query, which returns an RxJava Observable of a wrapped
 * ScoreEntity list, and the one View handler that receives that same wrapped list.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.ScoreEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ScoreRecordListContract {

    interface Model extends IModel {
        Observable<BaseResult<List<ScoreEntity>>> scoreList(int page, int perpage);
    }

    interface View extends IView {
        void handleScoreList(BaseResult<List<ScoreEntity>> baseResult);
    }
}
