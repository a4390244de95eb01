/*
 * Fragment-scoped Dagger component that wires MessageDetailModule with the AppComponent supplied
 * to its builder in order to inject MessageDetailFragment.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.MessageDetailModule;
import com.obdedex.tsportapp.mvp.ui.account.message.fragment.MessageDetailFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 消息（留言板）-回复
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MessageDetailModule.class)
public interface MessageDetailComponent {
    void inject(MessageDetailFragment messageDetailFragment);
}
