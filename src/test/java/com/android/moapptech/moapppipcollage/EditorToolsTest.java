package com.android.moapptech.moapppipcollage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.moapptech.moapppipcollage.editor.EditorActivityTwo;
import com.moapptech.pipcollage.R;
import com.zendetia.pp.support.main.clipart.ClipartView;
import com.zendetia.pp.support.main.d.StickerCatalog;
import com.zendetia.pp.support.main.ui.ImageSelectorActivity;
import com.zendetia.pp.support.main.ui.StickerSelectionActivity;
import com.zendetia.pp.support.main.ui.TextCaptionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private EditorActivityTwo editor;
    private RelativeLayout canvas;

    @Before
    public void setUp() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(FrameToEditorTest.photo(folder.getRoot(), "a.png", Color.RED));
        paths.add(FrameToEditorTest.photo(folder.getRoot(), "b.png", Color.BLUE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivityTwo.class)
                .putStringArrayListExtra("imagePathList", paths).putExtra("positionOfImageInGrid", 0);
        editor = Robolectric.buildActivity(EditorActivityTwo.class, intent).setup().get();
        canvas = (RelativeLayout) editor.findViewById(R.id.editorCanvas);
    }

    private Intent tool(int menuId, Class<?> screen) {
        shadowOf(editor).clickMenuItem(menuId);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    private ClipartView addSticker() {
        Intent picker = tool(R.id.action_sticker, StickerSelectionActivity.class);
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("sticker", StickerCatalog.loveStickers[0]));
        idleMainLooper();
        return (ClipartView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void stickerAndTextBecomeCliparts() {
        ClipartView sticker = addSticker();
        Bitmap expected = BitmapFactory.decodeResource(editor.getResources(), StickerCatalog.loveStickers[0]);
        assertEquals(expected.getPixel(24, 24), bitmapOf(sticker.getImageView()).getPixel(24, 24));

        Intent caption = tool(R.id.action_text, TextCaptionActivity.class);
        Bundle data = new Bundle();
        data.putString("styleName", "WWW");
        data.putFloat("size", 40);
        data.putInt("color", Color.GREEN);
        data.putString("font", "fonts/DejaVuSansMono.ttf");
        shadowOf(editor).receiveResult(caption, Activity.RESULT_OK, new Intent().putExtra("data", data));
        Bitmap text = bitmapOf(((ClipartView) canvas.getChildAt(canvas.getChildCount() - 1)).getImageView());
        assertTrue(text.getWidth() > text.getHeight());
        boolean green = false;
        for (int x = 0; x < text.getWidth(); x++) {
            green |= text.getPixel(x, text.getHeight() / 2) == Color.GREEN;
        }
        assertTrue(green);
    }

    @Test
    public void tappedPhotoIsSwappedForThePickedOne() throws Exception {
        ImageView second = (ImageView) canvas.getChildAt(2);
        second.performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("count", 0));
        assertEquals(1, picker.getIntExtra("num", -1));

        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.parse(FrameToEditorTest.photo(folder.getRoot(), "c.png", Color.GREEN)));
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ha_ha_ha", picked).putExtra("num", 1));
        assertEquals(Color.GREEN, bitmapOf(second).getPixel(5, 5));
        assertEquals(Color.RED, bitmapOf((ImageView) canvas.getChildAt(1)).getPixel(5, 5));
    }

    @Test
    public void canvasTapHidesClipartControlsAndSaveWritesTheCollage() {
        ClipartView sticker = addSticker();
        View delete = sticker.findViewById(R.id.del);
        assertEquals(View.VISIBLE, delete.getVisibility());
        canvas.performClick();
        assertEquals(View.INVISIBLE, delete.getVisibility());

        sticker.showControls();
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertEquals(View.INVISIBLE, delete.getVisibility());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PIP Collage").listFiles();
        assertEquals(1, saved.length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getName()));
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(canvas.getWidth(), image.getWidth());
        assertEquals(canvas.getHeight(), image.getHeight());

        // Frozen by save: a drag no longer moves it.
        drag(sticker, 125, 125, 175, 175);
        assertEquals(0, ((RelativeLayout.LayoutParams) sticker.getLayoutParams()).leftMargin);
    }

    private static void touch(View view, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        idleMainLooper();
    }

    private static RelativeLayout.LayoutParams params(View view) {
        return (RelativeLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void clipartMovesWithinItsBounds() {
        ClipartView sticker = addSticker();
        assertEquals(250, sticker.getWidth());
        drag(sticker, 125, 125, 175, 155);
        assertEquals(50, params(sticker).leftMargin);
        assertEquals(30, params(sticker).topMargin);
        // Past the parent's right edge less a third of the clipart: that axis stays, the other moves.
        drag(sticker, 175, 155, 175 + canvas.getWidth(), 165);
        assertEquals(50, params(sticker).leftMargin);
        assertEquals(40, params(sticker).topMargin);
    }

    @Test
    public void scaleHandleGrowsWithinTheFloorAndTheParent() {
        ClipartView sticker = addSticker();
        View scale = sticker.findViewById(R.id.sacle);
        drag(scale, 0, 0, 20, 20);
        assertEquals(290, params(sticker).width);
        assertEquals(-20, params(sticker).leftMargin);

        drag(scale, 0, 0, -60, -60);
        assertEquals(170, params(sticker).width);
        drag(scale, 0, 0, -30, -30);
        assertEquals("the 150 px floor holds", 170, params(sticker).width);
        drag(scale, 0, 0, 100, 0);
        assertEquals("no wider than the parent", 170, params(sticker).width);
    }

    @Test
    public void rotateHandleTurnsAndDeleteRemoves() {
        ClipartView sticker = addSticker();
        int[] origin = new int[2];
        canvas.getLocationOnScreen(origin);
        View rotate = sticker.findViewById(R.id.rotate);
        // From right of the centre to below it: a quarter turn clockwise.
        touch(rotate, MotionEvent.ACTION_DOWN, origin[0] + 225, origin[1] + 125);
        touch(rotate, MotionEvent.ACTION_MOVE, origin[0] + 125, origin[1] + 225);
        assertEquals(90f, sticker.getRotation(), 0.5f);

        sticker.setColor(Color.BLUE);
        assertEquals(Color.BLUE, sticker.getImageView().getTag());
        assertNotNull(sticker.getImageView().getDrawable().getColorFilter());

        sticker.setFreeze(true);
        touch(rotate, MotionEvent.ACTION_DOWN, origin[0] + 225, origin[1] + 125);
        touch(rotate, MotionEvent.ACTION_MOVE, origin[0] + 125, origin[1] + 25);
        drag(sticker.findViewById(R.id.sacle), 0, 0, 20, 20);
        sticker.findViewById(R.id.del).performClick();
        assertEquals(90f, sticker.getRotation(), 0.5f);
        assertEquals(250, params(sticker).width);
        assertEquals(sticker, canvas.getChildAt(canvas.getChildCount() - 1));

        sticker.setFreeze(false);
        sticker.findViewById(R.id.del).performClick();
        assertEquals(3, canvas.getChildCount());
    }
}
