/*
 * Supplies the fragment-scoped LoginContract bindings: the View stored by the constructor, and the
 * injected LoginModel exposed as the contract's Model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.LoginContract;
import com.obdedex.tsportapp.mvp.model.data.LoginModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

/**
 * Hands the View given at construction to the presenter's graph and binds LoginModel to the
 * contract's Model type.
 */
@dagger.Module
public class LoginModule {

    private LoginContract.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoginModule(LoginContract.View view) {
        // No null check here; a null view fails only when the View binding is requested.
        this.view = view;
    }

    /**
     * Scoped, so every consumer in one component receives the same View object.
     */
    @FragmentScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }
}
