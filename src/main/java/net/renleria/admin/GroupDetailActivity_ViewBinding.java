/*
 * Binds the activity's view fields, and the click handler of its parent-group row, to views found
 * under a root view, and later clears them. The one-argument constructor uses the window's decor
 * view as that root. Each required lookup passes a description that names the field, which is used
 * in the error raised when the view is missing. unbind nulls every field and detaches the click
 * listener, and a second call throws because target was already cleared.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings have been cleared.
   */
  public GroupDetailActivity target;

  /**
   * Kept so that unbind can remove the listener it attached.
   */
  public View clickView;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.groupNext = Utils.findRequiredViewAsType(source, R.id.group_next, "field 'groupNext'", TextView.class);
    target.txGroupNameValue = Utils.findRequiredViewAsType(source, R.id.tx_group_name_value, "field 'txGroupNameValue'", EditText.class);
    target.txStageGroupParentGroupValue = Utils.findRequiredViewAsType(source, R.id.tx_stage_group_parentGroup_value, "field 'txStageGroupParentGroupValue'", TextView.class);
    target.txStageGroupTeamExistHint = Utils.findRequiredViewAsType(source, R.id.tx_stage_group_team_exist_hint, "field 'txStageGroupTeamExistHint'", TextView.class);
    target.mTxGroupName = Utils.findRequiredViewAsType(source, R.id.tx_group_name, "field 'mTxGroupName'", TextView.class);
    // One lookup serves both the field and the click method. DebouncingOnClickListener drops
    // clicks that arrive in quick succession before forwarding them to onClick.
    View view = Utils.findRequiredView(source, R.id.ll_stage_group_parentGroup, "field 'llStageGroupParentGroup' and method 'onClick'");
    target.llStageGroupParentGroup = Utils.castView(view, R.id.ll_stage_group_parentGroup, "field 'llStageGroupParentGroup'", LinearLayout.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mFilter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'mFilter'", EditText.class);
    // These views are bound as plain View, so no cast is checked.
    target.mHeaderPanle = Utils.findRequiredView(source, R.id.header_panel, "field 'mHeaderPanle'");
    target.mGroupNameLine = Utils.findRequiredView(source, R.id.group_name_line, "field 'mGroupNameLine'");
    target.gtlv = Utils.findRequiredViewAsType(source, R.id.lv_stage_group_exist_team, "field 'gtlv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
    target.groupNext = null;
    target.txGroupNameValue = null;
    target.txStageGroupParentGroupValue = null;
    target.txStageGroupTeamExistHint = null;
    target.mTxGroupName = null;
    target.llStageGroupParentGroup = null;
    target.mFilter = null;
    target.mHeaderPanle = null;
    target.mGroupNameLine = null;
    target.gtlv = null;

    // The listener is removed so that the view no longer holds a reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
