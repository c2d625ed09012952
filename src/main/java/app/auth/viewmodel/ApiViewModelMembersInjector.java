/*
 * Sets the remoteRepository and compositeDisposable fields of an ApiViewModelFactory, whose create
 * method then passes them to every ApiViewModel it builds. injectMembers pulls one value from each
 * Provider and applies the static setters, gateway first. ApiViewModelFactoryFactory calls those
 * setters directly instead of going through an instance.
 */
package app.auth.viewmodel;

import app.api.mms.MmsGateway;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("WeakerAccess")
public final class ApiViewModelMembersInjector implements MembersInjector<ApiViewModelFactory> {
  public final Provider<MmsGateway> remoteRepositoryProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public ApiViewModelMembersInjector(Provider<MmsGateway> remoteRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<ApiViewModelFactory> create(Provider<MmsGateway> remoteRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ApiViewModelMembersInjector(remoteRepositoryProvider, compositeDisposableProvider);
  }

  @Override
  public void injectMembers(ApiViewModelFactory instance) {
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  public static void injectRemoteRepository(ApiViewModelFactory instance,
      MmsGateway remoteRepository) {
    // A null gateway is stored unchecked and only surfaces when a forwarding ApiViewModel method
    // runs.
    instance.remoteRepository = remoteRepository;
  }

  public static void injectCompositeDisposable(ApiViewModelFactory instance,
      CompositeDisposable compositeDisposable) {
    // The same object reaches every ApiViewModel that this factory creates, so they all share one
    // CompositeDisposable.
    instance.compositeDisposable = compositeDisposable;
  }
}
