package com.android.moapptech.moapppipcollage;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.moapptech.pipcollage.R;
import com.zendetia.pp.support.main.ui.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrameSelectionActivityTest {

    private final FrameSelectionActivity activity = Robolectric.buildActivity(FrameSelectionActivity.class).setup().get();

    @Test
    public void drawerRowsDoTheirActionAndCloseTheDrawer() {
        ListView list = (ListView) activity.findViewById(R.id.listViewSlider);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Version :1.0", ((TextView) activity.findViewById(R.id.textViewVersion)).getText().toString());

        assertEquals("market://details?id=com.moapptech.pipcollage", tapRow(list, 0).getDataString());
        assertNull(tapRow(list, 1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent feedback = tapRow(list, 2);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("com.moapptech.pipcollage", feedback.getStringExtra("pkg"));
        assertEquals(Intent.ACTION_CHOOSER, tapRow(list, 3).getAction());
        assertEquals("market://details?id=com.app.ed.picultimate", tapRow(list, 4).getDataString());
    }

    private Intent tapRow(ListView list, int position) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        list.performItemClick(null, position, position);
        MainActivityTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuInvitesAndAsksForARating() {
        shadowOf(activity).clickMenuItem(R.id.menu_invite);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("I have Installed the App"));

        shadowOf(activity).clickMenuItem(R.id.menu_rate_us);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAsksBeforeExit() {
        activity.onBackPressed();
        MainActivityTest.exitDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
