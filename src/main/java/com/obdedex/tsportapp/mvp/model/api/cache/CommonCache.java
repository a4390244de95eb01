/*
 * Wraps the login Observable in RxCache so its BaseResult_exUser result is stored per DynamicKey
 * user id for two minutes, with EvictProvider able to force a fresh load.
 */
package com.obdedex.tsportapp.mvp.model.api.cache;

import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exUser;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

public interface CommonCache {
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<BaseResult_exUser> login(Observable<BaseResult_exUser> loginBaseResult, DynamicKey userId, EvictProvider evictProvider);
}
