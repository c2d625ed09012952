package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.SplashScreenActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import e.b;

import g.a.a;

/**
 * Sets two public fields on an existing SplashScreenActivity. injectMembers must run before the
 * activity first reads compositeDisposable or userViewModelFactory, or it will find null.
 */
@SuppressWarnings("WeakerAccess")
public final class SplashScreenActivityMembersInjector implements b<SplashScreenActivity> {
    public final a<f.a.l.a> compositeDisposableProvider;

    public final a<ApiViewModelFactory> userViewModelFactoryProvider;

    public SplashScreenActivityMembersInjector(a<f.a.l.a> compositeDisposableProvider,
                                               a<ApiViewModelFactory> userViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userViewModelFactoryProvider = userViewModelFactoryProvider;
    }


    public static b<SplashScreenActivity> create(a<f.a.l.a> compositeDisposableProvider,
                                                 a<ApiViewModelFactory> userViewModelFactoryProvider) {
        return new SplashScreenActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SplashScreenActivity instance) {
        // Both sources are read on every call; the two injections are independent and may run in
        // either order.
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUserViewModelFactory(instance, userViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(SplashScreenActivity instance,
                                                 f.a.l.a compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUserViewModelFactory(SplashScreenActivity instance,
                                                  ApiViewModelFactory userViewModelFactory) {
        // Stored directly with no null check. The static setter also works without an injector
        // instance.
        instance.userViewModelFactory = userViewModelFactory;
    }
}
