package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.ForgetPINActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import e.b;

import g.a.a;

/**
 * Sets two public fields on a ForgetPINActivity that already exists, instead of creating it. Until
 * injectMembers runs, both fields stay at whatever they held before, null by default.
 */
@SuppressWarnings("WeakerAccess")
public final class ForgetPinActivityMembersInjector implements b<ForgetPINActivity> {
    public final a<f.a.l.a> compositeDisposableProvider;

    public final a<ApiViewModelFactory> userViewModelFactoryProvider;

    public ForgetPinActivityMembersInjector(a<f.a.l.a> compositeDisposableProvider,
                                            a<ApiViewModelFactory> userViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userViewModelFactoryProvider = userViewModelFactoryProvider;
    }

    public static b<ForgetPINActivity> create(a<f.a.l.a> compositeDisposableProvider,
                                              a<ApiViewModelFactory> userViewModelFactoryProvider) {
        return new ForgetPinActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ForgetPINActivity instance) {
        // Both sources are read again on every call. The two injections are independent, so their
        // order does not matter.
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUserViewModelFactory(instance, userViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(ForgetPINActivity instance,
                                                 f.a.l.a compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUserViewModelFactory(ForgetPINActivity instance,
                                                  ApiViewModelFactory userViewModelFactory) {
        // No validation is done. The static setter can be called directly with any
        // ApiViewModelFactory, including null.
        instance.userViewModelFactory = userViewModelFactory;
    }
}
