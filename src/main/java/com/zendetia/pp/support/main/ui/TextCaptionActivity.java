/*
 * Lets the user type a caption and choose its font, size and color, then hands those choices back
 * to the calling activity. onCreate wires one EditText to three GridViews, each fed by an inner
 * BaseAdapter over string-array resources or a generated HSV color list. Tapping a cell updates
 * the EditText at once and stores the choice in selectedFont, textSize or textColor. A TabLayout
 * controls which grid is visible. The Done action packs the trimmed text and the three fields into
 * a Bundle and finishes with RESULT_OK, while up and back finish with a slide-back animation and
 * set no result here.
 */
package com.zendetia.pp.support.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zendetia.pp.support.main.R;

import java.util.ArrayList;

public class TextCaptionActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ActionBar actionBar;
    private EditText editText;
    /**
     * ARGB int sent back under "color"; it starts as the white color resource and is replaced by
     * whichever palette entry is tapped.
     */
    private int textColor;
    /**
     * Passed to EditText.setTextSize(float), which treats it as scaled pixels; it stays 22 until a
     * size cell is tapped, then holds the parsed fontSizeNames entry, for example "30" becomes
     * 30.0.
     */
    private float textSize = 22;
    private GridView styleGrid, colorGrid, sizeGrid;
    private StyleAdapter styleAdapter;
    private ColorAdapter colorAdapter;
    private SizeAdapter sizeAdapter;
    private RelativeLayout childKeypadLayout, rootKeypadLayout;
    private InputMethodManager inputMethodManager;
    private TabLayout tabLayout;
    private String[] fontStyleNames;
    private String[] fontSizeNames;
    /**
     * Raw list of boxed Integer colors; both the color listener and ColorAdapter cast entries back
     * to Integer, so adding any other type would fail at those casts.
     */
    private ArrayList colors;
    /**
     * Either the literal "DEFAULT" or the asset path of the chosen typeface; it is returned under
     * "font", so the receiver can rebuild the typeface by the same rule the style listener uses.
     */
    private String selectedFont = "DEFAULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        toolbar = (Toolbar) findViewById(R.id.appBarTextEditorActivity);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Text");
        editText = (EditText) findViewById(R.id.text_edt);
        // Asks for the soft keyboard on the caption field as soon as the screen is built; the tab
        // listener later hides it whenever a grid is shown.
        showKeyboard();
        editText.setTypeface(Typeface.DEFAULT);

//        for retrieving colors in android pre-API23 devices, use of this method is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            textColor = getResources().getColor(R.color.white, getTheme());
        }else {
            textColor = getResources().getColor(R.color.white);
        }

        childKeypadLayout = (RelativeLayout) findViewById(R.id.childrelKeypad);
        rootKeypadLayout = (RelativeLayout) findViewById(R.id.rootrelKeypad);

        //initializing editText default settings
        //default text size is 22, default text color is the white color resource
        editText.setTextColor(textColor);
        editText.setTextSize(textSize);


        tabLayout= (TabLayout)findViewById(R.id.tabsTxtEditor);

        fontStyleNames = getResources().getStringArray(R.array.fontStyles);
        fontSizeNames = getResources().getStringArray(R.array.fontSizes);
        // Must be filled before ColorAdapter is attached, because its getCount reads
        // colors.size().
        colors = buildColorPalette();

//        Initializing Grids
        styleGrid = (GridView)findViewById(R.id.gridViewFontStyles);
        sizeGrid = (GridView)findViewById(R.id.gridViewFontSize);
        colorGrid = (GridView)findViewById(R.id.gridViewFontColor);

//        Creating adapters
        styleAdapter = new StyleAdapter();
        styleGrid.setAdapter(styleAdapter);

        sizeAdapter = new SizeAdapter();
        sizeGrid.setAdapter(sizeAdapter);

        colorAdapter = new ColorAdapter();
        colorGrid.setAdapter(colorAdapter);

