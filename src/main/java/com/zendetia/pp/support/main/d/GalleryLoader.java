/*
 * Queries the device's external image store on a background thread and returns image file paths,
 * newest first, with GIFs left out. doInBackground turns the DATA column of each row into a Uri.
 * If any exception occurs, it is printed and whatever paths were gathered so far are returned.
 */
package com.zendetia.pp.support.main.d;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class GalleryLoader extends AsyncTask<Void, Void, List<Uri>> {

    private Context appContext;

    public GalleryLoader(Context applicationContext){
        appContext  = applicationContext;
    }

    @Override
    protected List<Uri> doInBackground(Void... params) {
        List<Uri> imagesUrls = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.ORIENTATION};
            cursor = appContext.getApplicationContext().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");

            while (cursor.moveToNext()) {
                Uri fileUri = Uri.parse(cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA)));
                // Only the exact suffixes ".gif" and ".GIF" match, so a path ending in ".Gif" is
                // kept.
                if (!isGif(fileUri.toString())) {
                    imagesUrls.add(fileUri);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed even when the loop throws partway through.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return imagesUrls;
    }

    public boolean isGif(String s) {
        return s.endsWith(".GIF") || s.endsWith(".gif");

    }
}
