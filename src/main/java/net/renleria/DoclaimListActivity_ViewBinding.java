/*
 * Looks up the claim list screen's toolbar, list, empty-state text and title views by id and
 * stores them in the activity's fields. unbind sets those fields back to null and may be called
 * only once. No listeners are attached, so unbinding only clears references.
 */
package net.renleria;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.view.IncludeListView;
import net.renleria.view.NetTextView;

public class DoclaimListActivity_ViewBinding implements Unbinder {
  public DoclaimListActivity target;

  @UiThread
  public DoclaimListActivity_ViewBinding(DoclaimListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoclaimListActivity_ViewBinding(DoclaimListActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of a different type, fails here with the
    // quoted field name in the error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.claimListView = Utils.findRequiredViewAsType(source, R.id.claim_list, "field 'claimListView'", IncludeListView.class);
    target.claimFail = Utils.findRequiredViewAsType(source, R.id.claim_fail, "field 'claimFail'", NetTextView.class);
    target.claim_title = Utils.findRequiredViewAsType(source, R.id.claim_title, "field 'claim_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoclaimListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above and throw.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarLine = null;
    target.claimListView = null;
    target.claimFail = null;
    target.claim_title = null;
  }
}
