/*
 * Connects a leaderboard title holder to its layout by looking up the point label, board name and
 * divider views by ID in the constructor, and clears them again in unbind.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class AwardHonorDefaultAdapter$TeamRankTitleHolder_ViewBinding implements Unbinder {
  public AwardHonorDefaultAdapter.TeamRankTitleHolder target;

  @UiThread
  public AwardHonorDefaultAdapter$TeamRankTitleHolder_ViewBinding(
      AwardHonorDefaultAdapter.TeamRankTitleHolder target, View source) {
    this.target = target;

    target.point_text = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'point_text'", TextView.class);
    target.type_name = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
    // The divider is kept as a plain View, so no cast is made and any view class with this ID
    // fits.
    target.title_diver = Utils.findRequiredView(source, R.id.title_diver, "field 'title_diver'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardHonorDefaultAdapter.TeamRankTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.point_text = null;
    target.type_name = null;
    target.title_diver = null;
  }
}
