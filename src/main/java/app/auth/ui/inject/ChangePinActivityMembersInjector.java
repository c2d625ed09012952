/*
 * Fills a ChangePINActivity's two injectable fields, a CompositeDisposable and an
 * ApiViewModelFactory, from a pair of Providers held since construction. injectMembers pulls one
 * value from each provider and hands it to the matching static setter, disposable first, then
 * factory. The static setters can also be called directly with values obtained elsewhere.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.ChangePINActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("WeakerAccess")
public final class ChangePinActivityMembersInjector implements MembersInjector<ChangePINActivity> {
    /**
     * Queried once per injectMembers call, so whether activities share one CompositeDisposable
     * depends on the provider, not on this class.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<ApiViewModelFactory> userViewModelFactoryProvider;

    public ChangePinActivityMembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
                                            Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userViewModelFactoryProvider = userViewModelFactoryProvider;
    }

    public static MembersInjector<ChangePINActivity> create(Provider<CompositeDisposable> compositeDisposableProvider,
                                              Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        return new ChangePinActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ChangePINActivity instance) {
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUserViewModelFactory(instance, userViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(ChangePINActivity instance,
                                                 CompositeDisposable compositeDisposable) {
        // Compiles only while the activity's field is public, because the activity lives in
        // another package. A null value is stored without any check.
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUserViewModelFactory(ChangePINActivity instance,
                                                  ApiViewModelFactory userViewModelFactory) {
        instance.userViewModelFactory = userViewModelFactory;
    }
}
