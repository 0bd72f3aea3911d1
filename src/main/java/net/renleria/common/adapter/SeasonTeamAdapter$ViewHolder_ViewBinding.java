package net.renleria.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SeasonTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeasonTeamAdapter.ViewHolder target;

  @UiThread
  public SeasonTeamAdapter$ViewHolder_ViewBinding(final SeasonTeamAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming field 'tv' when the row has no R.id.tv.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
  }

  /**
   * Clears the reference so the holder no longer keeps the row.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeasonTeamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
