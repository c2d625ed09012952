package app.auth.ui.inject;

import com.talnora.otg.mms.mvvm.views.activities.FSEDashboardActivity;

import app.auth.viewmodel.ApiViewModelFactory;

import e.b;

import g.a.a;

/**
 * Sets two public fields on an existing FSEDashboardActivity. This activity's factory field is
 * named ueUserViewModelFactory, so the setter name differs from the injectors that write
 * userViewModelFactory.
 */
@SuppressWarnings("WeakerAccess")
public final class FseDashboardActivityMembersInjector implements b<FSEDashboardActivity> {
    public final a<f.a.l.a> compositeDisposableProvider;

    public final a<ApiViewModelFactory> ueUserViewModelFactoryProvider;

    public FseDashboardActivityMembersInjector(a<f.a.l.a> compositeDisposableProvider,
                                               a<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.ueUserViewModelFactoryProvider = ueUserViewModelFactoryProvider;
    }

    public static b<FSEDashboardActivity> create(a<f.a.l.a> compositeDisposableProvider,
                                                 a<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        return new FseDashboardActivityMembersInjector(compositeDisposableProvider, ueUserViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FSEDashboardActivity instance) {
        // Each call fetches fresh values from both sources, so repeated injection may swap the
        // instances the activity holds.
        injectCompositeDisposable(instance, compositeDisposableProvider.get());
        injectUeUserViewModelFactory(instance, ueUserViewModelFactoryProvider.get());
    }

    public static void injectCompositeDisposable(FSEDashboardActivity instance,
                                                 f.a.l.a compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }

    public static void injectUeUserViewModelFactory(FSEDashboardActivity instance,
                                                    ApiViewModelFactory ueUserViewModelFactory) {
        // Plain field write; a null value is stored without complaint.
        instance.ueUserViewModelFactory = ueUserViewModelFactory;
    }
}
