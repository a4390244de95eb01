/*
 * Data layer for the user profile screen. It loads a user's info either directly or through an
 * RxCache-backed cache service, changes the password, updates profile fields and fetches upload
 * configuration. Each method resolves its Retrofit or cache service from the repository manager
 * and returns an unsubscribed Observable. userInfo_cache wraps the request built by userInfo
 * instead of issuing its own.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.UserInfoContract;
import com.obdedex.tsportapp.mvp.model.api.cache.UserInfoCache;
import com.obdedex.tsportapp.mvp.model.api.service.CommonService;
import com.obdedex.tsportapp.mvp.model.api.service.UserService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import javax.inject.Inject;

@FragmentScope
public class UserInfoModel extends BaseModel implements UserInfoContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public UserInfoModel(IRepositoryManager repositoryManager, Gson gson,Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication=application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication=null;
    }

    @Override
    public Observable<BaseResult<User>> userInfo(long user_id) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).userInfo(user_id);
    }

    @Override
    public Observable<User> userInfo_cache(long user_id, boolean is_net_conn) {
        // Unwraps each response envelope to its User payload. This lets the cache store and emit
        // plain User objects rather than BaseResult wrappers.
        Observable<User> o_user = userInfo(user_id)
                .map(new io.reactivex.functions.Function<BaseResult<User>, User>() {

                    @Override
                    public User apply(@NonNull BaseResult<User> userBaseResult) throws Exception {
                        return userBaseResult == null ? null : userBaseResult.getData();
                    }
                });

        // RxCache keys the entry by user_id through DynamicKey, so each user gets a separate slot.
        // With is_net_conn true, the EvictProvider drops that slot and the network result refills
        // it. With false, a User already stored for, say, id 42 is emitted without contacting the
        // server, and the network observable is used only when nothing is cached.
        return mRepositoryManager
                .obtainCacheService(UserInfoCache.class)
                .userInfo(
                        o_user, new DynamicKey(user_id), new EvictProvider(is_net_conn)
                );
    }

    @Override
    public Observable<BaseResult> userModPwd(String old_pwd, String new_pwd) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).userModPwd(old_pwd, new_pwd, null);
    }

    @Override
    public Observable<BaseResult> userUpdate(String header_img, String phone, String email, int sex) {
        // All four fields go to the service as given. Nothing here checks the strings or the sex
        // value.
        return mRepositoryManager.obtainRetrofitService(UserService.class).userUpdate(header_img, phone, email, sex);
    }

    @Override
    public Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam) {
        // The parameter object is turned into the request body here, so baseReqParam must be
        // non-null. A null argument fails before any request is built.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).ossConfig(baseReqParam.createRequesBody());
    }

}
