/*
 * Copies views found under a root view into the fields of a LeagueStandingFragment and later
 * releases them. The constructor looks up each view by resource id, throwing an exception that
 * names the field if a required view is missing or has the wrong type. It attaches debounced click
 * listeners to the three tab containers, and all three forward to the fragment's single onClick.
 * Those containers are also kept here so unbind can detach their listeners after clearing the
 * fragment's fields.
 */
package net.renleria.leaguepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.WoaoEmptyView;

public class LeagueStandingFragment_ViewBinding implements Unbinder {
  public LeagueStandingFragment target;

  /**
   * Each of these three is held only so unbind can remove the click listener after the fragment's
   * own field has been nulled.
   */
  public View viewIdTab1Lay;

  public View viewIdTab2Lay;

  public View viewIdTab3Lay;

  @UiThread
  public LeagueStandingFragment_ViewBinding(final LeagueStandingFragment target, View source) {
    this.target = target;

    View view;
    target.mIdTab1 = Utils.findRequiredViewAsType(source, R.id.id_tab1, "field 'mIdTab1'", RadioButton.class);
    // The container is fetched once as a plain View and then cast, so the same object serves both
    // the typed field and the listener registration below.
    view = Utils.findRequiredView(source, R.id.id_tab1_lay, "field 'mIdTab1Lay' and method 'onClick'");
    target.mIdTab1Lay = Utils.castView(view, R.id.id_tab1_lay, "field 'mIdTab1Lay'", LinearLayout.class);
    viewIdTab1Lay = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // rapid taps on a tab reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIdTab2 = Utils.findRequiredViewAsType(source, R.id.id_tab2, "field 'mIdTab2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.id_tab2_lay, "field 'mIdTab2Lay' and method 'onClick'");
    target.mIdTab2Lay = Utils.castView(view, R.id.id_tab2_lay, "field 'mIdTab2Lay'", LinearLayout.class);
    viewIdTab2Lay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIdTab3 = Utils.findRequiredViewAsType(source, R.id.id_tab3, "field 'mIdTab3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.id_tab3_lay, "field 'mIdTab3Lay' and method 'onClick'");
    target.mIdTab3Lay = Utils.castView(view, R.id.id_tab3_lay, "field 'mIdTab3Lay'", LinearLayout.class);
    viewIdTab3Lay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRadioLay = Utils.findRequiredViewAsType(source, R.id.radio_lay, "field 'mRadioLay'", LinearLayout.class);
    target.mAgainstTeamDiver = Utils.findRequiredView(source, R.id.against_team_diver, "field 'mAgainstTeamDiver'");
    target.mTvRankingText = Utils.findRequiredViewAsType(source, R.id.ranking_text, "field 'mTvRankingText'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", EmptyRecyclerView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", WoaoEmptyView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueStandingFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdTab1 = null;
    target.mIdTab1Lay = null;
    target.mIdTab2 = null;
    target.mIdTab2Lay = null;
    target.mIdTab3 = null;
    target.mIdTab3Lay = null;
    target.mRadioLay = null;
    target.mAgainstTeamDiver = null;
    target.mTvRankingText = null;
    target.mList = null;
    target.mEmptyText = null;
    target.mEmpty = null;

    // Listeners are removed through the views kept on this object, because the fragment's fields
    // were already cleared above.
    viewIdTab1Lay.setOnClickListener(null);
    viewIdTab1Lay = null;
    viewIdTab2Lay.setOnClickListener(null);
    viewIdTab2Lay = null;
    viewIdTab3Lay.setOnClickListener(null);
    viewIdTab3Lay = null;
  }
}
