package net.renleria.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds the views of one engine-row holder. Every view is required, so bind fails if the layout
 * lacks any of these ids.
 */
public class CopyListAdapter$EngiensViewHolder$$ViewBinder<T extends CopyListAdapter.EngiensViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.engiens_icon_1, "field 'engiensIcon1'");
    target.engiensIcon1 = finder.castView(view, R.id.engiens_icon_1, "field 'engiensIcon1'");
    view = finder.findRequiredView(source, R.id.engiens_name_1, "field 'engiensName1'");
    target.engiensName1 = finder.castView(view, R.id.engiens_name_1, "field 'engiensName1'");
    view = finder.findRequiredView(source, R.id.engines_one, "field 'enginesOne'");
    target.enginesOne = finder.castView(view, R.id.engines_one, "field 'enginesOne'");
    view = finder.findRequiredView(source, R.id.engiens_icon_2, "field 'engiensIcon2'");
    target.engiensIcon2 = finder.castView(view, R.id.engiens_icon_2, "field 'engiensIcon2'");
    view = finder.findRequiredView(source, R.id.engiens_name_2, "field 'engiensName2'");
    target.engiensName2 = finder.castView(view, R.id.engiens_name_2, "field 'engiensName2'");
    view = finder.findRequiredView(source, R.id.engines_two, "field 'enginesTwo'");
    target.enginesTwo = finder.castView(view, R.id.engines_two, "field 'enginesTwo'");
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    view = finder.findRequiredView(source, R.id.diver_engine, "field 'diverEngine'");
    target.diverEngine = view;
  }

  /**
   * Clears every field that bind set. A field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.engiensIcon1 = null;
    target.engiensName1 = null;
    target.enginesOne = null;
    target.engiensIcon2 = null;
    target.engiensName2 = null;
    target.enginesTwo = null;
    target.diverEngine = null;
  }
}
