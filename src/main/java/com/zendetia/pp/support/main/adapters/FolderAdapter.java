/*
 * Feeds a list widget with one row per folder, showing the folder's name, its image count in
 * parentheses and a square thumbnail loaded with Glide. folderNames and imageUris are read at the
 * same position, and folderCounts is looked up by that position's name, so the two lists must stay
 * in step. Rows reuse inflated views through a holder kept on the view tag.
 */
package com.zendetia.pp.support.main.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendetia.pp.support.main.R;

import java.util.Hashtable;
import java.util.List;

public class FolderAdapter extends BaseAdapter {

    private List<String> folderNames;
    private List<Uri> imageUris;
    private Hashtable<String,Integer> folderCounts;
    private Context context;

    public FolderAdapter(List<String> folderNames, List<Uri> imageUris, Hashtable<String,Integer> folderCounts, Context context) {
        this.folderNames=folderNames;
        this.imageUris=imageUris;
        this.folderCounts=folderCounts;
        this.context=context;
    }

    @Override
    public int getCount() {
        // The row count comes from folderNames alone, so imageUris needs at least as many entries
        // or getView fails with an index error.
        return folderNames.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the folder name.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are cached in a holder on the tag; recycled rows skip the lookups.
        if (convertView == null) {
            holder= new FolderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_folders, parent, false);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.id_ImageView_folder);
            holder.folderName=(TextView)convertView.findViewById(R.id.id_tv_folderName);
            holder.imageCount=(TextView)convertView.findViewById(R.id.id_tv_imageCount);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }
        holder.folderName.setText(folderNames.get(position));
        // The count is found by folder name, not by position; a name absent from the table prints
        // as (null) because String.valueOf renders a null Integer as null.
        holder.imageCount.setText("("+String.valueOf(folderCounts.get(folderNames.get(position)))+")");
        // The same dimension is used for width and height, so Glide decodes each thumbnail square
        // before center-cropping it.
        int imageWidth=(int)context.getResources().getDimension(R.dimen.folder_image_height);
        // The application context ties the load to the app rather than to a single screen's
        // lifecycle.
        Glide.with(context.getApplicationContext())
        .load(imageUris.get(position).toString())
                .override(imageWidth, imageWidth)
        .centerCrop()
                .crossFade()
                .error(R.drawable.no_image)
        .into(holder.thumbnail);
        return convertView;
    }

    class FolderViewHolder {
        ImageView thumbnail;
        TextView folderName, imageCount;

    }
}
