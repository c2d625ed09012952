package app.di.module;

import d.c.b.v.o;

/**
 * Every get() asks the module again, so each call yields a new instance rather than a shared one.
 */
public final class ViewModelDisposableProvider implements e.c.b<f.a.l.a> {
  public final AppModule module;

  public ViewModelDisposableProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public f.a.l.a get() {
    return getVMCompositeDisposable(module);
  }

  public static ViewModelDisposableProvider create(AppModule module) {
    return new ViewModelDisposableProvider(module);
  }

  public static f.a.l.a getVMCompositeDisposable(AppModule instance) {
    f.a.l.a vmCompositeDisposable = instance.getVMCompositeDisposable();
    o.b(vmCompositeDisposable);
    return vmCompositeDisposable;
  }
}
