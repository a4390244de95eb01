/*
 * Stand-in for rxerrorhandler (me.jessyan.rxerrorhandler): only the members this app calls.
 */
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * An Observer whose onError hands the error to the RxErrorHandler's ResponseErrorListener.
 * Subclasses write onNext and may override onError (calling super to keep the handling),
 * onSubscribe and onComplete.
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {

    private final ErrorHandlerFactory mHandlerFactory;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        // Null is accepted here and errors then go nowhere; the library reads the handler
        // unchecked and throws.
        this.mHandlerFactory = rxErrorHandler == null ? null : rxErrorHandler.getHandlerFactory();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable t) {
        if (mHandlerFactory != null) {
            mHandlerFactory.handleError(t);
        }
    }
}
