/*
 * Fills TeamsActivity's seven annotated view fields from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root. Each
 * Utils.findRequiredViewAsType lookup needs the id to exist with the given type, and the quoted
 * field name identifies the field if it does not.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class TeamsActivity_ViewBinding implements Unbinder {
    public TeamsActivity activity;

    @UiThread
    public TeamsActivity_ViewBinding(TeamsActivity target) {
        // Uses the decor view so lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamsActivity_ViewBinding(TeamsActivity activity, View source) {
        this.activity = activity;

        activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.addLay = Utils.findRequiredViewAsType(source, R.id.add_lay, "field 'addLay'", LinearLayout.class);
        activity.mToOpenBtn = Utils.findRequiredViewAsType(source, R.id.to_open_btn, "field 'mToOpenBtn'", TextView.class);
        activity.mTeamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'mTeamCount'", TextView.class);
        activity.mFilter = Utils.findRequiredViewAsType(source, R.id.search_keyword_et, "field 'mFilter'", EditText.class);
        activity.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamsActivity target = this.activity;
        // The stored activity is nulled before the fields, so a second unbind call throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.addLay = null;
        target.mToOpenBtn = null;
        target.mTeamCount = null;
        target.mFilter = null;
        target.mDelete = null;
    }
}
