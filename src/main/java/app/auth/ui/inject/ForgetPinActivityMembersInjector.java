/*
 * Supplies a ForgetPINActivity with its CompositeDisposable and ApiViewModelFactory. The two
 * Providers are fixed at construction. Each injectMembers call asks each provider for a value and
 * assigns it through a public static setter, the disposable before the factory, overwriting
 * whatever the fields held.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.ForgetPINActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("WeakerAccess")
public final class ForgetPinActivityMembersInjector implements MembersInjector<ForgetPINActivity> {
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Its value lands in the activity's userViewModelFactory field. get() runs on every injection,
     * so repeated injection may replace the factory with a different instance.
     */
    public final Provider<ApiViewModelFactory> userViewModelFactoryProvider;

    public ForgetPinActivityMembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
                                            Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userViewModelFactoryProvider = userViewModelFactoryProvider;
    }

    public static MembersInjector<ForgetPINActivity> create(Provider<CompositeDisposable> compositeDisposableProvider,
                                              Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        return new ForgetPinActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ForgetPINActivity instance) {
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUserViewModelFactory(instance, userViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(ForgetPINActivity instance,
                                                 CompositeDisposable compositeDisposable) {
        // The activity sits in a different package, so this direct write needs the field to be
        // public. Nothing here rejects null.
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUserViewModelFactory(ForgetPINActivity instance,
                                                  ApiViewModelFactory userViewModelFactory) {
        instance.userViewModelFactory = userViewModelFactory;
    }
}
