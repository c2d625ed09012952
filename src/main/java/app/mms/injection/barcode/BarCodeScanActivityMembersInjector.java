package app.mms.injection.barcode;

import com.talnora.otg.mms.mvvm.views.barcodeScan.ui.BarCodeScanActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import e.b;

import g.a.a;

public final class BarCodeScanActivityMembersInjector implements b<BarCodeScanActivity> {
  public final a<ApiViewModelFactory> serialViewModelFactoryProvider;

  public final a<f.a.l.a> compositeDisposableProvider;

  public BarCodeScanActivityMembersInjector(
      a<f.a.l.a> compositeDisposableProvider,
      a<ApiViewModelFactory> serialViewModelFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.serialViewModelFactoryProvider = serialViewModelFactoryProvider;
  }

  public static b<BarCodeScanActivity> create(
      a<f.a.l.a> compositeDisposableProvider,
      a<ApiViewModelFactory> serialViewModelFactoryProvider) {
    return new BarCodeScanActivityMembersInjector(compositeDisposableProvider, serialViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BarCodeScanActivity instance) {
    instance.compositeDisposable = compositeDisposableProvider.get();
    instance.serialViewModelFactory = serialViewModelFactoryProvider.get();
  }

  public static void injectCompositeDisposable(BarCodeScanActivity instance, f.a.l.a compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }

  public static void injectSerialViewModelFactory(BarCodeScanActivity instance,
      ApiViewModelFactory serialViewModelFactory) {
    instance.serialViewModelFactory = serialViewModelFactory;
  }
}
