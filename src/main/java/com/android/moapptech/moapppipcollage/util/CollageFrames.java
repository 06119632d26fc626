package com.android.moapptech.moapppipcollage.util;

import com.moapptech.pipcollage.R;

/**
 * The frame drawables of each frame type; a frame of type N holds N photos. Pages pass their type
 * under KEY_FRAME_TYPE.
 */
public class CollageFrames {

    public static final String KEY_FRAME_TYPE = "frameType";

    public static final int[] FRAMES_ONE = {R.drawable.frame_one_1, R.drawable.frame_one_2, R.drawable.frame_one_3};

    public static final int[] FRAMES_TWO = {R.drawable.frame_two_1, R.drawable.frame_two_2, R.drawable.frame_two_3};

    public static final int[] FRAMES_THREE = {R.drawable.frame_three_1, R.drawable.frame_three_2, R.drawable.frame_three_3};

    public static final int[] FRAMES_FOUR = {R.drawable.frame_four_1, R.drawable.frame_four_2, R.drawable.frame_four_3};
}
