package net.renleria.usermainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Fills TeamInfoViewHolder fields using the league ids, since team rows share the league row
 * layout.
 */
public class UserMainAdapter$TeamInfoViewHolder$$ViewBinder<T extends UserMainAdapter.TeamInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.league_logo, "field 'leagueLogo'");
    target.leagueLogo = finder.<CircleImageView>castView(view, R.id.league_logo, "field 'leagueLogo'");
    view = finder.findRequiredView(source, R.id.league_short_name, "field 'leagueShortName'");
    target.leagueShortName = finder.<TextView>castView(view, R.id.league_short_name, "field 'leagueShortName'");
    view = finder.findRequiredView(source, R.id.league_name, "field 'leagueName'");
    target.leagueName = finder.<TextView>castView(view, R.id.league_name, "field 'leagueName'");
    view = finder.findRequiredView(source, R.id.item_lay, "field 'itemLay'");
    target.itemLay = finder.<LinearLayout>castView(view, R.id.item_lay, "field 'itemLay'");
    // diverLine is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.diver_line, "field 'diverLine'");
    target.diverLine = view;
  }

  /**
   * Clears every view reference set by bind.
   */
  @Override public void unbind(T target) {
    target.leagueLogo = null;
    target.leagueShortName = null;
    target.leagueName = null;
    target.itemLay = null;
    target.diverLine = null;
  }
}
