/*
 * Binds TeamScheduleFragment's view fields and click handling to an inflated layout, and undoes
 * both on unbind. The two tab buttons are bound as fields and also get click listeners that call
 * the fragment's onClick. Their views are kept so unbind can detach those listeners. The other ids
 * are bound as fields only.
 */
package net.renleria.teampage;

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

public class TeamScheduleFragment_ViewBinding implements Unbinder {
  public TeamScheduleFragment target;

  /**
   * Held only so unbind can remove the click listener set on the first tab.
   */
  public View idTab1View;

  public View idTab2View;

  @UiThread
  public TeamScheduleFragment_ViewBinding(final TeamScheduleFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first so the same object can be cast into the field and also
    // receive the listener; the description names both uses in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.id_tab1, "field 'idTab1' and method 'onClick'");
    target.idTab1 = Utils.castView(view, R.id.id_tab1, "field 'idTab1'", RadioButton.class);
    idTab1View = view;
    // ButterKnife's debouncing listener collapses clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tab2, "field 'idTab2' and method 'onClick'");
    target.idTab2 = Utils.castView(view, R.id.id_tab2, "field 'idTab2'", RadioButton.class);
    idTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mScheduleRadio = Utils.findRequiredViewAsType(source, R.id.schedule_radio, "field 'mScheduleRadio'", RadioGroup.class);
    target.teamList = Utils.findRequiredViewAsType(source, R.id.list, "field 'teamList'", RecyclerView.class);
    target.selectInStageGroup = Utils.findRequiredViewAsType(source, R.id.select_in_stage_group, "field 'selectInStageGroup'", TextView.class);
    target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mMatchTime'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", NestedScrollView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamScheduleFragment target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTab1 = null;
    target.idTab2 = null;
    target.mScheduleRadio = null;
    target.teamList = null;
    target.selectInStageGroup = null;
    target.mMatchTime = null;
    target.mTitleLayout = null;
    target.mEmpty = null;
    target.mEmptyView = null;

    // Listeners are removed as well as references, so the tab views no longer hold the fragment
    // through the anonymous listeners.
    idTab1View.setOnClickListener(null);
    idTab1View = null;
    idTab2View.setOnClickListener(null);
    idTab2View = null;
  }
}
