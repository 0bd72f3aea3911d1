/*
 * Binds the activity's views with ButterKnife: it finds each view by id under a root view, assigns
 * it to the activity's public fields and attaches click listeners that call the activity's handler
 * methods. The five clickable rows are also kept in this object's fields so that unbind can detach
 * their listeners. unbind clears the activity's fields and those listeners, and may run only once
 * per binding.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GenerationScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; it also guards against a second unbind.
   */
  public GenerationScheduleActivity target;

  public View startTimeView;
  public View gameTimeView;
  public View circulationWayView;
  public View gameDayofweekView;
  public View circulationAritView;

  @UiThread
  public GenerationScheduleActivity_ViewBinding(GenerationScheduleActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenerationScheduleActivity_ViewBinding(final GenerationScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from the
    // description string; castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTimeBtn' and method 'startTimePicker'");
    target.startTimeBtn = Utils.castView(view, R.id.start_time, "field 'startTimeBtn'", RelativeLayout.class);
    startTimeView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one tap cannot, for example, open
    // the date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTimePicker();
      }
    });
    // Views without click handlers are looked up and type-checked in a single call.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_time, "field 'gameTimeBtn' and method 'toActivity'");
    target.gameTimeBtn = Utils.castView(view, R.id.game_time, "field 'gameTimeBtn'", RelativeLayout.class);
    gameTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toActivity();
      }
    });
    target.timeSelectView = Utils.findRequiredViewAsType(source, R.id.time_select, "field 'timeSelectView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circulation_way, "field 'circulationWayBtn' and method 'formatWay'");
    target.circulationWayBtn = Utils.castView(view, R.id.circulation_way, "field 'circulationWayBtn'", RelativeLayout.class);
    circulationWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.formatWay();
      }
    });
    target.circulText = Utils.findRequiredViewAsType(source, R.id.circul_text, "field 'circulText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_dayofweek, "field 'gameDayofweekBtn' and method 'gameDayofweek'");
    target.gameDayofweekBtn = Utils.castView(view, R.id.game_dayofweek, "field 'gameDayofweekBtn'", RelativeLayout.class);
    gameDayofweekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gameDayofweek();
      }
    });
    target.weekTextView = Utils.findRequiredViewAsType(source, R.id.week_text, "field 'weekTextView'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.schedulTime = Utils.findRequiredViewAsType(source, R.id.schedul_time, "field 'schedulTime'", RecyclerView.class);
    target.mAritText = Utils.findRequiredViewAsType(source, R.id.arit_text, "field 'mAritText'", TextView.class);
    // Each clickable row keeps its View in a field of this class, because unbind needs it to
    // remove the listener after the activity fields have been cleared.
    view = Utils.findRequiredView(source, R.id.circulation_arit, "field 'mCirculationArit' and method 'arithmetic'");
    target.mCirculationArit = Utils.castView(view, R.id.circulation_arit, "field 'mCirculationArit'", RelativeLayout.class);
    circulationAritView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arithmetic();
      }
    });
  }

  /**
   * Nulls the activity's view fields first, then detaches each click listener so that the views no
   * longer hold handlers that call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    GenerationScheduleActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeBtn = null;
    target.dateTextView = null;
    target.gameTimeBtn = null;
    target.timeSelectView = null;
    target.circulationWayBtn = null;
    target.circulText = null;
    target.gameDayofweekBtn = null;
    target.weekTextView = null;
    target.toolbarTitle = null;
    target.saveBtn = null;
    target.toolbar = null;
    target.schedulTime = null;
    target.mAritText = null;
    target.mCirculationArit = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    gameTimeView.setOnClickListener(null);
    gameTimeView = null;
    circulationWayView.setOnClickListener(null);
    circulationWayView = null;
    gameDayofweekView.setOnClickListener(null);
    gameDayofweekView = null;
    circulationAritView.setOnClickListener(null);
    circulationAritView = null;
  }
}
