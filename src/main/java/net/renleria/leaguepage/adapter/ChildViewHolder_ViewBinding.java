/*
 * Wires a ChildViewHolder to the views of one inflated row. The constructor looks up each required
 * view by id inside source and stores it in the matching field of target, and unbind later clears
 * those same fields. Construction must come first. After unbind, the holder's view fields are all
 * null and this binding cannot be unbound again.
 */
package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; unbind sets it to null, which also marks this binding as
   * spent.
   */
  public ChildViewHolder target;

  /**
   * Runs on the UI thread. Each lookup throws an exception naming the field when the id is absent
   * from source or the view has another type, so a layout missing any of these ids cannot be bound
   * at all.
   */
  @UiThread
  public ChildViewHolder_ViewBinding(ChildViewHolder target, View source) {
    this.target = target;

    target.llTitle5Lay = Utils.findRequiredViewAsType(source, R.id.title_5v5, "field 'llTitle5Lay'", LinearLayout.class);
    target.llTitle3Lay = Utils.findRequiredViewAsType(source, R.id.title_3v3, "field 'llTitle3Lay'", LinearLayout.class);
    target.content5Lay = Utils.findRequiredViewAsType(source, R.id.content_5v5, "field 'content5Lay'", LinearLayout.class);
    target.content3Lay = Utils.findRequiredViewAsType(source, R.id.content_3v3, "field 'content3Lay'", LinearLayout.class);
    target.ranContentTitle = Utils.findRequiredViewAsType(source, R.id.ran_content_title, "field 'ranContentTitle'", LinearLayout.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    target.teamIcon = Utils.findRequiredViewAsType(source, R.id.team_icon, "field 'teamIcon'", CircleImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.winText = Utils.findRequiredViewAsType(source, R.id.win_text, "field 'winText'", TextView.class);
    target.mScoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'mScoreText'", TextView.class);
    target.mMeanPoint = Utils.findRequiredViewAsType(source, R.id.mean_point, "field 'mMeanPoint'", TextView.class);
    target.outcome_rate = Utils.findRequiredViewAsType(source, R.id.percent_text, "field 'outcome_rate'", TextView.class);
    target.margin_points = Utils.findRequiredViewAsType(source, R.id.margin_points, "field 'margin_points'", TextView.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'pointText'", TextView.class);
    target.ranContent = Utils.findRequiredViewAsType(source, R.id.ran_content, "field 'ranContent'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // These two fields are plain View, so they are looked up without a type check.
    target.childeDiver = Utils.findRequiredView(source, R.id.childe_diver, "field 'childeDiver'");
    target.lastItem = Utils.findRequiredView(source, R.id.last_item, "field 'lastItem'");
  }

  /**
   * Subclasses that override this must call it so that the fields listed here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChildViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the local copy keeps the holder reachable while its
    // fields are reset.
    this.target = null;

    target.llTitle5Lay = null;
    target.llTitle3Lay = null;
    target.content5Lay = null;
    target.content3Lay = null;
    target.ranContentTitle = null;
    target.rankText = null;
    target.teamIcon = null;
    target.teamName = null;
    target.winText = null;
    target.mScoreText = null;
    target.mMeanPoint = null;
    target.outcome_rate = null;
    target.margin_points = null;
    target.pointText = null;
    target.ranContent = null;
    target.container = null;
    target.childeDiver = null;
    target.lastItem = null;
  }
}
