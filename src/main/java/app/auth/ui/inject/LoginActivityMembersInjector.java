/*
 * Sets the two injectable fields of a LoginActivity: compositeDisposable and
 * ueUserViewModelFactory. Each injectMembers call fetches a value from each stored Provider and
 * routes it through the matching static setter, disposable first, then factory. The setters simply
 * assign, so later calls replace earlier values.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.LoginActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("WeakerAccess")
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider;

    public LoginActivityMembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
                                        Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.ueUserViewModelFactoryProvider = ueUserViewModelFactoryProvider;
    }

    /**
     * Static shortcut for the constructor, handing back the injector typed as its MembersInjector
     * interface.
     */
    public static MembersInjector<LoginActivity> create(Provider<CompositeDisposable> compositeDisposableProvider,
                                          Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        return new LoginActivityMembersInjector(compositeDisposableProvider, ueUserViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // If this provider's get() throws, the factory field below is never written.
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUeUserViewModelFactory(instance, ueUserViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(LoginActivity instance,
                                                 CompositeDisposable compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUeUserViewModelFactory(LoginActivity instance,
                                                    ApiViewModelFactory ueUserViewModelFactory) {
        // Needs the activity field to be public, since LoginActivity is in a different package
        // from this injector.
        instance.ueUserViewModelFactory = ueUserViewModelFactory;
    }
}
