package com.zendetia.pp.support.main.d;

import com.zendetia.pp.support.main.AppResources;

import java.util.HashMap;

/**
 * Fixed sticker sets by category, each an array of drawable resource ids.
 */
public class StickerCatalog {

  //Stickers
    public static int[] birthdayStickers = {AppResources.Drawables.birthday01, AppResources.Drawables.birthday02, AppResources.Drawables.birthday03, AppResources.Drawables.birthday04,
            AppResources.Drawables.birthday05, AppResources.Drawables.birthday06, AppResources.Drawables.birthday07, AppResources.Drawables.birthday08,
            AppResources.Drawables.birthday09, AppResources.Drawables.birthday10, AppResources.Drawables.birthday11, AppResources.Drawables.birthday12, AppResources.Drawables.birthday13,
            AppResources.Drawables.birthday14, AppResources.Drawables.birthday15, AppResources.Drawables.birthday16};

    public static int[] doodleStickers = {AppResources.Drawables.doodle01, AppResources.Drawables.doodle02, AppResources.Drawables.doodle03, AppResources.Drawables.doodle04,
            AppResources.Drawables.doodle05, AppResources.Drawables.doodle06, AppResources.Drawables.doodle07, AppResources.Drawables.doodle08,
            AppResources.Drawables.doodle09, AppResources.Drawables.doodle10, AppResources.Drawables.doodle11, AppResources.Drawables.doodle12, AppResources.Drawables.doodle13,
            AppResources.Drawables.doodle14, AppResources.Drawables.doodle15, AppResources.Drawables.doodle16, AppResources.Drawables.doodle17, AppResources.Drawables.doodle18,
            AppResources.Drawables.doodle19, AppResources.Drawables.doodle20, AppResources.Drawables.doodle21, AppResources.Drawables.doodle22};

    public static int[] emotionStickers = {AppResources.Drawables.emotion01, AppResources.Drawables.emotion02, AppResources.Drawables.emotion03, AppResources.Drawables.emotion04,
            AppResources.Drawables.emotion05, AppResources.Drawables.emotion06, AppResources.Drawables.emotion07, AppResources.Drawables.emotion08,
            AppResources.Drawables.emotion09};

    public static int[] loveStickers = {AppResources.Drawables.love01, AppResources.Drawables.love02, AppResources.Drawables.love03, AppResources.Drawables.love04,
            AppResources.Drawables.love05, AppResources.Drawables.love06, AppResources.Drawables.love07, AppResources.Drawables.love08,
            AppResources.Drawables.love09, AppResources.Drawables.love10, AppResources.Drawables.love11, AppResources.Drawables.love12, AppResources.Drawables.love13,
            AppResources.Drawables.love14, AppResources.Drawables.love15, AppResources.Drawables.love16, AppResources.Drawables.love17, AppResources.Drawables.love18};

    public static int[] textStickers = {AppResources.Drawables.text_sticker01, AppResources.Drawables.text_sticker02, AppResources.Drawables.text_sticker03, AppResources.Drawables.text_sticker04,
            AppResources.Drawables.text_sticker05, AppResources.Drawables.text_sticker06, AppResources.Drawables.text_sticker07, AppResources.Drawables.text_sticker08,
            AppResources.Drawables.text_sticker09, AppResources.Drawables.text_sticker10, AppResources.Drawables.text_sticker11, AppResources.Drawables.text_sticker12, AppResources.Drawables.text_sticker13,
            AppResources.Drawables.text_sticker14, AppResources.Drawables.text_sticker15, AppResources.Drawables.text_sticker16, AppResources.Drawables.text_sticker17, AppResources.Drawables.text_sticker18,
            AppResources.Drawables.text_sticker19, AppResources.Drawables.text_sticker20, AppResources.Drawables.text_sticker21, AppResources.Drawables.text_sticker22, AppResources.Drawables.text_sticker23,
            AppResources.Drawables.text_sticker24};
    
    public static int[] weddingStickers = {AppResources.Drawables.wedding01, AppResources.Drawables.wedding02, AppResources.Drawables.wedding03, AppResources.Drawables.wedding04,
            AppResources.Drawables.wedding05, AppResources.Drawables.wedding06, AppResources.Drawables.wedding07, AppResources.Drawables.wedding08,
            AppResources.Drawables.wedding09, AppResources.Drawables.wedding10, AppResources.Drawables.wedding11, AppResources.Drawables.wedding12, AppResources.Drawables.wedding13,
            AppResources.Drawables.wedding14, AppResources.Drawables.wedding15, AppResources.Drawables.wedding16, AppResources.Drawables.wedding17, AppResources.Drawables.wedding18,
            AppResources.Drawables.wedding19, AppResources.Drawables.wedding20, AppResources.Drawables.wedding21, AppResources.Drawables.wedding22};
    
    /**
     * The makeup set reuses the drawables named emotion10 to emotion26, while the emotion set
     * holds emotion01 to emotion09; renaming either set must keep both ranges.
     */
    public static int[] makeupStickers = {AppResources.Drawables.emotion10, AppResources.Drawables.emotion11, AppResources.Drawables.emotion12, AppResources.Drawables.emotion13,
            AppResources.Drawables.emotion14, AppResources.Drawables.emotion15, AppResources.Drawables.emotion16, AppResources.Drawables.emotion17,
            AppResources.Drawables.emotion18, AppResources.Drawables.emotion19, AppResources.Drawables.emotion20, AppResources.Drawables.emotion21, AppResources.Drawables.emotion22,
            AppResources.Drawables.emotion23, AppResources.Drawables.emotion24, AppResources.Drawables.emotion25, AppResources.Drawables.emotion26};
    

    /**
     * Builds a new map on every call, but its values are these same shared arrays, so changing an
     * array changes every later lookup.
     */
    public static HashMap<String, int[]> getStickerGroups() {
        HashMap<String, int[]> groups = new HashMap<>();
        // The keys are the group names callers pass in; lookups are case sensitive, so "Birthday"
        // would not be found.
        groups.put("BirthDay", birthdayStickers);
        groups.put("Doodle", doodleStickers);
        groups.put("Emotion", emotionStickers);
        groups.put("Love", loveStickers);
        // The "Quotes" group is backed by textStickers.
        groups.put("Quotes", textStickers);
        groups.put("Makeup", makeupStickers);
        groups.put("Wedding", weddingStickers);

        return groups;
    }
}
