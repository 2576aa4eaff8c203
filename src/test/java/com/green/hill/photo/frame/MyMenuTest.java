/*
 * Robolectric tests of the menu activity MyMenu. Each test starts from empty storage folders,
 * builds the activity through setup and drains the main looper, then drives it with Robo's
 * synthetic touches or direct calls. Results are read back from the shadow's queue of started
 * activities, from toasts and from the latest dialog. storeOpened takes one intent off that queue,
 * so each store tap needs exactly one call.
 */
package com.green.hill.photo.frame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.time.Duration;

import libs.dialogmoreappoffline.ershipst.DialogMoreAppViewPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMenuTest {

    /**
     * Rebuilt before every test by start, so no view state carries between tests.
     */
    MyMenu mMenu;

    @Before
    public void start() {
        // Runs before the activity is built, so photos left by another test cannot change what the
        // My Photo button finds.
        Robo.emptyStorage();
        mMenu = Robolectric.buildActivity(MyMenu.class).setup().get();
        // Drains tasks the activity posted to the main looper, so later asserts see their effects.
        Robo.idle();
    }

    private String storeOpened() {
        // getNextStartedActivity removes the intent it returns, so successive calls give
        // successive starts. With nothing started it returns null and getData() throws.
        return shadowOf(mMenu).getNextStartedActivity().getData().toString();
    }

    @Test
    public void startSetsUpStorageButtonsLoadingAndMoreApps() {
        assertTrue(new File(Config.PATH_FILE_ROOT).isDirectory());
        assertTrue(new File(Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE).exists());
        // 320 px wide: 320/6*2 = 106, 106*120/309 = 41; the title 106 x 22.
        for (int id : new int[] { R.id.btn_start, R.id.btn_gallery, R.id.btn_more, R.id.btn_rate }) {
            assertEquals(106, mMenu.findViewById(id).getWidth());
            assertEquals(41, mMenu.findViewById(id).getHeight());
        }
        assertEquals(22, mMenu.findViewById(R.id.title_more).getHeight());

        View loading = mMenu.findViewById(R.id.loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // idleFor moves the paused looper clock forward. The view is still visible at 2900 ms and
        // gone by 3000 ms, which pins the hide delay to that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, loading.getVisibility());

        LinearLayout list = (LinearLayout) mMenu.findViewById(R.id.layoutListMore);
        assertEquals(6, list.getChildCount());
        // Integer division comes first: a 300 px list would give 300/10*8 = 240 px images.
        assertEquals(list.getWidth() / 10 * 8, list.getChildAt(0).findViewById(R.id.image).getWidth());
    }

    @Test
    public void startButtonOpensTheEditor() {
        Robo.tap(mMenu.findViewById(R.id.btn_start), 10, 10);
        // Only the class name is checked; the tap at 10, 10 lies inside the 106 x 41 button.
        assertEquals(MainGame.class.getName(), shadowOf(mMenu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(mMenu.isFinishing());
    }

    @Test
    public void myPhotoButtonSaysEmptyOrOpensMyPhoto() throws Exception {
        View gallery = mMenu.findViewById(R.id.btn_gallery);
        Robo.tap(gallery, 10, 10);
        // With the root folder empty, the tap gives a toast and starts no activity.
        assertEquals("My Photo is empty!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mMenu).getNextStartedActivity());

        // One 40 x 40 PNG in the root folder is enough for the same button to open MyPhoto.
        Robo.png(Config.PATH_FILE_ROOT + "Photo1.png", 40, 40);
        Robo.tap(gallery, 10, 10);
        assertEquals(MyPhoto.class.getName(), shadowOf(mMenu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreRateAndIconsOpenTheStore() {
        Robo.tap(mMenu.findViewById(R.id.btn_more), 10, 10);
        // Robolectric does not check by default whether anything resolves an intent, so the market
        // link is recorded as started.
        assertEquals("market://search?q=pub:" + Config.DEVELOPER, storeOpened());
        Robo.tap(mMenu.findViewById(R.id.btn_rate), 10, 10);
        assertEquals("market://details?id=com.green.hill.photo.frame", storeOpened());
        LinearLayout list = (LinearLayout) mMenu.findViewById(R.id.layoutListMore);
        for (int i = 0; i < list.getChildCount(); i++) {
            Robo.tap(list.getChildAt(i), 10, 10);
            // List child i must link to package_app[i], so view order and array order have to
            // match.
            assertEquals("market://details?id=" + mMenu.package_app[i], storeOpened());
        }
    }

    @Test
    public void backAsksThenExitFinishes() {
        mMenu.onBackPressed();
        // Back does not finish the activity; it shows the more-apps dialog, which needs the looper
        // drained.
        Robo.idle();
        DialogMoreAppViewPage dialog = Robo.latestDialog(DialogMoreAppViewPage.class);
        assertTrue(dialog.isShowing());
        assertFalse(mMenu.isFinishing());
        Robo.press(DialogMoreAppViewPage.class, AlertDialog.BUTTON_POSITIVE);
        assertTrue(mMenu.isFinishing());
    }

    @Test
    public void releaseOutsideThePressedButtonIsNoClick() {
        View start = mMenu.findViewById(R.id.btn_start);
        Robo.touch(start, MotionEvent.ACTION_DOWN, 10, 10);
        // Pressing dims the button to 0.7 as feedback.
        assertEquals(0.7f, start.getAlpha(), 0.001f);
        // Releasing 20 px past the right edge restores full alpha and must not count as a click.
        Robo.touch(start, MotionEvent.ACTION_UP, start.getWidth() + 20, 10);
        assertEquals(1f, start.getAlpha(), 0.001f);
        assertNull(shadowOf(mMenu).getNextStartedActivity());
    }

    @Test
    public void storeFallsBackToTheWebWhenNoAppTakesMarketLinks() {
        String web = "https://play.google.com/store/search?q=pub:" + Config.DEVELOPER;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(mMenu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that nothing resolves fails. Only the web
        // URL has a resolver here, so the menu must fall back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Robo.tap(mMenu.findViewById(R.id.btn_more), 10, 10);
        assertEquals(web, storeOpened());
    }
}
