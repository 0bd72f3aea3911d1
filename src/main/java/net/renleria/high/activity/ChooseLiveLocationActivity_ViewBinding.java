/*
 * Fills the five view fields of a ChooseLiveLocationActivity from its layout and clears them on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type stops binding with
 * an exception. unbind may run only once.
 */
package net.renleria.high.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ChooseLiveLocationActivity_ViewBinding implements Unbinder {
  public ChooseLiveLocationActivity target;

  @UiThread
  public ChooseLiveLocationActivity_ViewBinding(ChooseLiveLocationActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLiveLocationActivity_ViewBinding(ChooseLiveLocationActivity target, View source) {
    this.target = target;

    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLiveLocationActivity target = this.target;
    // Throws on a second call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields on the activity sees null.
    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.etLocation = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
