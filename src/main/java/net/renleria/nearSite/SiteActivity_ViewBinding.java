/*
 * Binds SiteActivity's view fields to views found under a source view and routes list item clicks
 * to the activity's itemClick, passing only the clicked position. unbind reverses this by nulling
 * each bound field and removing the click listener from the list view kept in llSiteAllListView.
 * unbind needs a bound instance and may run once; a second call throws IllegalStateException.
 */
package net.renleria.nearSite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class SiteActivity_ViewBinding implements Unbinder {
  public SiteActivity target;

  /**
   * Keeps the list view so unbind can still detach its listener after the activity's field has
   * been nulled.
   */
  public View llSiteAllListView;

  @UiThread
  public SiteActivity_ViewBinding(SiteActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteActivity_ViewBinding(final SiteActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.site_refresh = Utils.findRequiredViewAsType(source, R.id.site_refresh, "field 'site_refresh'", RefreshLayout.class);
    View view;
    // The view is fetched untyped first so that one reference serves the cast field, the stored
    // reference and the listener registration.
    view = Utils.findRequiredView(source, R.id.ll_site_all_list, "field 'll_site_all_list' and method 'itemClick'");
    target.ll_site_all_list = Utils.castView(view, R.id.ll_site_all_list, "field 'll_site_all_list'", ListView.class);
    llSiteAllListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position reaches the activity; the clicked view and the row id are dropped.
        target.itemClick(p2);
      }
    });
    target.searchsite_input = Utils.findRequiredViewAsType(source, R.id.searchsite_input, "field 'searchsite_input'", EditText.class);
    target.site_fail = Utils.findRequiredViewAsType(source, R.id.site_fail, "field 'site_fail'", NetTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so if anything below throws, a second unbind call still
    // fails at the guard above.
    this.target = null;

    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
    target.site_refresh = null;
    target.ll_site_all_list = null;
    target.searchsite_input = null;
    target.site_fail = null;

    ((AdapterView<?>) llSiteAllListView).setOnItemClickListener(null);
    llSiteAllListView = null;
  }
}
