package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.SignUpActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import e.b;

import g.a.a;

/**
 * Sets two public fields on a SignUpActivity that already exists, rather than constructing it. The
 * activity sees null in either field until injectMembers has run.
 */
@SuppressWarnings("WeakerAccess")
public final class SignUpActivityMembersInjector implements b<SignUpActivity> {
    public final a<f.a.l.a> compositeDisposableProvider;

    public final a<ApiViewModelFactory> userViewModelFactoryProvider;

    public SignUpActivityMembersInjector(a<f.a.l.a> compositeDisposableProvider,
                                         a<ApiViewModelFactory> userViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userViewModelFactoryProvider = userViewModelFactoryProvider;
    }

    public static b<SignUpActivity> create(a<f.a.l.a> compositeDisposableProvider,
                                           a<ApiViewModelFactory> userViewModelFactoryProvider) {
        return new SignUpActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SignUpActivity instance) {
        // Each call fetches both values again, so the activity may get new instances if injected
        // twice. Order between the two does not matter.
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUserViewModelFactory(instance, userViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(SignUpActivity instance,
                                                 f.a.l.a compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUserViewModelFactory(SignUpActivity instance,
                                                  ApiViewModelFactory userViewModelFactory) {
        // Plain field write with no validation.
        instance.userViewModelFactory = userViewModelFactory;
    }
}
