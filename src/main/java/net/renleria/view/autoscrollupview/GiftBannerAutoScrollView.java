/*
 * A gift banner with 25 dp rows, using the cycling list behaviour of BaseAutoScrollUpTextView. Its
 * text and image URL are read straight from each GiftBannerInfo, and the base adapter binds them
 * into every row.
 */
package net.renleria.view.autoscrollupview;

import android.content.Context;
import android.util.AttributeSet;

public class GiftBannerAutoScrollView extends BaseAutoScrollUpTextView<GiftBannerInfo> {
    public GiftBannerAutoScrollView(Context context) {
        super(context);
    }

    public GiftBannerAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftBannerAutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBannerHeight() {
        return 25;
    }

    @Override
    public String getGiftDesc(GiftBannerInfo info) {
        return info.getGiftDesc();
    }

    @Override
    public String getGiftImageRes(GiftBannerInfo info) {
        return info.getGiftImageRes();
    }
}
