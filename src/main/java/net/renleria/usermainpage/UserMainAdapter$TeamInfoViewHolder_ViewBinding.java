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
 * Fills TeamInfoViewHolder fields using the league ids, since team rows share the league row
 * layout.
 */
public class UserMainAdapter$TeamInfoViewHolder_ViewBinding implements Unbinder {
  private UserMainAdapter.TeamInfoViewHolder target;

  @UiThread
  public UserMainAdapter$TeamInfoViewHolder_ViewBinding(final UserMainAdapter.TeamInfoViewHolder target, View source) {
    this.target = target;

    View view;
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
    UserMainAdapter.TeamInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueLogo = null;
    target.leagueShortName = null;
    target.leagueName = null;
    target.itemLay = null;
    target.diverLine = null;
  }
}
