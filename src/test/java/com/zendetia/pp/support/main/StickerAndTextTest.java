/*
 * Tests the sticker chooser, the sticker catalog's grouping and the text caption editor. The
 * sticker test pages through the seven tabs and checks each grid against the catalog group of the
 * same name. It then taps one Love sticker, which ends the screen. The caption tests drive the
 * style, size and colour tabs, check that the EditText follows each choice, and check that done
 * returns the choices in a bundle or refuses blank text. A last test checks how the generated
 * colour palette is laid out.
 */
package com.zendetia.pp.support.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.zendetia.pp.support.main.d.StickerCatalog;
import com.zendetia.pp.support.main.ui.StickerSelectionActivity;
import com.zendetia.pp.support.main.ui.TextCaptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static com.zendetia.pp.support.main.ImageSelectionActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class StickerAndTextTest {

    /**
     * The tab order; each name is also a key into StickerCatalog's group map.
     */
    private static final String[] GROUPS = {"Emotion", "Makeup", "BirthDay", "Love", "Wedding", "Quotes", "Doodle"};

    @Test
    public void stickerTabsShowTheirGroupsAndATapReturnsTheSticker() {
        StickerSelectionActivity activity = Robolectric.buildActivity(StickerSelectionActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpagerStickerPage);
        assertEquals(7, tabs.getTabCount());
        for (int i = 0; i < GROUPS.length; i++) {
            assertNotNull(tabs.getTabAt(i).getIcon());
            // Switching without smooth scrolling and then idling lets the pager create this page's
            // fragment before it is found by its switcher tag.
            pager.setCurrentItem(i, false);
            idleMainLooper();
            GridView grid = (GridView) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewpagerStickerPage + ":" + i)
                    .getView().findViewById(R.id.stickerGridView);
            assertEquals(StickerCatalog.getStickerGroups().get(GROUPS[i]).length, grid.getAdapter().getCount());
            // Only the Love page, index 3, gets a tap; its position 4 must come back as
            // loveStickers[4].
            if (i == 3) {
                tap(grid, 4);
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(StickerCatalog.loveStickers[4], shadowOf(activity).getResultIntent().getIntExtra("sticker", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stickerGroupsAreKeyedByTheirTabNames() {
        assertEquals(new HashSet<>(Arrays.asList(GROUPS)), StickerCatalog.getStickerGroups().keySet());
        // assertSame shows the map holds the catalog's own arrays; Quotes maps to textStickers.
        assertSame(StickerCatalog.textStickers, StickerCatalog.getStickerGroups().get("Quotes"));
        assertSame(StickerCatalog.makeupStickers, StickerCatalog.getStickerGroups().get("Makeup"));
    }

    @Test
    public void captionTakesFontSizeAndColorAndReturnsThem() {
        TextCaptionActivity activity = startCaption();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabsTxtEditor);
        EditText text = (EditText) activity.findViewById(R.id.text_edt);
        GridView styles = (GridView) activity.findViewById(R.id.gridViewFontStyles);
        GridView sizes = (GridView) activity.findViewById(R.id.gridViewFontSize);
        GridView colors = (GridView) activity.findViewById(R.id.gridViewFontColor);
        assertEquals(View.VISIBLE, styles.getVisibility());
        // At first only the style grid is visible; each tab shows its own grid.
        assertEquals(View.GONE, sizes.getVisibility());

        tap(styles, 1);
        assertNotSame(Typeface.DEFAULT, text.getTypeface());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, sizes.getVisibility());
        tap(sizes, 4);
        // getTextSize is in pixels; dividing by scaledDensity gives sp, and size cell 4 is 30.
        assertEquals(30f, text.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        tabs.getTabAt(2).select();
        assertEquals(View.VISIBLE, colors.getVisibility());
        tap(colors, 6);
        // Full hues step 20 degrees from red, so cell 6 is hue 120 at full saturation and value,
        // which is green.
        assertEquals(TextCaptionActivity.toHsvColor(120, 1, 1), text.getCurrentTextColor());

        text.setText("Happy day");
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle data = shadowOf(activity).getResultIntent().getBundleExtra("data");
        assertEquals("Happy day", data.getString("styleName"));
        // The size comes back in sp as tapped, not in pixels.
        assertEquals(30f, data.getFloat("size"), 0f);
        assertEquals(Color.GREEN, data.getInt("color"));
        // The font comes back by name, taken from the fontStyles array at the tapped position 1.
        assertEquals(activity.getResources().getStringArray(R.array.fontStyles)[1], data.getString("font"));
    }

    private static TextCaptionActivity startCaption() {
        return Robolectric.buildActivity(TextCaptionActivity.class).setup().get();
    }

    @Test
    public void captionRefusesBlankText() {
        TextCaptionActivity activity = startCaption();
        ((EditText) activity.findViewById(R.id.text_edt)).setText("   ");
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        // A refused done leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paletteRunsFullColorsTintsShadesThenGrays() {
        ArrayList palette = TextCaptionActivity.buildColorPalette();
        // 19 full hues, 57 tints (3 per hue), 38 shades (2 per hue) and 10 grays make 124 entries.
        assertEquals(19 + 57 + 38 + 10, palette.size());
        // Hues run from 0 to 360 degrees in 20-degree steps, so entries 0 and 18 are both red.
        assertEquals(Color.RED, palette.get(0));
        assertEquals(Color.RED, palette.get(18));
        // Tints start at index 19, with hue 0, saturation 0.25 and full value.
        assertEquals(TextCaptionActivity.toHsvColor(0, 0.25f, 1), palette.get(19));
        // Shades start at 76 (19 + 57), here with value 0.5.
        assertEquals(TextCaptionActivity.toHsvColor(0, 1, 0.5f), palette.get(76));
        // Grays start at 114 (76 + 38), beginning with black.
        assertEquals(Color.BLACK, palette.get(114));
    }
}
