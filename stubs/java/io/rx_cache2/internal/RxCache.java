/*
 * Stand-in for RxCache (io.rx_cache2): only the members this app calls.
 */
package io.rx_cache2.internal;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.ProviderKey;

/**
 * Caches what provider methods load. A providers interface has methods like
 * {@code Observable<T> m(Observable<T> loader, DynamicKey key, EvictProvider evict)}
 * ({@link #using} implements it). On subscription a call gives the value stored under
 * (provider key, dynamic key) if it is younger than the method's {@link LifeCache}; otherwise it
 * subscribes to the loader, stores what it emits (in memory and as JSON in the persistence
 * directory) and passes it on. {@code new EvictProvider(true)} first drops all the provider's
 * values. The provider key is the method's {@link ProviderKey}, or its name. Values saved in the
 * directory are still found by a later RxCache on the same directory, until they expire.
 */
public final class RxCache {

    private static final String KEY_SEPARATOR = "$d$";

    private final File mCacheDirectory;
    private final Gson mGson = new Gson();
    private final Map<String, Record> mMemory = new ConcurrentHashMap<>();

    private RxCache(File cacheDirectory) {
        this.mCacheDirectory = cacheDirectory;
        if (cacheDirectory != null && !cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
    }

    public static final class Builder {
        public Builder() {
        }

        /** The directory values are written to; ends the builder. */
        public RxCache persistence(File cacheDirectory) {
            // Takes only the directory and always stores values as JSON through Gson. RxCache's
            // own persistence also takes a Jolyglot serializer, which decides how values are
            // written.
            return new RxCache(cacheDirectory);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return provide(method, args == null ? new Object[0] : args);
                    }
                });
    }

    private Observable<Object> provide(final Method method, Object[] args) {
        Observable<Object> loader = null;
        DynamicKey dynamicKey = null;
        EvictProvider evictProvider = null;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = castObservable(arg);
            } else if (arg instanceof DynamicKey) {
                dynamicKey = (DynamicKey) arg;
            } else if (arg instanceof EvictProvider) {
                evictProvider = (EvictProvider) arg;
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable loader argument");
        }
        ProviderKey providerKey = method.getAnnotation(ProviderKey.class);
        final String provider = providerKey != null ? providerKey.value() : method.getName();
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeTimeMillis = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());
        final String key = provider + KEY_SEPARATOR
                + (dynamicKey == null || dynamicKey.getDynamicKey() == null ? "" : dynamicKey.getDynamicKey().toString());
        final boolean evict = evictProvider != null && evictProvider.evict();
        final Type dataType = dataType(method);
        final Observable<Object> source = loader;

        return Observable.defer(new Callable<ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> call() {
                if (evict) {
                    evictProvider(provider);
                }
                Object cached = read(key, dataType);
                if (cached != null) {
                    return Observable.just(cached);
                }
                return source.doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object data) {
                        write(key, data, lifeTimeMillis);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Observable<Object> castObservable(Object o) {
        return (Observable<Object>) o;
    }

    /** T of the method's Observable<T> return type. */
    private static Type dataType(Method method) {
        Type returnType = method.getGenericReturnType();
        if (returnType instanceof ParameterizedType) {
            return ((ParameterizedType) returnType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    // ---- storage ----

    private static final class Record {
        final Object data;
        final long savedAt;
        final long lifeTimeMillis;

        Record(Object data, long savedAt, long lifeTimeMillis) {
            this.data = data;
            this.savedAt = savedAt;
            this.lifeTimeMillis = lifeTimeMillis;
        }

        boolean expired() {
            return lifeTimeMillis > 0 && System.currentTimeMillis() - savedAt >= lifeTimeMillis;
        }
    }

    private Object read(String key, Type dataType) {
        Record record = mMemory.get(key);
        if (record == null) {
            record = readFile(key, dataType);
            if (record != null) {
                mMemory.put(key, record);
            }
        }
        if (record == null) {
            return null;
        }
        if (record.expired()) {
            mMemory.remove(key);
            File file = file(key);
            if (file != null) {
                file.delete();
            }
            return null;
        }
        return record.data;
    }

    private void write(String key, Object data, long lifeTimeMillis) {
        Record record = new Record(data, System.currentTimeMillis(), lifeTimeMillis);
        mMemory.put(key, record);
        File file = file(key);
        if (file == null) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("savedAt", record.savedAt);
        json.addProperty("lifeTimeMillis", record.lifeTimeMillis);
        json.add("data", mGson.toJsonTree(data));
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            mGson.toJson(json, writer);
        } catch (Exception e) {
            file.delete();
        }
    }

    private Record readFile(String key, Type dataType) {
        File file = file(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            JsonElement data = json.get("data");
            Object value = data == null ? null : mGson.fromJson(data, dataType);
            if (value == null) {
                return null;
            }
            return new Record(value, json.get("savedAt").getAsLong(), json.get("lifeTimeMillis").getAsLong());
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    private void evictProvider(String provider) {
        String prefix = provider + KEY_SEPARATOR;
        for (Iterator<String> it = mMemory.keySet().iterator(); it.hasNext(); ) {
            if (it.next().startsWith(prefix)) {
                it.remove();
            }
        }
        if (mCacheDirectory == null) {
            return;
        }
        String filePrefix = fileName(prefix);
        File[] files = mCacheDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(filePrefix)) {
                    file.delete();
                }
            }
        }
    }

    private File file(String key) {
        return mCacheDirectory == null ? null : new File(mCacheDirectory, fileName(key));
    }

    private static String fileName(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
