/*
 * Pairs a Model, whose methods each return an RxJava Observable of a server result, with a View
 * whose methods take those results; bindThird and unbindThird both emit BaseResult_exBindThird,
 * the exact parameter type of handBindThird and handUnBindThird.
 */
package com.obdedex.tsportapp.mvp.contract.setting;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.setting.ThridAcountListBean;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface BindListContract {

    interface Model extends IModel {
        Observable<BaseResult_exBindThird> bindThird(int thridType, int bindFlag, String openId, String unionId);

        /**
         * Unbinding is keyed by userThirdId plus thridType, not by the openId and unionId that
         * binding sends.
         */
        Observable<BaseResult_exBindThird> unbindThird(int userThirdId, int thridType);
        Observable<BaseResult<User>> userInfo(long id);

    }

    interface View extends IView {
        void handBindThird(BaseResult_exBindThird baseResult_exBindThird);
        void handUnBindThird(BaseResult_exBindThird baseResult_exBindLogin);
        void handleBindList(List<ThridAcountListBean> list);
    }

}
