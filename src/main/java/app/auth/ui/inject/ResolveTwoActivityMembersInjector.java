/*
 * Populates a ResolveTwoActivity with a CompositeDisposable and an ApiViewModelFactory taken from
 * two Providers supplied at construction. injectMembers reads the providers in turn and writes the
 * results through public static setters, the disposable field first and then userViewModelFactory.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.ResolveTwoActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

public final class ResolveTwoActivityMembersInjector implements MembersInjector<ResolveTwoActivity> {
    /**
     * Kept final. get() is called on it at each injection, so the provider, not this class,
     * decides whether activities share one disposable container.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<ApiViewModelFactory> userViewModelFactoryProvider;

    public ResolveTwoActivityMembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
                                             Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userViewModelFactoryProvider = userViewModelFactoryProvider;
    }

    public static MembersInjector<ResolveTwoActivity> create(Provider<CompositeDisposable> compositeDisposableProvider,
                                               Provider<ApiViewModelFactory> userViewModelFactoryProvider) {
        return new ResolveTwoActivityMembersInjector(compositeDisposableProvider, userViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ResolveTwoActivity instance) {
        // Order matters only on failure: if this get() throws, userViewModelFactory keeps its old
        // value.
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUserViewModelFactory(instance, userViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(ResolveTwoActivity instance,
                                                 CompositeDisposable compositeDisposable) {
        // The field must be public because ResolveTwoActivity is declared in another package.
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUserViewModelFactory(ResolveTwoActivity instance,
                                                  ApiViewModelFactory userViewModelFactory) {
        instance.userViewModelFactory = userViewModelFactory;
    }
}
