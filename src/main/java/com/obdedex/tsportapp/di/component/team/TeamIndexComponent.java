/*
 * Dagger component that injects TeamCommBaseRecyclerFragment from TeamIndexModule and
 * AppComponent. A subclass instance passed here gets only the members declared on this type and
 * its supertypes.
 */
package com.obdedex.tsportapp.di.component.team;

import com.obdedex.tsportapp.di.module.team.TeamIndexModule;
import com.obdedex.tsportapp.mvp.ui.team.fragment.TeamCommBaseRecyclerFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TeamIndexModule.class)
public interface TeamIndexComponent {

    void inject(TeamCommBaseRecyclerFragment fragment);
}
