package com.zendetia.pp.support.main;

/**
 * The picker library's resource ids by kind, each the matching id of this package's R.
 */
public final class AppResources {

    public static final class Animations {
        public static final int slide_in_next = R.anim.slide_in_next;
        public static final int slide_in_prev = R.anim.slide_in_prev;
        public static final int slide_out_next = R.anim.slide_out_next;
        public static final int slide_out_prev = R.anim.slide_out_prev;
    }

    public static final class Arrays {
        public static final int fontSizes = R.array.fontSizes;
        public static final int fontStyles = R.array.fontStyles;
    }

    public static final class Colors {
        public static final int white = R.color.white;
    }

    public static final class Dimens {
        public static final int ted_picker_selected_image_height = R.dimen.ted_picker_selected_image_height;
    }

    public static final class Drawables {
        public static final int birthday01 = R.drawable.birthday01;
        public static final int birthday02 = R.drawable.birthday02;
        public static final int birthday03 = R.drawable.birthday03;
        public static final int birthday04 = R.drawable.birthday04;
        public static final int birthday05 = R.drawable.birthday05;
        public static final int birthday06 = R.drawable.birthday06;
        public static final int birthday07 = R.drawable.birthday07;
        public static final int birthday08 = R.drawable.birthday08;
        public static final int birthday09 = R.drawable.birthday09;
        public static final int birthday10 = R.drawable.birthday10;
        public static final int birthday11 = R.drawable.birthday11;
        public static final int birthday12 = R.drawable.birthday12;
        public static final int birthday13 = R.drawable.birthday13;
        public static final int birthday14 = R.drawable.birthday14;
        public static final int birthday15 = R.drawable.birthday15;
        public static final int birthday16 = R.drawable.birthday16;
        public static final int doodle01 = R.drawable.doodle01;
        public static final int doodle02 = R.drawable.doodle02;
        public static final int doodle03 = R.drawable.doodle03;
        public static final int doodle04 = R.drawable.doodle04;
        public static final int doodle05 = R.drawable.doodle05;
        public static final int doodle06 = R.drawable.doodle06;
        public static final int doodle07 = R.drawable.doodle07;
        public static final int doodle08 = R.drawable.doodle08;
        public static final int doodle09 = R.drawable.doodle09;
        public static final int doodle10 = R.drawable.doodle10;
        public static final int doodle11 = R.drawable.doodle11;
        public static final int doodle12 = R.drawable.doodle12;
        public static final int doodle13 = R.drawable.doodle13;
        public static final int doodle14 = R.drawable.doodle14;
        public static final int doodle15 = R.drawable.doodle15;
        public static final int doodle16 = R.drawable.doodle16;
        public static final int doodle17 = R.drawable.doodle17;
        public static final int doodle18 = R.drawable.doodle18;
        public static final int doodle19 = R.drawable.doodle19;
        public static final int doodle20 = R.drawable.doodle20;
        public static final int doodle21 = R.drawable.doodle21;
        public static final int doodle22 = R.drawable.doodle22;
        public static final int emotion01 = R.drawable.emotion01;
        public static final int emotion02 = R.drawable.emotion02;
        public static final int emotion03 = R.drawable.emotion03;
        public static final int emotion04 = R.drawable.emotion04;
        public static final int emotion05 = R.drawable.emotion05;
        public static final int emotion06 = R.drawable.emotion06;
        public static final int emotion07 = R.drawable.emotion07;
        public static final int emotion08 = R.drawable.emotion08;
        public static final int emotion09 = R.drawable.emotion09;
        public static final int emotion10 = R.drawable.emotion10;
        public static final int emotion11 = R.drawable.emotion11;
        public static final int emotion12 = R.drawable.emotion12;
        public static final int emotion13 = R.drawable.emotion13;
        public static final int emotion14 = R.drawable.emotion14;
        public static final int emotion15 = R.drawable.emotion15;
        public static final int emotion16 = R.drawable.emotion16;
        public static final int emotion17 = R.drawable.emotion17;
        public static final int emotion18 = R.drawable.emotion18;
        public static final int emotion19 = R.drawable.emotion19;
        public static final int emotion20 = R.drawable.emotion20;
        public static final int emotion21 = R.drawable.emotion21;
        public static final int emotion22 = R.drawable.emotion22;
        public static final int emotion23 = R.drawable.emotion23;
        public static final int emotion24 = R.drawable.emotion24;
        public static final int emotion25 = R.drawable.emotion25;
        public static final int emotion26 = R.drawable.emotion26;
        public static final int love01 = R.drawable.love01;
        public static final int love02 = R.drawable.love02;
        public static final int love03 = R.drawable.love03;
        public static final int love04 = R.drawable.love04;
        public static final int love05 = R.drawable.love05;
        public static final int love06 = R.drawable.love06;
        public static final int love07 = R.drawable.love07;
        public static final int love08 = R.drawable.love08;
        public static final int love09 = R.drawable.love09;
        public static final int love10 = R.drawable.love10;
        public static final int love11 = R.drawable.love11;
        public static final int love12 = R.drawable.love12;
        public static final int love13 = R.drawable.love13;
        public static final int love14 = R.drawable.love14;
        public static final int love15 = R.drawable.love15;
        public static final int love16 = R.drawable.love16;
        public static final int love17 = R.drawable.love17;
        public static final int love18 = R.drawable.love18;
        public static final int no_image = R.drawable.no_image;
        public static final int place_holder_gallery = R.drawable.place_holder_gallery;
        public static final int text_sticker01 = R.drawable.text_sticker01;
        public static final int text_sticker02 = R.drawable.text_sticker02;
        public static final int text_sticker03 = R.drawable.text_sticker03;
        public static final int text_sticker04 = R.drawable.text_sticker04;
        public static final int text_sticker05 = R.drawable.text_sticker05;
        public static final int text_sticker06 = R.drawable.text_sticker06;
        public static final int text_sticker07 = R.drawable.text_sticker07;
        public static final int text_sticker08 = R.drawable.text_sticker08;
        public static final int text_sticker09 = R.drawable.text_sticker09;
        public static final int text_sticker10 = R.drawable.text_sticker10;
        public static final int text_sticker11 = R.drawable.text_sticker11;
        public static final int text_sticker12 = R.drawable.text_sticker12;
        public static final int text_sticker13 = R.drawable.text_sticker13;
        public static final int text_sticker14 = R.drawable.text_sticker14;
        public static final int text_sticker15 = R.drawable.text_sticker15;
        public static final int text_sticker16 = R.drawable.text_sticker16;
        public static final int text_sticker17 = R.drawable.text_sticker17;
        public static final int text_sticker18 = R.drawable.text_sticker18;
        public static final int text_sticker19 = R.drawable.text_sticker19;
        public static final int text_sticker20 = R.drawable.text_sticker20;
        public static final int text_sticker21 = R.drawable.text_sticker21;
        public static final int text_sticker22 = R.drawable.text_sticker22;
        public static final int text_sticker23 = R.drawable.text_sticker23;
        public static final int text_sticker24 = R.drawable.text_sticker24;
        public static final int wedding01 = R.drawable.wedding01;
        public static final int wedding02 = R.drawable.wedding02;
        public static final int wedding03 = R.drawable.wedding03;
        public static final int wedding04 = R.drawable.wedding04;
        public static final int wedding05 = R.drawable.wedding05;
        public static final int wedding06 = R.drawable.wedding06;
        public static final int wedding07 = R.drawable.wedding07;
        public static final int wedding08 = R.drawable.wedding08;
        public static final int wedding09 = R.drawable.wedding09;
        public static final int wedding10 = R.drawable.wedding10;
        public static final int wedding11 = R.drawable.wedding11;
        public static final int wedding12 = R.drawable.wedding12;
        public static final int wedding13 = R.drawable.wedding13;
        public static final int wedding14 = R.drawable.wedding14;
        public static final int wedding15 = R.drawable.wedding15;
        public static final int wedding16 = R.drawable.wedding16;
        public static final int wedding17 = R.drawable.wedding17;
        public static final int wedding18 = R.drawable.wedding18;
        public static final int wedding19 = R.drawable.wedding19;
        public static final int wedding20 = R.drawable.wedding20;
        public static final int wedding21 = R.drawable.wedding21;
        public static final int wedding22 = R.drawable.wedding22;
    }

