/*
 * Dagger member injector that gives StockInOutFragment its compositeDisposable and
 * ueUserViewModelFactory. injectMembers takes one value from each stored provider, disposable
 * first, and assigns it through the matching static setter; create builds the injector itself.
 * Injection must finish before the fragment builds its view model from the factory, which
 * onCreateView does right after its component inject call.
 */
package app.stock.fragment;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.auth.viewmodel.ApiViewModelFactory;

public final class StockInOutFragmentInjector implements MembersInjector<StockInOutFragment> {
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider;

    public StockInOutFragmentInjector(Provider<CompositeDisposable> compositeDisposableProvider, Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.ueUserViewModelFactoryProvider = ueUserViewModelFactoryProvider;
    }

    public static MembersInjector<StockInOutFragment> create(Provider<CompositeDisposable> compositeDisposableProvider, Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        return new StockInOutFragmentInjector(compositeDisposableProvider, ueUserViewModelFactoryProvider);
    }

    public static void injectCompositeDisposable(StockInOutFragment fragment, CompositeDisposable compositeDisposable) {
        fragment.compositeDisposable = compositeDisposable;
    }

    public static void injectUeUserViewModelFactory(StockInOutFragment fragment, ApiViewModelFactory ueUserViewModelFactory) {
        fragment.ueUserViewModelFactory = ueUserViewModelFactory;
    }

    /**
     * Each call draws from the providers anew; whether repeated injection of one fragment yields
     * the same disposable depends on their bindings.
     */
    public void injectMembers(StockInOutFragment fragment) {
        injectCompositeDisposable(fragment, this.compositeDisposableProvider.get());
        injectUeUserViewModelFactory(fragment, this.ueUserViewModelFactoryProvider.get());
    }
}
