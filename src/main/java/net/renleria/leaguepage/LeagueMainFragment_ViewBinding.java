/*
 * Binds a LeagueMainFragment to its inflated layout. The constructor looks up each view in the
 * source view by resource id, casts it to the field's type and stores it on the fragment. It also
 * attaches click listeners to the VIP text and the subject-name row, and both send clicks to the
 * fragment's onViewClicked. unbind reverses this by clearing the fragment reference, every bound
 * field and both listeners. The constructor runs first, and unbind works only once per instance,
 * since a second call finds the target already null and throws.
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
import net.renleria.view.WALanguageTextView;
import net.renleria.view.WoaoEmptyView;

public class LeagueMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set by the constructor and nulled by unbind, so it
   * also records whether the bindings are still held.
   */
  private LeagueMainFragment target;

  /**
   * Kept so that unbind can still reach the VIP view to remove its listener after the fragment's
   * own field has been cleared.
   */
  private View vipView;

  /**
   * Kept for the same reason as vipView, for the subject-name row.
   */
  private View subjectNameView;

  /**
   * Every lookup is required: if the layout lacks an id, or the view has another type, the lookup
   * throws, and the quoted description names the field in the error.
   */
  @UiThread
  public LeagueMainFragment_ViewBinding(final LeagueMainFragment target, View source) {
    this.target = target;

    View view;
    // Finding and casting happen in separate steps here, unlike the plain fields, because the
    // uncast View is also needed for the listener and is saved in vipView.
    view = Utils.findRequiredView(source, R.id.league_main_tv_vip, "field 'leagueMainTvVip' and method 'onViewClicked'");
    target.leagueMainTvVip = Utils.castView(view, R.id.league_main_tv_vip, "field 'leagueMainTvVip'", TextView.class);
    vipView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so onViewClicked is not run many
    // times for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so onViewClicked has to tell the VIP text and the
        // subject-name row apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // From here the lookups combine finding and casting in one call. Each value is assigned
    // straight into the fragment's field of the same name.
    target.mTvLiveRoomLabel = Utils.findRequiredViewAsType(source, R.id.mTvLiveRoomLabel, "field 'mTvLiveRoomLabel'", WALanguageTextView.class);
    target.mLiveRoomRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLiveRoomRecyclerView, "field 'mLiveRoomRecyclerView'", RecyclerView.class);
    target.mTvScheduleLabel = Utils.findRequiredViewAsType(source, R.id.mTvScheduleLabel, "field 'mTvScheduleLabel'", TextView.class);
    target.mScdLiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.mScdLiveRecyclerView, "field 'mScdLiveRecyclerView'", RecyclerView.class);
    target.mNonLiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.mNonLiveRecyclerView, "field 'mNonLiveRecyclerView'", RecyclerView.class);
    target.mInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.mInfoRecyclerView, "field 'mInfoRecyclerView'", RecyclerView.class);
    target.leagueMainLlNonLive = Utils.findRequiredViewAsType(source, R.id.league_main_ll_nonLive, "field 'leagueMainLlNonLive'", LinearLayout.class);
    target.leagueMainLlInfo = Utils.findRequiredViewAsType(source, R.id.league_main_ll_info, "field 'leagueMainLlInfo'", LinearLayout.class);
    target.leagueMainLlIntro = Utils.findRequiredViewAsType(source, R.id.league_main_ll_intro, "field 'leagueMainLlIntro'", LinearLayout.class);
    target.leagueMainTvIntro = Utils.findRequiredViewAsType(source, R.id.league_main_tv_intro, "field 'leagueMainTvIntro'", TextView.class);
    target.leagueMainTvSponsor = Utils.findRequiredViewAsType(source, R.id.league_main_tv_sponsor, "field 'leagueMainTvSponsor'", TextView.class);
    target.leagueMainLlSponsor = Utils.findRequiredViewAsType(source, R.id.league_main_ll_sponsor, "field 'leagueMainLlSponsor'", LinearLayout.class);
    target.leagueMainTvContractor = Utils.findRequiredViewAsType(source, R.id.league_main_tv_contractor, "field 'leagueMainTvContractor'", TextView.class);
    target.leagueMainLlContractor = Utils.findRequiredViewAsType(source, R.id.league_main_ll_contractor, "field 'leagueMainLlContractor'", LinearLayout.class);
    target.leagueMainTvOrganizer = Utils.findRequiredViewAsType(source, R.id.league_main_tv_organizer, "field 'leagueMainTvOrganizer'", TextView.class);
    target.leagueMainLlOrganizer = Utils.findRequiredViewAsType(source, R.id.league_main_ll_organizer, "field 'leagueMainLlOrganizer'", LinearLayout.class);
    target.leagueMainTvExecutableUnit = Utils.findRequiredViewAsType(source, R.id.league_main_tv_executableUnit, "field 'leagueMainTvExecutableUnit'", TextView.class);
    target.leagueMainLlExecutableUnit = Utils.findRequiredViewAsType(source, R.id.league_main_ll_executableUnit, "field 'leagueMainLlExecutableUnit'", LinearLayout.class);
    target.leagueMainTvOfficialOperator = Utils.findRequiredViewAsType(source, R.id.league_main_tv_officialOperator, "field 'leagueMainTvOfficialOperator'", TextView.class);
    target.leagueMainLlOfficialOperator = Utils.findRequiredViewAsType(source, R.id.league_main_ll_officialOperator, "field 'leagueMainLlOfficialOperator'", LinearLayout.class);
    target.leagueMainTvPatron = Utils.findRequiredViewAsType(source, R.id.league_main_tv_patron, "field 'leagueMainTvPatron'", TextView.class);
    target.leagueMainLlPatron = Utils.findRequiredViewAsType(source, R.id.league_main_ll_patron, "field 'leagueMainLlPatron'", LinearLayout.class);
    target.leagueMainTvLocation = Utils.findRequiredViewAsType(source, R.id.league_main_tv_location, "field 'leagueMainTvLocation'", TextView.class);
    target.leagueMainLlLocation = Utils.findRequiredViewAsType(source, R.id.league_main_ll_location, "field 'leagueMainLlLocation'", LinearLayout.class);
    target.leagueMainTvTime = Utils.findRequiredViewAsType(source, R.id.league_main_tv_time, "field 'leagueMainTvTime'", TextView.class);
    target.leagueMainLlTime = Utils.findRequiredViewAsType(source, R.id.league_main_ll_time, "field 'leagueMainLlTime'", LinearLayout.class);
    target.leagueMainTvLabel = Utils.findRequiredViewAsType(source, R.id.league_main_tv_label, "field 'leagueMainTvLabel'", TextView.class);
    target.leagueMainLlLabel = Utils.findRequiredViewAsType(source, R.id.league_main_ll_label, "field 'leagueMainLlLabel'", LinearLayout.class);
    target.leagueMainTvFormat = Utils.findRequiredViewAsType(source, R.id.league_main_tv_format, "field 'leagueMainTvFormat'", TextView.class);
    target.leagueMainLlFormat = Utils.findRequiredViewAsType(source, R.id.league_main_ll_format, "field 'leagueMainLlFormat'", LinearLayout.class);
    target.leagueMainTvSubjectName = Utils.findRequiredViewAsType(source, R.id.league_main_tv_subjectName, "field 'leagueMainTvSubjectName'", TextView.class);
    // The second clickable view is handled like the VIP text: it is found, cast to RelativeLayout,
    // saved in subjectNameView and given a listener.
    view = Utils.findRequiredView(source, R.id.league_main_rel_subjectName, "field 'leagueMainRelSubjectName' and method 'onViewClicked'");
    target.leagueMainRelSubjectName = Utils.castView(view, R.id.league_main_rel_subjectName, "field 'leagueMainRelSubjectName'", RelativeLayout.class);
    subjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // The empty view is bound last, so by the end of the constructor every listed field on the
    // fragment holds a non-null view.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueMainFragment target = this.target;
    // A second call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so any later call fails at the check above even if
    // clearing stops partway.
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy, so the views can
    // be collected while the fragment object lives on.
    target.leagueMainTvVip = null;
    target.mTvLiveRoomLabel = null;
    target.mLiveRoomRecyclerView = null;
    target.mTvScheduleLabel = null;
    target.mScdLiveRecyclerView = null;
    target.mNonLiveRecyclerView = null;
    target.mInfoRecyclerView = null;
    target.leagueMainLlNonLive = null;
    target.leagueMainLlInfo = null;
    target.leagueMainLlIntro = null;
    target.leagueMainTvIntro = null;
    target.leagueMainTvSponsor = null;
    target.leagueMainLlSponsor = null;
    target.leagueMainTvContractor = null;
    target.leagueMainLlContractor = null;
    target.leagueMainTvOrganizer = null;
    target.leagueMainLlOrganizer = null;
    target.leagueMainTvExecutableUnit = null;
    target.leagueMainLlExecutableUnit = null;
    target.leagueMainTvOfficialOperator = null;
    target.leagueMainLlOfficialOperator = null;
    target.leagueMainTvPatron = null;
    target.leagueMainLlPatron = null;
    target.leagueMainTvLocation = null;
    target.leagueMainLlLocation = null;
    target.leagueMainTvTime = null;
    target.leagueMainLlTime = null;
    target.leagueMainTvLabel = null;
    target.leagueMainLlLabel = null;
    target.leagueMainTvFormat = null;
    target.leagueMainLlFormat = null;
    target.leagueMainTvSubjectName = null;
    target.leagueMainRelSubjectName = null;
    target.mNestedScrollView = null;
    target.mEmptyView = null;

    // The listeners are removed through the saved views because each anonymous listener holds the
    // fragment, and the views would otherwise keep it reachable.
    vipView.setOnClickListener(null);
    vipView = null;
    subjectNameView.setOnClickListener(null);
    subjectNameView = null;
  }
}
