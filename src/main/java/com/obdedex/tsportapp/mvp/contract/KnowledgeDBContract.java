/*
 * Fetches a page of knowledge entries through getList and hands the wrapped list to handleGetList.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.KnowledgeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface KnowledgeDBContract {

    interface View extends IView {


        void handleGetList(BaseResult<List<KnowledgeBean>> baseResult);
    }

    interface Model extends IModel {

        /**
         * Paging is set only by pageNum and pageSize, with no filter argument.
         */
        Observable<BaseResult<List<KnowledgeBean>>> getList(int pageNum, int pageSize);
    }
}
