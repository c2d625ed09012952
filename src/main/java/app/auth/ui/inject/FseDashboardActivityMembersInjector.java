/*
 * Injects an FSEDashboardActivity: one Provider yields the CompositeDisposable and another yields
 * the ApiViewModelFactory, which goes into the field ueUserViewModelFactory. injectMembers reads
 * both providers and calls the two static setters in that order. Because the setters are static
 * and take the activity as an argument, they can populate an activity without an injector
 * instance.
 */
package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.FSEDashboardActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("WeakerAccess")
public final class FseDashboardActivityMembersInjector implements MembersInjector<FSEDashboardActivity> {
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider;

    public FseDashboardActivityMembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
                                               Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.ueUserViewModelFactoryProvider = ueUserViewModelFactoryProvider;
    }

    public static MembersInjector<FSEDashboardActivity> create(Provider<CompositeDisposable> compositeDisposableProvider,
                                                 Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        return new FseDashboardActivityMembersInjector(compositeDisposableProvider, ueUserViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FSEDashboardActivity instance) {
        // A provider that throws here stops injection before the factory is set, leaving that
        // field as it was.
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUeUserViewModelFactory(instance, ueUserViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(FSEDashboardActivity instance,
                                                 CompositeDisposable compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUeUserViewModelFactory(FSEDashboardActivity instance,
                                                    ApiViewModelFactory ueUserViewModelFactory) {
        // Requires ueUserViewModelFactory to be a public field of the activity, since this class
        // is outside its package.
        instance.ueUserViewModelFactory = ueUserViewModelFactory;
    }
}
