package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ShowAgainsitListTreeAdapter$DownOneViewHolder_ViewBinding implements Unbinder {
  private ShowAgainsitListTreeAdapter.DownOneViewHolder target;

  @UiThread
  public ShowAgainsitListTreeAdapter$DownOneViewHolder_ViewBinding(final ShowAgainsitListTreeAdapter.DownOneViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.champion_team_text, "field 'champion_team_text'");
    target.champion_team_text = Utils.castView(view, R.id.champion_team_text, "field 'champion_team_text'", TextView.class);
    // The field is champion_image_icon, while the id is champion_team_icon. The description quotes
    // the field, so a missing id is reported as champion_image_icon.
    view = Utils.findRequiredView(source, R.id.champion_team_icon, "field 'champion_image_icon'");
    target.champion_image_icon = Utils.castView(view, R.id.champion_team_icon, "field 'champion_image_icon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // line is a plain View, so it needs no cast.
    target.line = view;
    view = Utils.findRequiredView(source, R.id.down_one, "field 'down_one'");
    target.down_one = Utils.castView(view, R.id.down_one, "field 'down_one'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAgainsitListTreeAdapter.DownOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_round_linear = null;
    target.champion_team_text = null;
    target.champion_image_icon = null;
    target.line = null;
    target.down_one = null;
  }
}
