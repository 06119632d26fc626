package com.android.moapptech.moapppipcollage.editor;

import com.android.moapptech.moapppipcollage.util.CollageFrames;

/** Editor of frame type three: EditorActivityOne over FRAMES_THREE. */
public class EditorActivityThree extends EditorActivityOne {

    @Override
    protected int[] frames() {
        return CollageFrames.FRAMES_THREE;
    }
}
