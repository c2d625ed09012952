/*
 * Dagger members injector for UnResolveTwoActivity, shaped like the one for the first unresolve
 * screen. create stores one provider per field; injectMembers reads both providers and assigns
 * compositeDisposable and userViewModelFactory on the given activity. The static inject methods
 * assign a single field directly from a supplied value.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.UnResolveTwoActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

public final class UnResolveTwoActivityMembersInjector implements MembersInjector<UnResolveTwoActivity> {
  public final Provider<ApiViewModelFactory> userViewModelFactoryProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Constructor arguments are disposable first, factory second, matching create rather than the
   * field declaration order.
   */
  public UnResolveTwoActivityMembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.userViewModelFactoryProvider = userViewModelFactoryProvider;
  }

  public static MembersInjector<UnResolveTwoActivity> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
    return new UnResolveTwoActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnResolveTwoActivity instance) {
    // Each injection calls get on both providers; this class keeps no values of its own between
    // calls.
    instance.compositeDisposable = compositeDisposableProvider.get();
    instance.userViewModelFactory = userViewModelFactoryProvider.get();
  }

  public static void injectCompositeDisposable(UnResolveTwoActivity instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectUserViewModelFactory(UnResolveTwoActivity instance,
      ApiViewModelFactory userViewModelFactory) {
    instance.userViewModelFactory = userViewModelFactory;
  }
}
