// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.integration;

import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

/**
 * Creates each Retrofit service (and each RxCache provider) once and hands the same instance out
 * again. The RxCache may be null when the app uses no cache provider; obtainCacheService then
 * throws.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final RxCache mRxCache;
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit, RxCache rxCache) {
        if (retrofit == null) {
            throw new NullPointerException("retrofit == null");
        }
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = mRetrofitServices.get(service);
        if (s == null) {
            s = mRetrofit.create(service);
            mRetrofitServices.put(service, s);
        }
        return service.cast(s);
    }

    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        if (mRxCache == null) {
            throw new IllegalStateException("RepositoryManager was built without an RxCache");
        }
        Object c = mCacheServices.get(cache);
        if (c == null) {
            c = mRxCache.using(cache);
            mCacheServices.put(cache, c);
        }
        return cache.cast(c);
    }
}
