/*
 * Implements ButterKnife's Unbinder for the ad row. The constructor fills the holder's three view
 * fields from the row's view tree, and unbind sets them back to null.
 */
package net.renleria.news.viewholder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class HomeAdHolder_ViewBinding implements Unbinder {
    public HomeAdHolder target;

    @UiThread
    public HomeAdHolder_ViewBinding(HomeAdHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another view type, so the ad layout must
        // contain all three.
        target.mAdName = Utils.findRequiredViewAsType(source, R.id.home_item_ad_name, "field 'mAdName'", TextView.class);
        target.mAdDescribe = Utils.findRequiredViewAsType(source, R.id.home_item_ad_describe, "field 'mAdDescribe'", TextView.class);
        target.mPicture = Utils.findRequiredViewAsType(source, R.id.home_item_ad_picture, "field 'mPicture'", ImageView.class);
    }

    /**
     * Works only once: a second call throws because target is already cleared. Subclasses that
     * override it must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        HomeAdHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdName = null;
        target.mAdDescribe = null;
        target.mPicture = null;
    }
}
