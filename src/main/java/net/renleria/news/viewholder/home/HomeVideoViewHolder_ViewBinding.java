/*
 * Generated view binding for HomeVideoViewHolder. The superclass binds the inherited video views
 * first, and then this class looks up the four host views by id and stores them in the holder's
 * public fields. unbind reverses this: it nulls those fields and then lets the superclass clear
 * its own.
 */
package net.renleria.news.viewholder.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.news.viewholder.BaseVideoViewHolder_ViewBinding;
import net.renleria.view.CircleImageView;

public class HomeVideoViewHolder_ViewBinding extends BaseVideoViewHolder_ViewBinding
{
    private HomeVideoViewHolder target;

    @UiThread
    public HomeVideoViewHolder_ViewBinding(HomeVideoViewHolder target, View source)
    {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception that names the field if the id is missing or the
        // view has a different type, so the layout must contain all four ids.
        target.hostUserIcon = Utils.findRequiredViewAsType(source, R.id.host_user_icon, "field 'hostUserIcon'", CircleImageView.class);
        target.hostUserName = Utils.findRequiredViewAsType(source, R.id.host_user_name, "field 'hostUserName'", TextView.class);
        target.hostUserLayout = Utils.findRequiredViewAsType(source, R.id.host_user_layout, "field 'hostUserLayout'", LinearLayout.class);
        target.blogLayout = Utils.findRequiredViewAsType(source, R.id.blog_layout, "field 'blogLayout'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        HomeVideoViewHolder target = this.target;
        // A second unbind call finds the target already cleared and throws, so the binding can be
        // released only once.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that later calls see the binding as released.
        this.target = null;

        target.hostUserIcon = null;
        target.hostUserName = null;
        target.hostUserLayout = null;
        target.blogLayout = null;

        // The superclass is called last so that it can clear the fields it bound.
        super.unbind();
    }
}
