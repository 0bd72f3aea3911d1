/*
 * Connects a TeamSettingActivity to the views under a root view. The constructor looks up each
 * required view by ID, casts it into the target's field and gives the clickable ones a debounced
 * listener that forwards to target.onViewClick. It also copies three string resources into the
 * target. The clickable views are kept in this object's own fields so that unbind can detach their
 * listeners later. unbind clears the target's view fields and those listeners, and calling it a
 * second time throws.
 */
package net.renleria;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  public TeamSettingActivity target;

  /**
   * Each of these View fields keeps a clickable view only so that unbind can remove its listener;
   * target fields alone would not be enough, because the join view has no target field.
   */
  public View viewPayLay;

  public View viewBaseInfoLay;

  public View viewDeleteTeam;

  public View viewTeamAdmin;

  public View viewTeamCaption;

  public View viewTeamMember;

  public View viewShareLayTeam;

  public View viewJoinSqLay;

  @UiThread
  public TeamSettingActivity_ViewBinding(TeamSettingActivity target) {
    // Searches the activity's whole window, so it must run after setContentView, or the required
    // lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSettingActivity_ViewBinding(final TeamSettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is fetched once and cast separately because the same uncast reference is also kept
    // and given the click listener; the description string names both the field and the handler
    // for the error message.
    view = Utils.findRequiredView(source, R.id.base_info_lay, "field 'baseInfoLay' and method 'onViewClick'");
    target.baseInfoLay = Utils.castView(view, R.id.base_info_lay, "field 'baseInfoLay'", LinearLayout.class);
    viewBaseInfoLay = view;
    // The debouncing listener drops rapid repeat taps, so onViewClick is not run several times for
    // one burst of touches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable row forwards to this single handler, which has to tell them apart by the
        // ID of v.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_admin, "field 'llTeamAdmin' and method 'onViewClick'");
    target.llTeamAdmin = Utils.castView(view, R.id.ll_team_admin, "field 'llTeamAdmin'", LinearLayout.class);
    viewTeamAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_caption, "field 'llTeamCaption' and method 'onViewClick'");
    target.llTeamCaption = Utils.castView(view, R.id.ll_team_caption, "field 'llTeamCaption'", LinearLayout.class);
    viewTeamCaption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_member, "field 'llTeamMember' and method 'onViewClick'");
    target.llTeamMember = Utils.castView(view, R.id.ll_team_member, "field 'llTeamMember'", LinearLayout.class);
    viewTeamMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_lay, "field 'relPay' and method 'onViewClick'");
    target.relPay = Utils.castView(view, R.id.pay_lay, "field 'relPay'", RelativeLayout.class);
    viewPayLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTeamAdminValue = Utils.findRequiredViewAsType(source, R.id.tx_team_admin_value, "field 'tvTeamAdminValue'", TextView.class);
    target.tvTeamCaptionValue = Utils.findRequiredViewAsType(source, R.id.tx_team_caption_value, "field 'tvTeamCaptionValue'", TextView.class);
    target.tvTeamMemberValue = Utils.findRequiredViewAsType(source, R.id.tx_team_member_value, "field 'tvTeamMemberValue'", TextView.class);
    target.tvRoundsNum = Utils.findRequiredViewAsType(source, R.id.rounds_nums, "field 'tvRoundsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_lay_team, "field 'llShareLayTeam' and method 'onViewClick'");
    target.llShareLayTeam = Utils.castView(view, R.id.share_lay_team, "field 'llShareLayTeam'", LinearLayout.class);
    viewShareLayTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_team, "field 'llDeleteTeam' and method 'onViewClick'");
    target.llDeleteTeam = Utils.castView(view, R.id.delete_team, "field 'llDeleteTeam'", LinearLayout.class);
    viewDeleteTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Only a listener is attached here, with no target field, so viewJoinSqLay is the only
    // reference this binding keeps to the view.
    view = Utils.findRequiredView(source, R.id.join_sq_lay, "method 'onViewClick'");
    viewJoinSqLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    // The strings come from the root view's context and are stored on the target, so they are
    // available once binding finishes.
    Resources res = source.getContext().getResources();
    target.neg = res.getString(R.string.renleria_common_cancel_text);
    target.pos = res.getString(R.string.delete_team_sure);
    target.psdErr = res.getString(R.string.tx_psd_err);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSettingActivity target = this.target;
    // A second unbind fails fast here instead of calling setOnClickListener on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the activity drop its references to the views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.baseInfoLay = null;
    target.llTeamAdmin = null;
    target.llTeamCaption = null;
    target.llTeamMember = null;
    target.relPay = null;
    target.tvTeamAdminValue = null;
    target.tvTeamCaptionValue = null;
    target.tvTeamMemberValue = null;
    target.tvRoundsNum = null;
    target.llShareLayTeam = null;
    target.llDeleteTeam = null;

    // Each listener is removed before its view reference is dropped, so a later tap cannot reach a
    // target that has been unbound.
    viewBaseInfoLay.setOnClickListener(null);
    viewBaseInfoLay = null;
    viewTeamAdmin.setOnClickListener(null);
    viewTeamAdmin = null;
    viewTeamCaption.setOnClickListener(null);
    viewTeamCaption = null;
    viewTeamMember.setOnClickListener(null);
    viewTeamMember = null;
    viewPayLay.setOnClickListener(null);
    viewPayLay = null;
    viewShareLayTeam.setOnClickListener(null);
    viewShareLayTeam = null;
    viewDeleteTeam.setOnClickListener(null);
    viewDeleteTeam = null;
    viewJoinSqLay.setOnClickListener(null);
    viewJoinSqLay = null;
  }
}
