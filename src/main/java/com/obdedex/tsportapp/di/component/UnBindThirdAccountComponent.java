/*
 * Dagger component that injects UnBindThirdAccountFragment. It resolves dependencies from
 * UnBindThirdAccountModule directly and from AppComponent as a component dependency, all held
 * under FragmentScope.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.UnBindThirdAccountModule;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.UnBindThirdAccountFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = UnBindThirdAccountModule.class)
public interface UnBindThirdAccountComponent {

    void inject(UnBindThirdAccountFragment unBindThirdAccountFragment);
}
