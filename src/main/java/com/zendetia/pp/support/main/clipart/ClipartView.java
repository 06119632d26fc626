/*
 * A movable, resizable, rotatable sticker that shows a bitmap inside a RelativeLayout parent, with
 * handles for delete, rotate and scale. Dragging the body moves it by rewriting its margins; the
 * scale handle changes width, height and margins together so the sticker grows about its center;
 * the rotate handle turns it about its center. All three touch paths share the layoutParams field
 * and the start coordinates, which each ACTION_DOWN records and the following ACTION_MOVE events
 * read. setFreeze turns off moving, resizing, rotating and deleting, while touches still show the
 * handles.
 */
package com.zendetia.pp.support.main.clipart;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zendetia.pp.support.main.R;

public class ClipartView extends FrameLayout {
    public LayoutInflater inflater;
    Context context;
    /**
     * When true, the drag and every handle make no changes, though their touch listeners still
     * consume the events.
     */
    boolean frozen= false;
    RelativeLayout.LayoutParams layoutParams;
    FrameLayout container;
    ImageButton deleteButton, rotateButton, scaleButton;
    ImageView controlIcon, clipartImage;
    RelativeLayout parentLayout;
    float scale=1, startRotation;
    /**
     * startX and startY mean different things per gesture: a finger-to-margin offset for dragging,
     * the raw touch point for scaling, and the touch point relative to the center for rotating.
     */
    int startX, startY, centerX, centerY, startLeftMargin, startTopMargin, originalWidth, originalHeight;

    public ClipartView(Context cntxt,Bitmap image, int screenWidth, int screenHeight) {
        super(cntxt);
        context = cntxt;
        container =this;
        startX=0; startY=0;  centerX=0;  centerY=0;


        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.clipart_lib, this, true);

        deleteButton = (ImageButton) findViewById(R.id.del);
        rotateButton = (ImageButton) findViewById(R.id.rotate);
        scaleButton = (ImageButton) findViewById(R.id.sacle);
        controlIcon = (ImageView) findViewById(R.id.image);

        // Both dimensions must be below the threshold for the small size: 720x1280 gives 250 by
        // 250 pixels, while 1080x1920 or 1000x2000 gives 350 by 350.
        if(screenWidth<1080 && screenHeight<1920) {
             layoutParams = new RelativeLayout.LayoutParams(250, 250);

        }else {
            layoutParams = new RelativeLayout.LayoutParams(350, 350);
        }


