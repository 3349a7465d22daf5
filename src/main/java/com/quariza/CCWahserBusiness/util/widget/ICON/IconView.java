package com.quariza.CCWahserBusiness.util.widget.ICON;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn in the icon font, so that its text shows as icons.
 */
public class IconView extends TextView {
    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontUtils.getIconTypeFace(context));
    }
}
