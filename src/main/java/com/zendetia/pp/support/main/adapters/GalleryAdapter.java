/*
 * Backs a grid of image thumbnails, one cell per Uri in the list it is given, loading each with
 * Glide and a low-resolution preview while the full image arrives. Cells are recycled through a
 * holder kept on the view tag. The holder remembers which Uri it last showed, so binding the same
 * Uri again starts no new load. The adapter keeps a reference to the caller's list.
 */
package com.zendetia.pp.support.main.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendetia.pp.support.main.R;
import com.zendetia.pp.support.main.views.CustomSquareFrameLayout;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

    private ArrayList<Uri> uris;
    private Activity activity;


    public GalleryAdapter(Activity activity, ArrayList<Uri> uris) {
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public Object getItem(int i) {
        return uris.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GalleryViewHolder holder;
        if (convertView == null) {
            final LayoutInflater layoutInflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the root's layout params from XML are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.picker_grid_item_gallery_thumbnail, null, false);
            holder = new GalleryViewHolder();
            holder.root = (CustomSquareFrameLayout) convertView.findViewById(R.id.root);
            holder.thumbnailImage = (ImageView) convertView.findViewById(R.id.thumbnail_image);
            convertView.setTag(holder);
        } else {
            holder = (GalleryViewHolder) convertView.getTag();
        }
        final Uri uri = (Uri) getItem(position);
        isSelected(uri);
        // Skips Glide when the recycled cell already shows this Uri, so scrolling back and forth
        // does not reload it; a new holder always loads because its uri starts null.
        if (holder.uri == null || !holder.uri.equals(uri)) {
            // thumbnail(0.1f) first shows the image at a tenth of its size, then swaps in the full
            // load.
            Glide.with(activity)
                    .load(uri.toString())
                    .thumbnail(0.1f)
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.drawable.place_holder_gallery)
                    .error(R.drawable.no_image)
                    .into(holder.thumbnailImage);
            // Recorded after the load is started, so the next bind can compare against it.
            holder.uri = uri;
        }
        return convertView;
    }

    /**
     * Linear scan of the backing list using Uri.equals.
     */
    public boolean isSelected(Uri uri) {
        return uris.contains(uri);
    }

    static class GalleryViewHolder {
        Uri uri;
        CustomSquareFrameLayout root;
        ImageView thumbnailImage;
    }
}
