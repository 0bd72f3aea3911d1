/*
 * A pager tab title that blends its text color between the normal and selected colors and grows
 * while its page is entered. The indicator calls onEnter and onLeave with a fraction during
 * scrolling, and onSelected/onDeselected when a page settles. The selection callbacks set only the
 * color, so the scale stays wherever the last enter or leave call put it.
 */
package net.renleria.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.renleria.R;

public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);

        // Text is centered vertically, with horizontal padding taken from the dp_12 dimension
        // resource.
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_12);
        setPadding(padding, 0, padding, 0);
    }

    public int selectedColor;
    public int normalColor;

    /**
     * Extra scale at full selection; with 0.15 the selected title is drawn at 1.15 times its size.
     */
    public float scaleFactor = 0.15f;

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(getSelectedColor());
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(getNormalColor());
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, getSelectedColor(), getNormalColor()));
        // Scale falls from 1+f to 1 as leavePercent goes from 0 to 1. With f=0.15 and leavePercent
        // 0.4, the scale is 1.15 - 0.06 = 1.09.
        setScaleX((1 + scaleFactor) - scaleFactor * leavePercent);
        setScaleY((1 + scaleFactor) - scaleFactor * leavePercent);

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, getNormalColor(), getSelectedColor()));
        // Mirror of onLeave: with f=0.15 and enterPercent 0.4, the scale is 1.06, reaching 1.15 at
        // 1.
        setScaleX(1 + scaleFactor * enterPercent);
        setScaleY(1 + scaleFactor * enterPercent);

    }
}
