package com.galrira.warofrings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    private int shownAds() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Ads").size();
    }

    private String nextStarted() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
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
            assertEquals(i + 2, shownAds());
        }
    }

    @Test
    public void tipScreensShowTheirOwnTip() {
        String[] names = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine"};
        for (int i = 0; i < TIPS.length; i++) {
            Activity tip = Robolectric.buildActivity(TIPS[i].asSubclass(Activity.class)).setup().get();
            assertEquals("Tip " + names[i], ((TextView) tip.findViewById(R.id.tip_text)).getText().toString());
        }
    }

    @Test
    public void declaresTheC2dMessagePermission() throws Exception {
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, activity.getPackageManager()
                .getPermissionInfo(com.melnorel.benten.Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
    }






}
