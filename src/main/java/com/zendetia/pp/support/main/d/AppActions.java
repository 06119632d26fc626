package com.zendetia.pp.support.main.d;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zendetia.pp.support.main.R;

public class AppActions {

    public static void showRateDialog(final Activity activity, final String packageName) {
        android.support.v7.app.AlertDialog.Builder dlgAlert = new android.support.v7.app.AlertDialog.Builder(activity);

        dlgAlert.setTitle("Inspire us");
        dlgAlert.setMessage("If you really like our App and want more features to be added, please rate 5 star on Play Store. It would be a great encouragement for us to continue improving the App.");
        // Back presses and outside taps do not dismiss the dialog, so the user must choose OK or
        // Cancel.
        dlgAlert.setCancelable(false);

        dlgAlert.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish() only schedules the activity to close, so the same activity can
                        // still start the store intent and show the toast below.
                        activity.finish();
                        final Uri uri = Uri.parse("market://details?id=" + packageName);
                        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity, "Play store not installed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        dlgAlert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses the dialog and leaves the activity open.
                        dialog.cancel();
                    }
                });
        dlgAlert.create().show();
    }

    public static void shareApp(Activity activity, String packageName, String message) {
        Intent s = new Intent(android.content.Intent.ACTION_SEND);
        s.setType("text/plain");
        // For packageName "com.example.app" the text ends with "...details?id=com.example.app",
        // after the message and a space.
        String sAux = message + " Click below to Install - https://play.google.com/store/apps/details?id=" + packageName;
        s.putExtra(android.content.Intent.EXTRA_SUBJECT, "Invite Friends");
        s.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
        activity.startActivity(Intent.createChooser(s, "Share via"));
        // Sets the animation used for launching the chooser.
        activity.overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_next);
    }

    public static void openPlayStore(Activity activity, String packageName) {
        final Uri uri = Uri.parse("market://details?id=" + packageName);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Play store not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
