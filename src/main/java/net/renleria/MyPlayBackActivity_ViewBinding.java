/*
 * Fills MyPlayBackActivity's view fields and its bound string and colour fields. Views are looked
 * up under the decor view or a given root, and each must exist with the expected type. Colours are
 * resolved through ContextCompat, and strings come from the root's resources. unbind clears only
 * the four view fields, leaving the strings and colours set, and throws if it is called twice.
 */
package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPlayBackActivity_ViewBinding implements Unbinder {
    public MyPlayBackActivity target;

    @UiThread
    public MyPlayBackActivity_ViewBinding(MyPlayBackActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPlayBackActivity_ViewBinding(MyPlayBackActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mPremiumIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_premium_camera_indicator, "field 'mPremiumIndicator'", MagicIndicator.class);
        target.mPremiumViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_premium_camera_view_pager, "field 'mPremiumViewPager'", ViewPager.class);

        // Resources come from the root view's context, which is the activity's for the
        // one-argument constructor.
        Context context = source.getContext();
        Resources res = context.getResources();
        // The result is a resolved colour int, ready for the title views' normal and selected
        // colours.
        target.mCommonBlackColor = ContextCompat.getColor(context, R.color.renleria_common_color_black);
        target.mCommonOrangeColor = ContextCompat.getColor(context, R.color.renleria_common_color_orange);
        target.mTitle = res.getString(R.string.renleria_playback);
        target.mSelfCountFormatString = res.getString(R.string.renleria_premium_self_camera_count_format_text);
        target.mBuyCountFormatString = res.getString(R.string.renleria_premium_has_buy_camera_count_format_text);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPlayBackActivity target = this.target;
        // Clearing target first makes any repeated call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views are released; the strings and colour ints keep their values.
        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mPremiumIndicator = null;
        target.mPremiumViewPager = null;
    }
}
