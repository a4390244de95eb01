/*
 * Declares the settings Model, which supplies Observables for version check, third-party bind and
 * unbind, logout and user info, and its View, which has one handler per call whose parameter type
 * matches what that call emits.
 */
package com.obdedex.tsportapp.mvp.contract.setting;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface SettingContract {

    interface Model extends IModel {
        Observable<VersionCheckResult> versionCheck(BaseReqParam req);

        Observable<BaseResult_exBindThird> bindThird(int thridType, int bindFlag, String openId, String unionId);

        Observable<BaseResult_exBindThird> unbindThird(int userThirdId, int thridType);

        /**
         * logout and userInfo both take the same long id; logout emits a BaseResult with no
         * payload type, which handleLogout accepts as is.
         */
        Observable<BaseResult> logout(long id);

        Observable<BaseResult<User>> userInfo(long id);
    }

    interface View extends IView {
        void handleVersionCheck(VersionCheckResult versionCheck);

        void handleLogout(BaseResult loginBaseResult);

        void handBindThird(BaseResult_exBindThird baseResult_exBindThird);

        void handUnBindThird(BaseResult_exBindThird baseResult_exBindLogin);

        void handleUserInfo(BaseResult<User> userBaseResult);
    }

}
