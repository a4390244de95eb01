/*
 * Loads the two paged opinion lists, the ones the user sent and the ones the user received, from
 * the opinion service obtained through the repository manager. Both methods forward page index,
 * page size and type unchanged and return the Observable without subscribing.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.OpinionReportContract;
import com.obdedex.tsportapp.mvp.model.api.service.OpinionService;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class OpinionReportModel extends BaseModel implements OpinionReportContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public OpinionReportModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Calls the base cleanup, then clears the Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The sent list is served by the service's opinionsMyReportList endpoint, so the interface
     * name and the service name differ here.
     */
    @Override
    public Observable<BaseResult<List<OpinionsBean>>> opinionsSendList(int page_index, int page_count, int type) {
        Observable<BaseResult<List<OpinionsBean>>> observable = mRepositoryManager.obtainRetrofitService(OpinionService.class)
                .opinionsMyReportList(page_index, page_count, type);
        return observable;
    }

    /**
     * The received list maps to opinionsMyReceiverList; type is not interpreted in this class.
     */
    @Override
    public Observable<BaseResult<List<OpinionsBean>>> opinionsReceiveList(int page_index, int page_count, int type) {
        Observable<BaseResult<List<OpinionsBean>>> observable = mRepositoryManager.obtainRetrofitService(OpinionService.class)
                .opinionsMyReceiverList(page_index, page_count, type);
        return observable;
    }
}
