/*
 * Wires a HappyCodeActivity with a CompositeDisposable and an ApiViewModelFactory stored in its
 * merchantViewModelFactory field. The Providers given to the constructor or to create are kept as
 * public final fields. injectMembers then takes a value from each and passes it to the static
 * setter for the same field, disposable first.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.HappyCodeActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("WeakerAccess")
public final class HappyCodeActivityMembersInjector implements MembersInjector<HappyCodeActivity> {
    /**
     * Final, so the injector keeps using the same provider for its whole life; only the values it
     * returns can change between injections.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<ApiViewModelFactory> merchantViewModelFactoryProvider;

    public HappyCodeActivityMembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
                                            Provider<ApiViewModelFactory> merchantViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.merchantViewModelFactoryProvider = merchantViewModelFactoryProvider;
    }

    public static MembersInjector<HappyCodeActivity> create(Provider<CompositeDisposable> compositeDisposableProvider,
                                              Provider<ApiViewModelFactory> merchantViewModelFactoryProvider) {
        return new HappyCodeActivityMembersInjector(compositeDisposableProvider, merchantViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(HappyCodeActivity instance) {
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectMerchantViewModelFactory(instance, merchantViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(HappyCodeActivity instance,
                                                 CompositeDisposable compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectMerchantViewModelFactory(HappyCodeActivity instance,
                                                      ApiViewModelFactory merchantViewModelFactory) {
        // The activity lives in another package, so its field must be public for this assignment.
        // A null factory would be stored as is.
        instance.merchantViewModelFactory = merchantViewModelFactory;

    }
}
