/*
 * Dagger member injector for RejectionDialog: it holds one provider per injected field, and in
 * injectMembers it takes a value from each provider and writes it into the dialog's public field.
 * Each static inject method sets a single field and can be called on its own, while create wraps
 * the constructor. injectMembers must run before the dialog builds its view model, because that
 * step reads the factory field.
 */
package app.dialog.ticket;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.auth.viewmodel.ApiViewModelFactory;

public final class RejectionDialogInjector implements MembersInjector<RejectionDialog> {
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider;

    public RejectionDialogInjector(Provider<CompositeDisposable> compositeDisposableProvider, Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.ueUserViewModelFactoryProvider = ueUserViewModelFactoryProvider;
    }

    public static MembersInjector<RejectionDialog> create(Provider<CompositeDisposable> compositeDisposableProvider, Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        return new RejectionDialogInjector(compositeDisposableProvider, ueUserViewModelFactoryProvider);
    }

    public static void injectCompositeDisposable(RejectionDialog instance, CompositeDisposable compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUeUserViewModelFactory(RejectionDialog instance, ApiViewModelFactory ueUserViewModelFactory) {
        instance.ueUserViewModelFactory = ueUserViewModelFactory;
    }

    /**
     * Each call asks the providers again, so whether two dialogs share a disposable depends on how
     * the providers are bound.
     */
    public void injectMembers(RejectionDialog instance) {
        injectCompositeDisposable(instance, this.compositeDisposableProvider.get());
        injectUeUserViewModelFactory(instance, this.ueUserViewModelFactoryProvider.get());
    }
}
