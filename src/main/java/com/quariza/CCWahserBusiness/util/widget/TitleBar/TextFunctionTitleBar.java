/*
 * Title bar that inflates its layout into itself and configures five parts from
 * TextFunctionTitleBar XML attributes: a left icon, a left text, a title and two right-side texts.
 * Each part follows the same steps: apply the visibility flag, then hide the part if its text
 * attribute is missing or empty, otherwise set text, color (default textColorDark) and size. The
 * left parts and the title default to visible, while both right texts default to hidden, so a
 * right text shows only when its visible flag is true and its text is given. Sizes are read in
 * pixels and converted back to sp for setTextSize. setTitleClickListener gives one shared listener
 * to the left icon, the left text and both right texts, but not to the title.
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
 * Title bar like GoBackTitleBar plus two right-side texts, configured from TextFunctionTitleBar
 * attributes.
 */
public class TextFunctionTitleBar extends RelativeLayout {
    private IconView titleBarLeftIcon;
    private TextView titleBarRightText1;
    private TextView titleBarRightText2;
    private TextView titleBarLeftText;
    private TextView titleBarTitle;

    public TextFunctionTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.titlebar_textfunction_widget, this, true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Dividing a pixel size by scaledDensity yields sp, the unit that setTextSize(float)
        // expects.
        float fontVal = dm.scaledDensity;
        titleBarLeftIcon = findViewById(R.id.titleBar_leftIcon);
        titleBarLeftText = findViewById(R.id.titleBar_leftText);
        titleBarTitle = findViewById(R.id.titleBar_titleText);
        titleBarRightText1 = findViewById(R.id.titleBar_rightText1);
        titleBarRightText2 = findViewById(R.id.titleBar_rightText2);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextFunctionTitleBar);
        if (attributes != null) {
            // Background resource taken from the textFunctionBackground attribute.
            int titleBarBackGround = attributes.getResourceId(R.styleable.TextFunctionTitleBar_textFunctionBackground,
                    getResources().getColor(R.color.translate));
            setBackgroundResource(titleBarBackGround);

            // The left icon defaults to visible and is hidden only by an explicit false.
            boolean left_icon_visible = attributes.getBoolean(R.styleable.TextFunctionTitleBar_textFunctionLeftIconVisible,
                    true);
            if (left_icon_visible) {
                titleBarLeftIcon.setVisibility(VISIBLE);
            } else {
                titleBarLeftIcon.setVisibility(GONE);
            }
            String left_icon_text = attributes.getString(R.styleable.TextFunctionTitleBar_textFunctionLeftIconText);
            // A missing or empty icon text hides the icon even when its visible flag is true.
            if (!TextUtils.isEmpty(left_icon_text)) {
                titleBarLeftIcon.setText(left_icon_text);
                int leftButtonTextColor = attributes.getColor(R.styleable.TextFunctionTitleBar_textFunctionLeftIconColor,
                        getResources().getColor(R.color.textColorDark));
                titleBarLeftIcon.setTextColor(leftButtonTextColor);
                // Example: with no size attribute and a scaledDensity of 2, the 16sp default is
                // 32px, and 32 / 2 = 16sp is applied.
                float btnTextSize = attributes.getDimensionPixelSize(R.styleable.TextFunctionTitleBar_textFunctionLeftIconSize,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                titleBarLeftIcon.setTextSize(btnTextSize / fontVal);
            } else {
                titleBarLeftIcon.setVisibility(GONE);
            }


            boolean left_text_visible = attributes.getBoolean(R.styleable.TextFunctionTitleBar_textFunctionLeftTextVisible,
                    true);
            if (left_text_visible) {
                titleBarLeftText.setVisibility(VISIBLE);
            } else {
                titleBarLeftText.setVisibility(GONE);
            }
            String left_text_text = attributes.getString(R.styleable.TextFunctionTitleBar_textFunctionLeftTextText);
            // No left text means the view is hidden regardless of its flag.
            if (!TextUtils.isEmpty(left_text_text)) {
                titleBarLeftText.setText(left_text_text);
                int left_text_color = attributes.getColor(R.styleable.TextFunctionTitleBar_textFunctionLeftTextColor,
                        getResources().getColor(R.color.textColorDark));
                titleBarLeftText.setTextColor(left_text_color);
                // The left text's default size is 14sp, smaller than the icon and the title.
                float btnTextSize = attributes.getDimensionPixelSize(R.styleable.TextFunctionTitleBar_textFunctionLeftTextSize,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
                titleBarLeftText.setTextSize(btnTextSize / fontVal);
            } else {
                titleBarLeftText.setVisibility(GONE);
            }


            boolean title_visible = attributes.getBoolean(R.styleable.TextFunctionTitleBar_textFunctionTitleVisible,
                    true);
            if (title_visible) {
                titleBarTitle.setVisibility(VISIBLE);
            } else {
                titleBarTitle.setVisibility(GONE);
            }
            String title_text = attributes.getString(R.styleable.TextFunctionTitleBar_textFunctionTitleText);
            // The title follows the same rule, with a default size of 16sp.
            if (!TextUtils.isEmpty(title_text)) {
                titleBarTitle.setText(title_text);
                int title_color = attributes.getColor(R.styleable.TextFunctionTitleBar_textFunctionTitleColor,
                        getResources().getColor(R.color.textColorDark));
                titleBarTitle.setTextColor(title_color);
                float btnTextSize = attributes.getDimensionPixelSize(R.styleable.TextFunctionTitleBar_textFunctionTitleSize,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                titleBarTitle.setTextSize(btnTextSize / fontVal);
            } else {
                titleBarTitle.setVisibility(GONE);
            }


            // Unlike the left parts, this defaults to false, so the first right text stays hidden
            // unless the layout sets the flag to true.
            boolean right_text1_visible = attributes.getBoolean(R.styleable.TextFunctionTitleBar_textFunctionRightText1Visible,
                    false);
            if (right_text1_visible) {
                titleBarRightText1.setVisibility(VISIBLE);
            } else {
                titleBarRightText1.setVisibility(GONE);
            }
            String right_text1_text = attributes.getString(R.styleable.TextFunctionTitleBar_textFunctionRightText1Text);
            // Even with the flag true, a missing or empty text hides the view, so both attributes
            // are needed for it to appear.
            if (!TextUtils.isEmpty(right_text1_text)) {
                titleBarRightText1.setText(right_text1_text);
                int right_text1_color = attributes.getColor(R.styleable.TextFunctionTitleBar_textFunctionRightText1Color,
                        getResources().getColor(R.color.textColorDark));
                titleBarRightText1.setTextColor(right_text1_color);
                // Example: the 14sp default at a scaledDensity of 3 is 42px, and 42 / 3 = 14sp is
                // applied.
                float btnTextSize = attributes.getDimensionPixelSize(R.styleable.TextFunctionTitleBar_textFunctionRightText1Size,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
                titleBarRightText1.setTextSize(btnTextSize / fontVal);
            } else {
                titleBarRightText1.setVisibility(GONE);
            }


            // The second right text also defaults to hidden and needs both the flag and a text to
            // appear.
            boolean right_text2_visible = attributes.getBoolean(R.styleable.TextFunctionTitleBar_textFunctionRightText2Visible,
                    false);
            if (right_text2_visible) {
                titleBarRightText2.setVisibility(VISIBLE);
            } else {
                titleBarRightText2.setVisibility(GONE);
            }
            String right_text2_text = attributes.getString(R.styleable.TextFunctionTitleBar_textFunctionRightText2Text);
            if (!TextUtils.isEmpty(right_text2_text)) {
                titleBarRightText2.setText(right_text2_text);
                int right_text2_color = attributes.getColor(R.styleable.TextFunctionTitleBar_textFunctionRightText2Color,
                        getResources().getColor(R.color.textColorDark));
                titleBarRightText2.setTextColor(right_text2_color);
                // The default size is 14sp, the same as the first right text.
                float btnTextSize = attributes.getDimensionPixelSize(R.styleable.TextFunctionTitleBar_textFunctionRightText2Size,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
                titleBarRightText2.setTextSize(btnTextSize / fontVal);
            } else {
                titleBarRightText2.setVisibility(GONE);
            }
            // Every attribute is read above this line, because a recycled TypedArray must not be
            // used again.
            attributes.recycle();
        }
    }

    /**
     * The four views share one listener, so the handler tells them apart by view id; the title
     * gets none, and a null listener is ignored.
     */
    public void setTitleClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            titleBarLeftIcon.setOnClickListener(onClickListener);
            titleBarLeftText.setOnClickListener(onClickListener);
            titleBarRightText1.setOnClickListener(onClickListener);
            titleBarRightText2.setOnClickListener(onClickListener);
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

    /**
     * Text set on a right view at runtime leaves it hidden if its attributes made it GONE, so
     * callers must also set visibility.
     */
    public TextView getTitleBarRightText1() {
        return this.titleBarRightText1;
    }

    public TextView getTitleBarRightText2() {
        return this.titleBarRightText2;
    }
}
