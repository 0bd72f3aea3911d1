/*
 * Fills the fragment's view fields with views found by id in the inflated layout, and clears them
 * again on unbind. The constructor takes the fragment and its root view; each lookup fails with an
 * exception naming the field when the id is missing or the view has the wrong type. unbind may run
 * once per binding.
 */
package net.renleria.teampage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class TeamInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null marks the bindings as cleared.
   */
  private TeamInfoFragment target;

  @UiThread
  public TeamInfoFragment_ViewBinding(TeamInfoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelTopEmpty = Utils.findRequiredViewAsType(source, R.id.mRelTopEmpty, "field 'mRelTopEmpty'", RelativeLayout.class);
    target.mLlTeamInfo = Utils.findRequiredViewAsType(source, R.id.mLlTeamInfo, "field 'mLlTeamInfo'", LinearLayout.class);
    target.mLlTeamInfoTime = Utils.findRequiredViewAsType(source, R.id.mLlTeamInfoTime, "field 'mLlTeamInfoTime'", LinearLayout.class);
    target.mLlTeamInfoLeader = Utils.findRequiredViewAsType(source, R.id.mLlTeamInfoLeader, "field 'mLlTeamInfoLeader'", LinearLayout.class);
    target.mTvTeamCreateTime = Utils.findRequiredViewAsType(source, R.id.mTvTeamCreateTime, "field 'mTvTeamCreateTime'", TextView.class);
    target.mTvTeamLeaderName = Utils.findRequiredViewAsType(source, R.id.mTvTeamLeaderName, "field 'mTvTeamLeaderName'", TextView.class);
    target.mRelBottomEmpty = Utils.findRequiredViewAsType(source, R.id.mRelBottomEmpty, "field 'mRelBottomEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old views so it no longer holds
    // that view hierarchy.
    target.mRecyclerView = null;
    target.mRelTopEmpty = null;
    target.mLlTeamInfo = null;
    target.mLlTeamInfoTime = null;
    target.mLlTeamInfoLeader = null;
    target.mTvTeamCreateTime = null;
    target.mTvTeamLeaderName = null;
    target.mRelBottomEmpty = null;
  }
}
