/*
 * Connects an AwayPlayerViewHolder to its row views. The constructor looks up each id in the
 * source view and stores it in the matching holder field, and unbind() releases those references.
 * ButterKnife.bind finds this class by the target's class name.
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

public class AwayPlayerViewHolder_ViewBinding implements Unbinder {
  public AwayPlayerViewHolder target;

  @UiThread
  public AwayPlayerViewHolder_ViewBinding(AwayPlayerViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_away_player_name, "field 'mPlayerName'", TextView.class);
    target.mAwayFoulNum = Utils.findRequiredViewAsType(source, R.id.away_foul_number, "field 'mAwayFoulNum'", TextView.class);
    target.mAwayPlayNum = Utils.findRequiredViewAsType(source, R.id.away_play_number, "field 'mAwayPlayNum'", TextView.class);
    target.mLineV = Utils.findRequiredView(source, R.id.away_line_v, "field 'mLineV'");
    target.mLineH = Utils.findRequiredView(source, R.id.away_line_h, "field 'mLineH'");
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwayPlayerViewHolder target = this.target;
    // A second unbind() fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerName = null;
    target.mAwayFoulNum = null;
    target.mAwayPlayNum = null;
    target.mLineV = null;
    target.mLineH = null;
    target.mLayout = null;
  }
}
