/*
 * Connects an awards entry holder to its row layout: seven views are looked up by ID, cast and
 * stored on the holder in the constructor, and unbind clears them. The IDs match those of the
 * leaderboard row, plus player_number, so any layout used with this holder must contain all of
 * them.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class AwardsAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public AwardsAdapter.ContentViewHolder target;

  @UiThread
  public AwardsAdapter$ContentViewHolder_ViewBinding(AwardsAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // A missing ID, or a view of another class, makes the lookup throw, so construction fails
    // instead of leaving a field null.
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    target.teamIcon = Utils.findRequiredViewAsType(source, R.id.team_icon, "field 'teamIcon'", CircleImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.playerNumber = Utils.findRequiredViewAsType(source, R.id.player_number, "field 'playerNumber'", TextView.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'pointText'", TextView.class);
    target.ranContent = Utils.findRequiredViewAsType(source, R.id.ran_content, "field 'ranContent'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.award_divider_line, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardsAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so a second unbind throws at the check above.
    this.target = null;

    target.rankText = null;
    target.teamIcon = null;
    target.teamName = null;
    target.playerNumber = null;
    target.pointText = null;
    target.ranContent = null;
    target.mView = null;
  }
}
