/*
 * Wires AboutActivity's view fields, list click handler and string and colour fields from a root
 * view, and detaches them in unbind. The one-argument constructor uses the activity's decor view
 * as that root.
 */
package net.renleria;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public AboutActivity target;

  /**
   * Kept so unbind can clear the click listener on the same list view.
   */
  public View listView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvVerName = Utils.findRequiredViewAsType(source, R.id.tvVerName, "field 'tvVerName'", TextView.class);
    // The description text names both the field and the click method, for the error raised when
    // the required view is absent.
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'settingItemClicked'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded; the parent, row view and id are dropped.
        target.settingItemClicked(position);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resource fields are filled during bind, which is before initViews reads aboutRenleria in
    // onCreate.
    target.orange = ContextCompat.getColor(context, R.color.renleria_orange);
    target.aboutRenleria = res.getString(R.string.tx_about_renleria);
    target.sinaWeibo = res.getString(R.string.tx_sina_weibo);
    target.officialWebsite = res.getString(R.string.tx_official_website);
    target.wxServiceAccount = res.getString(R.string.tx_wx_service_account);
    target.hint_wxServiceAccCopied = res.getString(R.string.hint_wx_service_acc_copied);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are reset; the string and colour fields keep their values.
    target.tvVerName = null;
    target.list = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}
