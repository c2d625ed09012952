/*
 * Static screen-navigation helpers. One places a fragment into a container of the current
 * activity. The others start a target activity with the slide_in/slide_out transition, optionally
 * adding extras, clearing activities above the target or finishing the caller.
 * timeElapseHandlerFinish schedules such a start after AppHelper.TIME_ELAPSE milliseconds.
 */
package app.ui.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talnora.otg.mms.R;

import app.util2.AppHelper;

public class Navigator {

    /**
     * A zero containerViewId throws before anything is added. doAddToBackStack and
     * doReplaceFragment are boxed, so passing null throws NullPointerException on unboxing.
     */
    public static void redirectTo(AppCompatActivity currentActivity, Fragment targetFragment, int containerViewId, Boolean doAddToBackStack, Boolean doReplaceFragment) {
        FragmentTransaction transaction = currentActivity.getSupportFragmentManager().beginTransaction();

        // put the fragment into the container
        if (containerViewId == 0)
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        // replace removes any fragments already in the container before adding; add places the new
        // one on top and keeps the existing ones attached.
        if (doReplaceFragment)
            transaction.replace(containerViewId, targetFragment);
        else
            transaction.add(containerViewId, targetFragment);

        // add the transaction to the back stack without a name
        if (doAddToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }


    public static void redirectToClearFlag(AppCompatActivity currentActivity, Class<? extends AppCompatActivity> targetActivity, Boolean withExtra, Bundle extras) {
        Intent intent = new Intent(currentActivity, targetActivity);
        // With CLEAR_TOP, if the target already runs in the task, the activities above it are
        // closed instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // extras is read only when withExtra is true, so null is acceptable otherwise; withExtra
        // itself must not be null.
        if (withExtra)
            intent.putExtras(extras);
        currentActivity.startActivity(intent);
        // The transition applies to the startActivity call just before it.
        currentActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    public static void redirectTo(AppCompatActivity currentActivity, Class<? extends AppCompatActivity> targetActivity, Boolean doFinish, Boolean withExtra, Bundle extras) {
        Intent intent = new Intent(currentActivity, targetActivity);
        if (withExtra)
            intent.putExtras(extras);
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        if (doFinish)
            currentActivity.finish();
    }


    public static final void timeElapseHandlerFinish(final AppCompatActivity activity, final Class<? extends AppCompatActivity> aClass) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Passes false for doFinish and then finishes directly, which has the same effect
                // as passing true.
                Navigator.redirectTo(activity, aClass, false, false, null);
                activity.finish();
            }
        }, AppHelper.TIME_ELAPSE);
    }

}
