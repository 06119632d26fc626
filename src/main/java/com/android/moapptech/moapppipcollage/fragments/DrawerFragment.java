/*
 * Builds the navigation drawer's contents: a version label and a list of items whose titles and
 * icons come from two array resources loaded in onCreate. Tapping an item closes the drawer and
 * then runs one of five app actions chosen by position. The hosting activity wires the drawer
 * itself through setupDrawer, which stores the DrawerLayout that the click handler later closes
 * and attaches a toggle that keeps the toolbar icon in step with the drawer.
 */
package com.android.moapptech.moapppipcollage.fragments;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.moapptech.moapppipcollage.adapters.DrawerItemAdapter;
import com.zendetia.pp.support.main.d.AppActions;
import com.zendetia.pp.support.main.ui.FeedbackActivity;
import com.moapptech.pipcollage.R;

public class DrawerFragment extends Fragment {

    private String[] itemTitles;
    /**
     * Passed straight to the list adapter, which reads it while drawing rows; it is recycled in
     * onDestroy, which the fragment lifecycle runs after the view and its list have been
     * destroyed.
     */
    private TypedArray itemIcons;

    private ListView drawerList;
    private DrawerLayout drawerLayout;
    private android.support.v7.app.ActionBarDrawerToggle drawerToggle;

    private TextView versionText;
    private DrawerItemAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        itemTitles = getResources().getStringArray(R.array.nav_drawer_items);
        itemIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
    }

    @Override
    public void onDestroy() {
        itemIcons.recycle();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_drawer, container, false);
        drawerList = (ListView) layout.findViewById(R.id.listViewSlider);
        versionText = (TextView) layout.findViewById(R.id.textViewVersion);

        try {
            // Reads this app's own package info; any failure, such as a missing package entry,
            // leaves the label as "Version :" with no number.
            String versionName = (getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0)).versionName;
            versionText.setText("Version :" + versionName);
        } catch (Exception e) {
            versionText.setText("Version :");
        }

        adapter = new DrawerItemAdapter(getActivity(), itemTitles, itemIcons);

        drawerList.setAdapter(adapter);
        drawerList.bringToFront();
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // drawerLayout is set only by setupDrawer, so that method must have run before any
                // item can be clicked.
                drawerLayout.closeDrawers();

                // Positions follow the order of the nav_drawer_items array, so reordering that
                // array changes which action each row runs; positions beyond 4 do nothing.
                if (position == 0) {
                    AppActions.openPlayStore(getActivity(), "com.moapptech.pipcollage");
                } else if (position == 1) {
                    AppActions.showRateDialog(getActivity(), "com.moapptech.pipcollage");
                } else if (position == 2) {
                    Intent it = new Intent(getActivity(), FeedbackActivity.class);
                    it.putExtra("pkg", "com.moapptech.pipcollage");
                    startActivity(it);
                    getActivity().overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_next);
                } else if (position == 3) {
                    AppActions.shareApp(getActivity(), "com.moapptech.pipcollage", "Apply Beauty to your moments, an awesome Phoro collage make App,");
                } else if (position == 4) {
                    AppActions.openPlayStore(getActivity(), "com.app.ed.picultimate");
                }
            }
        });

        return layout;
    }

    /**
     * Must be called after the fragment is attached, since the toggle is built with getActivity().
     */
    public void setupDrawer(DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(getActivity(), this.drawerLayout, toolbar, R.string.drawer_opened, R.string.drawer_closed) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Lets the activity rebuild its options menu whenever the drawer opens or closes.
                DrawerFragment.this.getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                DrawerFragment.this.getActivity().invalidateOptionsMenu();
            }
        };

        this.drawerLayout.setDrawerListener(drawerToggle);
        // Posted to the layout's message queue so syncState runs after the pending layout work
        // rather than during setup.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
    }
}