//       setting itemlisteners for the grids
        styleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes fontStyleNames directly, because StyleAdapter lists that
                // same array in the same order.
                String selectedItem = fontStyleNames[position];
                // Any case of "DEFAULT" selects the system typeface; every other entry is treated
                // as a font path inside the app's assets.
                if (selectedItem.equalsIgnoreCase("DEFAULT")) {
                    selectedFont = "DEFAULT";
                    editText.setTypeface(Typeface.DEFAULT);
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), selectedItem);
                    selectedFont = selectedItem;
                    editText.setTypeface(font);
                }

            }
        });


        sizeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Each fontSizes entry must be a plain whole number such as "18"; anything else
                // makes parseInt throw NumberFormatException inside the click handler.
                int sizeSelected = Integer
                        .parseInt(fontSizeNames[position]);
               textSize = sizeSelected;
                editText.setTextSize(textSize);

            }
        });

        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The palette order matches ColorAdapter's cell order, so the tapped position
                // picks the exact color that was drawn in that cell.
                int colorSelected = (Integer)colors.get(position);
                textColor = colorSelected;
                editText.setTextColor(colorSelected);


            }
        });

        // Registered before any tab exists, so the selected addTab call below already reaches this
        // listener and shows the style grid.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions follow the order the tabs are added below: 0 Font, 1 Size, 2 Color.
                if (position == 0) {
                    showStyleGrid();
                } else if (position == 1) {
                    showSizeGrid();
                } else if (position == 2) {
                    showColorGrid();
                }
                // Moves the tab indicator fully onto the chosen tab, with an offset of 0 and the
                // selected state updated.
                tabLayout.setScrollPosition(position, 0, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Passing true selects this tab as it is added, which fires onTabSelected for position 0
        // so the style grid is visible on first display.
        tabLayout.addTab(tabLayout.newTab().setText("Font"), true);
        tabLayout.addTab(tabLayout.newTab().setText("Size"));
        tabLayout.addTab(tabLayout.newTab().setText("Color"));

    }

    private void showKeyboard()
    {
        // Flag 0 requests the keyboard with no extra show options.
        inputMethodManager.showSoftInput(editText,0);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_text, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        // The toolbar's up arrow leaves without calling setResult and uses the same slide-back
        // animation as onBackPressed.
        if (id == android.R.id.home){
            finish();
            overridePendingTransition(R.anim.slide_in_prev, R.anim.slide_out_prev);
        }else if (id == R.id.action_done){
            String text = editText.getText().toString().trim();
            // After trimming, whitespace-only input is rejected with a toast and the activity
            // stays open.
            if (text.equalsIgnoreCase("")){
                Toast.makeText(this, "Please Enter Text", Toast.LENGTH_SHORT).show();
            }else {
                Intent returnIntent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads these keys from the Bundle stored under "data": the text as
                // "styleName", then "size", "color" and "font".
                bundle.putString("styleName", text);
                bundle.putFloat("size", textSize);
                bundle.putInt("color", textColor);
                bundle.putString("font", selectedFont);
                returnIntent.putExtra("data", bundle);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
        // Reached for every item, including after finish(), so the superclass still sees each
        // selection.
        return super.onOptionsItemSelected(item);
    }

    /**
     * when user selects the 'Font' tab.
     * This method hides the keyboard from the user.
     * This method displays the style grid to user for the selection of style
     */

    public void showStyleGrid() {
        // Hides the keyboard first so the grid is not covered, then leaves only the style grid
        // visible; the two methods below follow the same pattern for their own grid.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        styleGrid.setVisibility(View.VISIBLE);
        sizeGrid.setVisibility(View.GONE);
        colorGrid.setVisibility(View.GONE);
    }

    /**
     * when user selects the 'Size' tab.
     * This method hide the keyboard from the user.
     * This method displays the size grid to the user  for the selection of font size.
     */
    public void showSizeGrid() {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        styleGrid.setVisibility(View.GONE);
        sizeGrid.setVisibility(View.VISIBLE);
        colorGrid.setVisibility(View.GONE);
    }

    /**
     * when user selects the 'Color' tab.
     * This method hide the keyboard from the user.
     * This method displays the color grid to the user for the selection of font color.
     */
    public void showColorGrid() {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        styleGrid.setVisibility(View.GONE);
        sizeGrid.setVisibility(View.GONE);
        colorGrid.setVisibility(View.VISIBLE);

    }


    /**
     * Builds the grid's colors in a fixed order: 19 fully saturated hues (0 to 360 in steps of
     * 20), then 57 lighter tints with three saturations per hue, then 38 darker shades with two
     * values per hue, then a grey ramp of zero saturation rising from black.
     */
    public static ArrayList buildColorPalette() {
        ArrayList colorsArrayList = new ArrayList();

        for (int angle = 0; angle <= 360; angle += 20)
            colorsArrayList.add( toHsvColor(angle, 1.0f, 1.0f));

        for (int angle = 0; angle <= 360; angle += 20) {
            colorsArrayList.add( toHsvColor(angle, 0.25f, 1.0f));
            colorsArrayList.add( toHsvColor(angle, 0.5f, 1.0f));
            colorsArrayList.add( toHsvColor(angle, 0.75f, 1.0f));
        }

        for (int angle = 0; angle <= 360; angle += 20) {
            colorsArrayList.add( toHsvColor(angle, 1.0f, 0.5f));
            colorsArrayList.add(  toHsvColor(angle, 1.0f, 0.75f));
        }



        // Hue is ignored when saturation is 0, so these entries vary only in brightness.
        for (float value = 0.0f; value <= 1.0f; value += .1f)
            colorsArrayList.add(  toHsvColor(0, 0, value));


        return colorsArrayList;
    }


    /**
     * H is in degrees and S and V lie in 0..1 as Color.HSVToColor expects; alpha is fixed at 255,
     * so every color is opaque, for example (120, 1, 1) gives 0xFF00FF00, pure green.
     */
    public static int toHsvColor(float H, float S, float V) {
        int A = 255;

        float[] hsv = new float[]{H, S, V};

        return Color.HSVToColor(A, hsv);
    }

//     custom implementation of StyleAdapter class as a base-adapter.
    class StyleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return fontStyleNames.length;
        }

        @Override
        public Object getItem(int position) {
            return fontStyleNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflates a fresh cell on every call and attaches it to no parent; the grid lays it
            // out itself.
            View gridView = inflater.inflate(R.layout.font_item_style, null, false);
            String style = fontStyleNames[position];
            TextView textView = (TextView) gridView
                    .findViewById(R.id.textViewStyle);
            // The default entry is labelled with its name, while every other cell shows the word
            // "Style" drawn in that asset's font, so the cell itself previews the typeface.
            if (style.equalsIgnoreCase("DEFAULT")) {
                textView.setTypeface(Typeface.DEFAULT);
                textView.setText("DEFAULT");
            } else {
                // The font is loaded from assets each time a cell is drawn, as well as again when
                // it is tapped.
                Typeface font = Typeface.createFromAsset(getAssets(), style);
                textView.setTypeface(font);
                textView.setText("Style");
            }
            return gridView;
        }
    }


