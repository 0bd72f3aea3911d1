// Working replacement for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only): a text
// title drawn in the clip colour when selected and in the text colour otherwise; sizes in px.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;

public class ClipPagerTitleView extends SimplePagerTitleView {

    public ClipPagerTitleView(Context context) {
        super(context);
    }

    public void setText(String text) {
        super.setText(text);
    }

    @Override
    public void setTextColor(int textColor) {
        mNormalColor = textColor;
        super.setTextColor(textColor);
    }

    public void setClipColor(int clipColor) {
        mSelectedColor = clipColor;
    }

    public void setTextSize(int textSizePx) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.setTextColor(mNormalColor);
    }
}
