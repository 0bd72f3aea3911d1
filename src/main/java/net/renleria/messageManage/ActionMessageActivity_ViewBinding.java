/*
 * Binds the four annotated view fields of ActionMessageActivity by looking up their ids under a
 * root view, and sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as the root. Each lookup throws if the id is missing or the view has a different
 * type.
 */
package net.renleria.messageManage;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.loadview.RefreshLayout;

public class ActionMessageActivity_ViewBinding implements Unbinder {
    public ActionMessageActivity target;

    @UiThread
    public ActionMessageActivity_ViewBinding(ActionMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActionMessageActivity_ViewBinding(ActionMessageActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.leaguemsg_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.leaguemsg_list, "field 'mListView'", ListView.class);
        target.mNetTextView = Utils.findRequiredViewAsType(source, R.id.message_empty, "field 'mNetTextView'", WoaoEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionMessageActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws; after unbind, the
        // activity's view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRefreshLayout = null;
        target.mListView = null;
        target.mNetTextView = null;
    }
}
