/*
 * Binds the password-change screen's view and model for a fragment-scoped graph. The view is
 * passed in through the constructor, and the injected ModifyPwdModel is exposed as its contract
 * interface.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.ModifyPwdContract;
import com.obdedex.tsportapp.mvp.model.data.ModifyPwdModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ModifyPwdModule {
    private ModifyPwdContract.View view;

    /**
     * 构建修改密码的Module时,将View传进来
     */
    public ModifyPwdModule(ModifyPwdContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view as is, and the matching factory rejects null.
     */
    @FragmentScope
    @Provides
    ModifyPwdContract.View provideModifyPwdView(){
        return this.view;
    }


    @FragmentScope
    @Provides
    ModifyPwdContract.Model provideModifyPwdModel(ModifyPwdModel model){
        return model;
    }

}
