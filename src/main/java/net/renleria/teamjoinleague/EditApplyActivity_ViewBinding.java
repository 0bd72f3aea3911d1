/*
 * Connects EditApplyActivity's annotated fields and click methods to views. The constructor looks
 * up each id under the source view, the window's decor view by default, and assigns it to the
 * activity. It keeps the admin_ll and item_lay views so their click listeners can be removed
 * later. unbind clears the activity's view fields and those listeners, and it may run only once.
 */
package net.renleria.teamjoinleague;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.ListViewForScrollView;
import net.renleria.view.WoaoEmptyView;

public class EditApplyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public EditApplyActivity target;

  public View adminInfoClickListenerView;
  public View goTeamClickListenerView;

  @UiThread
  public EditApplyActivity_ViewBinding(EditApplyActivity target) {
    // Without an explicit source, lookups search the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditApplyActivity_ViewBinding(final EditApplyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.mIvTeamLogo = Utils.findRequiredViewAsType(source, R.id.team_logo, "field 'mIvTeamLogo'", CircleImageView.class);
    target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTvTeamName'", TextView.class);
    target.mTvTeamInfo = Utils.findRequiredViewAsType(source, R.id.team_info, "field 'mTvTeamInfo'", TextView.class);
    target.mTvAdminName = Utils.findRequiredViewAsType(source, R.id.admin_name, "field 'mTvAdminName'", TextView.class);
    target.mTvAdminPhone = Utils.findRequiredViewAsType(source, R.id.admin_phone, "field 'mTvAdminPhone'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.join_player, "field 'mListView'", ListViewForScrollView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.apply_scroll, "field 'mScrollView'", ScrollView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.comfir_btn, "field 'mBtnCommit'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVgApplyTime = Utils.findRequiredViewAsType(source, R.id.apply_time_start, "field 'mVgApplyTime'", LinearLayout.class);
    // One view serves as both the mAdminInfoView field and the toAdminPagermain click target.
    view = Utils.findRequiredView(source, R.id.admin_ll, "field 'mAdminInfoView' and method 'toAdminPagermain'");
    target.mAdminInfoView = view;
    adminInfoClickListenerView = view;
    // The debouncing listener forwards a click to the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdminPagermain();
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.choose_empty, "field 'mEmptyView'", WoaoEmptyView.class);
    // item_lay has no field, only a click method, so this reference is the only way to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.item_lay, "method 'goTeam'");
    goTeamClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeam();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditApplyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTeamLogo = null;
    target.mTvTeamName = null;
    target.mTvTeamInfo = null;
    target.mTvAdminName = null;
    target.mTvAdminPhone = null;
    target.mListView = null;
    target.mScrollView = null;
    target.mBtnCommit = null;
    target.mToolbar = null;
    target.mVgApplyTime = null;
    target.mAdminInfoView = null;
    target.mEmptyView = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    adminInfoClickListenerView.setOnClickListener(null);
    adminInfoClickListenerView = null;
    goTeamClickListenerView.setOnClickListener(null);
    goTeamClickListenerView = null;
  }
}
