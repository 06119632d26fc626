/*
 * Runs the path from a tapped frame to the collage editor, with native graphics so bitmaps are
 * really encoded, decoded and measured. The test taps a cell in the main screen's frame grid and
 * checks the picker intent it starts. It then feeds back a result carrying paths to real PNG files
 * written by photo. Finally it builds the editor from the next started intent and inspects its
 * canvas. The static photo helper also backs the media-store rows used by the picker tests.
 */
package com.android.moapptech.moapppipcollage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.moapptech.moapppipcollage.editor.EditorActivityTwo;
import com.android.moapptech.moapppipcollage.util.CollageFrames;
import com.moapptech.pipcollage.R;
import com.zendetia.pp.support.main.ui.ImageSelectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameToEditorTest {

    /**
     * Gives each test a fresh directory that JUnit deletes afterwards, so written photos never
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes a small solid PNG, as a photo on the device would be. */
    public static String photo(File dir, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, so any pixel read back from the decoded file equals color.
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        // mkdirs lets name carry subdirectories such as DCIM/Camera/old.jpg; without it
        // FileOutputStream throws FileNotFoundException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colour comes back exactly; the quality argument does not
            // affect PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void tappedFrameAsksForItsPhotosAndOpensItsEditor() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 1 is the grid backed by CollageFrames.FRAMES_TWO, and its adapter position 2 is
        // tapped.
        RecyclerView grid = MainActivityTest.frameGrid(activity, 1);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();

        // getNextStartedActivity removes the intent from Robolectric's queue, so the next call
        // sees the following one.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(2, picker.getIntExtra("NoOfImages", 0));

        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo(folder.getRoot(), "a.png", 0xFFFF0000));
        paths.add(photo(folder.getRoot(), "b.png", 0xFF0000FF));
        // receiveResult delivers this result to the activity's onActivityResult, as if the picker
        // had finished with both paths.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("imagePathList", paths));

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivityTwo.class.getName(), editor.getComponent().getClassName());
        assertEquals(paths, editor.getStringArrayListExtra("imagePathList"));
        assertEquals(2, editor.getIntExtra("positionOfImageInGrid", -1));

        // Building the editor from the very intent the main screen started makes it read the same
        // extras.
        EditorActivityTwo screen = Robolectric.buildActivity(EditorActivityTwo.class, editor).setup().get();
        RelativeLayout canvas = (RelativeLayout) screen.findViewById(R.id.editorCanvas);
        assertEquals(3, canvas.getChildCount());
        assertEquals(canvas.getWidth(), canvas.getHeight());
        assertEquals(CollageFrames.FRAMES_TWO[2], shadowOf(((ImageView) screen.findViewById(R.id.editorFrame)).getDrawable()).getCreatedFromResId());
        Bitmap second = ((BitmapDrawable) ((ImageView) canvas.getChildAt(2)).getDrawable()).getBitmap();
        // Pixel (5, 5) lies inside the 40 by 30 image and must equal b.png's colour, which shows
        // child 2 holds the second path rather than the first.
        assertEquals(0xFF0000FF, second.getPixel(5, 5));
    }
}
