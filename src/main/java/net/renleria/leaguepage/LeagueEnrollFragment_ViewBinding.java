/*
 * Binds the views of the league enrollment layout to fields on a LeagueEnrollFragment and connects
 * the enroll button's clicks to the fragment's onViewClicked, then reverses all of it in unbind.
 * The constructor looks up each required view by id under the given source view and stores it in
 * the matching fragment field. The enroll button is also kept in this object so that unbind can
 * detach its listener. unbind must follow the constructor exactly once, because a second call
 * throws. It clears every field so the fragment no longer holds references into the view
 * hierarchy.
 */
package net.renleria.leaguepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class LeagueEnrollFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private LeagueEnrollFragment target;

  /**
   * Enroll button kept here as well, because unbind nulls the fragment's field and still needs
   * this view to remove the click listener.
   */
  private View enrollLeagueView;

  /**
   * Must run on the UI thread, and source must contain every id below. A missing view or a view of
   * the wrong type makes the lookup throw, and the quoted description names the field in the
   * error.
   */
  @UiThread
  public LeagueEnrollFragment_ViewBinding(final LeagueEnrollFragment target, View source) {
    this.target = target;

    // Holds the enroll button as a plain View before the cast, since the same view is stored as a
    // field and also gets the listener.
    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", WoaoEmptyView.class);
    target.enrollTvSponsor = Utils.findRequiredViewAsType(source, R.id.enroll_tv_sponsor, "field 'enrollTvSponsor'", TextView.class);
    target.enrollLlSponsor = Utils.findRequiredViewAsType(source, R.id.enroll_ll_sponsor, "field 'enrollLlSponsor'", LinearLayout.class);
    target.enrollTvContractor = Utils.findRequiredViewAsType(source, R.id.enroll_tv_contractor, "field 'enrollTvContractor'", TextView.class);
    target.enrollLlContractor = Utils.findRequiredViewAsType(source, R.id.enroll_ll_contractor, "field 'enrollLlContractor'", LinearLayout.class);
    target.enrollTvOrganizer = Utils.findRequiredViewAsType(source, R.id.enroll_tv_organizer, "field 'enrollTvOrganizer'", TextView.class);
    target.enrollLlOrganizer = Utils.findRequiredViewAsType(source, R.id.enroll_ll_organizer, "field 'enrollLlOrganizer'", LinearLayout.class);
    target.enrollTvExecutableUnit = Utils.findRequiredViewAsType(source, R.id.enroll_tv_executableUnit, "field 'enrollTvExecutableUnit'", TextView.class);
    target.enrollLlExecutableUnit = Utils.findRequiredViewAsType(source, R.id.enroll_ll_executableUnit, "field 'enrollLlExecutableUnit'", LinearLayout.class);
    target.enrollTvOfficialOperator = Utils.findRequiredViewAsType(source, R.id.enroll_tv_officialOperator, "field 'enrollTvOfficialOperator'", TextView.class);
    target.enrollLlOfficialOperator = Utils.findRequiredViewAsType(source, R.id.enroll_ll_officialOperator, "field 'enrollLlOfficialOperator'", LinearLayout.class);
    target.enrollTvPatron = Utils.findRequiredViewAsType(source, R.id.enroll_tv_patron, "field 'enrollTvPatron'", TextView.class);
    target.enrollLlPatron = Utils.findRequiredViewAsType(source, R.id.enroll_ll_patron, "field 'enrollLlPatron'", LinearLayout.class);
    target.enrollTvStartTime = Utils.findRequiredViewAsType(source, R.id.enroll_tv_startTime, "field 'enrollTvStartTime'", TextView.class);
    target.enrollLlStartTime = Utils.findRequiredViewAsType(source, R.id.enroll_ll_startTime, "field 'enrollLlStartTime'", LinearLayout.class);
    target.enrollTvEndTime = Utils.findRequiredViewAsType(source, R.id.enroll_tv_endTime, "field 'enrollTvEndTime'", TextView.class);
    target.enrollLlEndTime = Utils.findRequiredViewAsType(source, R.id.enroll_ll_endTime, "field 'enrollLlEndTime'", LinearLayout.class);
    target.enrollTvTeamCount = Utils.findRequiredViewAsType(source, R.id.enroll_tv_teamCount, "field 'enrollTvTeamCount'", TextView.class);
    target.enrollLlTeamCount = Utils.findRequiredViewAsType(source, R.id.enroll_ll_teamCount, "field 'enrollLlTeamCount'", LinearLayout.class);
    target.enrollTvPlayerCount = Utils.findRequiredViewAsType(source, R.id.enroll_tv_playerCount, "field 'enrollTvPlayerCount'", TextView.class);
    target.enrollRelPlayerCount = Utils.findRequiredViewAsType(source, R.id.enroll_rel_playerCount, "field 'enrollRelPlayerCount'", RelativeLayout.class);
    target.enrollTvNotes = Utils.findRequiredViewAsType(source, R.id.enroll_tv_notes, "field 'enrollTvNotes'", TextView.class);
    target.enrollLlNotes = Utils.findRequiredViewAsType(source, R.id.enroll_ll_notes, "field 'enrollLlNotes'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.enrollLlImg = Utils.findRequiredViewAsType(source, R.id.enroll_ll_img, "field 'enrollLlImg'", LinearLayout.class);
    // The lookup is kept apart from the cast so the untyped view can be stored and given a
    // listener. The description names both the field and the click method, because either one
    // depends on this id.
    view = Utils.findRequiredView(source, R.id.enroll_tv_enrollLeague, "field 'enrollTvEnrollLeague' and method 'onViewClicked'");
    target.enrollTvEnrollLeague = Utils.castView(view, R.id.enroll_tv_enrollLeague, "field 'enrollTvEnrollLeague'", TextView.class);
    enrollLeagueView = view;
    // The debouncing listener ignores further clicks until it resets on the main thread, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, so it still reaches the
        // fragment until unbind removes the listener.
        target.onViewClicked();
      }
    });
  }

  /**
   * Overrides must call this method, so that the fields and the listener below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeagueEnrollFragment target = this.target;
    // Guards against a second unbind, because this.target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the guard above.
    this.target = null;

    target.mScrollView = null;
    target.mEmptyView = null;
    target.enrollTvSponsor = null;
    target.enrollLlSponsor = null;
    target.enrollTvContractor = null;
    target.enrollLlContractor = null;
    target.enrollTvOrganizer = null;
    target.enrollLlOrganizer = null;
    target.enrollTvExecutableUnit = null;
    target.enrollLlExecutableUnit = null;
    target.enrollTvOfficialOperator = null;
    target.enrollLlOfficialOperator = null;
    target.enrollTvPatron = null;
    target.enrollLlPatron = null;
    target.enrollTvStartTime = null;
    target.enrollLlStartTime = null;
    target.enrollTvEndTime = null;
    target.enrollLlEndTime = null;
    target.enrollTvTeamCount = null;
    target.enrollLlTeamCount = null;
    target.enrollTvPlayerCount = null;
    target.enrollRelPlayerCount = null;
    target.enrollTvNotes = null;
    target.enrollLlNotes = null;
    target.mRecyclerView = null;
    target.enrollLlImg = null;
    target.enrollTvEnrollLeague = null;

    // Not null here, because the constructor always assigns it. Removing the listener stops clicks
    // from reaching the fragment after unbind.
    enrollLeagueView.setOnClickListener(null);
    enrollLeagueView = null;
  }
}
