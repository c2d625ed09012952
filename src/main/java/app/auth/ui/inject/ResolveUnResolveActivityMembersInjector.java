/*
 * Injects a ResolveUnResolveActivity with a CompositeDisposable and an ApiViewModelFactory, the
 * latter going into merchantViewModelFactory. Both values come from Providers fixed at
 * construction. injectMembers obtains them with get() and hands each to a static setter,
 * disposable first.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.ResolveUnResolveActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("WeakerAccess")
public final class ResolveUnResolveActivityMembersInjector implements
    MembersInjector<ResolveUnResolveActivity> {
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<ApiViewModelFactory> merchantViewModelFactoryProvider;

  public ResolveUnResolveActivityMembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiViewModelFactory> merchantViewModelFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.merchantViewModelFactoryProvider = merchantViewModelFactoryProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<ResolveUnResolveActivity> create(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiViewModelFactory> merchantViewModelFactoryProvider) {
    return new ResolveUnResolveActivityMembersInjector(compositeDisposableProvider,
        merchantViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ResolveUnResolveActivity instance) {
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectMerchantViewModelFactory(instance, merchantViewModelFactoryProvider.get());
  }

  public static void injectCompositeDisposable(ResolveUnResolveActivity instance,
      CompositeDisposable compositeDisposable) {
    // Works only while the field is public, given the activity's other package. A null value
    // passes through unchecked.
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectMerchantViewModelFactory(ResolveUnResolveActivity instance,
      ApiViewModelFactory merchantViewModelFactory) {
    // Replaces any factory already in the field, so calling injectMembers twice leaves the value
    // from the second get() call.
    instance.merchantViewModelFactory = merchantViewModelFactory;
  }
}
