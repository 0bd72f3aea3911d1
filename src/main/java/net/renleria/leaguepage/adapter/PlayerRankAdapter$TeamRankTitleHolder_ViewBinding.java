package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds the header row's five fields, each required in the inflated layout.
 */
public class PlayerRankAdapter$TeamRankTitleHolder_ViewBinding implements Unbinder {
  private PlayerRankAdapter.TeamRankTitleHolder target;

  @UiThread
  public PlayerRankAdapter$TeamRankTitleHolder_ViewBinding(final PlayerRankAdapter.TeamRankTitleHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.full_lay, "field 'fullLay'");
    // fullLay is declared as a plain View, so no cast is needed.
    target.fullLay = view;
    view = Utils.findRequiredView(source, R.id.team_name, "field 'teamName'");
    target.teamName = Utils.castView(view, R.id.team_name, "field 'teamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.percent_text, "field 'percentText'");
    target.percentText = Utils.castView(view, R.id.percent_text, "field 'percentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.point_text, "field 'pointText'");
    target.pointText = Utils.castView(view, R.id.point_text, "field 'pointText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ran_content, "field 'ranContent'");
    target.ranContent = Utils.castView(view, R.id.ran_content, "field 'ranContent'", LinearLayout.class);
  }

  /**
   * Clears all five references on unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayerRankAdapter.TeamRankTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullLay = null;
    target.teamName = null;
    target.percentText = null;
    target.pointText = null;
    target.ranContent = null;
  }
}
