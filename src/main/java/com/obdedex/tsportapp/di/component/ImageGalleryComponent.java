/*
 * Fragment-scoped Dagger component that supplies ImageGalleryFragment from ImageGalleryModule and
 * the AppComponent given to its builder.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.ImageGalleryModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.ImageGalleryFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules =ImageGalleryModule.class)
public interface ImageGalleryComponent {
    void inject(ImageGalleryFragment mImageDetailFragment);
}
