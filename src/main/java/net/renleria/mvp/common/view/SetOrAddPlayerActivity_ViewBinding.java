/*
 * Looks up the views of SetOrAddPlayerActivity under a root view, stores them in its public
 * fields, and attaches click listeners that forward to its onClick; unbind undoes all of this.
 * Each clickable view is also kept in a field here so that unbind can detach its listener. Lookups
 * use Utils.findRequiredView, which fails when an id is missing, and the description strings name
 * the field or method for that error.
 */
package net.renleria.mvp.common.view;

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

public class SetOrAddPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public SetOrAddPlayerActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. The weight, height and
   * position rows have no field in the activity, so these fields are their only references here.
   */
  public View saveButtonView;
  public View userIconView;
  public View userNameView;
  public View jerseyNumView;
  public View birthLayView;
  public View sexLayView;
  public View weightLayView;
  public View heightLayView;
  public View positionLayView;

  @UiThread
  public SetOrAddPlayerActivity_ViewBinding(SetOrAddPlayerActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOrAddPlayerActivity_ViewBinding(final SetOrAddPlayerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.login_user_photo, "field 'userIcon' and method 'onClick'");
    target.userIcon = Utils.castView(view, R.id.login_user_photo, "field 'userIcon'", CircleImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'mUserName' and method 'onClick'");
    target.mUserName = Utils.castView(view, R.id.user_name, "field 'mUserName'", EditText.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_jersey_num, "field 'mJerseyNum' and method 'onClick'");
    target.mJerseyNum = Utils.castView(view, R.id.player_jersey_num, "field 'mJerseyNum'", EditText.class);
    jerseyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_lay, "field 'userLlBirth' and method 'onClick'");
    target.userLlBirth = Utils.castView(view, R.id.birth_lay, "field 'userLlBirth'", LinearLayout.class);
    birthLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex_lay, "field 'userLlSex' and method 'onClick'");
    target.userLlSex = Utils.castView(view, R.id.user_sex_lay, "field 'userLlSex'", LinearLayout.class);
    sexLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound with a typed lookup and get no listener.
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userHeight = Utils.findRequiredViewAsType(source, R.id.user_height, "field 'userHeight'", TextView.class);
    target.userWeight = Utils.findRequiredViewAsType(source, R.id.user_weight, "field 'userWeight'", TextView.class);
    target.userPosition = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'userPosition'", TextView.class);
    target.userBirth = Utils.findRequiredViewAsType(source, R.id.user_birth, "field 'userBirth'", TextView.class);
    // Bound as a plain View because the activity field is typed View.
    target.mUserAuthIdentifyLayout = Utils.findRequiredView(source, R.id.user_auth_identify_layout, "field 'mUserAuthIdentifyLayout'");
    target.mBgIcon = Utils.findRequiredViewAsType(source, R.id.edit_bg_icon, "field 'mBgIcon'", CircleImageView.class);
    // These rows have no activity field and only forward clicks.
    view = Utils.findRequiredView(source, R.id.weight_lay, "method 'onClick'");
    weightLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_lay, "method 'onClick'");
    heightLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.position_lay, "method 'onClick'");
    positionLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrAddPlayerActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so that the activity no longer holds views after unbinding.
    target.saveBtn = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.userIcon = null;
    target.mUserName = null;
    target.mJerseyNum = null;
    target.userLlBirth = null;
    target.userLlSex = null;
    target.userSex = null;
    target.userHeight = null;
    target.userWeight = null;
    target.userPosition = null;
    target.userBirth = null;
    target.mUserAuthIdentifyLayout = null;
    target.mBgIcon = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    jerseyNumView.setOnClickListener(null);
    jerseyNumView = null;
    birthLayView.setOnClickListener(null);
    birthLayView = null;
    sexLayView.setOnClickListener(null);
    sexLayView = null;
    weightLayView.setOnClickListener(null);
    weightLayView = null;
    heightLayView.setOnClickListener(null);
    heightLayView = null;
    positionLayView.setOnClickListener(null);
    positionLayView = null;
  }
}
