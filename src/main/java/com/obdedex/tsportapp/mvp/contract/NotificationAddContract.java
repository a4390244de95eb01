/*
 * Gathers five calls, each exposed by the Model as an RxJava Observable: paged notice listing, one
 * notice's detail by id, adding a notice, fetching OSS configuration and a task preparation step.
 * The View has one handler for each call.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeDetailBean;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface NotificationAddContract {
    interface Model extends IModel {
        /**
         * page selects the page number and perpage the page size.
         */
        Observable<BaseResult<List<NoticeBean>>> noticeList(int page, int perpage);
        Observable<BaseResult<NoticeDetailBean>> noticeDetail(long id);
        Observable<BaseResult> noticeAdd(BaseReqParam baseReqParam);
        Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam);
        Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam baseReqParam);
    }

    interface View extends IView {
        void handleNoticeList(BaseResult<List<NoticeBean>> baseResult);
        void handleNoticeDetail(BaseResult<NoticeDetailBean> baseResult);
        void handleNoticeAdd(BaseResult baseResult);
        /**
         * Takes the bare AliOssObjectEntity, while ossConfig yields it inside a BaseResult, so
         * whoever connects them must unwrap it first.
         */
        void handleOssConfig(AliOssObjectEntity baseEntity);
        void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> prepareCreateTaskEntityBaseResult);
    }
}
