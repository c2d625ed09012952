/*
 * Wires the app's object graph without annotation processing. A Builder takes the
 * app.di.AppModule, and the constructor creates two memoized providers: the shared Retrofit client
 * and the MmsService built on it. Nothing is built until a provider's get() is first called.
 * createUserComponent wraps an app.di.module.AppModule, a different type from the module in this
 * package, in a UserComponentImpl. That component's own memoized providers supply a screen
 * CompositeDisposable, a MmsGateway built from the app-level MmsService provider, and a view-model
 * CompositeDisposable. Its inject overloads fill each screen with that disposable and a freshly
 * injected ApiViewModelFactory.
 */
package app.di;

import android.content.Context;

import app.api.mms.MmsGateway;
import app.api.mms.MmsService;
import app.auth.ui.inject.ChangePinActivityMembersInjector;
import app.auth.ui.inject.FseDashboardActivityMembersInjector;
import app.auth.ui.inject.ForgetPinActivityMembersInjector;
import app.auth.ui.inject.HappyCodeActivityMembersInjector;
import app.auth.ui.inject.LoginActivityMembersInjector;
import app.auth.ui.inject.ResolveOneActivityMembersInjector;
import app.auth.ui.inject.ResolveTwoActivityMembersInjector;
import app.auth.ui.inject.ResolveUnResolveActivityMembersInjector;
import app.auth.ui.inject.SignUpActivityMembersInjector;
import app.auth.ui.inject.SplashScreenActivityMembersInjector;
import app.auth.ui.inject.TicketAcceptRejectDetailActivityMembersInjector;
import app.auth.ui.inject.UnResolveOneActivityMembersInjector;
import app.auth.ui.inject.UnResolveTwoActivityMembersInjector;
import app.auth.viewmodel.ApiViewModelFactory;
import app.auth.viewmodel.ApiViewModelFactoryFactory;
import app.auth.viewmodel.ApiViewModelMembersInjector;
import app.di.module.ActivityDisposableProvider;
import app.di.module.RemoteRepoProvider;
import app.di.module.ViewInjector;
import app.di.module.ViewModelDisposableProvider;
import app.dialog.ticket.RejectionDialog;
import app.dialog.ticket.RejectionDialogInjector;
import app.mms.injection.barcode.BarCodeScanActivityMembersInjector;
import app.stock.fragment.MMSTicketFragmentInjector;
import app.stock.fragment.StockInOutFragment;
import app.stock.fragment.StockInOutFragmentInjector;

import com.talnora.otg.mms.mvvm.views.activities.ChangePINActivity;
import com.talnora.otg.mms.mvvm.views.activities.FSEDashboardActivity;
import com.talnora.otg.mms.mvvm.views.activities.FSEProfileActivity;
import com.talnora.otg.mms.mvvm.views.activities.ForgetPINActivity;
import com.talnora.otg.mms.mvvm.views.activities.HappyCodeActivity;
import com.talnora.otg.mms.mvvm.views.activities.LoginActivity;
import com.talnora.otg.mms.mvvm.views.activities.ResolveOneActivity;
import com.talnora.otg.mms.mvvm.views.activities.ResolveTwoActivity;
import com.talnora.otg.mms.mvvm.views.activities.ResolveUnResolveActivity;
import com.talnora.otg.mms.mvvm.views.activities.SignUpActivity;
import com.talnora.otg.mms.mvvm.views.activities.SplashScreenActivity;
import com.talnora.otg.mms.mvvm.views.activities.TicketAcceptRejectDetailActivity;
import com.talnora.otg.mms.mvvm.views.activities.UnResolveOneActivity;
import com.talnora.otg.mms.mvvm.views.activities.UnResolveTwoActivity;
import com.talnora.otg.mms.mvvm.views.barcodeScan.ui.BarCodeScanActivity;
import com.talnora.otg.mms.mvvm.views.fragment.MMSTicketFragment;

