/*
 * Dagger component scoped per fragment that combines MessageListModule and the bindings of
 * AppComponent to inject MessageListFragment.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.MessageListModule;
import com.obdedex.tsportapp.mvp.ui.account.message.fragment.MessageListFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 消息（留言板）
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MessageListModule.class)
public interface MessageListComponent {
    void inject(MessageListFragment messageListFragment);
}
