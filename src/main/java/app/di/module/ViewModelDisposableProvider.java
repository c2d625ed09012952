/*
 * Dagger factory for the view-model CompositeDisposable. get() and the static
 * getVMCompositeDisposable both call AppModule.getVMCompositeDisposable and fail through
 * Preconditions.checkNotNullFromProvides when it returns null.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class ViewModelDisposableProvider implements Factory<CompositeDisposable> {
  public final AppModule module;

  public ViewModelDisposableProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return getVMCompositeDisposable(module);
  }

  /**
   * create only stores the module; no disposable exists until get() is called.
   */
  public static ViewModelDisposableProvider create(AppModule module) {
    return new ViewModelDisposableProvider(module);
  }

  public static CompositeDisposable getVMCompositeDisposable(AppModule instance) {
    CompositeDisposable vmCompositeDisposable = instance.getVMCompositeDisposable();
    Preconditions.checkNotNullFromProvides(vmCompositeDisposable);
    return vmCompositeDisposable;
  }
}
