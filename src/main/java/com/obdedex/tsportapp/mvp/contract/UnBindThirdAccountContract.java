/*
 * Declares an unbind request that takes thirdType and bindStatus as ints and returns an RxJava
 * Observable of BaseResult_exBindThird, with one View handler for that result.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface UnBindThirdAccountContract {
    interface Model extends IModel {
        Observable<BaseResult_exBindThird> unbindThird(int thirdType,int bindStatus);
    }
    interface View extends IView {
        void handUnBindThird(BaseResult_exBindThird baseResult);
    }
}
