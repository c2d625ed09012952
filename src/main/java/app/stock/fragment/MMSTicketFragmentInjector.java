/*
 * Dagger member injector for MMSTicketFragment that fills the fragment's compositeDisposable and
 * ueUserViewModelFactory fields from two providers. injectMembers draws one value from each
 * provider, disposable first, and hands it to the matching static setter; those setters can also
 * be called on their own. create returns a new injector over the given providers. The setters
 * write the fields directly from another package, so those fields must stay public.
 */
package app.stock.fragment;

import com.talnora.otg.mms.mvvm.views.fragment.MMSTicketFragment;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.auth.viewmodel.ApiViewModelFactory;

public final class MMSTicketFragmentInjector implements MembersInjector<MMSTicketFragment> {
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider;

    public MMSTicketFragmentInjector(Provider<CompositeDisposable> compositeDisposableProvider, Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.ueUserViewModelFactoryProvider = ueUserViewModelFactoryProvider;
    }

    public static MembersInjector<MMSTicketFragment> create(Provider<CompositeDisposable> compositeDisposableProvider, Provider<ApiViewModelFactory> ueUserViewModelFactoryProvider) {
        return new MMSTicketFragmentInjector(compositeDisposableProvider, ueUserViewModelFactoryProvider);
    }

    public static void injectCompositeDisposable(MMSTicketFragment fragment, CompositeDisposable compositeDisposable) {
        fragment.compositeDisposable = compositeDisposable;
    }

    public static void injectUeUserViewModelFactory(MMSTicketFragment fragment, ApiViewModelFactory ueUserViewModelFactory) {
        fragment.ueUserViewModelFactory = ueUserViewModelFactory;
    }

    /**
     * Each call takes values from the providers anew, so whether fragments share a disposable
     * depends on how the providers are bound.
     */
    public void injectMembers(MMSTicketFragment fragment) {
        injectCompositeDisposable(fragment, this.compositeDisposableProvider.get());
        injectUeUserViewModelFactory(fragment, this.ueUserViewModelFactoryProvider.get());
    }
}
