/*
 * Shows the frames of one collage type in a four-column grid and, once the user has picked images
 * for a tapped frame, opens the editor activity for that type. The type comes from the fragment
 * arguments in onCreate and selects both the frame array and the editor; types outside 1 to 4 show
 * the first frame set but open no editor. FrameAdapter starts the picker and calls
 * onFrameSelected, and onActivityResult later forwards the picked image paths together with that
 * stored position.
 */
package com.android.moapptech.moapppipcollage.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.moapptech.moapppipcollage.adapters.FrameAdapter;
import com.android.moapptech.moapppipcollage.editor.EditorActivityFour;
import com.android.moapptech.moapppipcollage.editor.EditorActivityOne;
import com.android.moapptech.moapppipcollage.editor.EditorActivityThree;
import com.android.moapptech.moapppipcollage.editor.EditorActivityTwo;
import com.android.moapptech.moapppipcollage.util.CollageFrames;
import com.moapptech.pipcollage.R;

import java.util.ArrayList;

public class FrameSelectionFragment extends Fragment implements FrameAdapter.OnFrameSelectedListener {

	private RecyclerView frameList;
	private FrameAdapter frameAdapter;
	/**
	 * frameType stays 0 when no arguments are given; selectedPosition holds the last tapped frame
	 * index, set by onFrameSelected.
	 */
	private int frameType = 0, selectedPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null && !getArguments().isEmpty()){
			this.frameType = getArguments().getInt(CollageFrames.KEY_FRAME_TYPE);	
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_frame_selection, container, false);

		frameList = (RecyclerView) layout.findViewById(R.id.recyclerViewFrames);
		// 5 pixels on each side, so neighbouring cells sit 10 pixels apart, as traced in
		// FrameSpacingDecoration.
		frameList.addItemDecoration(new FrameSpacingDecoration(5));
		frameList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
		// The frame type is also passed as the adapter's image count, which the adapter sends to
		// the picker as the NoOfImages extra.
		frameAdapter = new FrameAdapter(this, frameIdsFor(frameType), frameType);
		frameList.setAdapter(frameAdapter);

		return layout;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Handles only the picker started by FrameAdapter; cancelled or empty results are dropped.
		if (requestCode == 2689 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				ArrayList<String> imageList = data
						.getStringArrayListExtra("imagePathList");
				Log.i("", "");
				openEditor(imageList);
			}
		}
	}

	private void openEditor(ArrayList<String> imageArrayList) {
		Intent intent;

		// Each case differs only in the editor class; every editor gets the same two extras, and
		// any other frameType falls through without starting anything.
		switch (frameType) {
		case 1:
			intent = new Intent(getActivity(), EditorActivityOne.class);
			intent.putStringArrayListExtra("imagePathList", imageArrayList);
			intent.putExtra("positionOfImageInGrid", selectedPosition);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_next);
			break;
		case 2:
			intent = new Intent(getActivity(), EditorActivityTwo.class);
			intent.putStringArrayListExtra("imagePathList", imageArrayList);
			intent.putExtra("positionOfImageInGrid", selectedPosition);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_next);
			break;	
		case 3:
			intent = new Intent(getActivity(), EditorActivityThree.class);
			intent.putStringArrayListExtra("imagePathList", imageArrayList);
			intent.putExtra("positionOfImageInGrid", selectedPosition);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_next);
			break;	
		case 4:
			intent = new Intent(getActivity(), EditorActivityFour.class);
			intent.putStringArrayListExtra("imagePathList", imageArrayList);
			intent.putExtra("positionOfImageInGrid", selectedPosition);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.slide_in_next, R.anim.slide_out_next);
			break;	
		}
	}

	 /**
	  * Maps types 1 to 4 onto their frame arrays; 0 or any other value falls back to FRAMES_ONE,
	  * which is also the grid shown without arguments.
	  */
	 private int[] frameIdsFor(int frameType) {
	        int[] frameIds;

	        switch (frameType) {
	            case 1:
	                frameIds = CollageFrames.FRAMES_ONE;
	                break;
	            case 2:
	                frameIds = CollageFrames.FRAMES_TWO;
	                break;
	            case 3:
	                frameIds = CollageFrames.FRAMES_THREE;
	                break;
	            case 4:
	                frameIds = CollageFrames.FRAMES_FOUR;
	                break;
	            default:
	                frameIds = CollageFrames.FRAMES_ONE;
	        }

	        return frameIds;
	    }

	@Override
	public void onFrameSelected(int position) {
		// Called from FrameAdapter on a tap, before the picker returns, so openEditor sees the
		// position of the frame that started it.
		selectedPosition = position;
	}

	public class FrameSpacingDecoration extends RecyclerView.ItemDecoration {

		private int spacing;

		public FrameSpacingDecoration(int pixelSpacing) {
			this.spacing = pixelSpacing;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view,
				RecyclerView parent, RecyclerView.State state) {

			// Example with spacing 5: item 0 gets 5 on all four sides, while item 1 gets left 5,
			// right 5, bottom 5 and top 0, so side-by-side items are 10 apart and rows are 5
			// apart.
			outRect.left = spacing;
			outRect.right = spacing;
			outRect.bottom = spacing;

			// Only adapter position 0 gets a top offset; the other items in the first row start
			// with top 0.
			if (parent.getChildAdapterPosition(view) == 0) {
				outRect.top = spacing;
			} else {
				outRect.top = 0;
			}

		}
	}
}
