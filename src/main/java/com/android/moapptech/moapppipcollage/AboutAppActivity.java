/*
 * Shows an about screen whose header carries the installed version name. The up arrow and the back
 * key both finish it, and a view click opens the privacy policy screen.
 */
package com.android.moapptech.moapppipcollage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.moapptech.pipcollage.R;

public class AboutAppActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ActionBar actionBar;
    private TextView headerTextView;
    private String versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        //Toolbar
        toolbar = (Toolbar) findViewById(R.id.appBarInfo);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("About App");

        headerTextView = (TextView) findViewById(R.id.textViewHeader);

        // The header is built from the package's own versionName, so versionName 1.2 gives
        // "Version:- 1.2". If the lookup throws, the header falls back to the app name followed by
        // " : ".
        try {
            versionText = "Version:- ";
            versionText = versionText + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionText = getResources().getString(R.string.app_name) + " : ";
        }
        headerTextView.setText(versionText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Takes a View so it can serve as an onClick handler. It starts PrivacyPolicyActivity without
     * finishing this screen, so back from the policy returns here.
     */
    public void openPrivacyPolicy(View view) {
        startActivity(new Intent(getApplicationContext(), PrivacyPolicyActivity.class));
    }
}
