package app.di.module;

import d.c.b.v.o;

/**
 * Every get() goes back to the module, so each call yields a fresh instance rather than a cached
 * one.
 */
public final class ActivityDisposableProvider implements e.c.b<f.a.l.a> {
  public final AppModule module;

  public ActivityDisposableProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public f.a.l.a get() {
    return getActivityCompositeDisposable(module);
  }

  public static ActivityDisposableProvider create(AppModule module) {
    return new ActivityDisposableProvider(module);
  }

  /**
   * Usable without a provider instance; the module result goes through o.b before it is returned.
   */
  public static f.a.l.a getActivityCompositeDisposable(AppModule instance) {
    f.a.l.a activityCompositeDisposable = instance.getActivityCompositeDisposable();
    o.b(activityCompositeDisposable);
    return activityCompositeDisposable;
  }
}
