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

/**
 * Binds the five view fields of DownOneViewHolder. Every id must exist in the layout or binding
 * throws, and each field set here is nulled again in unbind.
 */
public class ShowAaginistListAdapter$DownOneViewHolder_ViewBinding implements Unbinder {
  private ShowAaginistListAdapter.DownOneViewHolder target;

  @UiThread
  public ShowAaginistListAdapter$DownOneViewHolder_ViewBinding(final ShowAaginistListAdapter.DownOneViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
    target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.champion_team_text, "field 'champion_team_text'");
    target.champion_team_text = Utils.castView(view, R.id.champion_team_text, "field 'champion_team_text'", TextView.class);
    // The id champion_team_icon feeds the field champion_image_icon; the error text names the
    // field.
    view = Utils.findRequiredView(source, R.id.champion_team_icon, "field 'champion_image_icon'");
    target.champion_image_icon = Utils.castView(view, R.id.champion_team_icon, "field 'champion_image_icon'", CircleImageView.class);
    // line is kept as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = Utils.findRequiredView(source, R.id.down_one, "field 'down_one'");
    target.down_one = Utils.castView(view, R.id.down_one, "field 'down_one'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAaginistListAdapter.DownOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.first_round_linear = null;
    target.champion_team_text = null;
    target.champion_image_icon = null;
    target.line = null;
    target.down_one = null;
  }
}
