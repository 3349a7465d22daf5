/*
 * Title bar that inflates its layout into itself and configures three parts, the left icon, the
 * left text and the title, from GoBackTitleBar XML attributes. Each part first gets its visibility
 * flag, then its text; a missing or empty text hides the part even if its flag is true. A part
 * with text also gets its color, defaulting to textColorDark, and its size, which is read in
 * pixels and converted back to sp. One click listener can be attached to the left icon and the
 * left text, and getters expose the inner views for changes at runtime.
 */
package com.quariza.CCWahserBusiness.util.widget.TitleBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.util.widget.ICON.IconView;

/**
 * Title bar with a back icon, left text and title, configured from GoBackTitleBar attributes.
 */
public class GoBackTitleBar extends RelativeLayout {
    private IconView titleBarLeftIcon;
    private TextView titleBarLeftText;
    private TextView titleBarTitle;
    private View gobacktitleBar;

    public GoBackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.titlebar_goback_widget, this, true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // scaledDensity converts pixel sizes back to sp, because setTextSize(float) reads its
        // argument as sp.
        float fontVal = dm.scaledDensity;
        gobacktitleBar = findViewById(R.id.gobacktitleBar);
        titleBarLeftIcon = findViewById(R.id.titleBar_leftIcon);
        titleBarLeftText = findViewById(R.id.titleBar_leftText);
        titleBarTitle = findViewById(R.id.titleBar_titleText);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GoBackTitleBar);
        if (attributes != null) {
            // Background resource taken from goBackBackground.
            int titleBarBackGround = attributes.getResourceId(R.styleable.GoBackTitleBar_goBackBackground,
                    getResources().getColor(R.color.translate));
            setBackgroundResource(titleBarBackGround);

            boolean left_icon_visible = attributes.getBoolean(R.styleable.GoBackTitleBar_goBackLeftIconVisible, true);
            // Only an explicit false hides the icon; when the attribute is absent it defaults to
            // visible.
            if (left_icon_visible) {
                titleBarLeftIcon.setVisibility(VISIBLE);
            } else {
                titleBarLeftIcon.setVisibility(GONE);
            }
            String left_icon_text = attributes.getString(R.styleable.GoBackTitleBar_goBackLeftIconText);
            // Empty or absent text overrides the visibility flag and hides the icon, so the flag
            // matters only when text is given.
            if (!TextUtils.isEmpty(left_icon_text)) {
                titleBarLeftIcon.setText(left_icon_text);
                int leftButtonTextColor = attributes.getColor(R.styleable.GoBackTitleBar_goBackLeftIconColor,
                        getResources().getColor(R.color.textColorDark));
                titleBarLeftIcon.setTextColor(leftButtonTextColor);
                // Example: with no size attribute and a scaledDensity of 3, the 16sp default
                // becomes 48px, and 48 / 3 = 16 is passed to setTextSize.
                float btnTextSize = attributes.getDimensionPixelSize(R.styleable.GoBackTitleBar_goBackLeftIconSize,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                titleBarLeftIcon.setTextSize(btnTextSize / fontVal);
            } else {
                titleBarLeftIcon.setVisibility(GONE);
            }


            boolean left_text_visible = attributes.getBoolean(R.styleable.GoBackTitleBar_goBackLeftTextVisible, true);
            if (left_text_visible) {
                titleBarLeftText.setVisibility(VISIBLE);
            } else {
                titleBarLeftText.setVisibility(GONE);
            }
            String left_text_text = attributes.getString(R.styleable.GoBackTitleBar_goBackLeftTextText);
            // As with the icon, no text means the left text stays hidden whatever its visible flag
            // says.
            if (!TextUtils.isEmpty(left_text_text)) {
                titleBarLeftText.setText(left_text_text);
                int left_text_color = attributes.getColor(R.styleable.GoBackTitleBar_goBackLeftTextColor,
                        getResources().getColor(R.color.textColorDark));
                titleBarLeftText.setTextColor(left_text_color);
                // The default is 14sp, smaller than the icon and title: at a scaledDensity of 2
                // that is 28px, and 28 / 2 = 14.
                float btnTextSize = attributes.getDimensionPixelSize(R.styleable.GoBackTitleBar_goBackLeftTextSize,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
                titleBarLeftText.setTextSize(btnTextSize / fontVal);
            } else {
                titleBarLeftText.setVisibility(GONE);
            }


            boolean title_visible = attributes.getBoolean(R.styleable.GoBackTitleBar_goBackTitleVisible, true);
            if (title_visible) {
                titleBarTitle.setVisibility(VISIBLE);
            } else {
                titleBarTitle.setVisibility(GONE);
            }
            String title_text = attributes.getString(R.styleable.GoBackTitleBar_goBackTitleText);
            // No title text hides the title, and its size defaults to 16sp.
            if (!TextUtils.isEmpty(title_text)) {
                titleBarTitle.setText(title_text);
                int title_color = attributes.getColor(R.styleable.GoBackTitleBar_goBackTitleColor,
                        getResources().getColor(R.color.textColorDark));
                titleBarTitle.setTextColor(title_color);
                float btnTextSize = attributes.getDimensionPixelSize(R.styleable.GoBackTitleBar_goBackTitleSize,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                titleBarTitle.setTextSize(btnTextSize / fontVal);
            } else {
                titleBarTitle.setVisibility(GONE);
            }
            // Every attribute has to be read before this call, because the TypedArray must not be
            // used after it is recycled.
            attributes.recycle();
        }
    }

    /**
     * The title itself gets no listener, and both views share this one, so a handler that must
     * tell them apart checks the view's id; null is ignored.
     */
    public void setTitleClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            titleBarLeftIcon.setOnClickListener(onClickListener);
            titleBarLeftText.setOnClickListener(onClickListener);
        }
    }

    public IconView getTitleBarLeftIcon() {
        return this.titleBarLeftIcon;
    }

    public TextView getTitleBarLeftText() {
        return this.titleBarLeftText;
    }

    /**
     * Setting text on a returned view at runtime does not undo GONE applied for a missing
     * attribute, so callers must also set visibility.
     */
    public TextView getTitleBarTitle() {
        return this.titleBarTitle;
    }
}
