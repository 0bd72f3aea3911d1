/*
 * Binds LeagueInfoActivity's view fields and its subject-row click handler to the views of a
 * layout. The constructor finds each view by ID under a source view, which defaults to the
 * window's decor view, casts it to the field's type and assigns it to the activity's public field.
 * It also attaches a debouncing click listener to the subject row that calls onViewClicked. unbind
 * reverses this by clearing every field and removing the listener, and it may run only once per
 * binding.
 */
package net.renleria.leaguepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class LeagueInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null to reject a second call.
   */
  private LeagueInfoActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the subject row.
   */
  private View subjectNameView;

  /**
   * Searches the whole window, so the activity's layout must already be set, because ButterKnife's
   * findRequired lookups throw when an ID is not found.
   */
  @UiThread
  public LeagueInfoActivity_ViewBinding(LeagueInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueInfoActivity_ViewBinding(final LeagueInfoActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the exception that is thrown when the view is
    // missing or has the wrong type.
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    target.leagueInfoIvLeagueLogo = Utils.findRequiredViewAsType(source, R.id.leagueInfo_iv_leagueLogo, "field 'leagueInfoIvLeagueLogo'", CircleImageView.class);
    target.leagueInfoTvLeagueName = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_leagueName, "field 'leagueInfoTvLeagueName'", TextView.class);
    target.leagueInfoTvSubjectName = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_subjectName, "field 'leagueInfoTvSubjectName'", TextView.class);
    // The subject row is looked up once as a plain View so that the same reference serves for the
    // field cast, the stored subjectNameView and the listener.
    View view = Utils.findRequiredView(source, R.id.leagueInfo_ll_subjectName, "field 'leagueInfoLlSubjectName' and method 'onViewClicked'");
    target.leagueInfoLlSubjectName = Utils.castView(view, R.id.leagueInfo_ll_subjectName, "field 'leagueInfoLlSubjectName'", LinearLayout.class);
    subjectNameView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // posted its re-enable step after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining rows follow the same lookup-and-cast pattern and have no listeners.
    target.leagueInfoTvTime = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_time, "field 'leagueInfoTvTime'", TextView.class);
    target.leagueInfoLlTime = Utils.findRequiredViewAsType(source, R.id.leagueInfo_ll_time, "field 'leagueInfoLlTime'", LinearLayout.class);
    target.leagueInfoTvIntro = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_intro, "field 'leagueInfoTvIntro'", TextView.class);
    target.leagueInfoLlIntro = Utils.findRequiredViewAsType(source, R.id.leagueInfo_ll_intro, "field 'leagueInfoLlIntro'", LinearLayout.class);
    target.leagueInfoTvLocation = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_location, "field 'leagueInfoTvLocation'", TextView.class);
    target.leagueInfoLlLocation = Utils.findRequiredViewAsType(source, R.id.leagueInfo_ll_location, "field 'leagueInfoLlLocation'", LinearLayout.class);
    target.leagueInfoTvFormat = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_format, "field 'leagueInfoTvFormat'", TextView.class);
    target.leagueInfoLlFormat = Utils.findRequiredViewAsType(source, R.id.leagueInfo_ll_format, "field 'leagueInfoLlFormat'", LinearLayout.class);
    target.leagueInfoTvSponsor = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_sponsor, "field 'leagueInfoTvSponsor'", TextView.class);
    target.leagueInfoLlSponsor = Utils.findRequiredViewAsType(source, R.id.leagueInfo_ll_sponsor, "field 'leagueInfoLlSponsor'", LinearLayout.class);
    target.leagueInfoTvContractor = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_contractor, "field 'leagueInfoTvContractor'", TextView.class);
    target.leagueInfoLlContractor = Utils.findRequiredViewAsType(source, R.id.leagueInfo_ll_contractor, "field 'leagueInfoLlContractor'", LinearLayout.class);
    target.leagueInfoTvOrganizer = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_organizer, "field 'leagueInfoTvOrganizer'", TextView.class);
    target.leagueInfoLlOrganizer = Utils.findRequiredViewAsType(source, R.id.leagueInfo_ll_organizer, "field 'leagueInfoLlOrganizer'", LinearLayout.class);
    target.leagueInfoTvExecutableUnit = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_executableUnit, "field 'leagueInfoTvExecutableUnit'", TextView.class);
    target.leagueInfoLlExecutableUnit = Utils.findRequiredViewAsType(source, R.id.leagueInfo_ll_executableUnit, "field 'leagueInfoLlExecutableUnit'", LinearLayout.class);
    target.leagueInfoTvOfficialOperator = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_officialOperator, "field 'leagueInfoTvOfficialOperator'", TextView.class);
    target.leagueInfoLlOfficialOperator = Utils.findRequiredViewAsType(source, R.id.leagueInfo_ll_officialOperator, "field 'leagueInfoLlOfficialOperator'", LinearLayout.class);
    target.leagueInfoTvPatron = Utils.findRequiredViewAsType(source, R.id.leagueInfo_tv_patron, "field 'leagueInfoTvPatron'", TextView.class);
    target.leagueInfoLlPatron = Utils.findRequiredViewAsType(source, R.id.leagueInfo_ll_patron, "field 'leagueInfoLlPatron'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is cleared before the view fields are nulled.
    LeagueInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call throws IllegalStateException.
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.leagueInfoIvLeagueLogo = null;
    target.leagueInfoTvLeagueName = null;
    target.leagueInfoTvSubjectName = null;
    target.leagueInfoLlSubjectName = null;
    target.leagueInfoTvTime = null;
    target.leagueInfoLlTime = null;
    target.leagueInfoTvIntro = null;
    target.leagueInfoLlIntro = null;
    target.leagueInfoTvLocation = null;
    target.leagueInfoLlLocation = null;
    target.leagueInfoTvFormat = null;
    target.leagueInfoLlFormat = null;
    target.leagueInfoTvSponsor = null;
    target.leagueInfoLlSponsor = null;
    target.leagueInfoTvContractor = null;
    target.leagueInfoLlContractor = null;
    target.leagueInfoTvOrganizer = null;
    target.leagueInfoLlOrganizer = null;
    target.leagueInfoTvExecutableUnit = null;
    target.leagueInfoLlExecutableUnit = null;
    target.leagueInfoTvOfficialOperator = null;
    target.leagueInfoLlOfficialOperator = null;
    target.leagueInfoTvPatron = null;
    target.leagueInfoLlPatron = null;

    // Detaching the listener drops the anonymous listener, which holds a reference to the
    // activity.
    subjectNameView.setOnClickListener(null);
    subjectNameView = null;
  }
}
