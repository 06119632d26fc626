/*
 * Builds a tabbed sticker picker. setupViewPager creates one StickerGridFragment per hard-coded
 * group name and hands them to a StickerPagerAdapter. The TabLayout then makes one tab per adapter
 * page, and setTabIcons puts an icon on each tab by position. The order matters: tabs exist only
 * after setupWithViewPager, so icons can be set only afterwards, and the group order must match
 * the stickerIcons order. Both the home button and the device back button close the screen with
 * the same reverse slide animation.
 */
package com.zendetia.pp.support.main.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.zendetia.pp.support.main.R;
import com.zendetia.pp.support.main.c.StickerGridFragment;
import com.zendetia.pp.support.main.d.StickerCatalog;

import java.util.ArrayList;
import java.util.List;

public class StickerSelectionActivity extends AppCompatActivity {

    private Toolbar toolbar;

    /**
     * Indexed by tab position, so entry i belongs to the i-th group added in setupViewPager; for
     * example, index 0 goes to "Emotion" and index 6 to "Doodle". Reordering groups without
     * reordering this array mismatches icons.
     */
    private int[] stickerIcons=
            {
                    R.drawable.ic_smiely,
                    R.drawable.ic_makeup,
                    R.drawable.ic_birthday,
                    R.drawable.ic_love,
                    R.drawable.ic_wedding,
                    R.drawable.ic_quotes,
                    R.drawable.ic_bear,
            };
    private ActionBar actionBar;
    /**
     * List of View Pager
     */
    private ViewPager viewPager;

    /**
     * Tab manager object
     */
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_selection);
        toolbar=(Toolbar)findViewById(R.id.appBarStickerSelection);
        setSupportActionBar(toolbar);
        actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Stickers");
        viewPager=(ViewPager)findViewById(R.id.viewpagerStickerPage);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Creates one tab per adapter page, so the adapter must already be set on the pager by
        // setupViewPager.
        tabLayout.setupWithViewPager(viewPager);

        // TO SPECIFY THE TABS TEXT AND THEIR GRAVITIES
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Fixed mode with fill gravity makes all seven tabs share the bar width without scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Must run after setupWithViewPager; before it, getTabAt finds no tabs.
        setTabIcons();

    }


    /**
     * function to get the Sticker group data & fill them onto Tab
     */
    private void setupViewPager(ViewPager viewPager)
    {
        StickerPagerAdapter adapter = new StickerPagerAdapter(getSupportFragmentManager());

        StickerCatalog.getStickerGroups();

        // HARD CODED
        addStickerGroup(adapter, "Emotion");
        addStickerGroup(adapter, "Makeup");
        addStickerGroup(adapter, "BirthDay");
        addStickerGroup(adapter, "Love");
        addStickerGroup(adapter, "Wedding");
        addStickerGroup(adapter, "Quotes");
        addStickerGroup(adapter, "Doodle");


        // Finally Set the Pager Adapter
        viewPager.setAdapter(adapter);
    }
    /**
     * The group name goes into the fragment arguments under the key "group" and is also stored as
     * the page title, so each page's position equals its call order here.
     */
    private void addStickerGroup(StickerPagerAdapter adapter,String groupName){
        StickerGridFragment frg = new StickerGridFragment();
        Bundle b = new Bundle();
        b.putString("group", groupName);
        frg.setArguments(b);
        adapter.addFragment(frg, groupName);     // Add in Adapter so it will be get shown in Tab
    }

    /**
     * To set the tabs UI
     */
    private void setTabIcons() {

        // getTabAt returns null for a position with no tab, so these seven calls need at least
        // seven added groups and seven icons.
        tabLayout.getTabAt(0).setIcon(stickerIcons[0]);
        tabLayout.getTabAt(1).setIcon(stickerIcons[1]);
        tabLayout.getTabAt(2).setIcon(stickerIcons[2]);
        tabLayout.getTabAt(3).setIcon(stickerIcons[3]);
        tabLayout.getTabAt(4).setIcon(stickerIcons[4]);
        tabLayout.getTabAt(5).setIcon(stickerIcons[5]);
        tabLayout.getTabAt(6).setIcon(stickerIcons[6]);
    }

    //region Options
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id==android.R.id.home)
        {
            finish();
            // Called after finish so the slide animation applies to this screen's exit.
            overridePendingTransition(R.anim.slide_in_prev,R.anim.slide_out_prev);
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region For Device Back Button
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_prev,R.anim.slide_out_prev);
    }
    //endregion

    //region Adapter for Sticker tabs viewPage
    /**
     * Adapter responsible to provide tabs pages
     */
    class StickerPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: position i in fragments and titles describe the same page.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        public StickerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returning null leaves the tabs without text, so they show only the icons from
            // setTabIcons.
            return null;
        }
    }
    //endregion
}
