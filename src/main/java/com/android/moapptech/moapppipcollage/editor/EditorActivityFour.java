package com.android.moapptech.moapppipcollage.editor;

import com.android.moapptech.moapppipcollage.util.CollageFrames;

/** Editor of frame type four: EditorActivityOne over FRAMES_FOUR. */
public class EditorActivityFour extends EditorActivityOne {

    @Override
    protected int[] frames() {
        return CollageFrames.FRAMES_FOUR;
    }
}
