/*
 * Gives a transformer that ties an Rx stream to the view's lifecycle and ends the stream on
 * destroy.
 */
package com.obdedex.tsportapp.app.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

public class RxUtils {

    /**
     * Ends the stream when the view (an activity or fragment) is destroyed, so that no result
     * reaches a view that is gone.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        return upstream -> {
            // A view that is not a LifecycleOwner gets the stream unchanged, with no binding.
            if (!(view instanceof LifecycleOwner)) {
                return upstream;
            }
            Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
            // If the view is already destroyed, the stream is swapped for one that completes at
            // once, and upstream is never subscribed.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return Observable.empty();
            }
            PublishSubject<Object> destroyed = PublishSubject.create();
            // The observer is added when the transformer is applied in compose. On ON_DESTROY the
            // subject emits, and takeUntil then completes the stream downstream and disposes
            // upstream.
            lifecycle.addObserver((GenericLifecycleObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroyed.onNext(event);
                }
            });
            return upstream.takeUntil(destroyed);
        };
    }
}
