package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.UnResolveOneActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import e.b;

import g.a.a;

/**
 * Fills compositeDisposable and userViewModelFactory on the activity from the stored providers.
 */
public final class UnResolveOneActivityMembersInjector implements b<UnResolveOneActivity> {
  public final a<ApiViewModelFactory> userViewModelFactoryProvider;

  public final a<f.a.l.a> compositeDisposableProvider;

  /**
   * The disposable provider comes first and the factory provider second, opposite to the field
   * order. create() passes them the same way.
   */
  public UnResolveOneActivityMembersInjector(
      a<f.a.l.a> compositeDisposableProvider,
      a<ApiViewModelFactory> userViewModelFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.userViewModelFactoryProvider = userViewModelFactoryProvider;
  }

  public static b<UnResolveOneActivity> create(
      a<f.a.l.a> compositeDisposableProvider,
      a<ApiViewModelFactory> userViewModelFactoryProvider) {
    return new UnResolveOneActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnResolveOneActivity instance) {
    instance.compositeDisposable = compositeDisposableProvider.get();
    instance.userViewModelFactory = userViewModelFactoryProvider.get();
  }

  /**
   * Sets one field from a given value without reading any provider.
   */
  public static void injectCompositeDisposable(UnResolveOneActivity instance, f.a.l.a compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectUserViewModelFactory(UnResolveOneActivity instance,
      ApiViewModelFactory userViewModelFactory) {
    instance.userViewModelFactory = userViewModelFactory;
  }
}
