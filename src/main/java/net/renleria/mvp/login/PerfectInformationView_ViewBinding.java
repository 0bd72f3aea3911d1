/*
 * Binds PerfectInformationView's fields to views by id, sends their clicks to its onClick, and
 * undoes all of this in unbind. Every lookup is required, so a layout without any of the six ids
 * fails when this object is built. Five of the views get click listeners and are kept in fields so
 * unbind can detach them; edit_background is only assigned to mBackground.
 */
package net.renleria.mvp.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class PerfectInformationView_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings have already been cleared.
   */
  public PerfectInformationView target;

  /**
   * These view references are kept only so unbind can remove their listeners.
   */
  public View exitBackView;

  public View userPhotoView;

  public View nickNameView;

  public View sexView;

  public View finishView;

  @UiThread
  public PerfectInformationView_ViewBinding(PerfectInformationView target) {
    // With no separate source, views are looked up inside the target itself.
    this(target, target);
  }

  @UiThread
  public PerfectInformationView_ViewBinding(final PerfectInformationView target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.exit_back, "field 'mExitBack' and method 'onClick'");
    target.mExitBack = Utils.castView(view, R.id.exit_back, "field 'mExitBack'", LinearLayout.class);
    exitBackView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so one quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_photo, "field 'mUserPhoto' and method 'onClick'");
    target.mUserPhoto = Utils.castView(view, R.id.login_user_photo, "field 'mUserPhoto'", CircleImageView.class);
    userPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view gets no listener and so has no field to clear in unbind.
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.edit_background, "field 'mBackground'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_user_login_nick_name, "field 'mEditNickName' and method 'onClick'");
    target.mEditNickName = Utils.castView(view, R.id.edit_user_login_nick_name, "field 'mEditNickName'", EditText.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_login_sex, "field 'mEditTextSex' and method 'onClick'");
    target.mEditTextSex = Utils.castView(view, R.id.tv_user_login_sex, "field 'mEditTextSex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_finish, "field 'mFinish' and method 'onClick'");
    target.mFinish = Utils.castView(view, R.id.btn_user_finish, "field 'mFinish'", Button.class);
    finishView = view;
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
    PerfectInformationView target = this.target;
    // A second call to unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExitBack = null;
    target.mUserPhoto = null;
    target.mBackground = null;
    target.mEditNickName = null;
    target.mEditTextSex = null;
    target.mFinish = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the cleared target.
    exitBackView.setOnClickListener(null);
    exitBackView = null;
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
