/*
 * Connects SeasonIntroActivity's view fields to the views with matching ids under a root view, and
 * sends clicks on six views to that activity's handler methods through debouncing listeners. Each
 * clickable view is also kept in a field of this binding, so unbind can detach its listener after
 * the activity fields are nulled. unbind must run once; a second call throws.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class SeasonIntroActivity_ViewBinding implements Unbinder {
  public SeasonIntroActivity target;

  /**
   * Holds the tx_league_logo_value image that calls seeLeagueLogo; leagueLogoView holds the
   * ll_league_logo row that calls setLeagueLogo.
   */
  public View leagueLogoValueView;

  public View leagueScheduleTimeView;

  public View leagueIntroductionView;

  public View leagueLogoView;

  public View saveBtnView;

  public View leagueBackgroundView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  @UiThread
  public SeasonIntroActivity_ViewBinding(SeasonIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeasonIntroActivity_ViewBinding(final SeasonIntroActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, stored here
    // and then given a listener.
    View view;
    // A required lookup throws if the id is absent from the layout, so every id listed here must
    // exist in the activity's layout.
    target.txLeagueDistrict = Utils.findRequiredViewAsType(source, R.id.tx_league_district, "field 'txLeagueDistrict'", TextView.class);
    target.txLeagueDistrictValue = Utils.findRequiredViewAsType(source, R.id.tx_league_district_value, "field 'txLeagueDistrictValue'", TextView.class);
    target.llLeagueDistrict = Utils.findRequiredViewAsType(source, R.id.ll_league_district, "field 'llLeagueDistrict'", LinearLayout.class);
    target.leagueBackground = Utils.findRequiredViewAsType(source, R.id.league_background, "field 'leagueBackground'", ImageView.class);
    // The click goes on the ll_league_background row, not on the league_background image inside
    // it.
    view = Utils.findRequiredView(source, R.id.ll_league_background, "field 'llLeagueBackground' and method 'setLeagueBackground'");
    target.llLeagueBackground = Utils.castView(view, R.id.ll_league_background, "field 'llLeagueBackground'", LinearLayout.class);
    leagueBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLeagueBackground();
      }
    });
    target.txLeagueIntroductionValue = Utils.findRequiredViewAsType(source, R.id.tx_league_introduction_value, "field 'txLeagueIntroductionValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_league_introduction, "field 'llLeagueIntroduction' and method 'setLeagueIntroduction'");
    target.llLeagueIntroduction = Utils.castView(view, R.id.ll_league_introduction, "field 'llLeagueIntroduction'", LinearLayout.class);
    leagueIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLeagueIntroduction();
      }
    });
    target.txLeagueScheduletimeValue = Utils.findRequiredViewAsType(source, R.id.tx_league_scheduletime_value, "field 'txLeagueScheduletimeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_league_scheduletime, "field 'llLeagueScheduletime' and method 'setLeagueScheduleTime'");
    target.llLeagueScheduletime = Utils.castView(view, R.id.ll_league_scheduletime, "field 'llLeagueScheduletime'", LinearLayout.class);
    leagueScheduleTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLeagueScheduleTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_league_logo_value, "field 'leagueLogo' and method 'seeLeagueLogo'");
    // The cast requires this id to be a CircleImageView in the layout; any other type throws.
    target.leagueLogo = Utils.castView(view, R.id.tx_league_logo_value, "field 'leagueLogo'", CircleImageView.class);
    leagueLogoValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeLeagueLogo();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Clicks on save_btn call saveCurrent; debouncing keeps one quick double tap from calling it
    // twice.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'saveCurrent'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveCurrent();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The name and unit fields are bound as EditText, so the layout must use editable views for
    // these ids.
    target.txLeagueNameValue = Utils.findRequiredViewAsType(source, R.id.tx_league_name_value, "field 'txLeagueNameValue'", EditText.class);
    target.txLeagueUnitValue = Utils.findRequiredViewAsType(source, R.id.tx_league_unit_value, "field 'txLeagueUnitValue'", EditText.class);
    // The field name leagueLoaoLinear is spelled as the activity declares it and must match there.
    view = Utils.findRequiredView(source, R.id.ll_league_logo, "field 'leagueLoaoLinear' and method 'setLeagueLogo'");
    target.leagueLoaoLinear = Utils.castView(view, R.id.ll_league_logo, "field 'leagueLoaoLinear'", LinearLayout.class);
    leagueLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLeagueLogo();
      }
    });
    target.leagueSchool = Utils.findRequiredViewAsType(source, R.id.ll_league_school, "field 'leagueSchool'", LinearLayout.class);
    target.schoolLine = Utils.findRequiredViewAsType(source, R.id.school_line, "field 'schoolLine'", TextView.class);
    target.schoolValue = Utils.findRequiredViewAsType(source, R.id.tx_league_school_value, "field 'schoolValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeasonIntroActivity target = this.target;
    // Fails fast if bindings were already cleared, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field bound in the constructor is nulled here, so any view added there must
    // also be cleared here.
    target.txLeagueDistrict = null;
    target.txLeagueDistrictValue = null;
    target.llLeagueDistrict = null;
    target.leagueBackground = null;
    target.llLeagueBackground = null;
    target.txLeagueIntroductionValue = null;
    target.llLeagueIntroduction = null;
    target.txLeagueScheduletimeValue = null;
    target.llLeagueScheduletime = null;
    target.leagueLogo = null;
    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
    target.txLeagueNameValue = null;
    target.txLeagueUnitValue = null;
    target.leagueLoaoLinear = null;
    target.leagueSchool = null;
    target.schoolLine = null;
    target.schoolValue = null;

    // Listeners are removed from the stored views, since the activity fields are already null by
    // this point.
    leagueBackgroundView.setOnClickListener(null);
    leagueBackgroundView = null;
    leagueIntroductionView.setOnClickListener(null);
    leagueIntroductionView = null;
    leagueScheduleTimeView.setOnClickListener(null);
    leagueScheduleTimeView = null;
    leagueLogoValueView.setOnClickListener(null);
    leagueLogoValueView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    leagueLogoView.setOnClickListener(null);
    leagueLogoView = null;
  }
}
