/*
 * Equips a SplashScreenActivity with a CompositeDisposable and an ApiViewModelFactory, read from
 * two Providers passed to the constructor or to create. injectMembers retrieves both values and
 * stores them through static per-field setters, disposable before factory. Any earlier values in
 * those fields are overwritten.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.SplashScreenActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("WeakerAccess")
public final class SplashScreenActivityMembersInjector implements MembersInjector<SplashScreenActivity> {
    /**
     * One get() per injection. Repeated injection of the same activity may therefore swap in a
     * different container if the provider does not return a shared one.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<ApiViewModelFactory> userViewModelFactoryProvider;

    public SplashScreenActivityMembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
                                               Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userViewModelFactoryProvider = userViewModelFactoryProvider;
    }


    public static MembersInjector<SplashScreenActivity> create(Provider<CompositeDisposable> compositeDisposableProvider,
                                                 Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        return new SplashScreenActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SplashScreenActivity instance) {
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        // Runs after the disposable is set, so a throwing provider here leaves the activity with a
        // disposable but no new factory.
        injectUserViewModelFactory(instance, userViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(SplashScreenActivity instance,
                                                 CompositeDisposable compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUserViewModelFactory(SplashScreenActivity instance,
                                                  ApiViewModelFactory userViewModelFactory) {
        instance.userViewModelFactory = userViewModelFactory;
    }
}
