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
 * Title bar with a back icon, left text and title, configured from GoBackTitleBar attributes read
 * by index.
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
        float fontVal = dm.scaledDensity;
        gobacktitleBar = findViewById(R.id.gobacktitleBar);
        titleBarLeftIcon = (IconView) findViewById(R.id.titleBar_leftIcon);
        titleBarLeftText = (TextView) findViewById(R.id.titleBar_leftText);
        titleBarTitle = (TextView) findViewById(R.id.titleBar_titleText);

        // Indices follow the declaration order of R.styleable.GoBackTitleBar: 0 background, 1-3
        // visibility, 4-6 text, 7-9 color, 10-12 size, each group covering left icon, left text
        // and title. Reordering the declared attributes changes what these reads return.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GoBackTitleBar);
        if (attributes != null) {
            int titleBarBackGround = attributes.getResourceId(0, getResources().getColor(R.color.translate));
            setBackgroundResource(titleBarBackGround);

            boolean left_icon_visible = attributes.getBoolean(1, true);
            // The flag alone does not show the view. An empty text attribute below hides it
            // anyway, and a false flag keeps it hidden even with text.
            if (left_icon_visible) {
                titleBarLeftIcon.setVisibility(VISIBLE);
            } else {
                titleBarLeftIcon.setVisibility(GONE);
            }
            String left_icon_text = attributes.getString(4);
            if (!TextUtils.isEmpty(left_icon_text)) {
                titleBarLeftIcon.setText(left_icon_text);
                int leftButtonTextColor = attributes.getColor(7, getResources().getColor(R.color.textColorDark));
                titleBarLeftIcon.setTextColor(leftButtonTextColor);
                // The attribute arrives in pixels, and setTextSize(float) takes sp, so dividing by
                // scaledDensity converts back. For example, the 16sp default at scaledDensity 3 is
                // 48px, and 48 / 3 = 16.
                float btnTextSize = attributes.getDimensionPixelSize(10, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        16, getResources().getDisplayMetrics()));
                titleBarLeftIcon.setTextSize(btnTextSize / fontVal);
            } else {
                titleBarLeftIcon.setVisibility(GONE);
            }


            boolean left_text_visible = attributes.getBoolean(2, true);
            if (left_text_visible) {
                titleBarLeftText.setVisibility(VISIBLE);
            } else {
                titleBarLeftText.setVisibility(GONE);
            }
            String left_text_text = attributes.getString(5);
            if (!TextUtils.isEmpty(left_text_text)) {
                titleBarLeftText.setText(left_text_text);
                int left_text_color = attributes.getColor(8, getResources().getColor(R.color.textColorDark));
                titleBarLeftText.setTextColor(left_text_color);
                float btnTextSize = attributes.getDimensionPixelSize(11, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        14, getResources().getDisplayMetrics()));
                titleBarLeftText.setTextSize(btnTextSize / fontVal);
            } else {
                titleBarLeftText.setVisibility(GONE);
            }


            boolean title_visible = attributes.getBoolean(3, true);
            if (title_visible) {
                titleBarTitle.setVisibility(VISIBLE);
            } else {
                titleBarTitle.setVisibility(GONE);
            }
            String title_text = attributes.getString(6);
            if (!TextUtils.isEmpty(title_text)) {
                titleBarTitle.setText(title_text);
                int left_text_color = attributes.getColor(9, getResources().getColor(R.color.textColorDark));
                titleBarTitle.setTextColor(left_text_color);
                float btnTextSize = attributes.getDimensionPixelSize(12, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        16, getResources().getDisplayMetrics()));
                titleBarTitle.setTextSize(btnTextSize / fontVal);
            } else {
                titleBarTitle.setVisibility(GONE);
            }
            // Must come after every read; the TypedArray cannot be used once recycled.
            attributes.recycle();
        }
    }

    /**
     * One listener serves both left views, so callers tell them apart by view id. The title gets
     * no listener, and null is ignored.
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

    public TextView getTitleBarTitle() {
        return this.titleBarTitle;
    }
}
