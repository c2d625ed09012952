/*
 * Adapts AppModule.getOtgMMSApi to a Dagger Factory. Every get() resolves Retrofit from the given
 * provider and passes it on. The single shared client comes from AppComponentImpl wrapping that
 * provider in DoubleCheck, not from this class.
 */
package app.di;

import app.api.mms.MmsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OtgMmsApiFactory implements Factory<MmsService> {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public OtgMmsApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MmsService get() {
    return getOtgMMSApi(module, retrofitProvider.get());
  }

  public static OtgMmsApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OtgMmsApiFactory(module, retrofitProvider);
  }

  public static MmsService getOtgMMSApi(AppModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.getOtgMMSApi(retrofit));
  }
}
