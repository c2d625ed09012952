/*
 * Gives a ResolveOneActivity its CompositeDisposable and its ApiViewModelFactory, held in the
 * field userViewModelFactory. The injector holds one Provider per field. injectMembers calls get()
 * on each and assigns the results through two static helpers, disposable before factory. Those
 * helpers can also be used on their own to set a value obtained some other way.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.ResolveOneActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("WeakerAccess")
public final class ResolveOneActivityMembersInjector implements MembersInjector<ResolveOneActivity> {
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * A Provider rather than a ready value, so the factory is obtained at injection time, not when
     * the injector is built.
     */
    public final Provider<ApiViewModelFactory> userViewModelFactoryProvider;

    public ResolveOneActivityMembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
                                             Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userViewModelFactoryProvider = userViewModelFactoryProvider;
    }

    public static MembersInjector<ResolveOneActivity> create(Provider<CompositeDisposable> compositeDisposableProvider,
                                               Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        return new ResolveOneActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ResolveOneActivity instance) {
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUserViewModelFactory(instance, userViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(ResolveOneActivity instance,
                                                 CompositeDisposable compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUserViewModelFactory(ResolveOneActivity instance,
                                                  ApiViewModelFactory userViewModelFactory) {
        // A direct public-field write across packages with no null check, so a null from the
        // provider is stored.
        instance.userViewModelFactory = userViewModelFactory;
    }
}
