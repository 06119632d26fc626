/*
 * Tests a second picker screen. It takes a required count and a num value, lists the media store's
 * images and returns the chosen ones as Uris. setUp fills a fresh in-memory provider with three
 * images whose added times put a.jpg first, b.jpg second and c.jpg third in the grid. One test
 * walks through selection, the limit, removal and done. The other covers the storage permission
 * request, done before any images load, and back.
 */
package com.zendetia.pp.support.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.zendetia.pp.support.main.ui.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static com.zendetia.pp.support.main.ImageSelectionActivityTest.grant;
import static com.zendetia.pp.support.main.ImageSelectionActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectorActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String first, second, third;

    @Before
    public void setUp() throws Exception {
        TestMediaStore store = TestMediaStore.install();
        // Added times 1, 2 and 3; the fields are named by newest-first grid position, so third is
        // the oldest image.
        third = store.addImage(folder.getRoot(), "DCIM/c.jpg", 1);
        second = store.addImage(folder.getRoot(), "DCIM/b.jpg", 2);
        first = store.addImage(folder.getRoot(), "Pictures/a.jpg", 3);
    }

    private ImageSelectorActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivity.class)
                .putExtra("count", 2).putExtra("num", 3);
        ImageSelectorActivity activity = Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();
        idleMainLooper();
        return activity;
    }

    @Test
    public void picksUpToCountAndReturnsThemWithNum() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageSelectorActivity activity = start();
        assertEquals("Select 2 Images", activity.getSupportActionBar().getTitle());
        GridView grid = (GridView) activity.findViewById(R.id.gallery_grid);
        assertEquals(3, grid.getAdapter().getCount());
        View thumbnail = grid.getChildAt(0).findViewById(R.id.thumbnail_image);
        // Grid thumbnails are measured square.
        assertEquals(thumbnail.getMeasuredWidth(), thumbnail.getMeasuredHeight());
        View empty = activity.findViewById(R.id.selected_photos_empty);
        RecyclerView selected = (RecyclerView) activity.findViewById(R.id.rc_selected_photos);

        tap(grid, 0);
        assertEquals("1 Image Selected", activity.getSupportActionBar().getTitle());
        // Once something is selected, the empty hint is hidden and the selected list is shown.
        assertEquals(View.INVISIBLE, empty.getVisibility());
        assertEquals(View.VISIBLE, selected.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals("Please Select total 2 Images", ShadowToast.getTextOfLatestToast());

        tap(grid, 1);
        // Cell 2 would be a third pick against a count of 2, so it is refused with a toast.
        tap(grid, 2);
        assertEquals("Maximum 2 Items Allowed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, selected.getAdapter().getItemCount());

        // Removal goes through the list's close buttons; idling lays out the adapter change before
        // the next child is read.
        selected.getChildAt(0).findViewById(R.id.iv_close).performClick();
        idleMainLooper();
        assertEquals(1, selected.getAdapter().getItemCount());
        selected.getChildAt(0).findViewById(R.id.iv_close).performClick();
        idleMainLooper();
        // With nothing selected, the title goes back to its starting text and the empty hint shows
        // again.
        assertEquals("Select 2 Images", activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, empty.getVisibility());

        tap(grid, 2);
        tap(grid, 0);
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        ArrayList<Uri> uris = result.getParcelableArrayListExtra("ha_ha_ha");
        // The Uris come back in selection order: cell 2, the oldest c.jpg, and then cell 0, a.jpg.
        assertEquals(Arrays.asList(third, first), Arrays.asList(uris.get(0).toString(), uris.get(1).toString()));
        assertEquals(3, result.getIntExtra("num", 0));
    }

    @Test
    public void asksForStorageDoneWaitsForImagesThenBuildsTheGridAndBackCancels() {
        ImageSelectorActivity activity = start();
        GridView grid = (GridView) activity.findViewById(R.id.gallery_grid);
        // No adapter exists until storage permission is granted.
        assertEquals(null, grid.getAdapter());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(24, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial the screen stays open, and done still only warns about the count.
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals("Please Select total 2 Images", ShadowToast.getTextOfLatestToast());
        // Granting builds the grid from the store straight away.
        activity.onRequestPermissionsResult(24, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, grid.getAdapter().getCount());

        activity.onBackPressed();
        // Back cancels the pick and finishes.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
