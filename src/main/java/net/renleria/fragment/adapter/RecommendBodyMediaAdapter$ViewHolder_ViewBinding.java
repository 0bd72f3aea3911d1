/*
 * Looks up the eleven views of a schedule cell in an inflated item view and stores them into the
 * matching RecommendBodyMediaAdapter.ViewHolder fields, then clears all eleven on unbind. The
 * constructor is meant for the UI thread and needs a view inflated from a layout that holds every
 * one of these ids.
 */
package net.renleria.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.RoundImageView;

public class RecommendBodyMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecommendBodyMediaAdapter.ViewHolder target;

  @UiThread
  public RecommendBodyMediaAdapter$ViewHolder_ViewBinding(RecommendBodyMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type, and it throws with the
    // field name in the message if the layout lacks that id.
    target.itemBodyIvCover = Utils.findRequiredViewAsType(source, R.id.item_body_iv_cover, "field 'itemBodyIvCover'", RoundImageView.class);
    target.itemBodyTvPart = Utils.findRequiredViewAsType(source, R.id.item_body_tv_part, "field 'itemBodyTvPart'", TextView.class);
    target.itemBodyTvHotCount = Utils.findRequiredViewAsType(source, R.id.item_body_tv_hotCount, "field 'itemBodyTvHotCount'", TextView.class);
    target.itemBodyLlHotCount = Utils.findRequiredViewAsType(source, R.id.item_body_ll_hotCount, "field 'itemBodyLlHotCount'", LinearLayout.class);
    target.itemBodyIvHome = Utils.findRequiredViewAsType(source, R.id.item_body_iv_home, "field 'itemBodyIvHome'", ImageView.class);
    target.itemBodyIvAway = Utils.findRequiredViewAsType(source, R.id.item_body_iv_away, "field 'itemBodyIvAway'", ImageView.class);
    target.itemBodyTvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.item_body_tv_homeTeamName, "field 'itemBodyTvHomeTeamName'", TextView.class);
    target.itemBodyTvHomeTeamScore = Utils.findRequiredViewAsType(source, R.id.item_body_tv_homeTeamScore, "field 'itemBodyTvHomeTeamScore'", TextView.class);
    target.itemBodyTvAwayTeamName = Utils.findRequiredViewAsType(source, R.id.item_body_tv_awayTeamName, "field 'itemBodyTvAwayTeamName'", TextView.class);
    target.itemBodyTvAwayTeamScore = Utils.findRequiredViewAsType(source, R.id.item_body_tv_awayTeamScore, "field 'itemBodyTvAwayTeamScore'", TextView.class);
    target.itemBodyLlRoot = Utils.findRequiredViewAsType(source, R.id.item_body_ll_root, "field 'itemBodyLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBodyMediaAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the view tree, so the holder's views
    // must not be touched after unbind.
    target.itemBodyIvCover = null;
    target.itemBodyTvPart = null;
    target.itemBodyTvHotCount = null;
    target.itemBodyLlHotCount = null;
    target.itemBodyIvHome = null;
    target.itemBodyIvAway = null;
    target.itemBodyTvHomeTeamName = null;
    target.itemBodyTvHomeTeamScore = null;
    target.itemBodyTvAwayTeamName = null;
    target.itemBodyTvAwayTeamScore = null;
    target.itemBodyLlRoot = null;
  }
}
