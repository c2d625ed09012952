package app.auth.viewmodel;

import app.api.mms.MmsGateway;

import e.c.b;

import g.a.a;

/**
 * Builds a new ApiViewModelFactory on every get() call. Both dependencies are read from their
 * sources at that moment, not when this object is built.
 */
public final class ApiViewModelFactoryFactory implements b<ApiViewModelFactory> {
  public final a<MmsGateway> remoteRepositoryProvider;

  public final a<f.a.l.a> compositeDisposableProvider;

  public ApiViewModelFactoryFactory(a<MmsGateway> remoteRepositoryProvider,
      a<f.a.l.a> compositeDisposableProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static ApiViewModelFactoryFactory create(a<MmsGateway> remoteRepositoryProvider,
      a<f.a.l.a> compositeDisposableProvider) {
    return new ApiViewModelFactoryFactory(remoteRepositoryProvider, compositeDisposableProvider);
  }

  /**
   * The returned factory has both fields null. It is usable only after the two inject calls below.
   */
  public static ApiViewModelFactory newInstance() {
    return new ApiViewModelFactory();
  }

  @Override
  public ApiViewModelFactory get() {
    ApiViewModelFactory instance = newInstance();
    // The factory has only a no-argument constructor, so its dependencies are set through the
    // shared static setters.
    ApiViewModelMembersInjector.injectRemoteRepository(instance, remoteRepositoryProvider.get());
    ApiViewModelMembersInjector.injectCompositeDisposable(instance,
        compositeDisposableProvider.get());
    return instance;
  }
}
