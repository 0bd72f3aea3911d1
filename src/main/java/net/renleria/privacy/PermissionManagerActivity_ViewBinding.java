/*
 * Connects PermissionManagerActivity's annotated fields and its onViewClicked handler to the views
 * in its layout, and undoes that wiring in unbind. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity. For each of the seven clickable
 * rows it also keeps the view in a field of its own and installs a listener that forwards clicks
 * to onViewClicked. unbind clears the activity's fields and those listeners, so one binding serves
 * a single bind-unbind cycle.
 */
package net.renleria.privacy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class PermissionManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which marks the binding as cleared.
   */
  public PermissionManagerActivity target;

  /**
   * Each row view is kept here, apart from the activity's field, so unbind can still detach its
   * listener after the activity's references have been cleared.
   */
  public View locationView;

  public View micView;

  public View cameraView;

  public View storageView;

  public View phoneView;

  public View accountView;

  public View installView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity view tree.
   * The layout must already be set when this runs.
   */
  @UiThread
  public PermissionManagerActivity_ViewBinding(PermissionManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionManagerActivity_ViewBinding(final PermissionManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
    // message, when the id is missing or the view has a different type.
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.pmTvLocationState = Utils.findRequiredViewAsType(source, R.id.pm_tv_locationState, "field 'pmTvLocationState'", TextView.class);
    // The row is looked up once as a plain View and then cast for the field, so one object serves
    // as both the typed field and the click target stored below.
    view = Utils.findRequiredView(source, R.id.pm_ll_location, "field 'pmLlLocation' and method 'onViewClicked'");
    target.pmLlLocation = Utils.castView(view, R.id.pm_ll_location, "field 'pmLlLocation'", LinearLayout.class);
    locationView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches onViewClicked once. The clicked view is passed on so the switch there can tell the
    // rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The other six rows repeat this pattern: label lookup, row lookup and cast, the row kept in
    // its field, and a forwarding listener.
    target.pmTvMicState = Utils.findRequiredViewAsType(source, R.id.pm_tv_micState, "field 'pmTvMicState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pm_ll_mic, "field 'pmLlMic' and method 'onViewClicked'");
    target.pmLlMic = Utils.castView(view, R.id.pm_ll_mic, "field 'pmLlMic'", LinearLayout.class);
    micView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pmTvCameraState = Utils.findRequiredViewAsType(source, R.id.pm_tv_cameraState, "field 'pmTvCameraState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pm_ll_camera, "field 'pmLlCamera' and method 'onViewClicked'");
    target.pmLlCamera = Utils.castView(view, R.id.pm_ll_camera, "field 'pmLlCamera'", LinearLayout.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pmTvStorageState = Utils.findRequiredViewAsType(source, R.id.pm_tv_storageState, "field 'pmTvStorageState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pm_ll_storage, "field 'pmLlStorage' and method 'onViewClicked'");
    target.pmLlStorage = Utils.castView(view, R.id.pm_ll_storage, "field 'pmLlStorage'", LinearLayout.class);
    storageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pmTvPhoneState = Utils.findRequiredViewAsType(source, R.id.pm_tv_phoneState, "field 'pmTvPhoneState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pm_ll_phone, "field 'pmLlPhone' and method 'onViewClicked'");
    target.pmLlPhone = Utils.castView(view, R.id.pm_ll_phone, "field 'pmLlPhone'", LinearLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pmTvAccountState = Utils.findRequiredViewAsType(source, R.id.pm_tv_accountState, "field 'pmTvAccountState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pm_ll_account, "field 'pmLlAccount' and method 'onViewClicked'");
    target.pmLlAccount = Utils.castView(view, R.id.pm_ll_account, "field 'pmLlAccount'", LinearLayout.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pmTvInstallState = Utils.findRequiredViewAsType(source, R.id.pm_tv_installState, "field 'pmTvInstallState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pm_ll_install, "field 'pmLlInstall' and method 'onViewClicked'");
    target.pmLlInstall = Utils.castView(view, R.id.pm_ll_install, "field 'pmLlInstall'", LinearLayout.class);
    installView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionManagerActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local and then nulled before anything else is cleared, so the binding
    // already reads as cleared while the rest of the method runs.
    this.target = null;

    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.pmTvLocationState = null;
    target.pmLlLocation = null;
    target.pmTvMicState = null;
    target.pmLlMic = null;
    target.pmTvCameraState = null;
    target.pmLlCamera = null;
    target.pmTvStorageState = null;
    target.pmLlStorage = null;
    target.pmTvPhoneState = null;
    target.pmLlPhone = null;
    target.pmTvAccountState = null;
    target.pmLlAccount = null;
    target.pmTvInstallState = null;
    target.pmLlInstall = null;

    // Each row's listener is removed before its reference is dropped. The anonymous listeners hold
    // the activity, so detaching them stops the views from keeping it reachable.
    locationView.setOnClickListener(null);
    locationView = null;
    micView.setOnClickListener(null);
    micView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    storageView.setOnClickListener(null);
    storageView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    installView.setOnClickListener(null);
    installView = null;
  }
}