        container.setLayoutParams(layoutParams);
        clipartImage = (ImageView) findViewById(R.id.clipart);
        clipartImage.setImageBitmap(image);
        // The tag holds the tint color applied by setColor, starting at 0 before any tint.
        clipartImage.setTag(0);
        setOnTouchListener(new OnTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){

                @Override
                public boolean onDoubleTap(MotionEvent e) {

                    return false;
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Handles reappear on any touch, even while frozen.
                showControls();
                if(!frozen ) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            container.invalidate();
                            gestureDetector.onTouchEvent(event);
                            container.bringToFront();
                            container.performClick();
                            // Stores the offset between finger and margin so the move keeps it:
                            // with leftMargin 100 and a touch at rawX 300, startX is 200, and
                            // moving to rawX 350 sets leftMargin to 150.
                            startX = (int) (event.getRawX() - layoutParams.leftMargin);
                            startY = (int) (event.getRawY() - layoutParams.topMargin);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int x_cord = (int) event.getRawX();
                            int y_cord = (int) event.getRawY();
                            // The parent is read on each move and cast to RelativeLayout, so the
                            // view must sit in a RelativeLayout.
                            parentLayout = (RelativeLayout) getParent();

                            // keep at least a third of the view inside the parent
                            if (x_cord - startX > -(container.getWidth() * 2 / 3) && x_cord - startX < parentLayout.getWidth() - container.getWidth() / 3)
                                layoutParams.leftMargin = x_cord - startX;
                            if (y_cord - startY > -(container.getHeight() * 2 / 3) && y_cord - startY < parentLayout.getHeight() - container.getHeight() / 3)
                                layoutParams.topMargin = y_cord - startY;
                            // Very large negative right and bottom margins stop the RelativeLayout
                            // from squeezing the view when its left or top margin pushes it toward
                            // the far edge.
                            layoutParams.rightMargin = -9999999;
                            layoutParams.bottomMargin = -9999999;
                            container.setLayoutParams(layoutParams);
                            break;
                    }
                }
                return true;

            }
        });


        scaleButton.setOnTouchListener(new OnTouchListener() {
            @Override
            @SuppressLint("NewApi")
            public boolean onTouch(View view, MotionEvent event) {
                // Returns true here, so a frozen handle still consumes the touch without resizing.
                if(frozen)
                    return frozen;
            final  int x_cor = (int) event.getRawX();
           final int y_cor= (int) event.getRawY();
            layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    container.invalidate();


                    startX = x_cor;
                    startY = y_cor;
                    // Size and margins are captured once per press; each move computes from these
                    // rather than from the previous move, so rounding does not build up.
                    originalWidth = container.getWidth();
                    originalHeight = container.getHeight();


                    int[] location = new int[2];
                    container.getLocationOnScreen(location);


                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;

                    break;
                case MotionEvent.ACTION_MOVE:


                    // atan2 gives -180 to 180 degrees; negative results are shifted into 0 to 360,
                    // so -30 becomes 330.
                    float angle = (float) Math.toDegrees(Math.atan2(y_cor - startY, x_cor - startX));


                    if (angle < 0) {
                        angle =  360 + angle;
                    }
                    // get length of move vector
                    int moveVectorX = x_cor - startX;
                    int moveVectorY = y_cor - startY;
                    double moveVectorLen = Math.sqrt(moveVectorX*moveVectorX + moveVectorY*moveVectorY);

                    // correct vector length according to current object angle
                    moveVectorX = (int) (moveVectorLen * Math.cos(Math.toRadians( angle - container.getRotation())));
                    // Projects the drag onto the sticker's own axes by subtracting its rotation:
                    // with rotation 0 a 20-pixel drag straight right gives moveVectorX 20 and
                    // moveVectorY 0, while with rotation 90 the same drag gives moveVectorX 0 and
                    // moveVectorY -20, shrinking the height.
                    moveVectorY = (int) (moveVectorLen * Math.sin(Math.toRadians( angle - container.getRotation())));

                    // set dims
                    int newWidth = originalWidth + moveVectorX*2;
                    // Each side grows by twice the projected drag and its margin moves back by the
                    // drag once, keeping the center fixed: original width 250 and moveVectorX 20
                    // give width 290 and a leftMargin 20 less than at the press.
                    int newHeight = originalHeight + moveVectorY*2;


                    parentLayout = (RelativeLayout) getParent();
                    // A size wider or taller than the parent rejects the whole move, leaving the
                    // last accepted size.
                    if (   newWidth >  parentLayout.getWidth()
                            || newHeight >  parentLayout.getHeight() ) {

                        return true;
                    }

                    // Width and height are checked separately, so one axis can stop at the
                    // 150-pixel floor while the other keeps changing.
                    if(newWidth>150) {
                        layoutParams.width = newWidth;
                        layoutParams.leftMargin = startLeftMargin - moveVectorX;
                    }
                    if(newHeight>150) {
                        layoutParams.height = newHeight;
                        layoutParams.topMargin = startTopMargin - moveVectorY;
                    }
                    container.setLayoutParams(layoutParams);
                   // A long click is fired after each applied resize, as setColor also does, so a
                   // long-click listener hears of the change.
                   container.performLongClick();
                    break;


            }
            return true;
        }
    });

        rotateButton.setOnTouchListener(new OnTouchListener() {

        @Override
        @SuppressLint("NewApi")
        public boolean onTouch(View view, MotionEvent event) {
              // Returns true here, so a frozen handle still consumes the touch without rotating.
              if(frozen)
                  return frozen;

            layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            parentLayout =(RelativeLayout) getParent();
            int[] layoutLocation= new int[2];
            parentLayout.getLocationOnScreen(layoutLocation);
           // Touch points are converted into the parent's coordinates to match the margins, which
           // are also relative to the parent.
           final  int x_cord = (int) event.getRawX()-layoutLocation[0];
            final int y_cord = (int) event.getRawY()-layoutLocation[1];
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    container.invalidate();
                    startRotation = container.getRotation();
                    // The center comes from margins plus half the current size; rotation does not
                    // change a view's layout width or height, so this is the unrotated center.
                    centerX = layoutParams.leftMargin + (getWidth() / 2);
                    centerY = layoutParams.topMargin + (getHeight() / 2);
                    startX = x_cord - centerX;
                    // y is flipped so angles follow the usual counterclockwise math convention.
                    startY = centerY - y_cord;
                    break;
                case MotionEvent.ACTION_MOVE:

                    double startAngle = Math.atan2(startY, startX);
                    double newAngle = Math.atan2(centerY - y_cord, x_cord - centerX);
                    // Subtracting the new angle from the start angle turns a clockwise drag into a
                    // positive value, matching View rotation: starting right of center (0 degrees)
                    // and dragging to directly below it (-90 degrees) gives 90, a quarter turn
                    // clockwise.
                    int angle = (int) (Math.toDegrees(startAngle) - Math.toDegrees(newAngle));
                    if (angle < 0)
                        angle += 360;

                    // The rotation at the press is added so the turn continues from where the
                    // sticker was; % 360 wraps sums of 360 or more.
                    container.setRotation((angle + startRotation) % 360);
                    break;
            }

            return true;
        }
    });

        deleteButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!frozen) {
                parentLayout = (RelativeLayout) getParent();
                // The parent's click runs before the view is removed from it.
                parentLayout.performClick();
                parentLayout.removeView(container);
            }
        }
    });

}

    public void hideControls() {

        // INVISIBLE keeps the handles' space in the layout, so hiding them does not shift the
        // clipart.
        deleteButton.setVisibility(INVISIBLE);
        rotateButton.setVisibility(INVISIBLE);
        scaleButton.setVisibility(INVISIBLE);
        controlIcon.setVisibility(View.INVISIBLE);
    }

    public ImageView getImageView(){
        return clipartImage;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public float getOpacity(){
       // Reads the image view's alpha, from 0 to 1.
       return clipartImage.getAlpha();
    }

public void setColor(int color){

    // Drops any earlier tint before the new one is set.
    clipartImage.getDrawable().setColorFilter(null);

    // grayscale the image and shift it towards the given color
    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new float[] {
            0.33f, 0.33f, 0.33f, 0, Color.red(color),
            0.33f, 0.33f, 0.33f, 0, Color.green(color),
            0.33f, 0.33f, 0.33f, 0, Color.blue(color),
            0,0,0,1,0
    });
    // Each color channel becomes 0.33 times the sum of red, green and blue plus that channel of
    // the chosen color, and alpha is kept: a mid-gray pixel of 100,100,100 tinted with pure red
    // 255,0,0 becomes 255 (clamped from 354), 99, 99.
    clipartImage.getDrawable().setColorFilter(colorFilter);
    // The tag keeps the chosen color so it can be read back from the image view.
    clipartImage.setTag(color);
    container.performLongClick();

}
    public void setFreeze(boolean freeze){
       frozen=freeze;
    }

    public void showControls() {
        deleteButton.setVisibility(VISIBLE);
        rotateButton.setVisibility(VISIBLE);
        scaleButton.setVisibility(VISIBLE);
        controlIcon.setVisibility(VISIBLE);
    }
}
