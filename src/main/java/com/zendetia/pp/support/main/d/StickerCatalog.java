/*
 * Holds the drawable ids of every sticker as one static int array per theme, and maps each group's
 * display name to its array. getStickerGroups builds a new HashMap on each call, but its values
 * point to the same public static arrays. A change to an array element therefore shows up through
 * every map. The element order of each array fixes the tile order in the sticker grid.
 */
package com.zendetia.pp.support.main.d;

import com.zendetia.pp.support.main.R;

import java.util.HashMap;

public class StickerCatalog {

  //Stickers
    public static int[] birthdayStickers = {R.drawable.birthday01, R.drawable.birthday02, R.drawable.birthday03, R.drawable.birthday04,
            R.drawable.birthday05, R.drawable.birthday06, R.drawable.birthday07, R.drawable.birthday08,
            R.drawable.birthday09, R.drawable.birthday10, R.drawable.birthday11, R.drawable.birthday12, R.drawable.birthday13,
            R.drawable.birthday14, R.drawable.birthday15, R.drawable.birthday16};

    /**
     * Twenty-two ids, listed under the key "Doodle".
     */
    public static int[] doodleStickers = {R.drawable.doodle01, R.drawable.doodle02, R.drawable.doodle03, R.drawable.doodle04,
            R.drawable.doodle05, R.drawable.doodle06, R.drawable.doodle07, R.drawable.doodle08,
            R.drawable.doodle09, R.drawable.doodle10, R.drawable.doodle11, R.drawable.doodle12, R.drawable.doodle13,
            R.drawable.doodle14, R.drawable.doodle15, R.drawable.doodle16, R.drawable.doodle17, R.drawable.doodle18,
            R.drawable.doodle19, R.drawable.doodle20, R.drawable.doodle21, R.drawable.doodle22};

    /**
     * Nine ids, emotion01 to emotion09, listed under the key "Emotion".
     */
    public static int[] emotionStickers = {R.drawable.emotion01, R.drawable.emotion02, R.drawable.emotion03, R.drawable.emotion04,
            R.drawable.emotion05, R.drawable.emotion06, R.drawable.emotion07, R.drawable.emotion08,
            R.drawable.emotion09};

    /**
     * Eighteen ids, listed under the key "Love".
     */
    public static int[] loveStickers = {R.drawable.love01, R.drawable.love02, R.drawable.love03, R.drawable.love04,
            R.drawable.love05, R.drawable.love06, R.drawable.love07, R.drawable.love08,
            R.drawable.love09, R.drawable.love10, R.drawable.love11, R.drawable.love12, R.drawable.love13,
            R.drawable.love14, R.drawable.love15, R.drawable.love16, R.drawable.love17, R.drawable.love18};

    /**
     * Twenty-four ids, listed under the key "Quotes" rather than a key named after the array.
     */
    public static int[] textStickers = {R.drawable.text_sticker01, R.drawable.text_sticker02, R.drawable.text_sticker03, R.drawable.text_sticker04,
            R.drawable.text_sticker05, R.drawable.text_sticker06, R.drawable.text_sticker07, R.drawable.text_sticker08,
            R.drawable.text_sticker09, R.drawable.text_sticker10, R.drawable.text_sticker11, R.drawable.text_sticker12, R.drawable.text_sticker13,
            R.drawable.text_sticker14, R.drawable.text_sticker15, R.drawable.text_sticker16, R.drawable.text_sticker17, R.drawable.text_sticker18,
            R.drawable.text_sticker19, R.drawable.text_sticker20, R.drawable.text_sticker21, R.drawable.text_sticker22, R.drawable.text_sticker23,
            R.drawable.text_sticker24};
    
    /**
     * Twenty-two ids, listed under the key "Wedding".
     */
    public static int[] weddingStickers = {R.drawable.wedding01, R.drawable.wedding02, R.drawable.wedding03, R.drawable.wedding04,
            R.drawable.wedding05, R.drawable.wedding06, R.drawable.wedding07, R.drawable.wedding08,
            R.drawable.wedding09, R.drawable.wedding10, R.drawable.wedding11, R.drawable.wedding12, R.drawable.wedding13,
            R.drawable.wedding14, R.drawable.wedding15, R.drawable.wedding16, R.drawable.wedding17, R.drawable.wedding18,
            R.drawable.wedding19, R.drawable.wedding20, R.drawable.wedding21, R.drawable.wedding22};
    
    /**
     * Seventeen ids, emotion10 to emotion26, which continue the numbering after emotionStickers;
     * they are listed under the key "Makeup".
     */
    public static int[] makeupStickers = {R.drawable.emotion10, R.drawable.emotion11, R.drawable.emotion12, R.drawable.emotion13,
            R.drawable.emotion14, R.drawable.emotion15, R.drawable.emotion16, R.drawable.emotion17,
            R.drawable.emotion18, R.drawable.emotion19, R.drawable.emotion20, R.drawable.emotion21, R.drawable.emotion22,
            R.drawable.emotion23, R.drawable.emotion24, R.drawable.emotion25, R.drawable.emotion26};
    

    /**
     * Keys are case-sensitive display names. Any name not put here, such as "birthday", makes get
     * return null.
     */
    public static HashMap<String, int[]> getStickerGroups() {
        HashMap<String, int[]> groups = new HashMap<>();
        groups.put("BirthDay", birthdayStickers);
        groups.put("Doodle", doodleStickers);
        groups.put("Emotion", emotionStickers);
        groups.put("Love", loveStickers);
        groups.put("Quotes", textStickers);
        groups.put("Makeup", makeupStickers);
        groups.put("Wedding", weddingStickers);

        return groups;
    }
}
