package com.zendetia.pp.support.main.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendetia.pp.support.main.R;
import com.zendetia.pp.support.main.adapters.GalleryAdapter;
import com.zendetia.pp.support.main.adapters.SelectedAdapter;
import com.zendetia.pp.support.main.d.CompatUtils;

import java.util.ArrayList;

/**
 * Lets the user pick maxCount images from all device images. On Done it returns them under
 * "ha_ha_ha", with "num" echoed back.
 */
public class ImageSelectorActivity extends AppCompatActivity {
    private Toolbar toolbar;

    private GridView gridView;

    private GalleryAdapter galleryAdapter;

    private ActionBar actionBar;

    private RecyclerView recyclerView;

    // Array of all the selected Images in Activity, Used in list view
    public ArrayList<Uri> selectedUris;

    // List View Related
    private SelectedAdapter selectedAdapter;

    // View to show, if no images in list for selected
    TextView emptyView;

    private int maxCount;

    private int currentCount;

    Intent intent=null;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);

        toolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar =getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Set empty View when no images are selected to view
        emptyView =(TextView)findViewById(R.id.selected_photos_empty);

        gridView = (GridView) findViewById(R.id.gallery_grid);
        recyclerView=(RecyclerView)findViewById(R.id.rc_selected_photos);



        intent=getIntent();
        try {
            // Max count of Images to be returned to UI
            maxCount =intent.getIntExtra("count",2);
            // maxCount is read first, so it keeps its value even if getExtras() returns null here
            // and the exception is swallowed. In that case currentCount stays 0.
            currentCount = intent.getExtras().getInt("num", 0);
        }catch (Exception e1)
        {

        }

        actionBar.setTitle("Select "+ maxCount +" Images");
        // Without the WRITE_EXTERNAL_STORAGE grant the gallery is not built. Request code 24 is
        // matched in onRequestPermissionsResult.
        if(CompatUtils.isMarshmallowOrLater())
        {
            // Check id Permission is Granted
            if( ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                setupGallery();
            }
            else {
                //Check Should we show an explanation?
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                }
                //Request for permission
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 24);
            }

        }
       else {
            setupGallery();
        }



   }
    /*
    Setup Gallery
     */
    private void setupGallery() {
        // queryImages runs on the UI thread, before the grid gets its adapter.
        galleryAdapter = new GalleryAdapter(this, queryImages(this));
        gridView.setAdapter(galleryAdapter);

        // Setup selected images (List View)
        setupSelectedList();

        //Set Adapter
        recyclerView.setAdapter(selectedAdapter);
        setupSelectedList();
        recyclerView.setAdapter(selectedAdapter);

        //Gallery Grid click listener
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Uri uri = (Uri) galleryAdapter.getItem(position);
                // The limit is checked before adding, so the selection never exceeds maxCount
                // through this listener.
                if (selectedAdapter.getItemCount() >= maxCount) {
                    Toast.makeText(ImageSelectorActivity.this, "Maximum " + maxCount + " Items Allowed", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    selectedAdapter.addItem(uri);   // Add item & updates UI
                }
            }
        });

    }

    //On Rrequest permisssion result for runtime permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Upon GRANT_RESULT
        if (requestCode == 24) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

               // Rebuilding through setupGallery keeps any existing selection, because
               // selectedUris is reused.
               setupGallery();
            } else {
                // On denial the activity stays open with an empty grid.
                Toast.makeText(this, "This Permission is required Displaying Images", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, "Thisssss", Toast.LENGTH_SHORT).show();
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //region Toolbar Related
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
        if(id==R.id.action_done)
        {
            // Since clicks stop at maxCount, passing this check means exactly maxCount images are
            // selected. Without the storage grant there is no adapter, so nothing is selected.
            if(selectedAdapter == null || selectedAdapter.getItemCount()< maxCount)
            {
                Toast.makeText(this, "Please Select total " + maxCount + " Images", Toast.LENGTH_SHORT).show();
            }
            else   // Selected exact number of images
            {
                Intent resultIntent=new Intent();
                // "num" is returned unchanged from the launching intent.
                resultIntent.putExtra("num",currentCount);
                // The caller must read the selected items under this exact key.
                resultIntent.putExtra("ha_ha_ha",selectedAdapter.getItems());

                setResult(Activity.RESULT_OK,resultIntent);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    /* ^^^^^^^^^^^^^^^^ For Gallery related ^^^^^^^^^^^^^^^^^^^^^^ */
    /**
     * Fetch all images available in gallery of device. The items in the list returns images
     * from all folders
     *
     * @return list if URIs
     */
    public ArrayList<Uri> queryImages(Context context) {
        // Returns the DATA paths of all external images, newest first, GIFs included. On failure a
        // toast is shown and the images gathered so far are returned.
        Cursor cursor = null;
        ArrayList<Uri> list = new ArrayList<>();
        try {
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION};

            cursor = context.getApplicationContext().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, // Which columns to return
                    null,       // Return all rows
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");

            while (cursor.moveToNext()) {

                Uri u = Uri.parse(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                list.add(u);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Oops  "+e, Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return list;
    }
    /* ^^^^^^^^^^^^^^^^ Gallery related end ^^^^^^^^^^^^^^^^^^^^^^ */



    // Setup list with selected images which is horizontal
    private void setupSelectedList()
    {
        // The existing list is reused so a rebuilt adapter keeps earlier selections.
        if(selectedUris==null) {
            selectedUris = new ArrayList<>();
        }
        LinearLayoutManager ll=new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(ll);
        selectedAdapter=new SelectedAdapter(this, selectedUris);
        recyclerView.setAdapter(selectedAdapter);

        // The list is shown here only when selections already exist; otherwise the initial layout
        // state is kept.
        if(selectedUris.size()>=1)
        {
            emptyView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    // This method is called every time when some modification is done to list
    public void updateSelectionUi()
    {
        // If List contains items to show in Grid
        if(selectedAdapter.getItemCount()>0)
        {
            emptyView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            actionBar.setTitle(selectedAdapter.getItemCount()+" Image Selected");
        }
        // If emptyView is to be shown when all items are removed
        else
        {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            actionBar.setTitle("Select "+ maxCount+" Images");
        }

    }

    // Pressed Device Back Button
    @Override
    public void onBackPressed() {

        // Does not call super; it always returns RESULT_CANCELED with an empty intent.
        setResult(RESULT_CANCELED,new Intent());
        finish();
    }

}
