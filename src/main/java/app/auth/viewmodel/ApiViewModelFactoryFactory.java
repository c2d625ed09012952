/*
 * Builds ready ApiViewModelFactory objects. get() creates one with the no-argument constructor,
 * then fills its gateway and disposable fields through ApiViewModelMembersInjector's static
 * setters, using values from the two stored Providers. Every get() call yields a new factory
 * object.
 */
package app.auth.viewmodel;

import app.api.mms.MmsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

public final class ApiViewModelFactoryFactory implements Factory<ApiViewModelFactory> {
  public final Provider<MmsGateway> remoteRepositoryProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public ApiViewModelFactoryFactory(Provider<MmsGateway> remoteRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static ApiViewModelFactoryFactory create(Provider<MmsGateway> remoteRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ApiViewModelFactoryFactory(remoteRepositoryProvider, compositeDisposableProvider);
  }

  /**
   * The returned factory has both fields null, so its create method would pass nulls to
   * ApiViewModel until the setters have run.
   */
  public static ApiViewModelFactory newInstance() {
    return new ApiViewModelFactory();
  }

  @Override
  public ApiViewModelFactory get() {
    ApiViewModelFactory instance = newInstance();
    ApiViewModelMembersInjector.injectRemoteRepository(instance, remoteRepositoryProvider.get());
    ApiViewModelMembersInjector.injectCompositeDisposable(instance,
        compositeDisposableProvider.get());
    return instance;
  }
}
