/*
 * Tests the multi-image picker screen and its background gallery loader against an in-memory
 * media-store provider whose rows point at real image files. setUp first makes paused AsyncTasks
 * run inline on the calling thread. It then installs a fresh provider and adds five images with
 * distinct added times, including one GIF and one in a second folder also named Camera. The tests
 * grant or withhold storage permission and start the screen with a required image count. They then
 * drive the folder and image grids, the selected-photo strip, the menu and camera capture. Titles,
 * toasts and the returned path list are checked along the way. grant and tap are shared with the
 * other picker tests.
 */
package com.zendetia.pp.support.main;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zendetia.pp.support.main.d.GalleryLoader;
import com.zendetia.pp.support.main.ui.ImageSelectionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectionActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept so the camera tests can add the captured photo's row later.
     */
    private TestMediaStore store;
    private String cameraOld, cameraNew, shot;

    @Before
    public void setUp() throws Exception {
        // Replacing the executor with Runnable::run makes execute run doInBackground at once, so
        // loader results are ready when the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        store = TestMediaStore.install();
        File root = folder.getRoot();
        // The added times set the newest-first order: new (300), then shot (200), then old (100);
        // far.jpg (50) comes last.
        cameraOld = store.addImage(root, "DCIM/Camera/old.jpg", 100);
        shot = store.addImage(root, "Pictures/Shots/shot.png", 200);
        cameraNew = store.addImage(root, "DCIM/Camera/new.jpg", 300);
        store.addImage(root, "DCIM/Camera/moving.gif", 400);
        // far.jpg sits in Other/Camera, a different directory that shares the name Camera with
        // DCIM/Camera.
        store.addImage(root, "Other/Camera/far.jpg", 50);
    }

    static void grant(String... permissions) {
        // Grants on the shadow application, so activities started afterwards see the permission as
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private ImageSelectionActivity start(int count) {
        // NoOfImages sets how many images must be picked; idling after setup lets the loader's
        // posted result reach the grids.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectionActivity.class).putExtra("NoOfImages", count);
        ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class, intent).setup().get();
        idleMainLooper();
        return activity;
    }

    static void tap(GridView grid, int position) {
        // A fresh cell from the adapter means any position can be tapped, laid out or not;
        // performItemClick calls the grid's item-click listener.
        View cell = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(cell, position, position);
        idleMainLooper();
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The items' strings are compared with the absolute paths returned by addImage.
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    @Test
    public void galleryLoaderListsNewestFirstWithoutGifs() throws Exception {
        // get() returns at once because the executor ran the task inline during execute.
        List<Uri> images = new GalleryLoader(RuntimeEnvironment.getApplication()).execute().get();
        // Newest first by added time: new (300), shot (200), old (100), far (50); moving.gif,
        // although the newest at 400, is left out.
        assertEquals(Arrays.asList(cameraNew, shot, cameraOld, new File(folder.getRoot(), "Other/Camera/far.jpg").getAbsolutePath()),
                Arrays.asList(images.get(0).toString(), images.get(1).toString(), images.get(2).toString(), images.get(3).toString()));
        assertEquals(4, images.size());
    }

    @Test
    public void foldersGroupByNameWithCountsAndShowTheirImages() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageSelectionActivity activity = start(2);
        assertEquals("Select 2 images", activity.getSupportActionBar().getTitle());

        GridView folders = (GridView) activity.findViewById(R.id.list_view_folderList);
        // Three directories give only two entries, so the two directories named Camera share one
        // entry.
        assertEquals(2, folders.getAdapter().getCount());
        View camera = folders.getAdapter().getView(0, null, folders);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.id_tv_folderName)).getText().toString());
        assertEquals("(3)", ((TextView) camera.findViewById(R.id.id_tv_imageCount)).getText().toString());
        View shots = folders.getAdapter().getView(1, null, folders);
        assertEquals("(1)", ((TextView) shots.findViewById(R.id.id_tv_imageCount)).getText().toString());

        GridView images = (GridView) activity.findViewById(R.id.gridView_images);
        // The first folder's images are shown at start, newest first.
        assertEquals(Arrays.asList(cameraNew, cameraOld), items(images.getAdapter()));
        // Tapping the second folder switches the image grid to that folder's contents.
        tap(folders, 1);
        assertEquals(Arrays.asList(shot), items(images.getAdapter()));
    }

    @Test
    public void selectionKeepsToTheCountAndDoneReturnsThePaths() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageSelectionActivity activity = start(2);
        GridView images = (GridView) activity.findViewById(R.id.gridView_images);
        LinearLayout strip = (LinearLayout) activity.findViewById(R.id.selected_photos_container);

        // One tap selects cell 0, updates the count in the title and shows the selected strip.
        tap(images, 0);
        assertEquals("1 images selected", activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, strip.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.action_done);
        // Done with fewer than the required count only shows this toast.
        assertEquals("Please select 2 images", ShadowToast.getTextOfLatestToast());

        tap(images, 1);
        tap(images, 0);
        // Once the count of 2 is reached, tapping cell 0 again is refused with a toast rather than
        // deselecting it, so the strip keeps two entries.
        assertEquals("Maximum 2 images allowed.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, strip.getChildCount());

        // The strip's first entry is cell 0's image, cameraNew; closing it removes that selection
        // and lowers the title count.
        strip.getChildAt(0).findViewById(R.id.iv_close).performClick();
        assertEquals(1, strip.getChildCount());
        assertEquals("1 images selected", activity.getSupportActionBar().getTitle());
        tap(images, 0);

        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Order follows selection: cameraNew was removed and then picked again, so cameraOld now
        // comes before it.
        assertEquals(Arrays.asList(cameraOld, cameraNew), shadowOf(activity).getResultIntent().getStringArrayListExtra("imagePathList"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraPhotoIsAddedToTheSelection() throws Exception {
        // Camera capture needs write permission as well as read.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageSelectionActivity activity = start(1);
        shadowOf(activity).clickMenuItem(R.id.action_camera);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The row is filled in before the result arrives, as a camera app writes to the output Uri
        // first.
        String photo = shoot(camera.intent);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        assertEquals("1 images selected", activity.getSupportActionBar().getTitle());
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals(Arrays.asList(photo), shadowOf(activity).getResultIntent().getStringArrayListExtra("imagePathList"));
    }

    /** The camera writes its photo into the row it was given. */
    private String shoot(Intent camera) throws Exception {
        // Adds a file and row for the capture, then writes that path into the row named by
        // EXTRA_OUTPUT, so the activity can resolve the path from that Uri.
        String photo = store.addImage(folder.getRoot(), "DCIM/Camera/taken.jpg", 500);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, photo);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        RuntimeEnvironment.getApplication().getContentResolver().update(output, values, null, null);
        return photo;
    }

    @Test
    public void cameraPhotoArrivesAfterTheScreenIsRecreated() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The controller is kept so the same screen can be recreated.
        ActivityController<ImageSelectionActivity> controller = Robolectric.buildActivity(ImageSelectionActivity.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.action_camera);
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        String photo = shoot(camera);
        // recreate destroys and rebuilds the activity, so the result can resolve to the photo only
        // if the pending output Uri survives in the saved state.
        ImageSelectionActivity activity = controller.recreate().get();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals(Arrays.asList(photo), shadowOf(activity).getResultIntent().getStringArrayListExtra("imagePathList"));
    }

    @Test
    public void deniedReadFinishesAndHomeCancels() {
        ImageSelectionActivity denied = start(1);
        // Without a grant, start asks for read permission first.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        // Denying the read request finishes the screen.
        denied.onRequestPermissionsResult(111, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());

        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageSelectionActivity activity = start(1);
        // The action-bar home item cancels the pick and finishes.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
