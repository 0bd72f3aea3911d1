/*
 * Connects SimulationSettingActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. Clicks on six of those views are routed to the
 * activity's single onClick(View), and unbind() reverses all of this. The six clickable views are
 * also kept in this object's own fields, so unbind() can detach their listeners after the
 * activity's fields are cleared. Binding must run on the UI thread after the content view is set,
 * and unbind() may run only once.
 */
package net.renleria.simulation;

import android.view.View;
import android.widget.ImageView;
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
import net.renleria.view.NoScrollViewPager;

public class SimulationSettingActivity_ViewBinding implements Unbinder {
  public SimulationSettingActivity target;

  /**
   * Each viewX field keeps a clickable view only so that unbind() can clear its listener; it is
   * non-null from construction until unbind().
   */
  public View viewBack;

  public View viewAddPlayer;

  public View viewStartLive;

  public View viewIdTab1Lay;

  public View viewIdTab2Lay;

  public View viewIdTab3Lay;

  @UiThread
  public SimulationSettingActivity_ViewBinding(SimulationSettingActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the activity must already have its content set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationSettingActivity_ViewBinding(final SimulationSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description string, when the id is
    // absent, and castView throws when the view is not an ImageView. A layout change therefore
    // fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has handled
    // the previous one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id is resolved against the com.gxz resource class, not this app's R, so the layout must
    // contain a view carrying that library id.
    target.title = Utils.findRequiredViewAsType(source, com.gxz.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_player, "field 'addPlayer' and method 'onClick'");
    target.addPlayer = Utils.castView(view, R.id.add_player, "field 'addPlayer'", ImageView.class);
    viewAddPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_live, "field 'startLive' and method 'onClick'");
    target.startLive = Utils.castView(view, R.id.start_live, "field 'startLive'", ImageView.class);
    viewStartLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.settingBar = Utils.findRequiredViewAsType(source, R.id.setting_bar, "field 'settingBar'", RelativeLayout.class);
    target.idTab1 = Utils.findRequiredViewAsType(source, R.id.id_tab1, "field 'idTab1'", RadioButton.class);
    target.idTab1Line = Utils.findRequiredView(source, R.id.id_tab1_line, "field 'idTab1Line'");
    view = Utils.findRequiredView(source, R.id.id_tab1_lay, "field 'idTab1Lay' and method 'onClick'");
    target.idTab1Lay = Utils.castView(view, R.id.id_tab1_lay, "field 'idTab1Lay'", LinearLayout.class);
    viewIdTab1Lay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.idTab2 = Utils.findRequiredViewAsType(source, R.id.id_tab2, "field 'idTab2'", RadioButton.class);
    target.idTab2Line = Utils.findRequiredView(source, R.id.id_tab2_line, "field 'idTab2Line'");
    view = Utils.findRequiredView(source, R.id.id_tab2_lay, "field 'idTab2Lay' and method 'onClick'");
    target.idTab2Lay = Utils.castView(view, R.id.id_tab2_lay, "field 'idTab2Lay'", LinearLayout.class);
    viewIdTab2Lay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.idTab3 = Utils.findRequiredViewAsType(source, R.id.id_tab3, "field 'idTab3'", RadioButton.class);
    target.idTab3Line = Utils.findRequiredView(source, R.id.id_tab3_line, "field 'idTab3Line'");
    view = Utils.findRequiredView(source, R.id.id_tab3_lay, "field 'idTab3Lay' and method 'onClick'");
    target.idTab3Lay = Utils.castView(view, R.id.id_tab3_lay, "field 'idTab3Lay'", LinearLayout.class);
    viewIdTab3Lay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioLay = Utils.findRequiredViewAsType(source, R.id.radio_lay, "field 'radioLay'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationSettingActivity target = this.target;
    // A second call throws, because the first call nulls target; each binding must be paired with
    // exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.addPlayer = null;
    target.startLive = null;
    target.settingBar = null;
    target.idTab1 = null;
    target.idTab1Line = null;
    target.idTab1Lay = null;
    target.idTab2 = null;
    target.idTab2Line = null;
    target.idTab2Lay = null;
    target.idTab3 = null;
    target.idTab3Line = null;
    target.idTab3Lay = null;
    target.radioLay = null;
    target.viewPager = null;

    // Listeners are removed because each anonymous listener holds the activity; leaving them
    // attached would keep the activity reachable from the views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddPlayer.setOnClickListener(null);
    viewAddPlayer = null;
    viewStartLive.setOnClickListener(null);
    viewStartLive = null;
    viewIdTab1Lay.setOnClickListener(null);
    viewIdTab1Lay = null;
    viewIdTab2Lay.setOnClickListener(null);
    viewIdTab2Lay = null;
    viewIdTab3Lay.setOnClickListener(null);
    viewIdTab3Lay = null;
  }
}
