/*
 * Binds the ImageGalleryContract view and model under FragmentScope: the view is the object passed
 * to the constructor, and the model is the ImageGalleryModel the graph injects.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.ImageGalleryContract;
import com.obdedex.tsportapp.mvp.model.data.ImageGalleryModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ImageGalleryModule {

    /**
     * Not checked for null here; a null view fails only in
     * ImageGalleryModule_ProvideImageGalleryViewFactory.get().
     */
    private ImageGalleryContract.View view;

    /**
     * 构建ImageGalleryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ImageGalleryModule(ImageGalleryContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ImageGalleryContract.View provideImageGalleryView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    ImageGalleryContract.Model provideImageGalleryModel(ImageGalleryModel model) {
        return model;
    }
}
