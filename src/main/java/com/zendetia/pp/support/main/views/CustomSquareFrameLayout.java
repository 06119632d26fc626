package com.zendetia.pp.support.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomSquareFrameLayout extends FrameLayout {

    public CustomSquareFrameLayout(Context context) {
        super(context);
    }
    public CustomSquareFrameLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Uses the width spec for both dimensions, children included, so the frame is as tall as it
     * is wide.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        // Height is replaced with width before super sees it, keeping size callbacks square.
        h=w;
        super.onSizeChanged(w,h,oldw,oldh);
    }
}
