/*
 * Connects a BaseTeamViewHolder to nine child views of its row by id, storing each in the holder's
 * public field, and unbind sets those fields back to null. All nine ids must exist in the inflated
 * layout with the listed types.
 */
package net.renleria.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class BaseTeamViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, then null.
   */
  public BaseTeamViewHolder target;

  @UiThread
  public BaseTeamViewHolder_ViewBinding(BaseTeamViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or its view has a different
    // class, so a mismatched layout fails when the holder is created rather than later at bind.
    target.mHomeRecommend = Utils.findRequiredViewAsType(source, R.id.home_recommend, "field 'mHomeRecommend'", TextView.class);
    target.mLeagueIcon = Utils.findRequiredViewAsType(source, R.id.league_icon, "field 'mLeagueIcon'", CircleImageView.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    target.mLeagueFanSchedule = Utils.findRequiredViewAsType(source, R.id.league_fan_schedule, "field 'mLeagueFanSchedule'", TextView.class);
    target.mLeagueApplying = Utils.findRequiredViewAsType(source, R.id.league_applying, "field 'mLeagueApplying'", TextView.class);
    target.mStaticImage = Utils.findRequiredViewAsType(source, R.id.static_image, "field 'mStaticImage'", ImageView.class);
    target.mGameStatic = Utils.findRequiredViewAsType(source, R.id.game_static, "field 'mGameStatic'", TextView.class);
    target.mLeagueAttentionBtn = Utils.findRequiredViewAsType(source, R.id.league_attention_btn, "field 'mLeagueAttentionBtn'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTeamViewHolder target = this.target;
    // Unbinding twice is an error, because the first call clears target and the second then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRecommend = null;
    target.mLeagueIcon = null;
    target.mLeagueName = null;
    target.mLeagueFanSchedule = null;
    target.mLeagueApplying = null;
    target.mStaticImage = null;
    target.mGameStatic = null;
    target.mLeagueAttentionBtn = null;
    target.mLayout = null;
  }
}
