/*
 * Declares eighteen inject overloads, one per screen class: fifteen activities, two fragments and
 * one dialog. Java picks the overload from the argument's static type at compile time. A screen
 * must therefore call inject through a reference typed as its own class, or the matching overload
 * is not the one used.
 */
package app.di.module;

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

import app.dialog.ticket.RejectionDialog;
import app.stock.fragment.StockInOutFragment;

/**
 * Lists the activities and fragments that receive injected members
 */
public interface ViewInjector {

    /**
     * A new screen that needs injected members needs its own overload here, with that exact class
     * as the parameter type.
     */
    void inject(ChangePINActivity activity);

    void inject(FSEDashboardActivity activity);

    void inject(FSEProfileActivity activity);

    void inject(ForgetPINActivity activity);

    void inject(HappyCodeActivity activity);

    void inject(LoginActivity activity);

    void inject(ResolveOneActivity activity);

    void inject(ResolveTwoActivity activity);

    void inject(ResolveUnResolveActivity activity);

    void inject(SignUpActivity activity);

    void inject(SplashScreenActivity activity);

    void inject(TicketAcceptRejectDetailActivity activity);

    void inject(UnResolveOneActivity activity);

    void inject(UnResolveTwoActivity activity);

    /**
     * BarCodeScanActivity comes from a different package than the other activities but is injected
     * in the same way.
     */
    void inject(BarCodeScanActivity activity);

    void inject(MMSTicketFragment fragment);

    /**
     * RejectionDialog is the only dialog listed; it takes part in injection exactly like the
     * fragment overloads.
     */
    void inject(RejectionDialog dialog);

    void inject(StockInOutFragment fragment);
}
