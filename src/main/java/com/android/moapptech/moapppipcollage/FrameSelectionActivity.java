/*
 * Hosts a four-tab picker of collage frame pages, together with a navigation drawer, toolbar menu
 * actions and a full-screen interstitial ad. onCreate builds one FrameSelectionFragment per tab
 * and tells each its frame type through an argument bundle. It then binds the tabs to the pager
 * and gives them icons. The interstitial is requested at start and requested again every time it
 * closes, so a fresh ad can be ready for the next back press. Back tries to show the ad and also
 * opens an exit dialog whose buttons both finish the activity.
 */
package com.android.moapptech.moapppipcollage;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.moapptech.moapppipcollage.adapters.FragmentTabsAdapter;
import com.android.moapptech.moapppipcollage.fragments.DrawerFragment;
import com.android.moapptech.moapppipcollage.fragments.FrameSelectionFragment;
import com.android.moapptech.moapppipcollage.util.CollageFrames;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zendetia.pp.support.main.d.AppActions;
import com.moapptech.pipcollage.R;

public class FrameSelectionActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ActionBar actionBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * One interstitial serves the activity's whole life. It is created in onCreate and refilled by
     * its listener after each close.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames_selection);

        //ToolBar
        toolbar = (Toolbar) findViewById(R.id.appBarFrameSelection);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle("Select PIP");

        viewPager = (ViewPager) findViewById(R.id.viewpagerFramesPage);
        // The adapter must be set before setupWithViewPager, because the tabs are created from the
        // adapter's pages. setupTabIcons then relies on those four tabs existing, since getTabAt
        // returns null for a missing position.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        //Nav Drawer setup
        DrawerFragment drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.sliderFragment);
        // Finds the drawer fragment already placed in the layout and hands it the DrawerLayout and
        // the toolbar. If the fragment is absent, the cast yields null and setupDrawer throws.
        drawerFragment.setupDrawer((DrawerLayout) findViewById(R.id.drawerLayout), toolbar);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_full_screen1));
        loadAd();
        // On each close the listener requests a new ad, so isLoaded can become true again before
        // the next back press. It then runs the activity's own onAdClosed hook.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
                FrameSelectionActivity.this.onAdClosed();
            }
        });
    }

    /**
     * Shows the interstitial only once it has finished loading. Otherwise it calls onAdClosed at
     * once, so callers get the same follow-up as after an ad was shown and closed.
     */
    private void showAdOrFinish() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            onAdClosed();
        }
    }

    private void onAdClosed() {
    }

    /**
     * Each call sends a new default request, and isLoaded stays false until it completes. In the
     * meantime showAdOrFinish takes its no-ad branch.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Insertion order fixes tab positions: key 1 sits at position 0 through key 4 at position 3,
     * matching the icon order in setupTabIcons.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentTabsAdapter adapter = new FragmentTabsAdapter(getSupportFragmentManager());
        adapter.addFragment(createPageFragment(1), "ONE");
        adapter.addFragment(createPageFragment(2), "TWO");
        adapter.addFragment(createPageFragment(3), "THREE");
        adapter.addFragment(createPageFragment(4), "FOUR");
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(R.mipmap.ic_pip_one);
        tabLayout.getTabAt(1).setIcon(R.mipmap.ic_pip_two);
        tabLayout.getTabAt(2).setIcon(R.mipmap.ic_pip_three);
        tabLayout.getTabAt(3).setIcon(R.mipmap.ic_pip_four);
    }

    /**
     * The frame type travels as a fragment argument under CollageFrames.KEY_FRAME_TYPE rather than
     * as a constructor parameter. This lets the fragment read it back from getArguments, even
     * after the system recreates it.
     */
    private FrameSelectionFragment createPageFragment(int key) {
        FrameSelectionFragment fragment = new FrameSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CollageFrames.KEY_FRAME_TYPE, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_standard, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, while invite and rate hand this app's package name to
        // AppActions. Every branch still reaches the superclass call, whose result is returned.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_invite) {
            AppActions.shareApp(this, getPackageName(), "I have Installed the App, it's awesome");
        } else if (id == R.id.menu_rate_us) {
            AppActions.showRateDialog(FrameSelectionActivity.this, getPackageName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Both calls run one after the other. When an ad is loaded it is shown and the exit dialog
        // is built straight away behind it, so the dialog is waiting once the ad closes.
        showAdOrFinish();
        showExitDialog();
    }

    /**
     * Either button finishes the activity with the reverse slide animation, and Yes also opens a
     * market search intent. Cancelling the dialog without pressing a button leaves the activity
     * running, because the listener only sees button clicks.
     */
    private void showExitDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        overridePendingTransition(R.anim.slide_in_prev, R.anim.slide_out_prev);

                        Uri uri = Uri.parse("market://search?q=pub:ExampleDeveloper");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // The catch turns a device with no handler for market: URIs into a short
                        // toast instead of a crash.
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(FrameSelectionActivity.this, "Play store not installed", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        finish();
                        overridePendingTransition(R.anim.slide_in_prev, R.anim.slide_out_prev);
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(FrameSelectionActivity.this);
        builder.setMessage("Would you like to try More Apps from Developer?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
    }
}
