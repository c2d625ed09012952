/*
 * Dagger members injector for BarCodeScanActivity. A component obtains it through create, passing
 * providers for the CompositeDisposable and the ApiViewModelFactory, and then calls injectMembers
 * with each activity, which writes one value from each provider into compositeDisposable and
 * serialViewModelFactory. The two static methods set one field from a value the caller passes in.
 */
package app.mms.injection.barcode;

import com.talnora.otg.mms.mvvm.views.barcodeScan.ui.BarCodeScanActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BarCodeScanActivityMembersInjector implements MembersInjector<BarCodeScanActivity> {
  public final Provider<ApiViewModelFactory> serialViewModelFactoryProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Disposable provider first, factory provider second; this order differs from the field
   * declarations but matches create.
   */
  public BarCodeScanActivityMembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiViewModelFactory> serialViewModelFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.serialViewModelFactoryProvider = serialViewModelFactoryProvider;
  }

  public static MembersInjector<BarCodeScanActivity> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiViewModelFactory> serialViewModelFactoryProvider) {
    return new BarCodeScanActivityMembersInjector(compositeDisposableProvider, serialViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BarCodeScanActivity instance) {
    // Both providers are queried on every call, so a new activity gets whatever instances the
    // bindings hand out at that moment.
    instance.compositeDisposable = compositeDisposableProvider.get();
    instance.serialViewModelFactory = serialViewModelFactoryProvider.get();
  }

  public static void injectCompositeDisposable(BarCodeScanActivity instance, CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectSerialViewModelFactory(BarCodeScanActivity instance,
      ApiViewModelFactory serialViewModelFactory) {
    instance.serialViewModelFactory = serialViewModelFactory;
  }
}
