/*
 * Binds the activity's annotated view fields and click handler using ButterKnife's generated-style
 * code. The constructor looks up each view under the given root, assigns it straight into the
 * activity's fields, and attaches a DebouncingOnClickListener that forwards to the activity's
 * onClick on six views. Those six views are also kept here so unbind can detach their listeners.
 * unbind nulls every bound field and reference and may run only once per binding.
 */
package net.renleria.teamjoinleague;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class PerfectionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a non-null target also marks the bindings as live.
   */
  private PerfectionInfoActivity target;

  private View logoView;

  private View genderView;

  private View birthdayView;

  private View positionView;

  private View heightView;

  private View weightView;

  @UiThread
  public PerfectionInfoActivity_ViewBinding(PerfectionInfoActivity target) {
    // Uses the window's decor view as the search root, so it finds views only after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectionInfoActivity_ViewBinding(final PerfectionInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string appears in ButterKnife's error when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tx_league_logo_value, "field 'txLeagueLogoValue' and method 'onClick'");
    target.txLeagueLogoValue = Utils.castView(view, R.id.tx_league_logo_value, "field 'txLeagueLogoValue'", CircleImageView.class);
    logoView = view;
    // Each listener forwards the clicked view, letting the activity's single onClick switch on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txLeagueNameValue = Utils.findRequiredViewAsType(source, R.id.tx_league_name_value, "field 'txLeagueNameValue'", EditText.class);
    target.txLeagueUnitValue = Utils.findRequiredViewAsType(source, R.id.tx_league_unit_value, "field 'txLeagueUnitValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_league_gender, "field 'mLlGender' and method 'onClick'");
    target.mLlGender = Utils.castView(view, R.id.ll_league_gender, "field 'mLlGender'", LinearLayout.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mGender = Utils.findRequiredViewAsType(source, R.id.tx_league_gender, "field 'mGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_league_birthday, "field 'mLlBirthday' and method 'onClick'");
    target.mLlBirthday = Utils.castView(view, R.id.ll_league_birthday, "field 'mLlBirthday'", LinearLayout.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.tx_league_birthday, "field 'mBirthday'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'mPosition'", TextView.class);
    target.mHeight = Utils.findRequiredViewAsType(source, R.id.user_height, "field 'mHeight'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.user_weight, "field 'mWeight'", TextView.class);
    target.mAuthView = Utils.findRequiredView(source, R.id.tx_user_auth_user_identify_layout, "field 'mAuthView'");
    // Position, height and weight rows have no field; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.position_lay, "method 'onClick'");
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_lay, "method 'onClick'");
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_lay, "method 'onClick'");
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectionInfoActivity target = this.target;
    // Calling unbind a second time fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
    target.txLeagueLogoValue = null;
    target.txLeagueNameValue = null;
    target.txLeagueUnitValue = null;
    target.mLlGender = null;
    target.mGender = null;
    target.mLlBirthday = null;
    target.mBirthday = null;
    target.mPosition = null;
    target.mHeight = null;
    target.mWeight = null;
    target.mAuthView = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    logoView.setOnClickListener(null);
    logoView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    positionView.setOnClickListener(null);
    positionView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;
  }
}
