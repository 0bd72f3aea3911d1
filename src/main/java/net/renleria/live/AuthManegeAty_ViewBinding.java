/*
 * Connects AuthManegeAty's fields to views found under a root view and sends clicks on the share
 * row to tvScanClicked. unbind undoes both. The constructor keeps the target and the clicked view
 * so that unbind can clear them later.
 */
package net.renleria.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.ListViewForScrollView;

public class AuthManegeAty_ViewBinding implements Unbinder {
  public AuthManegeAty target;

  public View shareLayView;

  @UiThread
  public AuthManegeAty_ViewBinding(AuthManegeAty target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthManegeAty_ViewBinding(final AuthManegeAty target, View source) {
    this.target = target;

    View view;
    target.addEngineSwip = Utils.findRequiredViewAsType(source, R.id.add_engine_swip, "field 'addEngineSwip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.share_lay_inaty, "field 'shareLay' and method 'tvScanClicked'");
    target.shareLay = Utils.castView(view, R.id.share_lay_inaty, "field 'shareLay'", LinearLayout.class);
    shareLayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls tvScanClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvScanClicked();
      }
    });
    target.iKnow = Utils.findRequiredViewAsType(source, R.id.i_know, "field 'iKnow'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.leagueAdminList = Utils.findRequiredViewAsType(source, R.id.list, "field 'leagueAdminList'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthManegeAty target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addEngineSwip = null;
    target.shareLay = null;
    target.iKnow = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.leagueAdminList = null;

    // The listener is removed through the kept view, because the target's shareLay field was
    // nulled just above.
    shareLayView.setOnClickListener(null);
    shareLayView = null;
  }
}
