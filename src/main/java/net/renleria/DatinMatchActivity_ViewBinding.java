/*
 * Binds a match activity's text fields, toolbar and create button from a view tree, and sends
 * clicks on five views to the activity's single onViewClick handler. The constructor has to run
 * after the layout is set, because every lookup is required and fails when an id is missing.
 * unbind undoes the binding once: it clears the activity's fields and detaches the listeners. The
 * five clickable views are kept in fields only so that unbind can remove their listeners.
 */
package net.renleria;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DatinMatchActivity_ViewBinding implements Unbinder {
  public DatinMatchActivity target;

  public View createButton;

  public View matchTimeView;

  public View awayTeamIntroView;

  public View homeTeamNameView;

  public View teamLocationView;

  @UiThread
  public DatinMatchActivity_ViewBinding(DatinMatchActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatinMatchActivity_ViewBinding(final DatinMatchActivity target, View source) {
    this.target = target;

    View view;
    target.tv_homeTeamName = Utils.findRequiredViewAsType(source, R.id.tx_team_name_value, "field 'tv_homeTeamName'", TextView.class);
    target.tv_awayTeamName = Utils.findRequiredViewAsType(source, R.id.tx_team_intro_value, "field 'tv_awayTeamName'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tx_match_time_value, "field 'tv_date'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tx_team_location_value, "field 'tv_place'", TextView.class);
    // The create button is looked up once and used both as the mCreateButton field and as a click
    // source. The description string names both uses for the error message raised if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.create_button, "field 'mCreateButton' and method 'onViewClick'");
    target.mCreateButton = Utils.castView(view, R.id.create_button, "field 'mCreateButton'", Button.class);
    createButton = view;
    // Debounced: a second click that arrives before the main thread has finished handling the
    // first is dropped, so a double tap triggers onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'mToolbarLine'");
    view = Utils.findRequiredView(source, R.id.ll_match_time, "method 'onViewClick'");
    matchTimeView = view;
    // This listener and the next three all call the same onViewClick, so that method must tell the
    // views apart by the id of the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_away_team_intro, "method 'onViewClick'");
    awayTeamIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_team_name, "method 'onViewClick'");
    homeTeamNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_location, "method 'onViewClick'");
    teamLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatinMatchActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_homeTeamName = null;
    target.tv_awayTeamName = null;
    target.tv_date = null;
    target.tv_place = null;
    target.mCreateButton = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mToolbarLine = null;

    // Each removed listener captures target; if left attached, a later click would call
    // onViewClick on an activity whose bound fields are now null.
    createButton.setOnClickListener(null);
    createButton = null;
    matchTimeView.setOnClickListener(null);
    matchTimeView = null;
    awayTeamIntroView.setOnClickListener(null);
    awayTeamIntroView = null;
    homeTeamNameView.setOnClickListener(null);
    homeTeamNameView = null;
    teamLocationView.setOnClickListener(null);
    teamLocationView = null;
  }
}
