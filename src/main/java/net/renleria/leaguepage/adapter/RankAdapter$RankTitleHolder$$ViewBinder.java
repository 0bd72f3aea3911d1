package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Sets groupName from the group_name view of a title row. The lookup is required, and unbind
 * clears the field again.
 */
public class RankAdapter$RankTitleHolder$$ViewBinder<T extends RankAdapter.RankTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
  }

  @Override public void unbind(T target) {
    target.groupName = null;
  }
}
