/*
 * Connects a BaseBlogViewHolder to its row views. The constructor looks up each id under source
 * with ButterKnife's Utils and stores the result in the matching public field, and unbind() nulls
 * the same fields. A missing id or a wrong view class makes construction throw, naming the field.
 * A second unbind() throws because target is already null.
 */
package net.renleria.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class BaseBlogViewHolder_ViewBinding implements Unbinder {
    public BaseBlogViewHolder target;

    @UiThread
    public BaseBlogViewHolder_ViewBinding(BaseBlogViewHolder target, View source) {
        this.target = target;

        target.bBlogTitle = Utils.findRequiredViewAsType(source, R.id.blog_title, "field 'bBlogTitle'", TextView.class);
        target.bBlogImage = Utils.findRequiredViewAsType(source, R.id.blog_image, "field 'bBlogImage'", ImageView.class);
        target.bAbHomeName = Utils.findRequiredViewAsType(source, R.id.ab_home_name, "field 'bAbHomeName'", TextView.class);
        target.bAbHomeScore = Utils.findRequiredViewAsType(source, R.id.ab_home_score, "field 'bAbHomeScore'", TextView.class);
        target.bAbAwayScore = Utils.findRequiredViewAsType(source, R.id.ab_away_score, "field 'bAbAwayScore'", TextView.class);
        target.bAbAwayName = Utils.findRequiredViewAsType(source, R.id.ab_away_name, "field 'bAbAwayName'", TextView.class);
        target.bAboutSchedule = Utils.findRequiredViewAsType(source, R.id.about_schedule, "field 'bAboutSchedule'", LinearLayout.class);
        target.bBlogImg = Utils.findRequiredViewAsType(source, R.id.blog_img, "field 'bBlogImg'", TextView.class);
        // bottom_view is fetched without a type check, so any View class satisfies it.
        target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, which makes unbind single-use. After it returns,
        // the holder's view fields are null and must not be read.
        BaseBlogViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bBlogTitle = null;
        target.bBlogImage = null;
        target.bAbHomeName = null;
        target.bAbHomeScore = null;
        target.bAbAwayScore = null;
        target.bAbAwayName = null;
        target.bAboutSchedule = null;
        target.bBlogImg = null;
        target.mBottomView = null;
    }
}
