/*
 * Fetches version description records through versionList, driven by a VersionDescParam, and hands
 * them to handleVersionList.
 */
package com.obdedex.tsportapp.mvp.contract.setting;

import com.obdedex.tsportapp.mvp.model.entity.param.setting.VersionDescParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.setting.VersionDescBean;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface VersionRecordContract {

    interface Model extends IModel {

        Observable<BaseResult<List<VersionDescBean>>> versionList(VersionDescParam param);

    }

    interface View extends IView {

        /**
         * Receives the bare list, so whatever reads versionList's result must unwrap the
         * BaseResult before calling this.
         */
        void handleVersionList(List<VersionDescBean> list);

    }

}
