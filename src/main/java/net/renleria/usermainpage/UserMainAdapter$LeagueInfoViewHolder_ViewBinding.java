package net.renleria.usermainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Fills LeagueInfoViewHolder fields from the user_join_league views.
 */
public class UserMainAdapter$LeagueInfoViewHolder_ViewBinding implements Unbinder {
  private UserMainAdapter.LeagueInfoViewHolder target;

  @UiThread
  public UserMainAdapter$LeagueInfoViewHolder_ViewBinding(final UserMainAdapter.LeagueInfoViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The quoted field name is used in that error.
    view = Utils.findRequiredView(source, R.id.league_logo, "field 'leagueLogo'");
    target.leagueLogo = Utils.castView(view, R.id.league_logo, "field 'leagueLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.league_short_name, "field 'leagueShortName'");
    target.leagueShortName = Utils.castView(view, R.id.league_short_name, "field 'leagueShortName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.league_name, "field 'leagueName'");
    target.leagueName = Utils.castView(view, R.id.league_name, "field 'leagueName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_lay, "field 'itemLay'");
    target.itemLay = Utils.castView(view, R.id.item_lay, "field 'itemLay'", LinearLayout.class);
    // diverLine is a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.diver_line, "field 'diverLine'");
    target.diverLine = view;
  }

  /**
   * Clears every view reference set by bind.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserMainAdapter.LeagueInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueLogo = null;
    target.leagueShortName = null;
    target.leagueName = null;
    target.itemLay = null;
    target.diverLine = null;
  }
}
