package net.renleria.common.adapter;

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
 * Binds the views of one engine-row holder. Every view is required, so bind fails if the layout
 * lacks any of these ids.
 */
public class CopyListAdapter$EngiensViewHolder_ViewBinding implements Unbinder {
  private CopyListAdapter.EngiensViewHolder target;

  @UiThread
  public CopyListAdapter$EngiensViewHolder_ViewBinding(CopyListAdapter.EngiensViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.engiens_icon_1, "field 'engiensIcon1'");
    target.engiensIcon1 = Utils.castView(view, R.id.engiens_icon_1, "field 'engiensIcon1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.engiens_name_1, "field 'engiensName1'");
    target.engiensName1 = Utils.castView(view, R.id.engiens_name_1, "field 'engiensName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.engines_one, "field 'enginesOne'");
    target.enginesOne = Utils.castView(view, R.id.engines_one, "field 'enginesOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.engiens_icon_2, "field 'engiensIcon2'");
    target.engiensIcon2 = Utils.castView(view, R.id.engiens_icon_2, "field 'engiensIcon2'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.engiens_name_2, "field 'engiensName2'");
    target.engiensName2 = Utils.castView(view, R.id.engiens_name_2, "field 'engiensName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.engines_two, "field 'enginesTwo'");
    target.enginesTwo = Utils.castView(view, R.id.engines_two, "field 'enginesTwo'", LinearLayout.class);
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.diver_engine, "field 'diverEngine'");
    target.diverEngine = view;
  }

  /**
   * Clears every field that bind set. A field added to bind must also be nulled here.
   */
  @Override
  @CallSuper
  public void unbind() {
    CopyListAdapter.EngiensViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.engiensIcon1 = null;
    target.engiensName1 = null;
    target.enginesOne = null;
    target.engiensIcon2 = null;
    target.engiensName2 = null;
    target.enginesTwo = null;
    target.diverEngine = null;
  }
}
