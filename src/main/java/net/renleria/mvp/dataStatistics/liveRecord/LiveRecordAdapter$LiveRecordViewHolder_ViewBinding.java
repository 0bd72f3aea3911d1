/*
 * Fills the seven public view fields of a LiveRecordAdapter.LiveRecordViewHolder from one row view
 * and clears them again on unbind. No listeners are attached here; the adapter sets the delete
 * button's listener itself on every bind.
 */
package net.renleria.mvp.dataStatistics.liveRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LiveRecordAdapter$LiveRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings were already cleared.
   */
  public LiveRecordAdapter.LiveRecordViewHolder target;

  @UiThread
  public LiveRecordAdapter$LiveRecordViewHolder_ViewBinding(LiveRecordAdapter.LiveRecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error if the id is missing from the row layout or the view has a
    // different type.
    target.mPart = Utils.findRequiredViewAsType(source, R.id.part, "field 'mPart'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'mPlayerName'", TextView.class);
    target.mActionName = Utils.findRequiredViewAsType(source, R.id.action_name, "field 'mActionName'", TextView.class);
    target.mLlRecordsButton = Utils.findRequiredViewAsType(source, R.id.ll_records_button, "field 'mLlRecordsButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRecordAdapter.LiveRecordViewHolder target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPart = null;
    target.mTime = null;
    target.mTeamName = null;
    target.mNumber = null;
    target.mPlayerName = null;
    target.mActionName = null;
    target.mLlRecordsButton = null;
  }
}
