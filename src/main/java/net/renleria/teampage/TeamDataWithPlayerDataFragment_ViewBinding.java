/*
 * Binds the two tab radio buttons of TeamDataWithPlayerDataFragment and routes clicks on the two
 * tab layouts to its tab handlers. unbind removes those listeners and clears the fields.
 */
package net.renleria.teampage;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class TeamDataWithPlayerDataFragment_ViewBinding implements Unbinder {
  public TeamDataWithPlayerDataFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View layoutTabPlayer;

  public View layoutTabTeam;

  @UiThread
  public TeamDataWithPlayerDataFragment_ViewBinding(final TeamDataWithPlayerDataFragment target, View source) {
    this.target = target;

    View view;
    target.mTabTeamRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_tab_team, "field 'mTabTeamRadioButton'", RadioButton.class);
    target.mTabPlayerRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_tab_player, "field 'mTabPlayerRadioButton'", RadioButton.class);
    // A missing layout id throws here, with the handler name in the message.
    view = Utils.findRequiredView(source, R.id.layout_tab_player, "method 'onClickPlayerTab'");
    layoutTabPlayer = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayerTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tab_team, "method 'onClickTeamTab'");
    layoutTabTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTeamTab();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDataWithPlayerDataFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTeamRadioButton = null;
    target.mTabPlayerRadioButton = null;

    // The listeners capture the fragment, so they are removed to stop the views from keeping it
    // reachable.
    layoutTabPlayer.setOnClickListener(null);
    layoutTabPlayer = null;
    layoutTabTeam.setOnClickListener(null);
    layoutTabTeam = null;
  }
}
