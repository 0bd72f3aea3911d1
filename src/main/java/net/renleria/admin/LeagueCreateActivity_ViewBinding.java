/*
 * Looks up each widget of the league creation screen by resource id, stores it in the matching
 * field of a LeagueCreateActivity, and routes its input back to that activity. Every clickable row
 * and button calls one shared handler, onViewClicked, and the two count fields pass each text
 * change to OnTeamTextChanged or OnMatchTextChanged. The binding also keeps its own reference to
 * each view it gave a listener, plus the two text watchers, so unbind can detach exactly those
 * listeners later. Construction must happen once the activity's layout is in place, and unbind may
 * run only once; after it, the activity's view fields are null.
 */
package net.renleria.admin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Holds the activity and every view that carries a listener from construction until unbind; target
 * also serves as the flag that unbind checks.
 */
public class LeagueCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value means the bindings are
   * already gone, and a second unbind then throws.
   */
  public LeagueCreateActivity target;

  /**
   * This field and the View fields after it keep each view that received a click listener or text
   * watcher. unbind nulls the activity's own fields before it removes listeners, so these
   * references are how it reaches the views again.
   */
  public View leagueNextView;

  public View relLeagueHeadView;

  public View relLeagueNameView;

  public View relLeagueLocationView;

  public View relLeagueTypeView;

  public View relLeagueSchoolView;

  public View relLeagueStartDateView;

  public View relLeagueEndDateView;

  public View relLeagueFormatView;

  public View relLeagueOrganizationView;

  public View tvOtherPreviousView;

  public View tvOtherCreateView;

  public View etOtherTeamCountView;

  /**
   * Kept so unbind can pass the same watcher instance to removeTextChangedListener. A new instance
   * would not match, and the original watcher would stay attached to the field.
   */
  public TextWatcher etOtherTeamCountAddTextChangedListener;

  public View etOtherMatchCountView;

  public TextWatcher etOtherMatchCountAddTextChangedListener;

  public View matchInfoPreviousView;

  public View matchInfoNextView;

  public View relMatchInfoLeagueTypeView;

  public View relMatchInfoSchoolView;

  public View relMatchInfoAgeGroupView;

  public View relMatchInfoSexView;

  public View relMatchInfoFormatView;

  public View relMatchInfoScopeView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity window.
   * Call this after the content view is set, or the required lookups find nothing and throw.
   */
  @UiThread
  public LeagueCreateActivity_ViewBinding(LeagueCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is missing under source, or the view is not of the
   * expected class, the library throws an exception naming the field from the quoted description,
   * and the bindings after that point are not made.
   */
  @UiThread
  public LeagueCreateActivity_ViewBinding(final LeagueCreateActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener: it is found once as a plain View, cast for
    // the activity field, saved in a binding field, and then given its listener.
    View view;
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    // The three RelativeLayout containers bound here are all searched from the same source root as
    // everything below. If an id appeared in more than one of them, the first match found would be
    // the one bound.
    target.includeLeagueCreate = Utils.findRequiredViewAsType(source, R.id.include_league_create, "field 'includeLeagueCreate'", RelativeLayout.class);
    target.includeLeagueOther = Utils.findRequiredViewAsType(source, R.id.include_league_other, "field 'includeLeagueOther'", RelativeLayout.class);
    target.includeMathInfo = Utils.findRequiredViewAsType(source, R.id.include_mathInfo, "field 'includeMathInfo'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tvCountNodeTwo = Utils.findRequiredViewAsType(source, R.id.tv_count_node_two, "field 'tvCountNodeTwo'", TextView.class);
    target.tvCountNodeThree = Utils.findRequiredViewAsType(source, R.id.tv_count_node_three, "field 'tvCountNodeThree'", TextView.class);
    target.tvNodeMatch = Utils.findRequiredViewAsType(source, R.id.tv_node_match, "field 'tvNodeMatch'", TextView.class);
    target.tvNodeOther = Utils.findRequiredViewAsType(source, R.id.tv_node_other, "field 'tvNodeOther'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_league_next, "field 'tvLeagueNext' and method 'onViewClicked'");
    target.tvLeagueNext = Utils.castView(view, R.id.tv_league_next, "field 'tvLeagueNext'", TextView.class);
    leagueNextView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a fast
    // double tap does not run onViewClicked twice in a row. The clicked view is passed on, and it
    // is the only thing that tells the shared handler which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivLeagueHead is bound to a field only; clicks are registered on relLeagueHead, which is
    // bound next.
    target.ivLeagueHead = Utils.findRequiredViewAsType(source, R.id.iv_league_head, "field 'ivLeagueHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_league_head, "field 'relLeagueHead' and method 'onViewClicked'");
    target.relLeagueHead = Utils.castView(view, R.id.rel_league_head, "field 'relLeagueHead'", RelativeLayout.class);
    relLeagueHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each clickable row from here on follows the same four steps. The text view bound beside it
    // gets a field but no listener.
    view = Utils.findRequiredView(source, R.id.rel_league_name, "field 'relLeagueName' and method 'onViewClicked'");
    target.relLeagueName = Utils.castView(view, R.id.rel_league_name, "field 'relLeagueName'", RelativeLayout.class);
    relLeagueNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvLeagueLocation = Utils.findRequiredViewAsType(source, R.id.tv_league_location, "field 'tvLeagueLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_league_location, "field 'relLeagueLocation' and method 'onViewClicked'");
    target.relLeagueLocation = Utils.castView(view, R.id.rel_league_location, "field 'relLeagueLocation'", RelativeLayout.class);
    relLeagueLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeagueType = Utils.findRequiredViewAsType(source, R.id.tv_league_type, "field 'tvLeagueType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_league_type, "field 'relLeagueType' and method 'onViewClicked'");
    target.relLeagueType = Utils.castView(view, R.id.rel_league_type, "field 'relLeagueType'", RelativeLayout.class);
    relLeagueTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeagueSchool = Utils.findRequiredViewAsType(source, R.id.tv_league_school, "field 'tvLeagueSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_league_school, "field 'relLeagueSchool' and method 'onViewClicked'");
    target.relLeagueSchool = Utils.castView(view, R.id.rel_league_school, "field 'relLeagueSchool'", RelativeLayout.class);
    relLeagueSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.viewLeagueSchoolLine = Utils.findRequiredView(source, R.id.view_league_school_line, "field 'viewLeagueSchoolLine'");
    target.tvLeagueStartDate = Utils.findRequiredViewAsType(source, R.id.tv_league_startDate, "field 'tvLeagueStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_league_startDate, "field 'relLeagueStartDate' and method 'onViewClicked'");
    target.relLeagueStartDate = Utils.castView(view, R.id.rel_league_startDate, "field 'relLeagueStartDate'", RelativeLayout.class);
    relLeagueStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeagueEndDate = Utils.findRequiredViewAsType(source, R.id.tv_league_endDate, "field 'tvLeagueEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_league_endDate, "field 'relLeagueEndDate' and method 'onViewClicked'");
    target.relLeagueEndDate = Utils.castView(view, R.id.rel_league_endDate, "field 'relLeagueEndDate'", RelativeLayout.class);
    relLeagueEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeagueFormat = Utils.findRequiredViewAsType(source, R.id.tv_league_format, "field 'tvLeagueFormat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_league_format, "field 'relLeagueFormat' and method 'onViewClicked'");
    target.relLeagueFormat = Utils.castView(view, R.id.rel_league_format, "field 'relLeagueFormat'", RelativeLayout.class);
    relLeagueFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // etLeagueUserName gets no watcher, so editing it triggers nothing through this binding.
    target.etLeagueUserName = Utils.findRequiredViewAsType(source, R.id.et_league_userName, "field 'etLeagueUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_league_organization, "field 'relLeagueOrganization' and method 'onViewClicked'");
    target.relLeagueOrganization = Utils.castView(view, R.id.rel_league_organization, "field 'relLeagueOrganization'", RelativeLayout.class);
    relLeagueOrganizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    target.etSubjectName = Utils.findRequiredViewAsType(source, R.id.et_subject_name, "field 'etSubjectName'", EditText.class);
    target.ivSubjectArrow = Utils.findRequiredViewAsType(source, R.id.iv_subject_arrow, "field 'ivSubjectArrow'", ImageView.class);
    // The Previous and Create controls of the second container also go to onViewClicked. The same
    // handler receives both, so the clicked view passed in is all that separates them.
    view = Utils.findRequiredView(source, R.id.tv_other_previous, "field 'tvOtherPrevious' and method 'onViewClicked'");
    target.tvOtherPrevious = Utils.castView(view, R.id.tv_other_previous, "field 'tvOtherPrevious'", TextView.class);
    tvOtherPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_create, "field 'tvOtherCreate' and method 'onViewClicked'");
    target.tvOtherCreate = Utils.castView(view, R.id.tv_other_create, "field 'tvOtherCreate'", TextView.class);
    tvOtherCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only onTextChanged forwards anything. It passes the whole current text, not just the changed
    // span, and fires for typed input and for text set from code alike. Clearing the field arrives
    // as an empty sequence, so OnTeamTextChanged also sees deletions down to nothing. The other
    // two callbacks are empty because the interface requires them.
    view = Utils.findRequiredView(source, R.id.et_other_teamCount, "field 'etOtherTeamCount' and method 'OnTeamTextChanged'");
    target.etOtherTeamCount = Utils.castView(view, R.id.et_other_teamCount, "field 'etOtherTeamCount'", EditText.class);
    etOtherTeamCountView = view;
    etOtherTeamCountAddTextChangedListener = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.OnTeamTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etOtherTeamCountAddTextChangedListener);
    // Follows the same pattern as the team count but forwards to OnMatchTextChanged. Its watcher
    // is kept in its own field so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.et_other_matchCount, "field 'etOtherMatchCount' and method 'OnMatchTextChanged'");
    target.etOtherMatchCount = Utils.castView(view, R.id.et_other_matchCount, "field 'etOtherMatchCount'", EditText.class);
    etOtherMatchCountView = view;
    etOtherMatchCountAddTextChangedListener = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.OnMatchTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etOtherMatchCountAddTextChangedListener);
    // The three radio groups and their buttons get no listeners here, so a change of selection
    // produces no callback from this binding; their state can only be read through the fields.
    target.rbEquipNeed = Utils.findRequiredViewAsType(source, R.id.rb_equip_need, "field 'rbEquipNeed'", RadioButton.class);
    target.rbEquipNo = Utils.findRequiredViewAsType(source, R.id.rb_equip_no, "field 'rbEquipNo'", RadioButton.class);
    target.rgEquip = Utils.findRequiredViewAsType(source, R.id.rg_equip, "field 'rgEquip'", RadioGroup.class);
    target.rbInsureNeed = Utils.findRequiredViewAsType(source, R.id.rb_insure_need, "field 'rbInsureNeed'", RadioButton.class);
    target.rbInsureNo = Utils.findRequiredViewAsType(source, R.id.rb_insure_no, "field 'rbInsureNo'", RadioButton.class);
    target.rgInsure = Utils.findRequiredViewAsType(source, R.id.rg_insure, "field 'rgInsure'", RadioGroup.class);
    target.rbTrainNeed = Utils.findRequiredViewAsType(source, R.id.rb_train_need, "field 'rbTrainNeed'", RadioButton.class);
    target.rbTrainNo = Utils.findRequiredViewAsType(source, R.id.rb_train_no, "field 'rbTrainNo'", RadioButton.class);
    target.rgTrain = Utils.findRequiredViewAsType(source, R.id.rg_train, "field 'rgTrain'", RadioGroup.class);
    // Previous and Next for the match info container share onViewClicked with every other
    // clickable control in this binding.
    view = Utils.findRequiredView(source, R.id.tv_matchInfo_previous, "field 'tvMatchInfoPrevious' and method 'onViewClicked'");
    target.tvMatchInfoPrevious = Utils.castView(view, R.id.tv_matchInfo_previous, "field 'tvMatchInfoPrevious'", TextView.class);
    matchInfoPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_matchInfo_next, "field 'tvMatchInfoNext' and method 'onViewClicked'");
    target.tvMatchInfoNext = Utils.castView(view, R.id.tv_matchInfo_next, "field 'tvMatchInfoNext'", TextView.class);
    matchInfoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each selectable match info row pairs a text view, bound first, with a clickable row, bound
    // second.
    target.tvMatchInfoLeagueType = Utils.findRequiredViewAsType(source, R.id.tv_matchInfo_leagueType, "field 'tvMatchInfoLeagueType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_matchInfo_leagueType, "field 'relMatchInfoLeagueType' and method 'onViewClicked'");
    target.relMatchInfoLeagueType = Utils.castView(view, R.id.rel_matchInfo_leagueType, "field 'relMatchInfoLeagueType'", RelativeLayout.class);
    relMatchInfoLeagueTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMatchInfoSchool = Utils.findRequiredViewAsType(source, R.id.tv_matchInfo_school, "field 'tvMatchInfoSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_matchInfo_school, "field 'relMatchInfoSchool' and method 'onViewClicked'");
    target.relMatchInfoSchool = Utils.castView(view, R.id.rel_matchInfo_school, "field 'relMatchInfoSchool'", RelativeLayout.class);
    relMatchInfoSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMatchInfoAgeGroup = Utils.findRequiredViewAsType(source, R.id.tv_matchInfo_ageGroup, "field 'tvMatchInfoAgeGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_matchInfo_ageGroup, "field 'relMatchInfoAgeGroup' and method 'onViewClicked'");
    target.relMatchInfoAgeGroup = Utils.castView(view, R.id.rel_matchInfo_ageGroup, "field 'relMatchInfoAgeGroup'", RelativeLayout.class);
    relMatchInfoAgeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMatchInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_matchInfo_sex, "field 'tvMatchInfoSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_matchInfo_sex, "field 'relMatchInfoSex' and method 'onViewClicked'");
    target.relMatchInfoSex = Utils.castView(view, R.id.rel_matchInfo_sex, "field 'relMatchInfoSex'", RelativeLayout.class);
    relMatchInfoSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMatchInfoFormat = Utils.findRequiredViewAsType(source, R.id.tv_matchInfo_format, "field 'tvMatchInfoFormat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_matchInfo_format, "field 'relMatchInfoFormat' and method 'onViewClicked'");
    target.relMatchInfoFormat = Utils.castView(view, R.id.rel_matchInfo_format, "field 'relMatchInfoFormat'", RelativeLayout.class);
    relMatchInfoFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMatchInfoScope = Utils.findRequiredViewAsType(source, R.id.tv_matchInfo_scope, "field 'tvMatchInfoScope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_matchInfo_scope, "field 'relMatchInfoScope' and method 'onViewClicked'");
    target.relMatchInfoScope = Utils.castView(view, R.id.rel_matchInfo_scope, "field 'relMatchInfoScope'", RelativeLayout.class);
    relMatchInfoScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueCreateActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later line throws, a repeated call still reports
    // that the bindings are cleared.
    this.target = null;

    // Nulling each field drops the activity's hold on the views while the activity object itself
    // lives on. Any use of these fields in the activity after this point throws
    // NullPointerException.
    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.includeLeagueCreate = null;
    target.includeLeagueOther = null;
    target.includeMathInfo = null;
    target.mProgressBar = null;
    target.tvCountNodeTwo = null;
    target.tvCountNodeThree = null;
    target.tvNodeMatch = null;
    target.tvNodeOther = null;
    target.tvLeagueNext = null;
    target.ivLeagueHead = null;
    target.relLeagueHead = null;
    target.relLeagueName = null;
    target.tvLeagueName = null;
    target.tvLeagueLocation = null;
    target.relLeagueLocation = null;
    target.tvLeagueType = null;
    target.relLeagueType = null;
    target.tvLeagueSchool = null;
    target.relLeagueSchool = null;
    target.viewLeagueSchoolLine = null;
    target.tvLeagueStartDate = null;
    target.relLeagueStartDate = null;
    target.tvLeagueEndDate = null;
    target.relLeagueEndDate = null;
    target.tvLeagueFormat = null;
    target.relLeagueFormat = null;
    target.etLeagueUserName = null;
    target.relLeagueOrganization = null;
    target.llAuth = null;
    target.etSubjectName = null;
    target.ivSubjectArrow = null;
    target.tvOtherPrevious = null;
    target.tvOtherCreate = null;
    target.etOtherTeamCount = null;
    target.etOtherMatchCount = null;
    target.rbEquipNeed = null;
    target.rbEquipNo = null;
    target.rgEquip = null;
    target.rbInsureNeed = null;
    target.rbInsureNo = null;
    target.rgInsure = null;
    target.rbTrainNeed = null;
    target.rbTrainNo = null;
    target.rgTrain = null;
    target.tvMatchInfoPrevious = null;
    target.tvMatchInfoNext = null;
    target.tvMatchInfoLeagueType = null;
    target.relMatchInfoLeagueType = null;
    target.tvMatchInfoSchool = null;
    target.relMatchInfoSchool = null;
    target.tvMatchInfoAgeGroup = null;
    target.relMatchInfoAgeGroup = null;
    target.tvMatchInfoSex = null;
    target.relMatchInfoSex = null;
    target.tvMatchInfoFormat = null;
    target.relMatchInfoFormat = null;
    target.tvMatchInfoScope = null;
    target.relMatchInfoScope = null;

    // Listeners are removed through the binding's saved views because the activity's fields were
    // nulled above. Removing each anonymous listener breaks its link from the view back to target,
    // and the reference is dropped right after.
    leagueNextView.setOnClickListener(null);
    leagueNextView = null;
    relLeagueHeadView.setOnClickListener(null);
    relLeagueHeadView = null;
    relLeagueNameView.setOnClickListener(null);
    relLeagueNameView = null;
    relLeagueLocationView.setOnClickListener(null);
    relLeagueLocationView = null;
    relLeagueTypeView.setOnClickListener(null);
    relLeagueTypeView = null;
    relLeagueSchoolView.setOnClickListener(null);
    relLeagueSchoolView = null;
    relLeagueStartDateView.setOnClickListener(null);
    relLeagueStartDateView = null;
    relLeagueEndDateView.setOnClickListener(null);
    relLeagueEndDateView = null;
    relLeagueFormatView.setOnClickListener(null);
    relLeagueFormatView = null;
    relLeagueOrganizationView.setOnClickListener(null);
    relLeagueOrganizationView = null;
    tvOtherPreviousView.setOnClickListener(null);
    tvOtherPreviousView = null;
    tvOtherCreateView.setOnClickListener(null);
    tvOtherCreateView = null;
    ((TextView) etOtherTeamCountView).removeTextChangedListener(etOtherTeamCountAddTextChangedListener);
    // The removal just above needs the same watcher instance that was added, which is why it was
    // kept in a field; only after that removal can the reference be dropped.
    etOtherTeamCountAddTextChangedListener = null;
    etOtherTeamCountView = null;
    ((TextView) etOtherMatchCountView).removeTextChangedListener(etOtherMatchCountAddTextChangedListener);
    etOtherMatchCountAddTextChangedListener = null;
    etOtherMatchCountView = null;
    // The remaining click listeners are detached in the order they were attached. None of these
    // fields is null-checked, so unbind relies on the constructor having completed.
    matchInfoPreviousView.setOnClickListener(null);
    matchInfoPreviousView = null;
    matchInfoNextView.setOnClickListener(null);
    matchInfoNextView = null;
    relMatchInfoLeagueTypeView.setOnClickListener(null);
    relMatchInfoLeagueTypeView = null;
    relMatchInfoSchoolView.setOnClickListener(null);
    relMatchInfoSchoolView = null;
    relMatchInfoAgeGroupView.setOnClickListener(null);
    relMatchInfoAgeGroupView = null;
    relMatchInfoSexView.setOnClickListener(null);
    relMatchInfoSexView = null;
    relMatchInfoFormatView.setOnClickListener(null);
    relMatchInfoFormatView = null;
    relMatchInfoScopeView.setOnClickListener(null);
    relMatchInfoScopeView = null;
  }
}
