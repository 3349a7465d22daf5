/*
 * Shows a themed confirmation dialog with a message and two buttons, built through the nested
 * Builder. Callers set the message and button labels, attach a click listener to each button, then
 * call create(). create() inflates the layout, adds it to a new dialog and binds the stored text
 * and listeners. The buttons do not dismiss the dialog on their own; a listener can do so through
 * close(), which acts on the dialog from the last create() call.
 */
package com.quariza.CCWahserBusiness.views.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quariza.CCWahserBusiness.R;

/**
 *   用于确认是或否的弹出层
 */

public class YesNoConfirm extends Dialog {
    public static LayoutInflater inflater;
    public YesNoConfirm(Context context) {
        super(context);
    }

    //自定义样式以及主题
    public YesNoConfirm(Context context, int themeResId){
        super(context,themeResId);
    }


    public static class Builder{
        private Context context;
        private TextView titleText;
        private Button leftBtn,rightBtn;

        private YesNoConfirm dialog;//用于接受create方法的返回值
        private View layout;

        private String info,leftBtnText,rightBtnText;
        private View.OnClickListener leftClick,rightClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnleftClick(View.OnClickListener leftClick) {
            this.leftClick = leftClick;
            return this;
        }

        public Builder setOnrightClick(View.OnClickListener rightClick) {
            this.rightClick = rightClick;
            return this;
        }

        /**
         * Returns void, unlike the listener setters, so it cannot sit in a call chain; the strings
         * are applied only when create() runs.
         */
        public void setConfirmText(String info,String leftBtnText,String rightBtnText){
            this.info = info;
            this.leftBtnText = leftBtnText;
            this.rightBtnText = rightBtnText;
        }

        //关闭弹窗
        public Builder close(){
            dialog.dismiss();
            return this;
        }

        public YesNoConfirm create(){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            //在构造方法中倒入style主题
            dialog = new YesNoConfirm(context,R.style.DialogTheme);
            //通过LayoutInflater来加载一个xml的布局文件作为一个view对象
            layout = inflater.inflate(R.layout.yesno_confirm, null);
            //设置dialog的布局,这里采用的是addContentView(View view, LayoutParams params)(注意这里不是setContentView)
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

            titleText = layout.findViewById(R.id.yesno_confirm_titleText);
            leftBtn = layout.findViewById(R.id.yesno_confirm_leftBtn);
            rightBtn = layout.findViewById(R.id.yesno_confirm_rightBtn);

            //按钮文字值
            leftBtn.setText(leftBtnText);
            rightBtn.setText(rightBtnText);

            //内容文本信息值
            titleText.setText(info);
            //按钮对应的事件处理
            leftBtn.setOnClickListener(leftClick);
            // A null listener leaves that button with no click handling; listeners are bound only
            // here, so setting one after create() has no effect on the dialog already built.
            rightBtn.setOnClickListener(rightClick);
            return dialog;
        }
    }


}
