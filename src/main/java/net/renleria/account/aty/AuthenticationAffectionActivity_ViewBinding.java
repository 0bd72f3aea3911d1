/*
 * Binds AuthenticationAffectionActivity's four view fields to views found under a root view, and
 * loads its title string from resources. No click listeners are attached here; the activity sets
 * its own in initData. unbind clears the view fields once and throws on a second call.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class AuthenticationAffectionActivity_ViewBinding implements Unbinder {
  public AuthenticationAffectionActivity target;

  @UiThread
  public AuthenticationAffectionActivity_ViewBinding(AuthenticationAffectionActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationAffectionActivity_ViewBinding(AuthenticationAffectionActivity target,
      View source) {
    this.target = target;

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBindGuideLayout = Utils.findRequiredView(source, R.id.action_bind_child_guide_layout, "field 'mBindGuideLayout'");
    target.mAffectionAccountListView = Utils.findRequiredViewAsType(source, R.id.affection_account_list_view, "field 'mAffectionAccountListView'", ListView.class);
    // Resolved at bind time. unbind leaves this string on the activity and clears only the views.
    target.mAffectionChildStr = res.getString(R.string.renleria_authentication_affection_my_child);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationAffectionActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mBindGuideLayout = null;
    target.mAffectionAccountListView = null;
  }
}
