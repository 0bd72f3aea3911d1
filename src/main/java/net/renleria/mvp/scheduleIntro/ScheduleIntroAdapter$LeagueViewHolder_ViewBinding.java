/*
 * Fills the two public view fields of a ScheduleIntroAdapter.LeagueViewHolder by looking them up
 * by id in its item view, and clears them again on unbind. The constructor must run first, and
 * unbind works only once.
 */
package net.renleria.mvp.scheduleIntro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ScheduleIntroAdapter$LeagueViewHolder_ViewBinding implements Unbinder {
  public ScheduleIntroAdapter.LeagueViewHolder target;

  @UiThread
  public ScheduleIntroAdapter$LeagueViewHolder_ViewBinding(ScheduleIntroAdapter.LeagueViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing from the layout or the
    // view has another type.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.schedule_league_icon, "field 'mCircleImageView'", CircleImageView.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.schedule_league_name, "field 'mLeagueName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleIntroAdapter.LeagueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes a second unbind hit the exception
    // above.
    this.target = null;

    target.mCircleImageView = null;
    target.mLeagueName = null;
  }
}
