/*
 * Caches a User Observable through RxCache under the "userInfo" provider key, one entry per
 * DynamicKey user id, expiring after one minute unless EvictProvider forces a reload.
 */
package com.obdedex.tsportapp.mvp.model.api.cache;

import com.obdedex.tsportapp.mvp.model.entity.user.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.ProviderKey;

import java.util.concurrent.TimeUnit;

public interface UserInfoCache {
    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    @ProviderKey("userInfo")
    Observable<User> userInfo(Observable<User> userInfoBaseResult, DynamicKey userId, EvictProvider evictProvider);
}
