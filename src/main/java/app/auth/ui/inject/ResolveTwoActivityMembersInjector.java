package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.ResolveTwoActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import e.b;

import g.a.a;

/**
 * Sets two public fields on an existing ResolveTwoActivity instead of creating it. Both fields
 * stay null until injectMembers or the static setters run.
 */
public final class ResolveTwoActivityMembersInjector implements b<ResolveTwoActivity> {
    public final a<f.a.l.a> compositeDisposableProvider;

    public final a<ApiViewModelFactory> userViewModelFactoryProvider;

    public ResolveTwoActivityMembersInjector(a<f.a.l.a> compositeDisposableProvider,
                                             a<ApiViewModelFactory> userViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userViewModelFactoryProvider = userViewModelFactoryProvider;
    }

    public static b<ResolveTwoActivity> create(a<f.a.l.a> compositeDisposableProvider,
                                               a<ApiViewModelFactory> userViewModelFactoryProvider) {
        return new ResolveTwoActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ResolveTwoActivity instance) {
        // Each call reads both sources anew. The disposable and factory injections are independent
        // of each other.
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUserViewModelFactory(instance, userViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(ResolveTwoActivity instance,
                                                 f.a.l.a compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUserViewModelFactory(ResolveTwoActivity instance,
                                                  ApiViewModelFactory userViewModelFactory) {
        // Stored unchanged, with no null check.
        instance.userViewModelFactory = userViewModelFactory;
    }
}
