/*
 * Supplies the detail activity's presenter: each injectMembers call takes a
 * KnowledgeDetailPresenter from the held provider and passes it to the base activity's presenter
 * injection.
 */
package com.obdedex.tsportapp.mvp.ui.main.activity;

import com.obdedex.tsportapp.mvp.presenter.KnowledgeDetailPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeDetailActivity_MembersInjector implements MembersInjector<KnowledgeDetailActivity> {
  /**
   * Queried once per injectMembers call; whether instances are shared is decided by the provider,
   * not here.
   */
  private final Provider<KnowledgeDetailPresenter> mPresenterProvider;

  public KnowledgeDetailActivity_MembersInjector(
      Provider<KnowledgeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KnowledgeDetailActivity> create(
      Provider<KnowledgeDetailPresenter> mPresenterProvider) {
    return new KnowledgeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KnowledgeDetailActivity instance) {
    // Fills the field declared by HBaseActivity, which KnowledgeDetailActivity uses as mPresenter
    // in initData.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
