/*
 * Dagger factory for MmsGateway. get() first pulls an MmsService from apiProvider, then passes it
 * with the module to getRemoteRepo. That method calls AppModule.getRemoteRepo and rejects a null
 * result through Preconditions.checkNotNullFromProvides.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.api.mms.MmsGateway;
import app.api.mms.MmsService;

public final class RemoteRepoProvider implements Factory<MmsGateway> {
  public final AppModule module;

  public final Provider<MmsService> apiProvider;

  public RemoteRepoProvider(AppModule module, Provider<MmsService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MmsGateway get() {
    // apiProvider.get() runs on every call, and AppModule wraps the service in a new
    // MmsGatewayImpl each time.
    return getRemoteRepo(module, apiProvider.get());
  }

  public static RemoteRepoProvider create(AppModule module, Provider<MmsService> apiProvider) {
    return new RemoteRepoProvider(module, apiProvider);
  }

  public static MmsGateway getRemoteRepo(AppModule instance, MmsService service) {
    MmsGateway remoteRepo = instance.getRemoteRepo(service);
    Preconditions.checkNotNullFromProvides(remoteRepo);
    return remoteRepo;
  }
}
