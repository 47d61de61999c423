/*
 * Robolectric tests that drive MainActivity as the manifest's launcher activity, rebuilt for every
 * test by launch(). An ad counts as shown once a log entry appears under the "Ads" tag, which the
 * stub ad classes write in show(). The main looper is idled before each count so that load
 * callbacks posted by those stubs run first. Counts are running totals within a test, starting
 * from the one ad shown at startup.
 */
package com.galrira.warofrings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept index-aligned with BUTTONS, since BUTTONS[i] must open TIPS[i]; drawer items reuse it
     * shifted by one.
     */
    private static final Class<?>[] TIPS = {TipOne.class, TipTwo.class, TipThree.class, TipFour.class,
            TipFive.class, TipSix.class, TipSeven.class, TipEight.class, TipNine.class};
    private static final int[] BUTTONS = {R.id.imageButton16, R.id.imageButton17, R.id.imageButton18,
            R.id.imageButton19, R.id.imageButton20, R.id.imageButton21, R.id.imageButton22,
            R.id.imageButton23, R.id.imageButton24};

    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is resolved from the manifest rather than named, so the cast below fails if
        // MainActivity is not the launch activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    private int shownAds() {
        // Runs queued Runnables such as the stubs' load callbacks; without this, ads loaded but
        // not yet delivered would be missed.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Ads").size();
    }

    private String nextStarted() {
        // Removes the intent from the shadow's queue, so each call checks a new start; with no
        // start pending, this throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private boolean drawerOpenAfterAnimation() {
        // 100 frames of 16 ms advance about 1.6 s of simulated time, with computeScroll stepping
        // the drawer's slide each frame.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void startShowsMainScreenAndAnAd() {
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(drawer);
        assertEquals(1, shownAds());
    }

    @Test
    public void tipButtonsOpenTheirTipsEachAfterAnAd() {
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            assertEquals(TIPS[i].getName(), nextStarted());
            // One ad from startup plus one per click, so the first click (i = 0) expects 2.
            assertEquals(i + 2, shownAds());
        }
    }

    @Test
    public void tipScreensShowTheirOwnTip() {
        String[] names = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine"};
        for (int i = 0; i < TIPS.length; i++) {
            // Each tip is built directly without an intent, because TipScreen needs only its
            // constructor's string.
            Activity tip = Robolectric.buildActivity(TIPS[i].asSubclass(Activity.class)).setup().get();
            assertEquals("Tip " + names[i], ((TextView) tip.findViewById(R.id.tip_text)).getText().toString());
        }
    }

    @Test
    public void declaresTheC2dMessagePermission() throws Exception {
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, activity.getPackageManager()
                .getPermissionInfo(com.melnorel.benten.Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
    }

    @Test
    public void drawerItemsNavigateAndCloseTheDrawer() {
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_camera, R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_manage, R.id.nav_share};
        for (int i = 0; i < items.length; i++) {
            // Opened without animation so that every item is chosen from an already open drawer.
            drawer.openDrawer(GravityCompat.START, false);
            navigation.getMenu().performIdentifierAction(items[i], 0);
            // The first item, nav_camera, restarts MainActivity; items 1 to 4 map to TipOne
            // through TipFour.
            assertEquals((i == 0 ? MainActivity.class : TIPS[i - 1]).getName(), nextStarted());
            assertFalse(drawerOpenAfterAnimation());
        }
        navigation.getMenu().performIdentifierAction(R.id.nav_send, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://newsletter.example/signup", web.getDataString());
        // 7 = 1 startup ad + 5 drawer items + nav_send.
        assertEquals(7, shownAds());
    }

    @Test
    public void backClosesAnOpenDrawerElseLeaves() {
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // The first back press only closes the drawer; the second finishes the activity.
        assertFalse(drawerOpenAfterAnimation());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuHandlesSettings() {
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void failedLoadsShowAnErrorAndLeaveTheNewerAdToShow() {
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the Facebook stub reports "Network Error" and the Google stub
        // posts no callback.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.imageButton16).performClick();
        // Still only the startup ad, because the click's load failed.
        assertEquals(1, shownAds());
        assertEquals("Error: Network Error", ShadowToast.getTextOfLatestToast());
        assertEquals("Network Error", ShadowLog.getLogsForTag("interstitialAd").get(0).msg);

        // This offline load is followed at once by an online one; the assertions expect the
        // earlier load to produce neither an ad nor a second interstitialAd log.
        activity.loadInterstitialAd();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.loadInterstitialAd();
        assertEquals(2, shownAds());
        assertEquals(1, ShadowLog.getLogsForTag("interstitialAd").size());
    }

    @Test
    public void onClickReplacesThePendingAd() {
        // Two calls before the looper idles are expected to add only one ad on top of the startup
        // ad.
        activity.onClick(null);
        activity.onClick(null);
        assertEquals(2, shownAds());
        activity.loadInterstitialAd();
        // A load still queued when the activity is destroyed must not show an ad, so the count
        // stays at 2.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(activity);
        assertEquals(2, shownAds());
    }

    @Test
    public void admobFullScreenCarriesItsUnitAndKeywords() {
        activity.showAdmobFullScreen();
        assertEquals(2, shownAds());
        // The Google stub's format: unit ID, then the request's keyword list in List.toString
        // form.
        assertEquals("interstitial AD_UNIT_ID_PLACEHOLDER [tips, guide, strategy, game, hints, tricks]",
                ShadowLog.getLogsForTag("Ads").get(1).msg);
    }
}
