package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.HappyCodeActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import e.b;

import g.a.a;

/**
 * Sets two public fields on an existing HappyCodeActivity. Here the factory field is
 * merchantViewModelFactory, but it still receives the same ApiViewModelFactory type as the other
 * activities.
 */
@SuppressWarnings("WeakerAccess")
public final class HappyCodeActivityMembersInjector implements b<HappyCodeActivity> {
    public final a<f.a.l.a> compositeDisposableProvider;

    public final a<ApiViewModelFactory> merchantViewModelFactoryProvider;

    public HappyCodeActivityMembersInjector(a<f.a.l.a> compositeDisposableProvider,
                                            a<ApiViewModelFactory> merchantViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.merchantViewModelFactoryProvider = merchantViewModelFactoryProvider;
    }

    public static b<HappyCodeActivity> create(a<f.a.l.a> compositeDisposableProvider,
                                              a<ApiViewModelFactory> merchantViewModelFactoryProvider) {
        return new HappyCodeActivityMembersInjector(compositeDisposableProvider, merchantViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(HappyCodeActivity instance) {
        // Each call takes fresh values from both sources; repeating it can replace instances
        // already in use by the activity.
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectMerchantViewModelFactory(instance, merchantViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(HappyCodeActivity instance,
                                                 f.a.l.a compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectMerchantViewModelFactory(HappyCodeActivity instance,
                                                      ApiViewModelFactory merchantViewModelFactory) {
        // Stored as given with no null check; the value is never copied.
        instance.merchantViewModelFactory = merchantViewModelFactory;

    }
}
