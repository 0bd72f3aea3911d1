/*
 * Connects HomePlayerViewHolder's fields to the row's views: the constructor finds each required
 * view by id inside the item view and casts it into the holder's public fields, failing at once if
 * an id is missing from the layout.
 */
package net.renleria.mvp.dataStatistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class HomePlayerViewHolder_ViewBinding implements Unbinder {
  public HomePlayerViewHolder target;

  @UiThread
  public HomePlayerViewHolder_ViewBinding(HomePlayerViewHolder target, View source) {
    this.target = target;

    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_home_player_name, "field 'mPlayerName'", TextView.class);
    target.mHomeFoulNum = Utils.findRequiredViewAsType(source, R.id.home_foul_number, "field 'mHomeFoulNum'", TextView.class);
    target.mHomePlayNum = Utils.findRequiredViewAsType(source, R.id.home_play_number, "field 'mHomePlayNum'", TextView.class);
    target.mLineV = Utils.findRequiredView(source, R.id.home_line_v, "field 'mLineV'");
    target.mLineH = Utils.findRequiredView(source, R.id.home_line_h, "field 'mLineH'");
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePlayerViewHolder target = this.target;
    // Clearing twice throws; otherwise it drops the target and nulls each of the six view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerName = null;
    target.mHomeFoulNum = null;
    target.mHomePlayNum = null;
    target.mLineV = null;
    target.mLineH = null;
    target.mLayout = null;
  }
}
