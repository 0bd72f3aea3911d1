/*
 * Butter Knife binding for EditSiteActivity: the constructor finds each required view under the
 * source view, stores it in the activity's fields and routes list row clicks to the activity's
 * itemClick. unbind reverses this by clearing those fields and detaching the click listener.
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

public class EditSiteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  public EditSiteActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after nulling
   * that field.
   */
  public View siteListView;

  @UiThread
  public EditSiteActivity_ViewBinding(EditSiteActivity target) {
    // The window's decor view is the search root, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSiteActivity_ViewBinding(final EditSiteActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted description when the id is missing or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.site_refresh = Utils.findRequiredViewAsType(source, R.id.site_refresh, "field 'site_refresh'", RefreshLayout.class);
    View view;
    // The description names both the field and the click method, so a missing list is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.ll_site_all_list, "field 'll_site_all_list' and method 'itemClick'");
    target.ll_site_all_list = Utils.castView(view, R.id.ll_site_all_list, "field 'll_site_all_list'", ListView.class);
    siteListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the row position is forwarded; the parent, row view and row id are dropped.
        target.itemClick(position);
      }
    });
    target.searchsite_input = Utils.findRequiredViewAsType(source, R.id.searchsite_input, "field 'searchsite_input'", EditText.class);
    target.site_fail = Utils.findRequiredViewAsType(source, R.id.site_fail, "field 'site_fail'", NetTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSiteActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
    target.site_refresh = null;
    target.ll_site_all_list = null;
    target.searchsite_input = null;
    target.site_fail = null;

    ((AdapterView<?>) siteListView).setOnItemClickListener(null);
    siteListView = null;
  }
}
