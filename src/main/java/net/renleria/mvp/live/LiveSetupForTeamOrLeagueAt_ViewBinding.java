/*
 * Connects the activity's view fields and click handling to a view tree, and undoes both in
 * unbind. The single-argument constructor uses the window's decor view as the tree. Each of the
 * three clickable views is kept in a field and gets a debouncing listener that forwards the click
 * to onCLick. unbind clears those listeners and the activity's view fields, and may run only once.
 */
package net.renleria.mvp.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class LiveSetupForTeamOrLeagueAt_ViewBinding implements Unbinder {
  public LiveSetupForTeamOrLeagueAt target;

  public View coverView;
  public View titleView;
  public View confirmView;

  @UiThread
  public LiveSetupForTeamOrLeagueAt_ViewBinding(LiveSetupForTeamOrLeagueAt target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSetupForTeamOrLeagueAt_ViewBinding(final LiveSetupForTeamOrLeagueAt target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the tree or has the wrong type, so a
    // layout without these views fails when the binding is built.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.not_bind_schedule_cover, "field 'mCover' and method 'onCLick'");
    target.mCover = Utils.castView(view, R.id.not_bind_schedule_cover, "field 'mCover'", ImageView.class);
    coverView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after an earlier one, which
    // stops double taps from reaching onCLick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_not_bind_live_title, "field 'mEditText' and method 'onCLick'");
    target.mEditText = Utils.castView(view, R.id.et_not_bind_live_title, "field 'mEditText'", EditText.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_bind_schedule_confirm, "field 'mConfirm' and method 'onCLick'");
    target.mConfirm = Utils.castView(view, R.id.btn_not_bind_schedule_confirm, "field 'mConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSetupForTeamOrLeagueAt target = this.target;
    // target is set to null below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mCover = null;
    target.mEditText = null;
    target.mConfirm = null;

    // The views are kept in fields so their listeners, which hold the activity, can be removed
    // here.
    coverView.setOnClickListener(null);
    coverView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
