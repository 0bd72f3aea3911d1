/*
 * Looks up each view the highlight row declares, by id, and assigns it to the holder's fields.
 * This happens after the base binding has filled the inherited fields. unbind clears this level's
 * fields first and then hands over to the base binding.
 */
package net.renleria.news.viewholder.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.news.viewholder.BaseHighLightViewHolder_ViewBinding;
import net.renleria.view.CircleImageView;

/**
 *
 * 高光
 */

public class HighLightViewHolder_ViewBinding extends BaseHighLightViewHolder_ViewBinding {
    public HighLightViewHolder target;

    @UiThread
    public HighLightViewHolder_ViewBinding(HighLightViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has a different
        // type. The layout and these field types must therefore agree.
        target.hostUserIcon = Utils.findRequiredViewAsType(source, R.id.host_user_icon, "field 'hostUserIcon'", CircleImageView.class);
        target.hostUserName = Utils.findRequiredViewAsType(source, R.id.host_user_name, "field 'hostUserName'", TextView.class);
        target.hostUserLayout = Utils.findRequiredViewAsType(source, R.id.host_user_layout, "field 'hostUserLayout'", LinearLayout.class);
        target.blogLayout = Utils.findRequiredViewAsType(source, R.id.blog_layout, "field 'blogLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HighLightViewHolder target = this.target;
        // A second unbind throws because target is already null. Nulling target before the fields
        // ensures that any later call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hostUserIcon = null;
        target.hostUserName = null;
        target.hostUserLayout = null;
        target.blogLayout = null;

        // The base binding is released last, after this level's four fields. This mirrors the
        // constructor, which bound the base first.
        super.unbind();
    }
}
