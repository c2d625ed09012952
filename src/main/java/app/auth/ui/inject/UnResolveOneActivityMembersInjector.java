/*
 * Dagger members injector for UnResolveOneActivity. create wraps a CompositeDisposable provider
 * and an ApiViewModelFactory provider, and injectMembers later copies one value from each into the
 * activity's compositeDisposable and userViewModelFactory fields. The two static inject methods
 * write one field from a caller-supplied value and use no provider.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.UnResolveOneActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

public final class UnResolveOneActivityMembersInjector implements MembersInjector<UnResolveOneActivity> {
  public final Provider<ApiViewModelFactory> userViewModelFactoryProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Takes the disposable provider first even though the factory field is declared first; create
   * forwards its arguments in the same order.
   */
  public UnResolveOneActivityMembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.userViewModelFactoryProvider = userViewModelFactoryProvider;
  }

  public static MembersInjector<UnResolveOneActivity> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
    return new UnResolveOneActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnResolveOneActivity instance) {
    // The disposable is assigned before the factory, each from a fresh get call on every
    // injection, so any sharing between activities follows the bindings' scopes.
    instance.compositeDisposable = compositeDisposableProvider.get();
    instance.userViewModelFactory = userViewModelFactoryProvider.get();
  }

  public static void injectCompositeDisposable(UnResolveOneActivity instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectUserViewModelFactory(UnResolveOneActivity instance,
      ApiViewModelFactory userViewModelFactory) {
    instance.userViewModelFactory = userViewModelFactory;
  }
}
