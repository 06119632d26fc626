/*
 * Shows a grid of collage frame images from an array of drawable ids and starts image picking when
 * one is tapped. A tap launches the picker activity for a result through the owning fragment with
 * request code 2689, then reports the tapped position back to that same fragment, which keeps it
 * until the result arrives. RecyclerView drives creation and binding through onCreateViewHolder
 * and onBindViewHolder, which hand off to the two helper methods.
 */
package com.android.moapptech.moapppipcollage.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.moapptech.moapppipcollage.fragments.FrameSelectionFragment;
import com.zendetia.pp.support.main.ui.ImageSelectionActivity;
import com.moapptech.pipcollage.R;

public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private int[] frameIds;

	private Activity activity;
	private FrameSelectionFragment fragment;
	private int imageCount;
	private OnFrameSelectedListener listener;

	public interface OnFrameSelectedListener {
		void onFrameSelected(int position);
	}

	public FrameAdapter(FrameSelectionFragment fragment, int[] frameIds,
			int imageCount) {
		this.activity = fragment.getActivity();
		this.fragment = fragment;
		this.imageCount = imageCount;
		// The fragment doubles as the listener, so the selection report and the picker result land
		// in the same object.
		this.listener = fragment;
		this.frameIds = frameIds;
	}

	public FrameViewHolder createFrameViewHolder(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.collage_frame_item, null, false);
		return new FrameViewHolder(view);
	}

	public void bindFrame(FrameViewHolder holder, int position) {
		holder.frameImage.setImageResource(this.frameIds[position]);
	}

	class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private ImageView frameImage;

		public FrameViewHolder(View itemView) {
			super(itemView);

			frameImage = (ImageView) itemView
					.findViewById(R.id.ImageViewCollageItem);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			Intent it = new Intent(fragment.getActivity(),
					ImageSelectionActivity.class);
			it.putExtra("NoOfImages", imageCount);
			// Request code 2689 must match the one FrameSelectionFragment checks in
			// onActivityResult, or the chosen images are dropped.
			fragment.startActivityForResult(it, 2689);

			activity.overridePendingTransition(R.anim.slide_in_next,
					R.anim.slide_out_next);

			// Reported after the picker starts; the result comes back later, so the fragment has
			// the position stored by then.
			listener.onFrameSelected(getAdapterPosition());
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindFrame((FrameViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return createFrameViewHolder(parent, viewType);
	}

	@Override
	public int getItemCount() {
		return frameIds.length;
	}
}
