/*
 * Builds a guide popup from the guide_pop layout that shows one text bubble, chosen by a type
 * code, and offers helpers that show it anchored below a view. The constructor inflates the layout
 * and sizes the window to about half the screen width. It makes the window non-focusable,
 * dismissed by outside touches or a tap on its content, and transparent. It then fills the chosen
 * text view and shows that view's container. The setters change a bubble's text later, and every
 * show method dismisses the popup instead when it is already showing, so a second call toggles it
 * off.
 */
package net.renleria.simulation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.renleria.R;

public class AddPopWindow extends PopupWindow {

    /**
     * Kept as fields so the setters can change a bubble's text after construction.
     */
    public TextView leftText ,rightText,tenText,swipText,swipClickText;

    public View popupView;

    @SuppressLint("InflateParams")
    public AddPopWindow(Activity mContext, String text,int type,boolean isNameText) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.guide_pop, null);
        int height = mContext.getWindowManager().getDefaultDisplay().getHeight();
        // The deprecated Display sizes are in pixels; with a width of 1080, a name popup gets
        // 1080/2 - 60 = 480 and any other gets 1080/2 + 50 = 590.
        int width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(popupView);
        if(isNameText){
            this.setWidth(width / 2 - 60);
        }else {
            this.setWidth(width / 2 + 50);
        }
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the window underneath keeps input focus, while a touch outside the
        // popup dismisses it.
        this.setFocusable(false);
        this.setOutsideTouchable(true);
        this.update();
        // Color 0 is fully transparent, so only the inflated layout's own drawing is visible.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.AnimationPreview);

        leftText = popupView.findViewById(R.id.toast_test_left);
        rightText = popupView.findViewById(R.id.toast_test_right);
        swipText = popupView.findViewById(R.id.toast_test_swip);
        LinearLayout toast_test_left_lay = popupView.findViewById(R.id.toast_test_left_lay);
        LinearLayout toast_test_right_lay = popupView.findViewById(R.id.toast_test_right_lay);
        LinearLayout toast_test_swip_lay = popupView.findViewById(R.id.toast_test_swip_lay);
        LinearLayout toast_ten_text_lay = popupView.findViewById(R.id.toast_ten_text_lay);
        LinearLayout toast_test_swip_click_lay = popupView.findViewById(R.id.toast_test_swip_click_lay);
        swipClickText = popupView.findViewById(R.id.toast_test_swip_click);
        tenText = popupView.findViewById(R.id.ten_text);
        // A tap anywhere on the popup's content closes it.
        popupView.setOnClickListener(v -> dismiss());
        // Type codes: 0 left bubble, 1 right, 2 swipe, 3 ten_text, 4 swipe-click. Cases 0 to 3
        // never touch the swipe-click container, so it keeps its layout visibility. Any other type
        // leaves all visibilities as in the layout and the text unused.
        switch (type){
            case 0:
                leftText.setText(text);
                toast_test_left_lay.setVisibility(View.VISIBLE);
                toast_test_right_lay.setVisibility(View.GONE);
                toast_test_swip_lay.setVisibility(View.GONE);
                toast_ten_text_lay.setVisibility(View.GONE);
                break;
            case 1:
                rightText.setText(text);
                toast_test_left_lay.setVisibility(View.GONE);
                toast_test_right_lay.setVisibility(View.VISIBLE);
                toast_test_swip_lay.setVisibility(View.GONE);
                toast_ten_text_lay.setVisibility(View.GONE);
                break;
            case 2:
                swipText.setText(text);
                toast_test_left_lay.setVisibility(View.GONE);
                toast_test_right_lay.setVisibility(View.GONE);
                toast_test_swip_lay.setVisibility(View.VISIBLE);
                toast_ten_text_lay.setVisibility(View.GONE);
                break;
            case 3:
                tenText.setText(text);
                toast_test_left_lay.setVisibility(View.GONE);
                toast_test_right_lay.setVisibility(View.GONE);
                toast_test_swip_lay.setVisibility(View.GONE);
                toast_ten_text_lay.setVisibility(View.VISIBLE);
                break;
            case 4:
                swipClickText.setText(text);
                toast_test_left_lay.setVisibility(View.GONE);
                toast_test_right_lay.setVisibility(View.GONE);
                toast_test_swip_lay.setVisibility(View.GONE);
                toast_ten_text_lay.setVisibility(View.GONE);
                toast_test_swip_click_lay.setVisibility(View.VISIBLE);

        }


    }

    public void setLeft(String text){
        leftText.setText(text);
    }

    public void setRight(String text){
        rightText.setText(text);
    }
    public void setSwip(String text){
        swipText.setText(text);
    }
    public void setSwipClick(String text){
        swipClickText.setText(text);
    }

    public void setTen(String text){
        tenText.setText(text);
    }
    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View  parent) {

        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 18);
        } else {
            this.dismiss();
        }
    }

    /**
     * The offset is negated, so a positive plus lifts the popup by that many pixels, overlapping
     * the anchor.
     */
    public void showPopupWindowDropPlus(View  parent,int plus) {

        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, -plus);
        } else {
            this.dismiss();
        }
    }

    /**
     * With a null anchor nothing is shown; otherwise the popup is lifted 50 px onto the anchor.
     */
    public void showSwip(View  parent) {

        if (!this.isShowing()) {
            if(parent!=null) {
                // 以下拉方式显示popupwindow
                this.showAsDropDown(parent, 0, -50);
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * Same as showSwip, but lifted 210 px.
     */
    public void showTop(View  parent) {

        if (!this.isShowing()) {
            if(parent!=null) {
                this.showAsDropDown(parent, 0, -210);
            }
        } else {
            this.dismiss();
        }
    }


    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View  parent,int x,int y) {

        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, x, -y);
        } else {
            this.dismiss();
        }
    }


}
