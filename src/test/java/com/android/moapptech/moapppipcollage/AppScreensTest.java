package com.android.moapptech.moapppipcollage;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.moapptech.pipcollage.R;
import com.zendetia.pp.support.main.d.AppActions;
import com.zendetia.pp.support.main.ui.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    @Test
    public void rateDialogOkOpensTheStorePageAndCancelOnlyCloses() {
        AboutAppActivity activity = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        AppActions.showRateDialog(activity, "com.example.rated");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppActions.showRateDialog(activity, "com.example.rated");
        MainActivityTest.exitDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals("market://details?id=com.example.rated", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertEquals("Version:- 1.0", ((TextView) about.findViewById(R.id.textViewHeader)).getText().toString());
        about.findViewById(R.id.buttonPrivacyPolicy).performClick();
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());

        PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        WebView webView = (WebView) screen.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void feedbackGoesToAnEmailApp() {
        FeedbackActivity feedback = startFeedback();
        ((EditText) feedback.findViewById(R.id.editTextFeedback)).setText("Nice frames");
        shadowOf(feedback).clickMenuItem(R.id.action_done);
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("com.moapptech.pipcollage"));
        assertEquals("Nice frames", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndWantsAnEmailApp() {
        FeedbackActivity feedback = startFeedback();
        shadowOf(feedback).clickMenuItem(R.id.action_done);
        assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((EditText) feedback.findViewById(R.id.editTextFeedback)).setText("Nice frames");
        shadowOf(feedback).clickMenuItem(R.id.action_done);
        assertEquals("No email app installed", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    private FeedbackActivity startFeedback() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("pkg", "com.moapptech.pipcollage");
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }
}
