/*
 * Dagger members injector that fills the two injectable fields of
 * TicketAcceptRejectDetailActivity. A component builds it through create with one provider per
 * field, then calls injectMembers on each activity, which pulls a value from each provider and
 * writes it straight into the activity. The static inject methods set a single field from a value
 * the caller already holds, without any provider.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.TicketAcceptRejectDetailActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

public final class TicketAcceptRejectDetailActivityMembersInjector implements MembersInjector<TicketAcceptRejectDetailActivity> {
  public final Provider<ApiViewModelFactory> merchantViewModelFactoryProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Arguments arrive disposable first, the reverse of the field declaration order; the differing
   * Provider type arguments make the compiler reject a swapped call.
   */
  public TicketAcceptRejectDetailActivityMembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiViewModelFactory> merchantViewModelFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.merchantViewModelFactoryProvider = merchantViewModelFactoryProvider;
  }

  public static MembersInjector<TicketAcceptRejectDetailActivity> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiViewModelFactory> merchantViewModelFactoryProvider) {
    return new TicketAcceptRejectDetailActivityMembersInjector(compositeDisposableProvider, merchantViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TicketAcceptRejectDetailActivity instance) {
    // Each call asks both providers again, so whether two activities share one disposable or
    // factory depends on how those bindings are scoped, not on this class.
    instance.compositeDisposable = compositeDisposableProvider.get();
    instance.merchantViewModelFactory = merchantViewModelFactoryProvider.get();
  }

  public static void injectCompositeDisposable(TicketAcceptRejectDetailActivity instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectMerchantViewModelFactory(TicketAcceptRejectDetailActivity instance,
      ApiViewModelFactory merchantViewModelFactory) {
    instance.merchantViewModelFactory = merchantViewModelFactory;
  }
}