//     custom implementation of SizeAdapter class as a base-adapter.
    class SizeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return fontSizeNames.length;
        }

        @Override
        public Object getItem(int position) {
            return fontSizeNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(LAYOUT_INFLATER_SERVICE);
            View gridView = inflater.inflate(R.layout.font_item_size, null, false);
            TextView textView = (TextView) gridView
                    .findViewById(R.id.textViewSize);

            // Shows the raw resource string, the same text the size listener parses into the text
            // size.
            textView.setText(fontSizeNames[position]);

            return gridView;
        }
    }

    //     custom implementation of ColorAdapter class as a base-adapter.
    class ColorAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return colors.size();
        }

        @Override
        public Object getItem(int position) {
            return colors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(LAYOUT_INFLATER_SERVICE);
            View colorsView = inflater.inflate(R.layout.font_item_color, null, false);
            RelativeLayout relativeLayout = (RelativeLayout)colorsView.findViewById(R.id.backColor);
            // Unboxes the palette entry and paints it as the cell background, so each cell is a
            // plain color swatch.
            relativeLayout.setBackgroundColor((Integer)colors.get(position));

            return colorsView;
        }
    }

    /**
     * This method terminates the current activity with the slide-back transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass finishes the activity, so the slide-back animation replaces
        // the default exit transition.
        overridePendingTransition(R.anim.slide_in_prev, R.anim.slide_out_prev);
    }





}
