/*
 * Shows the chosen images as a RecyclerView strip, each with a close icon that removes it. The
 * adapter and the ImageSelectorActivity share one list: addItem and removeItem change it, refresh
 * every row and then ask the activity to update its selection UI, and getItems hands back that
 * same list. The close icon carries its row's Uri in its tag, set at bind time, so the click
 * handler needs no position.
 */
package com.zendetia.pp.support.main.adapters;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendetia.pp.support.main.R;
import com.zendetia.pp.support.main.ui.ImageSelectorActivity;

import java.util.ArrayList;

public class SelectedAdapter extends RecyclerView.Adapter<SelectedAdapter.SelectedViewHolder>

{

    ArrayList<Uri> uris;
    ImageSelectorActivity activity;

    public SelectedAdapter(ImageSelectorActivity activity, ArrayList<Uri> uris) {
        this.activity = activity;
        this.uris = uris;
    }



    public void addItem(Uri item) {
        uris.add(item);
        // The list is changed before the activity is told, so updateSelectionUi sees the new
        // contents; the full refresh rebinds every row rather than animating one insert.
        notifyDataSetChanged();
        activity.updateSelectionUi();
    }

    public ArrayList<Uri> getItems() {
        // Returns the live list, not a copy; changes made through it skip the refresh and the
        // activity callback.
        return uris;
    }

    @Override
    public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.
                from(activity).
                inflate(R.layout.picker_list_item_selected_thumbnail, parent, false);

        return new SelectedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SelectedViewHolder holder, int position) {
        Uri uri = uris.get(position);
        Glide.with(activity)
                .load(uri.toString())
                .centerCrop()
                .crossFade()
                .error(R.drawable.no_image)
                .into(holder.selectedPhoto);
        // Tagging on each bind keeps the close icon pointing at the Uri now shown in this row
        // after the holder is recycled.
        holder.closeButton.setTag(uri);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return uris.size();
    }

    class SelectedViewHolder extends RecyclerView.ViewHolder {
        ImageView selectedPhoto, closeButton;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            selectedPhoto = (ImageView) itemView.findViewById(R.id.selected_photo);
            closeButton = (ImageView) itemView.findViewById(R.id.iv_close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = (Uri) view.getTag();
                    removeItem(uri);
                }
            });
        }
    }

    public void removeItem(Uri path) {
        // ArrayList.remove(Object) drops only the first equal Uri, so if the same Uri was added
        // twice one copy stays; a Uri not in the list leaves it unchanged but still triggers the
        // refresh and the callback.
        uris.remove(path);
        notifyDataSetChanged();
        activity.updateSelectionUi();
    }
}