import dagger.internal.DoubleCheck;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  /**
   * Self reference handed to every UserComponentImpl, so a user component can reach
   * getOtgMMSApiProvider on the same object.
   */
  public final AppComponentImpl applicationComponent = this;

  /**
   * Assigned in initialize and wrapped in DoubleCheck. The first get() builds the client through
   * AppModule.getRetrofitClient, and every later get() returns that same Retrofit.
   */
  public Provider<Retrofit> getRetrofitClientProvider;

  /**
   * Memoized the same way. Its first get() calls the Retrofit provider, so requesting the first
   * MmsService also builds the Retrofit client if nothing has built it yet.
   */
  public Provider<MmsService> getOtgMMSApiProvider;

  public final AppModule applicationModule;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context context() {
    // Routed through ContextFactory, so a null Context from the module fails here with a
    // NullPointerException instead of reaching callers.
    return ContextFactory.context(applicationModule);
  }

  @Override
  public ViewInjector createUserComponent(app.di.module.AppModule module) {
    // A null module is rejected before any user-level provider is created.
    if (module == null) {
      throw new NullPointerException();
    }
    // Each call returns a new UserComponentImpl with its own gateway and disposables. Only the
    // MmsService provider, and through it the Retrofit client, is shared between user components
    // from this AppComponentImpl.
    return new UserComponentImpl(applicationComponent, module);
  }

  public AppComponentImpl(AppModule applicationModule) {

    this.applicationModule = applicationModule;
    // Must run during construction: createUserComponent passes getOtgMMSApiProvider on to the user
    // component, and that field stays null until initialize assigns it.
    initialize(applicationModule);
  }

  private void initialize(final AppModule applicationModule) {

    // DoubleCheck memoizes with double-checked locking, so two threads that call get() for the
    // first time at once still end up with a single Retrofit instance.
    this.getRetrofitClientProvider = DoubleCheck.provider(RetrofitClientFactory.create(applicationModule));

    // Has to come after the Retrofit provider is assigned, because that provider is handed in
    // here. In the opposite order the factory would capture null and fail on its first get().
    this.getOtgMMSApiProvider = DoubleCheck.provider(OtgMmsApiFactory.create(applicationModule, getRetrofitClientProvider));
  }

  public static final class Builder {
    public AppModule applicationModule;

    /**
     * Rejects null at once, so a missing module surfaces at the call that passed it rather than
     * later in build().
     */
    public Builder applicationModule(AppModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException();
      }
      this.applicationModule = applicationModule;
      return this;
    }

    public AppComponent build() {
      // Calling build() without applicationModule(...) fails with an IllegalStateException that
      // names the AppModule class.
      if (applicationModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(applicationModule);
    }
  }

  // injects the screens with the disposables and view model factory of one user session
  public static final class UserComponentImpl implements ViewInjector {
    /**
     * Self reference kept alongside applicationComponent; the inject methods below use the
     * instance fields directly.
     */
    public final UserComponentImpl userComponentImpl = this;

    /**
     * Parent component, read in initialize for its MmsService provider.
     */
    public final AppComponentImpl applicationComponent;

    /**
     * One memoized CompositeDisposable per user component, so every activity, fragment and dialog
     * injected by the same component receives the very same instance.
     */
    public Provider<CompositeDisposable> getActivityCompositeDisposableProvider;

    /**
     * Its first get() creates the gateway from the parent's MmsService provider. Each user
     * component therefore holds its own MmsGateway, while all of them share one MmsService and one
     * Retrofit client.
     */
    public Provider<MmsGateway> getRemoteRepoProvider;

    /**
     * Kept apart from the screen disposable and memoized. Every ApiViewModelFactory filled by this
     * component gets this same instance.
     */
    public Provider<CompositeDisposable> getVMCompositeDisposableProvider;

    public UserComponentImpl(AppComponentImpl applicationComponent, app.di.module.AppModule currentModule) {
      this.applicationComponent = applicationComponent;
      // The parent's constructor has already run initialize, so
      // applicationComponent.getOtgMMSApiProvider is set by the time this reads it.
      initialize(currentModule);
    }

    private void initialize(app.di.module.AppModule currentModule) {
      this.getActivityCompositeDisposableProvider = DoubleCheck.provider(ActivityDisposableProvider.create(currentModule));

      // Built on the parent's provider object, not on a resolved MmsService, so creating a user
      // component triggers no network setup; that happens on the gateway's first get().
      this.getRemoteRepoProvider = DoubleCheck.provider(RemoteRepoProvider.create(currentModule, applicationComponent.getOtgMMSApiProvider));

      this.getVMCompositeDisposableProvider = DoubleCheck.provider(ViewModelDisposableProvider.create(currentModule));
    }

    /**
     * Each public overload forwards to a private method that takes the same two steps. It first
     * sets the screen's CompositeDisposable from the memoized provider, then a view-model factory
     * from userViewModelFactory(); the returned instance is discarded.
     */
    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    @Override
    public void inject(ForgetPINActivity activity) {
      injectForgetPINActivity(activity);
    }

    @Override
    public void inject(ChangePINActivity activity) {
      injectChangePINActivity(activity);
    }

    @Override
    public void inject(FSEProfileActivity activity) {

    }

    @Override
    public void inject(TicketAcceptRejectDetailActivity activity) {
      injectTicketAcceptRejectDetailActivity(activity);
    }

    @Override
    public void inject(FSEDashboardActivity activity) {
      injectFSEDashboardActivity(activity);
    }

    @Override
    public void inject(HappyCodeActivity activity) {
      injectHappyCodeActivity(activity);
    }

    @Override
    public void inject(ResolveUnResolveActivity activity) {
      injectResolveUnResolveActivity(activity);
    }

    @Override
    public void inject(ResolveOneActivity activity) {
      injectResolveOneActivity(activity);
    }

    @Override
    public void inject(ResolveTwoActivity activity) {
      injectResolveTwoActivity(activity);
    }

    @Override
    public void inject(UnResolveOneActivity activity) {
      injectUnResolveOneActivity(activity);
    }

    @Override
    public void inject(UnResolveTwoActivity activity) {
      injectUnResolveTwoActivity(activity);
    }

    @Override
    public void inject(MMSTicketFragment fragment) {
      injectMMSTicketFragment(fragment);
    }

    @Override
    public void inject(StockInOutFragment fragment) {
      injectStockInOutFragment(fragment);
    }

    @Override
    public void inject(RejectionDialog dialog) {
      injectRejectionDialog(dialog);
    }

    @Override
    public void inject(BarCodeScanActivity activity) {
      injectBarCodeScanActivity(activity);
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // The disposable is memoized, so this is the same object the login, sign-up and other
      // screens of this component receive.
      SplashScreenActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      // userViewModelFactory() runs anew for this injection, so the factory is a separate call
      // from the one made for any other screen.
      SplashScreenActivityMembersInjector.injectUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      LoginActivityMembersInjector.injectUeUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      SignUpActivityMembersInjector.injectUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private ForgetPINActivity injectForgetPINActivity(ForgetPINActivity instance) {
      ForgetPinActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      ForgetPinActivityMembersInjector.injectUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private ChangePINActivity injectChangePINActivity(ChangePINActivity instance) {
      ChangePinActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      ChangePinActivityMembersInjector.injectUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private TicketAcceptRejectDetailActivity injectTicketAcceptRejectDetailActivity(TicketAcceptRejectDetailActivity instance) {
      TicketAcceptRejectDetailActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      // The field set here carries a merchant name, but it receives the same kind of
      // ApiViewModelFactory as every other screen.
      TicketAcceptRejectDetailActivityMembersInjector.injectMerchantViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private FSEDashboardActivity injectFSEDashboardActivity(FSEDashboardActivity instance) {
      FseDashboardActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      FseDashboardActivityMembersInjector.injectUeUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private HappyCodeActivity injectHappyCodeActivity(HappyCodeActivity instance) {
      HappyCodeActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      HappyCodeActivityMembersInjector.injectMerchantViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private ResolveUnResolveActivity injectResolveUnResolveActivity(ResolveUnResolveActivity instance) {
      ResolveUnResolveActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      ResolveUnResolveActivityMembersInjector.injectMerchantViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private ResolveOneActivity injectResolveOneActivity(ResolveOneActivity instance) {
      ResolveOneActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      ResolveOneActivityMembersInjector.injectUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private ResolveTwoActivity injectResolveTwoActivity(ResolveTwoActivity instance) {
      ResolveTwoActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      ResolveTwoActivityMembersInjector.injectUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private UnResolveOneActivity injectUnResolveOneActivity(UnResolveOneActivity instance) {
      UnResolveOneActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      UnResolveOneActivityMembersInjector.injectUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private UnResolveTwoActivity injectUnResolveTwoActivity(UnResolveTwoActivity instance) {
      UnResolveTwoActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      UnResolveTwoActivityMembersInjector.injectUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private MMSTicketFragment injectMMSTicketFragment(MMSTicketFragment instance) {
      // Fragments and the dialog below receive the same screen-level CompositeDisposable as the
      // activities, not a fragment-specific one.
      MMSTicketFragmentInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      MMSTicketFragmentInjector.injectUeUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private StockInOutFragment injectStockInOutFragment(StockInOutFragment instance) {
      StockInOutFragmentInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      StockInOutFragmentInjector.injectUeUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private RejectionDialog injectRejectionDialog(RejectionDialog instance) {
      RejectionDialogInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      RejectionDialogInjector.injectUeUserViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    private BarCodeScanActivity injectBarCodeScanActivity(BarCodeScanActivity instance) {
      BarCodeScanActivityMembersInjector.injectCompositeDisposable(instance, getActivityCompositeDisposableProvider.get());
      // The serial-named field still gets an ApiViewModelFactory from userViewModelFactory(), like
      // every other screen here.
      BarCodeScanActivityMembersInjector.injectSerialViewModelFactory(instance, userViewModelFactory());
      return instance;
    }

    /**
     * Runs once for each screen injection. ApiViewModelFactoryFactory.newInstance() supplies the
     * factory and injectUserViewModelFactory fills it. Since both values it receives come from
     * memoized providers, every factory from this component points at the same gateway and the
     * same view-model disposable.
     */
    private ApiViewModelFactory userViewModelFactory() {
      return injectUserViewModelFactory(ApiViewModelFactoryFactory.newInstance());
    }

    private ApiViewModelFactory injectUserViewModelFactory(ApiViewModelFactory instance) {
      // The first call here builds the MmsGateway, which in turn builds the MmsService and, if
      // needed, the Retrofit client. Later calls reuse all three.
      ApiViewModelMembersInjector.injectRemoteRepository(instance, getRemoteRepoProvider.get());
      // The view-model disposable, distinct from the screen disposable set on the activity or
      // fragment itself.
      ApiViewModelMembersInjector.injectCompositeDisposable(instance, getVMCompositeDisposableProvider.get());
      return instance;
    }
  }
}
