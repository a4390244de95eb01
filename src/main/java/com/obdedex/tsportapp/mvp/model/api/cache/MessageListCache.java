/*
 * Caches message lists with RxCache under two separate provider keys, each split by a DynamicKey
 * user id and evictable through EvictProvider.
 */
package com.obdedex.tsportapp.mvp.model.api.cache;

import com.obdedex.tsportapp.mvp.model.entity.real.MessageEntity;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.ProviderKey;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface MessageListCache {
    /**
     * Entries under "messageList" expire after 30 seconds.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.SECONDS)
    @ProviderKey("messageList")
    Observable<List<MessageEntity>> messageList(Observable<List<MessageEntity>> messageEntities, DynamicKey userId, EvictProvider evictProvider);

    /**
     * The "messageList_just_cache" store is kept apart from "messageList", so evicting one leaves
     * the other, and its entries last one minute.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    @ProviderKey("messageList_just_cache")
    Observable<List<MessageEntity>> messageList_just_cache(Observable<List<MessageEntity>> just_cache, DynamicKey userId, EvictProvider evictProvider);//仅仅存储缓存
}
