package net.renleria.near;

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
 * Binds the fields of NearTeamAdapter.ViewHolder to views in a row layout, looked up by id.
 */
public class NearTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearTeamAdapter.ViewHolder target;

  @UiThread
  public NearTeamAdapter$ViewHolder_ViewBinding(NearTeamAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Every view is required. An id missing from the layout fails the bind, and the quoted field
    // name appears in that error.
    view = Utils.findRequiredView(source, R.id.hometeam_icon, "field 'hometeamIcon'");
    target.hometeamIcon = Utils.castView(view, R.id.hometeam_icon, "field 'hometeamIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.team_name, "field 'teamName'");
    target.teamName = Utils.castView(view, R.id.team_name, "field 'teamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.team_distance, "field 'teamDistance'");
    target.teamDistance = Utils.castView(view, R.id.team_distance, "field 'teamDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relation_static, "field 'relationStatic'");
    target.relationStatic = Utils.castView(view, R.id.relation_static, "field 'relationStatic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relation_lay, "field 'relationLay'");
    target.relationLay = Utils.castView(view, R.id.relation_lay, "field 'relationLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearTeamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references so the holder no longer keeps the row's views.
    target.hometeamIcon = null;
    target.teamName = null;
    target.teamDistance = null;
    target.relationStatic = null;
    target.relationLay = null;
  }
}
