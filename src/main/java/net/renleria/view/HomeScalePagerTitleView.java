/*
 * Tab title text for a MagicIndicator common navigator. The navigator calls the IPagerTitleView
 * hooks as pages change, and this view answers by recolouring its text on selection and scaling it
 * while a page scrolls in or out. The colours are resolved from resources when the view is built
 * and kept in public fields.
 */
package net.renleria.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeScalePagerTitleView extends AppCompatTextView implements IPagerTitleView {

    /**
     * Extra scale at full selection, so the title grows from 1.0 to 1.2.
     */
    private float                 scaleDelta          = 0.2f;
    public int                   whiteTextColor     = AppUtils.getColor(R.color.colorWhite);
    public int                   greyTextColor      = AppUtils.getColor(R.color.color_999999);
    public int                   orangeTextColor   = AppUtils.getColor(R.color.color_ff6633);

    private String currentItem;

    public HomeScalePagerTitleView(Context context) {
        super(context);
        currentItem = currentItem;
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_14);
        setPadding(padding, 0, padding, 0);
    }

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

    public int selectedColor, normalColor;

    @Override
    public void onSelected(int index, int totalCount) {
        Log.e("TEST","选中.index == " + index);
        // Index 1 turns white when selected and every other index turns orange; totalCount is not
        // consulted.
        if (index == 1){
            setTextColor(whiteTextColor);
        }else {
            setTextColor(orangeTextColor);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        Log.e("TEST","未选中.index == " + index);
        Log.e("TEST","currentItem == " + currentItem);
        // Putting the literal first means a null currentItem does not throw, and null takes the
        // grey branch.
        if ("".equals(currentItem)){
            setTextColor(whiteTextColor);
        }else {
            setTextColor(greyTextColor);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

        // leavePercent 0 keeps 1.2, 0.5 gives 1.1 and 1 returns to 1.0. Both axes scale together,
        // so the text keeps its proportions.
        float scale = 1 + scaleDelta * (1 - leavePercent);
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

        // The mirror of onLeave: enterPercent 0 gives 1.0 and 1 gives 1.2, so the incoming title
        // grows as the outgoing one shrinks.
        float scale = 1 + scaleDelta * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

}
