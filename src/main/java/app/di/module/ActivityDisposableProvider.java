/*
 * Dagger factory that hands out the activity-level CompositeDisposable. Both get() and the static
 * getActivityCompositeDisposable call AppModule.getActivityCompositeDisposable and pass the result
 * through Preconditions.checkNotNullFromProvides, so a null from the module fails here.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class ActivityDisposableProvider implements Factory<CompositeDisposable> {
  public final AppModule module;

  public ActivityDisposableProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // AppModule builds a new CompositeDisposable on each call, so every get() returns a separate
    // container.
    return getActivityCompositeDisposable(module);
  }

  public static ActivityDisposableProvider create(AppModule module) {
    return new ActivityDisposableProvider(module);
  }

  /**
   * Usable without a provider instance; the module result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CompositeDisposable getActivityCompositeDisposable(AppModule instance) {
    CompositeDisposable activityCompositeDisposable = instance.getActivityCompositeDisposable();
    Preconditions.checkNotNullFromProvides(activityCompositeDisposable);
    return activityCompositeDisposable;
  }
}
