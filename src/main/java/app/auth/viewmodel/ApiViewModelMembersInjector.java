package app.auth.viewmodel;

import app.api.mms.MmsGateway;

import e.b;

import g.a.a;

/**
 * Fills the two public fields of an ApiViewModelFactory that already exists. The static setters
 * are also used by ApiViewModelFactoryFactory.get().
 */
@SuppressWarnings("WeakerAccess")
public final class ApiViewModelMembersInjector implements b<ApiViewModelFactory> {
  public final a<MmsGateway> remoteRepositoryProvider;

  public final a<f.a.l.a> compositeDisposableProvider;

  public ApiViewModelMembersInjector(a<MmsGateway> remoteRepositoryProvider,
      a<f.a.l.a> compositeDisposableProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static b<ApiViewModelFactory> create(a<MmsGateway> remoteRepositoryProvider,
      a<f.a.l.a> compositeDisposableProvider) {
    return new ApiViewModelMembersInjector(remoteRepositoryProvider, compositeDisposableProvider);
  }

  @Override
  public void injectMembers(ApiViewModelFactory instance) {
    // Every call reads both sources again. Injecting the same factory twice can replace the values
    // it already holds.
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  public static void injectRemoteRepository(ApiViewModelFactory instance,
      MmsGateway remoteRepository) {
    // Plain field write with no null check. A null stored here is handed to the next ApiViewModel
    // that create builds.
    instance.remoteRepository = remoteRepository;
  }

  public static void injectCompositeDisposable(ApiViewModelFactory instance,
      f.a.l.a compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
