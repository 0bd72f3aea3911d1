package net.renleria.near;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds the fields of NearTeamAdapter.ViewHolder to views in a row layout, looked up by id.
 */
public class NearTeamAdapter$ViewHolder$$ViewBinder<T extends NearTeamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every view is required. An id missing from the layout fails the bind, and the quoted field
    // name appears in that error.
    view = finder.findRequiredView(source, R.id.hometeam_icon, "field 'hometeamIcon'");
    target.hometeamIcon = finder.castView(view, R.id.hometeam_icon, "field 'hometeamIcon'");
    view = finder.findRequiredView(source, R.id.team_name, "field 'teamName'");
    target.teamName = finder.castView(view, R.id.team_name, "field 'teamName'");
    view = finder.findRequiredView(source, R.id.team_distance, "field 'teamDistance'");
    target.teamDistance = finder.castView(view, R.id.team_distance, "field 'teamDistance'");
    view = finder.findRequiredView(source, R.id.relation_static, "field 'relationStatic'");
    target.relationStatic = finder.castView(view, R.id.relation_static, "field 'relationStatic'");
    view = finder.findRequiredView(source, R.id.relation_lay, "field 'relationLay'");
    target.relationLay = finder.castView(view, R.id.relation_lay, "field 'relationLay'");
  }

  @Override
  public void unbind(T target) {
    // Clears the view references so the holder no longer keeps the row's views.
    target.hometeamIcon = null;
    target.teamName = null;
    target.teamDistance = null;
    target.relationStatic = null;
    target.relationLay = null;
  }
}
