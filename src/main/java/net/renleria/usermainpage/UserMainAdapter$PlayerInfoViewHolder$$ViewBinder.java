package net.renleria.usermainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Fills every PlayerInfoViewHolder field. Each id must exist in user_main_playerinfo or bind
 * throws.
 */
public class UserMainAdapter$PlayerInfoViewHolder$$ViewBinder<T extends UserMainAdapter.PlayerInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_age, "field 'userAge'");
    target.userAge = finder.<TextView>castView(view, R.id.user_age, "field 'userAge'");
    view = finder.findRequiredView(source, R.id.user_height, "field 'userHeight'");
    target.userHeight = finder.<TextView>castView(view, R.id.user_height, "field 'userHeight'");
    view = finder.findRequiredView(source, R.id.user_weight, "field 'userWeight'");
    target.userWeight = finder.<TextView>castView(view, R.id.user_weight, "field 'userWeight'");
    // locationLine is a plain View and is stored without a cast.
    view = finder.findRequiredView(source, R.id.location_line, "field 'locationLine'");
    target.locationLine = view;
    view = finder.findRequiredView(source, R.id.user_position, "field 'userPosition'");
    target.userPosition = finder.<TextView>castView(view, R.id.user_position, "field 'userPosition'");
    view = finder.findRequiredView(source, R.id.location_lay, "field 'locationLay'");
    target.locationLay = finder.<LinearLayout>castView(view, R.id.location_lay, "field 'locationLay'");
    view = finder.findRequiredView(source, R.id.user_information, "field 'userInformation'");
    target.userInformation = finder.<LinearLayout>castView(view, R.id.user_information, "field 'userInformation'");
  }

  /**
   * Clears all seven view references that bind set.
   */
  @Override public void unbind(T target) {
    target.userAge = null;
    target.userHeight = null;
    target.userWeight = null;
    target.locationLine = null;
    target.userPosition = null;
    target.locationLay = null;
    target.userInformation = null;
  }
}
