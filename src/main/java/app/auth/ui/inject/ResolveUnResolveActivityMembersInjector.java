package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.ResolveUnResolveActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import e.b;

import g.a.a;

/**
 * Sets two public fields on an existing ResolveUnResolveActivity. Its factory field is
 * merchantViewModelFactory, though the type is the same ApiViewModelFactory used elsewhere.
 */
@SuppressWarnings("WeakerAccess")
public final class ResolveUnResolveActivityMembersInjector implements
    b<ResolveUnResolveActivity> {
  public final a<f.a.l.a> compositeDisposableProvider;

  public final a<ApiViewModelFactory> merchantViewModelFactoryProvider;

  public ResolveUnResolveActivityMembersInjector(a<f.a.l.a> compositeDisposableProvider,
      a<ApiViewModelFactory> merchantViewModelFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.merchantViewModelFactoryProvider = merchantViewModelFactoryProvider;
  }

  public static b<ResolveUnResolveActivity> create(a<f.a.l.a> compositeDisposableProvider,
      a<ApiViewModelFactory> merchantViewModelFactoryProvider) {
    return new ResolveUnResolveActivityMembersInjector(compositeDisposableProvider,
        merchantViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ResolveUnResolveActivity instance) {
    // Both sources are read on every call; repeating injection can replace instances the activity
    // already holds.
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectMerchantViewModelFactory(instance, merchantViewModelFactoryProvider.get());
  }

  public static void injectCompositeDisposable(ResolveUnResolveActivity instance,
      f.a.l.a compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectMerchantViewModelFactory(ResolveUnResolveActivity instance,
      ApiViewModelFactory merchantViewModelFactory) {
    // No null check. A null value is stored as is.
    instance.merchantViewModelFactory = merchantViewModelFactory;
  }
}
