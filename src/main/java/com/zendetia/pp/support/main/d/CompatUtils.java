/*
 * Static helpers that branch on the device's API level: one reports whether it is 23 (M) or later,
 * and the other loads a drawable, passing the activity's theme from API 21 on.
 */
package com.zendetia.pp.support.main.d;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class CompatUtils {

    public static boolean isMarshmallowOrLater()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static Drawable getDrawableCompat(Activity activity, int drawableId)
    {
        Drawable drawable;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            drawable = activity.getResources().getDrawable(drawableId, activity.getTheme());
        else
            drawable = activity.getResources().getDrawable(drawableId);

        return drawable;
    }
}
