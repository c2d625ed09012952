/*
 * Adapts AppModule.getRetrofitClient to a Dagger Factory. Each get() builds a whole new client;
 * only AppComponentImpl's DoubleCheck wrapper keeps one instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitClientFactory implements Factory<Retrofit> {
  public final AppModule module;

  public RetrofitClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return getRetrofitClient(module);
  }

  public static RetrofitClientFactory create(AppModule module) {
    return new RetrofitClientFactory(module);
  }

  public static Retrofit getRetrofitClient(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRetrofitClient());
  }
}
