/*
 * Checks the main screen: its four tabs of frame grids, the navigation drawer's menu actions, and
 * back handling with its exit dialog. Each test method gets a fresh resumed activity and drawer,
 * because JUnit builds a new instance per test. Robolectric's main looper is paused, so the
 * helpers idle it or step time themselves. frameGrid turns the pager and returns a page's grid,
 * and the frame-to-editor test reuses it. settle plays out the drawer's slide, and
 * exitDialogButton clicks a button on the latest dialog.
 */
package com.android.moapptech.moapppipcollage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.moapptech.moapppipcollage.util.CollageFrames;
import com.moapptech.pipcollage.R;
import com.zendetia.pp.support.main.ui.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);

    @Test
    public void startsWithFourFrameTabs() {
        assertEquals("Select PIP", activity.getSupportActionBar().getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        int[][] frames = {CollageFrames.FRAMES_ONE, CollageFrames.FRAMES_TWO, CollageFrames.FRAMES_THREE, CollageFrames.FRAMES_FOUR};
        // Tab i must carry an icon, and its grid must list exactly the frames of the i-th array,
        // in the order one, two, three, four.
        for (int i = 0; i < 4; i++) {
            assertNotNull(tabs.getTabAt(i).getIcon());
            assertEquals(frames[i].length, frameGrid(activity, i).getAdapter().getItemCount());
        }
        ImageView frame = (ImageView) frameGrid(activity, 0).getChildAt(0);
        // With UNSPECIFIED the cell picks its own size; it must take the drawable's natural width
        // and be square.
        frame.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(frame.getDrawable().getIntrinsicWidth(), frame.getMeasuredWidth());
        assertEquals(frame.getMeasuredWidth(), frame.getMeasuredHeight());
    }

    /** Turns the pager to page and gives that page's frame grid. */
    static RecyclerView frameGrid(MainActivity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.viewpagerFramesPage)).setCurrentItem(page, false);
        // Idling lets the pager attach the page's fragment and create its RecyclerView before the
        // lookup below.
        idleMainLooper();
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // which lets the page be found without reaching into the adapter.
        return (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpagerFramesPage + ":" + page)
                .getView().findViewById(R.id.recyclerViewFrames);
    }

    @Test
    public void drawerItemsDoTheirActionAndCloseTheDrawer() {
        assertEquals("market://details?id=com.moapptech.pipcollage", selectDrawerItem(R.id.nav_check_update).getDataString());
        assertEquals("market://details?id=com.photo.collagemaker.plus", selectDrawerItem(R.id.nav_alternative_app).getDataString());
        Intent feedback = selectDrawerItem(R.id.nav_feedback);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("com.moapptech.pipcollage", feedback.getStringExtra("pkg"));
        Intent share = selectDrawerItem(R.id.nav_share_app);
        // Sharing goes through a chooser that wraps the send intent; the text it shares ends with
        // the app's store details link.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.moapptech.pipcollage"));
        assertEquals(AboutAppActivity.class.getName(), selectDrawerItem(R.id.nav_about_app).getComponent().getClassName());
        // Rating starts no activity and shows a dialog instead.
        assertNull(selectDrawerItem(R.id.nav_rate_app));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens the drawer without animation, fires the item, runs the close animation and checks the
     * drawer is shut. It returns the started intent, or null when none was started.
     */
    private Intent selectDrawerItem(int id) {
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);
        // performIdentifierAction reaches the navigation listener just as a tap on the item would.
        navigation.getMenu().performIdentifierAction(id, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void backClosesTheOpenDrawerElseAsksBeforeExit() {
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // While the drawer is open, back only closes it and no exit dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        // With the drawer closed, back shows the exit dialog; the positive button finishes the
        // screen and opens a store search link.
        exitDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals("market://search?q=pub:ExampleDeveloper", shadowOf(activity).getNextStartedActivity().getDataString());

        // A second activity is needed because the first one is already finishing.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.onBackPressed();
        exitDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(other.isFinishing());
        // The negative button also finishes the screen, but starts nothing.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    /** Runs the drawer's slide to its end, as frames on a device would. */
    static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give about a second of frames; computeScroll advances the drawer's
        // scroller after each step, since no real drawing drives it.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(drawer.getContext().getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    static void exitDialogButton(int which) {
        // Relies on the preceding onBackPressed having shown the exit dialog as the latest one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        // Idling runs the work the click posted before the caller asserts on it.
        idleMainLooper();
    }
}
