package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.UnResolveTwoActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import e.b;

import g.a.a;

/**
 * Fills compositeDisposable and userViewModelFactory on the activity from the stored providers.
 */
public final class UnResolveTwoActivityMembersInjector implements b<UnResolveTwoActivity> {
  public final a<ApiViewModelFactory> userViewModelFactoryProvider;

  public final a<f.a.l.a> compositeDisposableProvider;

  /**
   * Argument order is the disposable provider, then the factory provider. create() forwards them
   * unchanged.
   */
  public UnResolveTwoActivityMembersInjector(
      a<f.a.l.a> compositeDisposableProvider,
      a<ApiViewModelFactory> userViewModelFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.userViewModelFactoryProvider = userViewModelFactoryProvider;
  }

  public static b<UnResolveTwoActivity> create(
      a<f.a.l.a> compositeDisposableProvider,
      a<ApiViewModelFactory> userViewModelFactoryProvider) {
    return new UnResolveTwoActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnResolveTwoActivity instance) {
    // Providers are read again for each activity, so nothing is cached between injections.
    instance.compositeDisposable = compositeDisposableProvider.get();
    instance.userViewModelFactory = userViewModelFactoryProvider.get();
  }

  public static void injectCompositeDisposable(UnResolveTwoActivity instance, f.a.l.a compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectUserViewModelFactory(UnResolveTwoActivity instance,
      ApiViewModelFactory userViewModelFactory) {
    instance.userViewModelFactory = userViewModelFactory;
  }
}
