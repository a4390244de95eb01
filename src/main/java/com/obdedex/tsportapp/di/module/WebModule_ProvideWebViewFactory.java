/*
 * Adapts WebModule.provideWebView to Dagger's Factory interface. create() wraps a module, and
 * get() asks the module each time, turning a null View into a NullPointerException with a fixed
 * message.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the View held by the given WebModule.
 */
public final class WebModule_ProvideWebViewFactory implements Factory<WebContract.View> {
  /**
   * No caching happens here: every get() calls provideWebView again, so a single shared instance
   * depends on a wrapper such as DoubleCheck in the component.
   */
  private final WebModule module;

  public WebModule_ProvideWebViewFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public WebContract.View get() {
    // A null view given to the WebModule constructor fails here on first lookup, not when the
    // module is built.
    return Preconditions.checkNotNull(
        module.provideWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; the module is stored without a null check.
   */
  public static WebModule_ProvideWebViewFactory create(WebModule module) {
    return new WebModule_ProvideWebViewFactory(module);
  }

  /**
   * Static path for direct calls, with the same null check.
   */
  public static WebContract.View proxyProvideWebView(WebModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
