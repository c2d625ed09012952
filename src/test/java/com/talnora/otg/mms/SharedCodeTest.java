/*
 * Exercises two helpers under Robolectric: Navigator.redirectTo, whose last flag chooses between
 * replacing the container's fragments and adding on top of them, and AppUtils.formatDate, which
 * works out the input's pattern itself and rewrites the date in the requested one.
 */
package com.talnora.otg.mms;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.navigation.Navigator;
import app.util3.AppUtils;

import static org.junit.Assert.assertEquals;

/** The shared helpers under app/ that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedCodeTest {

    @Test
    public void navigatorAddsOnTopOrReplacesAsAsked() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With false, this second fragment goes on top of the first instead of replacing it, which
        // is why two fragments are counted below.
        Navigator.redirectTo(screen, new Fragment(), android.R.id.content, false, true);
        Navigator.redirectTo(screen, new Fragment(), android.R.id.content, false, false);
        // Fragment transactions run later on their own; executing the pending ones makes
        // getFragments() show their result now.
        screen.getSupportFragmentManager().executePendingTransactions();
        assertEquals(2, screen.getSupportFragmentManager().getFragments().size());
        // With true, both earlier fragments are replaced, leaving only this one.
        Navigator.redirectTo(screen, new Fragment(), android.R.id.content, false, true);
        screen.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void formatDateFindsTheSourcePattern() {
        assertEquals("2024-06-15", AppUtils.formatDate("15-06-2024", "yyyy-MM-dd"));
        // The input here carries a time with seconds, and only the date part comes out.
        assertEquals("15/06/2024", AppUtils.formatDate("2024-06-15 10:20:30", "dd/MM/yyyy"));
        // Text that matches no date pattern comes back unchanged.
        assertEquals("no date", AppUtils.formatDate("no date", "yyyy-MM-dd"));
    }
}
