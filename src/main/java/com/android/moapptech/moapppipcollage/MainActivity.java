/*
 * Acts as the entry screen, with the same four-tab frame picker as the frame selection screen. It
 * adds a navigation drawer driven by an ActionBarDrawerToggle, plus a NavigationView whose items
 * lead to store pages, rating, feedback, sharing and the about screen. Back closes an open drawer
 * first and otherwise asks through a dialog before finishing. An interstitial ad is requested in
 * onCreate and requested again whenever it closes.
 */
package com.android.moapptech.moapppipcollage;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.moapptech.moapppipcollage.adapters.FragmentTabsAdapter;
import com.android.moapptech.moapppipcollage.fragments.FrameSelectionFragment;
import com.android.moapptech.moapppipcollage.util.CollageFrames;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zendetia.pp.support.main.ui.FeedbackActivity;
import com.zendetia.pp.support.main.d.AppActions;
import com.moapptech.pipcollage.R;

public class MainActivity extends AppCompatActivity
                          implements NavigationView.OnNavigationItemSelectedListener {

    private Toolbar toolbar;
    private ActionBar actionBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //ToolBar
        toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle("Select PIP");

        viewPager = (ViewPager) findViewById(R.id.viewpagerFramesPage);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        //Nav Drawer setup
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation icon to the drawer. syncState, called after
        // the listener is set, makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer menu taps come back to this activity through onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_full_screen1));
        loadAd();
        // After every close the listener requests a new ad, then runs the empty onAdClosed hook,
        // so no extra step follows an ad here.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
                MainActivity.this.onAdClosed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up again by id rather than kept in a field. An open drawer takes
        // the first back press, and only a closed one leads to the exit dialog.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Ids are matched in order. An id that matches no branch does nothing except close the
        // drawer. Update checking, sharing and the alternative app pass fixed package names to
        // AppActions, while rating uses getPackageName.
        if (id == R.id.nav_check_update) {
            AppActions.openPlayStore(MainActivity.this, "com.moapptech.pipcollage");
        } else if (id == R.id.nav_rate_app) {
            AppActions.showRateDialog(MainActivity.this, getPackageName());
        } else if (id == R.id.nav_feedback) {
            // The feedback screen receives the package name as the "pkg" extra.
            Intent goTo = new Intent(MainActivity.this, FeedbackActivity.class);
            goTo.putExtra("pkg", "com.moapptech.pipcollage");
            startActivity(goTo);
        } else if (id == R.id.nav_share_app) {
            AppActions.shareApp(MainActivity.this, "com.moapptech.pipcollage", "Apply Beauty to your moments, an awesome Phoro collage make App,");
        } else if (id == R.id.nav_about_app) {
            startActivity(new Intent(MainActivity.this, AboutAppActivity.class));
        } else if (id == R.id.nav_alternative_app) {
            AppActions.openPlayStore(MainActivity.this, "com.photo.collagemaker.plus");
        }

        // Every item reaches this point. The drawer therefore always closes after a tap, and
        // returning true marks the tapped item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void onAdClosed() {
    }

    /**
     * Sends a fresh default request. isLoaded stays false until the load completes.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Tab positions 0 to 3 hold frame types 1 to 4, matching the icon order in setupTabIcons.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentTabsAdapter adapter = new FragmentTabsAdapter(getSupportFragmentManager());
        adapter.addFragment(createPageFragment(1), "ONE");
        adapter.addFragment(createPageFragment(2), "TWO");
        adapter.addFragment(createPageFragment(3), "THREE");
        adapter.addFragment(createPageFragment(4), "FOUR");
        viewPager.setAdapter(adapter);
    }

    /**
     * Needs the four tabs that setupWithViewPager created from the adapter, so onCreate must call
     * it after that binding.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(R.mipmap.ic_pip_one);
        tabLayout.getTabAt(1).setIcon(R.mipmap.ic_pip_two);
        tabLayout.getTabAt(2).setIcon(R.mipmap.ic_pip_three);
        tabLayout.getTabAt(3).setIcon(R.mipmap.ic_pip_four);
    }

    /**
     * The frame type rides in the argument bundle under CollageFrames.KEY_FRAME_TYPE, so it
     * survives fragment recreation.
     */
    private FrameSelectionFragment createPageFragment(int key) {
        FrameSelectionFragment fragment = new FrameSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CollageFrames.KEY_FRAME_TYPE, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both buttons finish the activity with the reverse slide animation. Yes also tries a market
     * search and shows a toast when no app can open it. Cancelling the dialog keeps the activity
     * open.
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
                        // Without this catch, a device lacking a market: handler would crash with
                        // ActivityNotFoundException.
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(MainActivity.this, "Play store not installed", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        finish();
                        overridePendingTransition(R.anim.slide_in_prev, R.anim.slide_out_prev);
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("Would you like to try More Apps from Developer?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
    }
}
