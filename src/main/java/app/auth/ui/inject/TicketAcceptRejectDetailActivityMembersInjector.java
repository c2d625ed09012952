package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.TicketAcceptRejectDetailActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import e.b;

import g.a.a;

/**
 * Fills the activity's two fields from the providers given at construction. One injector can serve
 * many activities.
 */
public final class TicketAcceptRejectDetailActivityMembersInjector implements b<TicketAcceptRejectDetailActivity> {
  public final a<ApiViewModelFactory> merchantViewModelFactoryProvider;

  public final a<f.a.l.a> compositeDisposableProvider;

  /**
   * Takes the disposable provider first and the factory provider second, opposite to the field
   * order. create() keeps this order.
   */
  public TicketAcceptRejectDetailActivityMembersInjector(
      a<f.a.l.a> compositeDisposableProvider,
      a<ApiViewModelFactory> merchantViewModelFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.merchantViewModelFactoryProvider = merchantViewModelFactoryProvider;
  }

  public static b<TicketAcceptRejectDetailActivity> create(
      a<f.a.l.a> compositeDisposableProvider,
      a<ApiViewModelFactory> merchantViewModelFactoryProvider) {
    return new TicketAcceptRejectDetailActivityMembersInjector(compositeDisposableProvider, merchantViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TicketAcceptRejectDetailActivity instance) {
    // Both providers are read on every call, so each activity gets whatever they return at that
    // moment.
    instance.compositeDisposable = compositeDisposableProvider.get();
    instance.merchantViewModelFactory = merchantViewModelFactoryProvider.get();
  }

  public static void injectCompositeDisposable(TicketAcceptRejectDetailActivity instance, f.a.l.a compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectMerchantViewModelFactory(TicketAcceptRejectDetailActivity instance,
      ApiViewModelFactory merchantViewModelFactory) {
    instance.merchantViewModelFactory = merchantViewModelFactory;
  }
}
