/*
 * Completes a SignUpActivity's dependencies: compositeDisposable and userViewModelFactory.
 * Construction stores one Provider for each. injectMembers asks both for values and assigns them
 * through the static setters below, first the disposable and then the factory. Those setters may
 * also be called without an injector.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.SignUpActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("WeakerAccess")
public final class SignUpActivityMembersInjector implements MembersInjector<SignUpActivity> {
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * get() is called on each injection, so the factory object an activity receives is whatever
     * the provider yields at that time.
     */
    public final Provider<ApiViewModelFactory> userViewModelFactoryProvider;

    public SignUpActivityMembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
                                         Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userViewModelFactoryProvider = userViewModelFactoryProvider;
    }

    public static MembersInjector<SignUpActivity> create(Provider<CompositeDisposable> compositeDisposableProvider,
                                           Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        return new SignUpActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SignUpActivity instance) {
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUserViewModelFactory(instance, userViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(SignUpActivity instance,
                                                 CompositeDisposable compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUserViewModelFactory(SignUpActivity instance,
                                                  ApiViewModelFactory userViewModelFactory) {
        // Assigns straight into a public field of an activity in another package. A null argument
        // is stored without complaint.
        instance.userViewModelFactory = userViewModelFactory;
    }
}
