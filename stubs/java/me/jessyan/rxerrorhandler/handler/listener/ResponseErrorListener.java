/*
 * Stand-in for rxerrorhandler (me.jessyan.rxerrorhandler): only the members this app calls.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** Told of every error that reaches an ErrorHandleSubscriber. */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
