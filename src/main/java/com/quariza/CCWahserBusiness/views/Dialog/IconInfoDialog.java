/*
 * Shows a themed dialog with an icon glyph and a line of text, built through the nested Builder.
 * Callers store the icon and the text, each with a color, through the setters and then call
 * create(). create() inflates the layout, adds it to a new dialog and copies the stored values
 * into the two views. close() dismisses the dialog made by the last create() call, so it needs
 * create() to have run first.
 */
package com.quariza.CCWahserBusiness.views.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.util.widget.ICON.IconView;

/**
 * 图标加文字的弹出层
 */

public class IconInfoDialog extends Dialog {
    public static LayoutInflater inflater;
    public IconInfoDialog(Context context) {
        super(context);
    }

    //自定义样式以及主题
    public IconInfoDialog(Context context, int themeResId){
        super(context,themeResId);
    }


    public static class Builder{
        private Context context;
        private IconView iconView;
        private TextView infoText;
        private String icon, info;
        private int iconColor,infoColor;

        private IconInfoDialog dialog;//用于接受create方法的返回值
        private View layout;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns null until create() has run, because the view is looked up there; after that it
         * is the live view, so callers can change the icon directly.
         */
        public IconView getIconView() {
            return iconView;
        }
        public TextView getInfoText() {
            return infoText;
        }

        //设置icon View值
        public void setIconView(String icon, int iconColor){
            // Only stores the values; they reach the views in create(), so calling this afterwards
            // does not change a dialog already built. A color left unset stays 0, which Android
            // reads as fully transparent.
            this.icon = icon;
            this.iconColor = iconColor;
        }

        //设置InoText值
        public void setInfoText(String info, int infoColor){
            this.info = info;
            this.infoColor = infoColor;
        }

        //关闭弹窗
        public Builder close(){
            dialog.dismiss();
            return this;
        }

        public IconInfoDialog create(){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            //在构造方法中倒入style主题
            dialog = new IconInfoDialog(context,R.style.DialogTheme);
            //通过LayoutInflater来加载一个xml的布局文件作为一个view对象
            layout = inflater.inflate(R.layout.icon_info_dialog, null);
            //设置dialog的布局,这里采用的是addContentView(View view, LayoutParams params)(注意这里不是setContentView)
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

            // Both ids must exist in icon_info_dialog, or the lookups return null and the setters
            // below cannot run.
            iconView = layout.findViewById(R.id.iconInfoDialog_icon);
            infoText = layout.findViewById(R.id.iconInfoDialog_infoText);
            //内容文本信息值
            iconView.setTextColor(iconColor);
            iconView.setText(icon);
            infoText.setTextColor(infoColor);
            infoText.setText(info);
            return dialog;
        }
    }


}
