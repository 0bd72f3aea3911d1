/*
 * A pager tab title built as a frame holding one centered text view. It switches the text color
 * and the rounded background drawable between selected and normal states. Scroll progress passed
 * to onEnter and onLeave is ignored, so the switch is instant when selection changes.
 */
package net.renleria.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.renleria.R;

public class ScheduleContributionPagerTitleView extends FrameLayout implements IPagerTitleView{
    /**
     * This constructor creates no text view, and textView stays null. onSelected, onDeselected and
     * setText all use textView, so they rely on the three-argument constructor.
     */
    public ScheduleContributionPagerTitleView(Context context) {
        super(context);
    }

    public int normalColor;//一般状态的颜色
    public int selectedColor;//选中时的颜色
    public TextView textView;

    public ScheduleContributionPagerTitleView(Context context, int normalColor, int selectedColor) {
        super(context);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;

        textView = new TextView(context);
        // WRAP_CONTENT with center gravity keeps the text and its background pill centered inside
        // the frame.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(textView,layoutParams);
        // Padding of 20dp horizontally and 5dp vertically, converted to pixels, sets how far the
        // rounded background extends around the text.
        textView.setPadding(UIUtil.dip2px(context, 20), UIUtil.dip2px(context, 5)
                , UIUtil.dip2px(context, 20), UIUtil.dip2px(context, 5));
    }

    @Override
    public void onSelected(int i, int i1) {
        textView.setTextColor(selectedColor);
        textView.setBackgroundResource(R.drawable.renleria_rect_light_orange_18_radius);
    }

    @Override
    public void onDeselected(int i, int i1) {
        textView.setTextColor(normalColor);
        textView.setBackgroundResource(R.drawable.renleria_rect_common_grey_18_radius);
    }

    @Override
    public void onLeave(int i, int i1, float v, boolean b) {

    }

    @Override
    public void onEnter(int i, int i1, float v, boolean b) {
        
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
