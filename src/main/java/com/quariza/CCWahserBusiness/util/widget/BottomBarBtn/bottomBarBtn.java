/*
 * Compound bottom-bar button that inflates its layout into itself and exposes the inner ImageView.
 * Clicks are attached to that image, not to the LinearLayout, so touches outside the image are not
 * delivered. A null listener is ignored, so this method cannot clear a listener once it is set.
 */
package com.quariza.CCWahserBusiness.util.widget.BottomBarBtn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quariza.CCWahserBusiness.R;

public class bottomBarBtn extends LinearLayout {
    private ImageView btn;
    private TextView btnText;

    public bottomBarBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bottombar_btn_widget, this, true);
        btn = findViewById(R.id.bottomMenu_Btn);
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            btn.setOnClickListener(onClickListener);
        }
    }

    public ImageView getBtn() {
        return this.btn;
    }
}
