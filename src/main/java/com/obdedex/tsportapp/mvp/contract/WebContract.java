/*
 * Declares a page info query that takes a BaseReqParam and returns an RxJava Observable of a
 * wrapped PageInfoEntity list, together with the single View handler that receives that same
 * wrapped list.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.PageInfoEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface WebContract {
    interface Model extends IModel {
        Observable<BaseResult<List<PageInfoEntity>>> getPageInfo(final BaseReqParam baseReqParam);
    }

    interface View extends IView {
        void handleGetPageInfo(BaseResult<List<PageInfoEntity>> baseResult);
    }
}
