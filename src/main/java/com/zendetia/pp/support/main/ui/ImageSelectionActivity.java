package com.zendetia.pp.support.main.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zendetia.pp.support.main.R;
import com.zendetia.pp.support.main.adapters.FolderAdapter;
import com.zendetia.pp.support.main.d.GalleryLoader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Lets the user pick exactly maxImages images, browsing by folder or taking a new photo. On Done
 * it returns the chosen paths as an ArrayList<String> under "imagePathList" with RESULT_OK.
 */
public class ImageSelectionActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Toolbar toolbar;

    // No of images user can select , default is 1.
    private static int maxImages = 1;

    // GridView , used to list project categories & their preview images
    private GridView folderGrid;
    /**
     * Holds one representative URI per distinct folder, in first-seen order. The index matches the
     * folder grid position, so onItemClick can index this list directly.
     */
    private ArrayList<Uri> folderUris;

    // Task to loading the classified folders based on image path
    private GalleryLoader loadTask;

    /**
     * Permission request codes are matched in onRequestPermissionsResult, so the read and camera
     * codes must stay different.
     */
    private int readPermissionCode = 111;

    //Gallery related
    private GridView imageGrid;
    /**
     * Holds the images of the folder currently shown, with positions matching imageGrid. It stays
     * null until the first folder's images load.
     */
    private List<Uri> imageUris;

    private LinearLayout selectedContainer;
    private TextView hintView;

    /**
     * Holds the string form of each selected URI, in selection order. addSelected keeps the size
     * at or below maxImages. Duplicates are not filtered, because ArrayList.add always returns
     * true.
     */
    private ArrayList<String> selectedPaths;

    private int captureRequestCode = 1114;
    private int cameraPermissionCode = 12;

    /**
     * Points to the MediaStore row created just before the camera starts; onActivityResult reads
     * it back. It is kept in the instance state, since the activity may be recreated while the
     * camera is in front.
     */
    private Uri captureUri ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable("captureUri");
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // maxImages is static, so each launch overwrites the value left by the previous one. A
        // missing extra falls back to 1.
        maxImages = getIntent().getIntExtra("NoOfImages", 1);
        getSupportActionBar().setTitle("Select " + maxImages + " images");

        // Container to keep track of selected images
        selectedPaths = new ArrayList<>();

        selectedContainer = (LinearLayout) findViewById(R.id.selected_photos_container);

        // show / hide message about selected images
        hintView = (TextView) findViewById(R.id.tvNoImagesHint);
        hintView.setVisibility(View.VISIBLE);

        // List of categories
        folderGrid = (GridView) findViewById(R.id.list_view_folderList);
        folderGrid.setOnItemClickListener(this); // Handle click events for folder names list(GridView)

        // Gallery GridView
        imageGrid = (GridView) findViewById(R.id.gridView_images);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes imageUris, which is replaced each time a folder's images
                // finish loading.
                Uri imagePath = imageUris.get(i);
                addSelected(imagePath);
            }
        });

        // Task to load all the categories (GridView/folder names)
        loadTask = new GalleryLoader(this) {

            @Override
            protected void onPostExecute(List<Uri> o) {
                onFoldersLoaded(o);
            }

            protected void onFoldersLoaded(List<Uri> result) {
                super.onPostExecute(result);
                if (result != null && result.size() > 0) {
                    showFolders(result);
                }
            }
        };
        // From API 23, storage reads need a runtime grant. Loading starts here only if the grant
        // is already held; otherwise it starts from onRequestPermissionsResult. An AsyncTask can
        // be executed only once, and each path starts loadTask at most once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, readPermissionCode);
            } else {
                loadTask.execute(new Void[0]);
            }
        } else {
            loadTask.execute(new Void[0]);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captureUri", captureUri);
    }

    //region Toolbar Related
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.image_selection, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Action bar Back press
        if (id == android.R.id.home) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
            overridePendingTransition(R.anim.slide_in_prev, R.anim.slide_out_prev);
        }
        if (id == R.id.action_camera) {
            takePhoto();
        } else if (id == R.id.action_done) {
            // Done accepts only exactly maxImages selections; any other count shows a toast and
            // the activity stays open.
            if (maxImages == selectedPaths.size()) {
                Intent intent = new Intent();
                intent.putExtra("imagePathList", selectedPaths);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, "Please select " + maxImages + " images", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On permission to read storage granted
        if (requestCode == readPermissionCode) {
            // If the read permission is denied, the activity finishes without setting a result, so
            // the caller receives RESULT_CANCELED.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadTask.execute(new Void[0]);
            } else {
                finish();
            }
        }

        // On permission to write storage granted
        if (requestCode == cameraPermissionCode) {
            // This code belongs to the WRITE_EXTERNAL_STORAGE request from takePhoto, which the
            // camera flow needs to insert its MediaStore row.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCameraIntent();
            } else {
                Toast.makeText(this, "Sorry, you have denied the permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Populate list/grid with unique project categories
     *
     * @param imageUris List of paths contains all images
     */
    private void showFolders(List<Uri> imageUris) {
        // Groups images by folder name and counts how many images each folder has. The first URI
        // seen for a folder becomes its representative. Folders are keyed by their last directory
        // name only, so same-named folders under different parents share one entry.
        List<String> categories = new ArrayList<>();
        folderUris = new ArrayList<>();
        Hashtable<String, Integer> catMap = new Hashtable<>();
        for (Uri uri : imageUris) {
            String cName = folderName(uri);
            if (categories.contains(cName)) {
                int count = catMap.get(cName);
                count++;
                catMap.remove(cName);
                catMap.put(cName, count);
            } else {
                categories.add(cName);
                folderUris.add(uri);
                catMap.put(cName, 1);
            }
        }
        Log.i("", "");
        folderGrid.setAdapter(new FolderAdapter(categories, folderUris, catMap, this));
        // showFolders is reached only with a non-empty list, so index 0 exists. The first folder's
        // images are shown by default.
        loadImagesFrom(folderUris.get(0));
        // Posting defers the selection until the grid has processed its new adapter.
        folderGrid.post(new Runnable() {
            @Override
            public void run() {
                folderGrid.setSelection(0);
            }
        });
    }

    /**
     * Utility method to get category name for given URI
     *
     * @param uri path for particular image, probably first image on list of images
     * @return directory/category name for passed image path
     */
    private String folderName(Uri uri) {
        // Returns the second-to-last "/"-separated part. For example,
        // "/storage/emulated/0/DCIM/Camera/a.jpg" gives "Camera". Input with no "/" has one part
        // and throws ArrayIndexOutOfBoundsException.
        String url = uri.toString();
        String[] parts = url.split("/");
        return parts[parts.length - 2];
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int idx, long l) {
        view.setSelected(true);
        // idx lines up with folderUris because FolderAdapter was built from the same list in the
        // same order.
        loadImagesFrom(folderUris.get(idx));
    }

    /**
     * Task to load the images based on selected category(GridView)
     *
     * @param uri path based on which the images need to be loaded, this is path to first image item from
     *            the the list which returns the other images which are in the same containing folder
     */
    private void loadImagesFrom(Uri uri) {
        // Pull images based on category name [folder/album]
        LoadImagesTask task = new LoadImagesTask(uri);
        // A new task is created for each call because an AsyncTask instance runs only once.
        task.execute(new Void[0]);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * doInBackground runs off the UI thread; onPostExecute runs on it and fills imageGrid.
     */
    class LoadImagesTask extends AsyncTask {

        Uri uri;

        public LoadImagesTask(Uri imageUri) {
            this.uri = imageUri;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // This cast holds because every caller passes new Void[0], and execute hands that
            // array through unchanged.
            return queryFolderImages((Void[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            showImages((List<Uri>) o);
        }

        /**
         * Fetch images on the same folder, where current image belongs
         *
         * @return List of images URI grouped by folder
         */
        protected List<Uri> queryFolderImages(Void... voids) {
            // Scans all external images newest first (DATE_ADDED DESC) and keeps non-GIFs whose
            // parent path equals this.uri's. For example, a task uri "/sd/DCIM/Camera/a.jpg" keeps
            // "/sd/DCIM/Camera/b.png" but not "/sd/DCIM/Camera/x/c.jpg". Any exception, including
            // a null cursor, is logged and the images gathered so far are returned.
            List<Uri> list = new ArrayList<>();
            Cursor cursor = null;
            try {

                String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION};

                cursor = getApplicationContext().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

                while (cursor.moveToNext()) {
                    // This local uri shadows the field; this.uri below is the folder's
                    // representative image.
                    Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    String folderPath1 = uri.toString().subSequence(0, uri.toString().lastIndexOf("/")).toString();
                    String folderPath2 = this.uri.toString().substring(0, this.uri.toString().lastIndexOf("/")).toString();
                    if (folderPath1.contentEquals(folderPath2)) {
                        // record only if not GIF
                        if (!isGif(uri.toString())) {
                            list.add(uri);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the cursor on every path, including after an exception.
                if (cursor != null && !cursor.isClosed()) cursor.close();
            }
            return list;
        }


        /**
         * Show images on the gallery GridView
         *
         * @param result list of images to show on GridView
         */
        protected void showImages(List<Uri> result) {
            super.onPostExecute(result);
            // An empty result leaves the previous folder's images in the grid.
            if (result != null && result.size() > 0) {
                if (imageUris != null && !imageUris.isEmpty()) {
                    imageUris.clear();
                }
                imageUris = result;
                imageGrid.setAdapter(new ImageAdapter(ImageSelectionActivity.this, result));
            }
        }

    }

    //region Image loading and image adaptor
    /* ====================================================================================================== */
    class ThumbnailHolder {
        FrameLayout root;
        ImageView thumbnail;
        Uri imageUri;

        public ThumbnailHolder(View rootView) {
            root = (FrameLayout) rootView.findViewById(R.id.root);
            thumbnail = (ImageView) rootView.findViewById(R.id.thumbnail_image);
        }
    }

    public class ImageAdapter extends ArrayAdapter<Uri> {

        Context context;

        public ImageAdapter(Context context, List<Uri> objects) {
            // Resource 0 is passed because getView inflates its own layout and never uses
            // ArrayAdapter's default view.
            super(context, 0, objects);
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ThumbnailHolder holder;
            View rowView;
            if (convertView == null) {
                rowView = LayoutInflater.from(getContext()).inflate(R.layout.gallery_fragment_thumbnail, null);
                holder = new ThumbnailHolder(rowView);
                rowView.setTag(holder);
            } else {
                rowView = convertView;
                holder = (ThumbnailHolder) rowView.getTag();
            }
            // image URI
            Uri uri = getItem(position);
            // load only if this view is not showinh same image
            if (holder.imageUri == null || !holder.imageUri.equals(uri)) {

                Glide.with(context).load(uri.toString())
                        .thumbnail(0.1f)
                        .centerCrop()
                        .crossFade()
                        .placeholder(R.drawable.place_holder_gallery)
                        .error(R.drawable.no_image)
                        .into(holder.thumbnail);
                holder.imageUri = uri;
            }
            return rowView;
        }
    }
    //endregion

    /*
    this method returns whether runtime permissions are needed (Android 6.0 and later)
     */
    public static boolean needsRuntimePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        } else {
            return false;
        }
    }

    //region Camera Related
    /*
    Methods Related to Camera
    1. takePhoto()
    2. Save File to storage
    3. onActivityResult
    */
    @SuppressLint("NewApi")
    public void takePhoto() {

        //Code for CHECK RUNTIME PERMISSIONS
        if (needsRuntimePermission()) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //Permission is granted
                startCameraIntent();
            } else {    //Check Should we show an explanation?
                // Activity.shouldShowRequestPermissionRationale and requestPermissions exist only
                // from API 23. They are reached only when needsRuntimePermission() is true, which
                // is what the NewApi suppression relies on.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "This Permission is required.", Toast.LENGTH_SHORT).show();
                }
                //Request for permission
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, cameraPermissionCode);
            }

        }
        // If runtime permission are not needed then Open camera directly
        else {
            startCameraIntent();
        }
    }

    // Start camera intent
    private void startCameraIntent() {

        // The row is inserted before launch so the camera can write into it through EXTRA_OUTPUT.
        captureUri = createImageUri(); // Store image in the external media store
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, captureUri);
        startActivityForResult(intent, captureRequestCode);
    }

    private Uri createImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, getResources().getString(R.string.app_name));
        values.put(MediaStore.Images.Media.DESCRIPTION, MediaStore.Images.ImageColumns._ID);
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == captureRequestCode && resultCode == RESULT_OK) {
            // Converts the content URI to a file path so the entry has the same form as gallery
            // entries, which come from the DATA column.
            String filePath = getRealPath(captureUri);  //Actual path of image stored or directly pass "captureUri"
            addSelected(Uri.parse(filePath));
        } else if (resultCode == RESULT_CANCELED) {
            // The row inserted for the camera stays empty, so it is removed.
            getContentResolver().delete(captureUri, null, null);
            Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
        }
    }

    // Use to get Real Path of the Image
    private String getRealPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, uri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(columnIndex);
        cursor.close();
        return path;
    }
    //endregion

    public boolean isGif(String path) {
        // Matches only the all-lower or all-upper extension, so ".Gif" is not treated as a GIF.
        return path.endsWith(".GIF") || path.endsWith(".gif");
    }

    private void notifySelectionChanged() {
    }

    /**
     * Returns true both when the image is added and when the limit was already reached (after a
     * toast).
     */
    public boolean addSelected(Uri path) {
        if (selectedPaths.size() == maxImages) {
            Toast.makeText(this, "Maximum " + maxImages + " images allowed.", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (selectedPaths.size() < maxImages && selectedPaths.add(path.toString())) {
            // update activity title
            getSupportActionBar().setTitle(selectedPaths.size() + " images selected");

            // New item view for selected image
            View view = LayoutInflater.from(this).inflate(R.layout.list_item_selected_thumbnail, null);
            ImageView selectedThumbnail = (ImageView) view.findViewById(R.id.selected_photo);
            ImageView closeBtn = (ImageView) view.findViewById(R.id.iv_close);
            closeBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            // The tag holds the Uri so removeSelected can find this row with equals.
            view.setTag(path);

            selectedContainer.addView(view);

            // Load thumbnail of selected image
            int thWidth, thHeight;
            // Uses the height dimension for both sides, giving a square thumbnail.
            thWidth = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
            // In case you need to maintain image AR
            thHeight = thWidth;

            Glide.with(getApplicationContext()).load(path.toString())
                    .override(thWidth, thHeight)
                    .centerCrop()
                    .crossFade()
                    .error(R.drawable.no_image)
                    .into(selectedThumbnail);
            // Remove selected when clicked on cross button
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal matches on path.toString(), the same form stored in selectedPaths.
                    removeSelected(path);
                }
            });
            notifySelectionChanged();

            if (selectedPaths.size() >= 1) {
                selectedContainer.setVisibility(View.VISIBLE);
                hintView.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    public boolean removeSelected(Uri path) {
        // List.remove drops only the first matching entry, so a duplicate needs one click per
        // copy.
        boolean removed = selectedPaths.remove(path.toString());
        if (removed) {
            if (selectedPaths.size() > 0) {
                getSupportActionBar().setTitle(selectedPaths.size() + " images selected");
            } else {
                getSupportActionBar().setTitle("Select " + maxImages + " images");
            }
            notifySelectionChanged();

            // remove from container containing selected image view
            for (int i = 0; i < selectedContainer.getChildCount(); i++) {
                // Removes the first row whose tag equals path; Uri.equals compares string forms.
                if (selectedContainer.getChildAt(i).getTag().equals(path)) {
                    selectedContainer.removeViewAt(i);
                    break;
                }
            }
            // The hint reappears only once the last selection is gone.
            if (selectedPaths.size() == 0) {
                selectedContainer.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
            }
        }

        return removed;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity; the transition is applied right after.
        overridePendingTransition(R.anim.slide_in_prev, R.anim.slide_out_prev);
    }


}
