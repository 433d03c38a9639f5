/*
 * Robolectric tests of the rate menu item and of the ad banner, which the stored run count
 * decides. setUp drops the app singletons and the r2_2 instance so each test starts like a new
 * process. run(n) seeds the count so the launch becomes run n, and backFromTheBackground replays a
 * return from the background.
 */
package com.pelnedor.dico_universal;

import android.content.Intent;
import android.view.View;

import com.pelnedor.dico_ger_pol.R;

import ads.client.r2_2;

import dico.lookup.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateAndAdsTest {

    @Before
    public void setUp() {
        Screen.reset();
        // Static fields outlive a test; clearing this makes the next r2_2.b() build a fresh
        // initializer with c and d false and an empty listener list.
        r2_2.instance = null;
    }

    /** the app started for the given run */
    public static ActivityController<DICoActivity> run(int runNo) {
        // The launch itself raises the count by one, so run(7) stores 6 and the started app reads
        // 7, as the check in theBannerStaysHiddenOnRunsSixAndNine confirms.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putInt("runNo", runNo - 1).apply();
        return Screen.launch();
    }

    public static void backFromTheBackground(ActivityController<DICoActivity> controller) {
        // The whole leave-and-return lifecycle, then the queued main-looper work, so the banner's
        // new state is in place before a test reads it.
        controller.pause().stop().restart().start().resume();
        Screen.idle();
    }

    @Test
    public void rateOpensTheStoreLinkAndNothingBreaksWithoutAStore() {
        DICoActivity activity = Screen.start();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate_app_cat));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(R.string.market_link), started.getDataString());

        // From here Robolectric throws ActivityNotFoundException for an intent no activity
        // resolves, as on a device without a store; the item must still report handled and start
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate_app_cat)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theStartInitializesTheAdLibraryAndShowsTheBannerOnRunSeven() {
        DICoActivity activity = run(7).get();

        assertTrue(r2_2.instance.d);
        // r2_2.d() clears b and calls every listener it held, so an empty list shows that each
        // queued listener ran.
        assertTrue(r2_2.instance.b.isEmpty());
        assertTrue(activity.adLoaded);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void theBannerStaysHiddenOnRunsSixAndNine() {
        for (int runNo : new int[] {6, 9}) {
            Screen.reset();
            DICoActivity activity = run(runNo).get();
            assertEquals(runNo, AppPrefs.instance.preferences.getInt("runNo", 0));
            assertEquals(View.GONE, activity.adView.getVisibility());
        }
    }

    @Test
    public void aReturnFromTheBackgroundCountsARunAndChecksAgain() {
        ActivityController<DICoActivity> controller = run(6);
        DICoActivity activity = controller.get();
        backFromTheBackground(controller); // the first return after a start is not counted
        assertEquals(6, AppPrefs.instance.preferences.getInt("runNo", 0));

        // This return is counted: the run goes from 6 to 7 and the banner shows; the next return
        // makes 8 and it stays, and the one after makes 9 and it hides.
        backFromTheBackground(controller);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        backFromTheBackground(controller);
        assertEquals(8, AppPrefs.instance.preferences.getInt("runNo", 0));
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        backFromTheBackground(controller);
        assertEquals(View.GONE, activity.adView.getVisibility());
    }
}
