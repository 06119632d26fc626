package com.android.moapptech.moapppipcollage.editor;

import com.android.moapptech.moapppipcollage.util.CollageFrames;

/** Editor of frame type two: EditorActivityOne over FRAMES_TWO. */
public class EditorActivityTwo extends EditorActivityOne {

    @Override
    protected int[] frames() {
        return CollageFrames.FRAMES_TWO;
    }
}
