/*
 * Connects a leaderboard row holder to its layout: the constructor looks up six views by ID in the
 * row's root view, casts each one to its field's type and stores it on the holder, and unbind
 * later drops those references. The point text field is filled from the total_point ID, and the
 * divider field is filled from award_divider_line.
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

public class AwardHonorDefaultAdapter$TeamRankHolder_ViewBinding implements Unbinder {
  public AwardHonorDefaultAdapter.TeamRankHolder target;

  @UiThread
  public AwardHonorDefaultAdapter$TeamRankHolder_ViewBinding(
      AwardHonorDefaultAdapter.TeamRankHolder target, View source) {
    this.target = target;

    // Each lookup throws when the ID is missing from the inflated layout, so the row layout must
    // carry all six IDs.
    target.ran_content = Utils.findRequiredViewAsType(source, R.id.ran_content, "field 'ran_content'", LinearLayout.class);
    target.rank_text = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rank_text'", TextView.class);
    target.team_name = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'team_name'", TextView.class);
    target.team_icon = Utils.findRequiredViewAsType(source, R.id.team_icon, "field 'team_icon'", CircleImageView.class);
    target.point_text = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'point_text'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.award_divider_line, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardHonorDefaultAdapter.TeamRankHolder target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ran_content = null;
    target.rank_text = null;
    target.team_name = null;
    target.team_icon = null;
    target.point_text = null;
    target.mView = null;
  }
}
