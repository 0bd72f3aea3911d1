/*
 * Copies the eight views of a league-or-team list row into a ChoseltsAddRecycleAdapter.ViewHolder
 * and clears them on unbind; the holder's constructor binds all fields in one call before
 * onBindViewHolder uses them.
 */
package net.renleria.common.adapter;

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

public class ChoseltsAddRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChoseltsAddRecycleAdapter.ViewHolder target;

  /**
   * Each required lookup throws, naming the field, when the view ID is missing from the row or the
   * view is not of the stated class. mStaticImage must be an ImageView and mLeagueAttentionBtn a
   * LinearLayout, so the layout has to match those types.
   */
  @UiThread
  public ChoseltsAddRecycleAdapter$ViewHolder_ViewBinding(ChoseltsAddRecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mHomeRecommend = Utils.findRequiredViewAsType(source, R.id.home_recommend, "field 'mHomeRecommend'", TextView.class);
    target.mLeagueIcon = Utils.findRequiredViewAsType(source, R.id.league_icon, "field 'mLeagueIcon'", CircleImageView.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    target.mLeagueFanSchedule = Utils.findRequiredViewAsType(source, R.id.league_fan_schedule, "field 'mLeagueFanSchedule'", TextView.class);
    target.mLeagueApplying = Utils.findRequiredViewAsType(source, R.id.league_applying, "field 'mLeagueApplying'", TextView.class);
    target.mStaticImage = Utils.findRequiredViewAsType(source, R.id.static_image, "field 'mStaticImage'", ImageView.class);
    target.mGameStatic = Utils.findRequiredViewAsType(source, R.id.game_static, "field 'mGameStatic'", TextView.class);
    target.mLeagueAttentionBtn = Utils.findRequiredViewAsType(source, R.id.league_attention_btn, "field 'mLeagueAttentionBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target and nulling it first means a repeat unbind throws "Bindings already cleared."
    // rather than running twice; the fields are then nulled so the holder keeps no view
    // references.
    ChoseltsAddRecycleAdapter.ViewHolder target = this.target;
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
  }
}
