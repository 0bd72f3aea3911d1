/*
 * Binds a LeagueScheduleFragment to its layout. The constructor looks up ten required views into
 * the fragment's fields. It attaches debounced click listeners to the two tab buttons and to the
 * stage-group selector, and each of them forwards to the fragment's onClick. The three clickable
 * views are also kept here so that unbind, which may run only once, can detach their listeners
 * after nulling the fragment's fields.
 */
package net.renleria.leaguepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class LeagueScheduleFragment_ViewBinding implements Unbinder {
  public LeagueScheduleFragment target;

  /**
   * Views with listeners, retained because unbind clears the fragment's fields before it removes
   * the listeners.
   */
  public View idTab1View;
  public View idTab2View;
  public View selectInStageGroupView;

  @UiThread
  public LeagueScheduleFragment_ViewBinding(final LeagueScheduleFragment target, View source) {
    this.target = target;

    View view;
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", NestedScrollView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", WoaoEmptyView.class);
    // Each tab button forwards its taps to onClick with itself as v; the RadioGroup bound below
    // gets no listener here.
    view = Utils.findRequiredView(source, R.id.id_tab1, "field 'idTab1' and method 'onClick'");
    target.idTab1 = Utils.castView(view, R.id.id_tab1, "field 'idTab1'", RadioButton.class);
    idTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tab2, "field 'idTab2' and method 'onClick'");
    target.idTab2 = Utils.castView(view, R.id.id_tab2, "field 'idTab2'", RadioButton.class);
    idTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScheduleRadio = Utils.findRequiredViewAsType(source, R.id.schedule_radio, "field 'mScheduleRadio'", RadioGroup.class);
    target.leagueList = Utils.findRequiredViewAsType(source, R.id.list, "field 'leagueList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_in_stage_group, "field 'selectInStageGroup' and method 'onClick'");
    target.selectInStageGroup = Utils.castView(view, R.id.select_in_stage_group, "field 'selectInStageGroup'", TextView.class);
    selectInStageGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mMatchTime'", TextView.class);
    // Bound as a plain View with no cast, so any view type is accepted at this id.
    target.mBackView = Utils.findRequiredView(source, R.id.gray_layout, "field 'mBackView'");
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueScheduleFragment target = this.target;
    // Thrown on a second call, since the next line nulls target during the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.mEmptyView = null;
    target.idTab1 = null;
    target.idTab2 = null;
    target.mScheduleRadio = null;
    target.leagueList = null;
    target.selectInStageGroup = null;
    target.mMatchTime = null;
    target.mBackView = null;
    target.mTitleLayout = null;

    // Detaching the listeners releases the fragment they capture. The views are reached through
    // this object's fields because the fragment's fields were nulled above.
    idTab1View.setOnClickListener(null);
    idTab1View = null;
    idTab2View.setOnClickListener(null);
    idTab2View = null;
    selectInStageGroupView.setOnClickListener(null);
    selectInStageGroupView = null;
  }
}
