/*
 * Loads the icon typeface from the app assets on first use and returns that same Typeface to every
 * later caller; a synchronized re-check stops concurrent first calls from loading it twice.
 */
package com.quariza.CCWahserBusiness.util.widget.ICON;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {
    private static Typeface iconFace;

    public static Typeface getIconTypeFace(Context context) {
        if (iconFace == null) {
            synchronized (FontUtils.class) {
                if (iconFace == null) {
                    iconFace = Typeface.createFromAsset(context.getAssets(), "fonts/CCWasher.ttf");
                }
            }
        }

        return iconFace;
    }
}