    public static final class Icons {
        public static final int ic_bear = R.drawable.ic_bear;
        public static final int ic_birthday = R.drawable.ic_birthday;
        public static final int ic_love = R.drawable.ic_love;
        public static final int ic_makeup = R.drawable.ic_makeup;
        public static final int ic_quotes = R.drawable.ic_quotes;
        public static final int ic_smiely = R.drawable.ic_smiely;
        public static final int ic_wedding = R.drawable.ic_wedding;
    }

    public static final class Ids {
        public static final int action_camera = R.id.action_camera;
        public static final int action_done = R.id.action_done;
        public static final int appBarStickerSelection = R.id.appBarStickerSelection;
        public static final int appBarTextEditorActivity = R.id.appBarTextEditorActivity;
        public static final int backColor = R.id.backColor;
        public static final int childrelKeypad = R.id.childrelKeypad;
        public static final int editTextFeedback = R.id.editTextFeedback;
        public static final int gallery_grid = R.id.gallery_grid;
        public static final int gridViewFontColor = R.id.gridViewFontColor;
        public static final int gridViewFontSize = R.id.gridViewFontSize;
        public static final int gridViewFontStyles = R.id.gridViewFontStyles;
        public static final int gridView_images = R.id.gridView_images;
        public static final int imgTile = R.id.imgTile;
        public static final int iv_close = R.id.iv_close;
        public static final int list_view_folderList = R.id.list_view_folderList;
        public static final int rc_selected_photos = R.id.rc_selected_photos;
        public static final int root = R.id.root;
        public static final int rootrelKeypad = R.id.rootrelKeypad;
        public static final int selected_photo = R.id.selected_photo;
        public static final int selected_photos_container = R.id.selected_photos_container;
        public static final int selected_photos_empty = R.id.selected_photos_empty;
        public static final int stickerGridView = R.id.stickerGridView;
        public static final int tabs = R.id.tabs;
        public static final int tabsTxtEditor = R.id.tabsTxtEditor;
        public static final int textViewSize = R.id.textViewSize;
        public static final int textViewStyle = R.id.textViewStyle;
        public static final int text_edt = R.id.text_edt;
        public static final int thumbnail_image = R.id.thumbnail_image;
        public static final int toolbar = R.id.toolbar;
        public static final int tvNoImagesHint = R.id.tvNoImagesHint;
        public static final int viewpagerStickerPage = R.id.viewpagerStickerPage;
    }

    public static final class Layouts {
        public static final int activity_feedback = R.layout.activity_feedback;
        public static final int activity_image_selection = R.layout.activity_image_selection;
        public static final int activity_image_selector = R.layout.activity_image_selector;
        public static final int activity_sticker_selection = R.layout.activity_sticker_selection;
        public static final int activity_text_editor = R.layout.activity_text_editor;
        public static final int font_item_color = R.layout.font_item_color;
        public static final int font_item_size = R.layout.font_item_size;
        public static final int font_item_style = R.layout.font_item_style;
        public static final int fragment_sticker_grid = R.layout.fragment_sticker_grid;
        public static final int gallery_fragment_thumbnail = R.layout.gallery_fragment_thumbnail;
        public static final int gird_item = R.layout.gird_item;
        public static final int list_item_selected_thumbnail = R.layout.list_item_selected_thumbnail;
    }

    public static final class Menus {
        public static final int image_selection = R.menu.image_selection;
        public static final int menu_text = R.menu.menu_text;
    }

    public static final class Strings {
        public static final int app_name = R.string.app_name;
        public static final int feedback_email = R.string.feedback_email;
    }
}
