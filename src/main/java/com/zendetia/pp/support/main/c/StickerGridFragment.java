/*
 * Shows the stickers of one named group in a grid and hands the tapped sticker's drawable id back
 * to the calling activity as its result. onCreateView reads the "group" argument, looks up that
 * group's id array in the catalog map, and passes the array to an inner adapter that draws one
 * image tile per id. A tap puts the id at the tapped position into an Intent extra "sticker", sets
 * it as the activity's RESULT_OK result and finishes the activity. The adapter and the click
 * listener index the same stickers array, so a grid position always maps to the id shown there.
 */
package com.zendetia.pp.support.main.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zendetia.pp.support.main.R;
import com.zendetia.pp.support.main.d.StickerCatalog;

import java.util.HashMap;

public class StickerGridFragment extends Fragment {
    private String groupName;
    private HashMap<String, int[]> stickerGroups;
    private int[] stickers;
    private GridView stickerGrid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker_grid, container, false);

        // The argument must match a catalog key exactly, such as "Love" or "Quotes"; the lookup is
        // case-sensitive.
        groupName = getArguments().getString("group");
        stickerGroups = StickerCatalog.getStickerGroups();
        stickers = stickerGroups.get(groupName);

        stickerGrid = (GridView) view.findViewById(R.id.stickerGridView);
        stickerGrid.setAdapter(new StickerAdapter(stickers, getActivity()));
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes stickers directly because the adapter lays out tiles in the
                // array's order, so tapping the third tile returns stickers[2].
                intent.putExtra("sticker", stickers[position]);
                // The caller reads the drawable id from the "sticker" extra of the result Intent.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        return view;
    }

    class StickerAdapter extends BaseAdapter {
        private int[] resourceIds;


        /**
         * The context argument is not kept; views are inflated from getActivity() instead.
         */
        public StickerAdapter(int[] ids, Context context) {
            this.resourceIds = ids;
        }

        @Override
        public int getCount() {
            // One grid cell for each drawable id.
            return resourceIds.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the id; the click listener reads the id from
            // stickers itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new tile is inflated only when the grid has no view to recycle; the holder is
            // cached in the tag so a reused view skips findViewById.
            if (convertView == null) {
                //inflate your own custom layout
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.gird_item, null);
                holder.imageTile = (ImageView) convertView.findViewById(R.id.imgTile);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Runs on every bind, so a recycled tile never keeps the previous sticker's image.
            holder.imageTile.setImageResource(resourceIds[position]);
            return convertView;
        }

        class ViewHolder {
            ImageView imageTile;
        }
    }
}
