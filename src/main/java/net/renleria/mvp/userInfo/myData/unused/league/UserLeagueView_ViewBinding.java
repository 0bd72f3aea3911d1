/*
 * Wires UserLeagueView's view fields and tab click handlers to the views under a source view, and
 * clears them on unbind. Each lookup goes through ButterKnife's Utils, which fails with a message
 * naming the field if the view is missing or has the wrong type. Both filter layouts get a
 * debouncing click listener that forwards to choiceType. They are also kept in fields so that
 * unbind can detach those listeners. unbind works once: it clears target first, so a second call
 * throws IllegalStateException.
 */
package net.renleria.mvp.userInfo.myData.unused.league;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class UserLeagueView_ViewBinding implements Unbinder {
  public UserLeagueView target;

  public View leagueFilterView;

  public View seasonFilterView;

  @UiThread
  public UserLeagueView_ViewBinding(UserLeagueView target) {
    // The custom view is its own lookup root, so its children are found under itself.
    this(target, target);
  }

  @UiThread
  public UserLeagueView_ViewBinding(final UserLeagueView target, View source) {
    this.target = target;

    View view;
    target.mLeagueIcon = Utils.findRequiredViewAsType(source, R.id.league_icon, "field 'mLeagueIcon'", ImageView.class);
    target.mSeasonIcon = Utils.findRequiredViewAsType(source, R.id.season_icon, "field 'mSeasonIcon'", ImageView.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.fragment_user_league_name, "field 'mLeagueName'", TextView.class);
    target.mSeasonName = Utils.findRequiredViewAsType(source, R.id.fragment_user_season_name, "field 'mSeasonName'", TextView.class);
    // The league filter layout is both a field and a click source. It is looked up once, then cast
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.fragment_user_league_filter_name, "field 'mLeagueNameLayout' and method 'choiceType'");
    target.mLeagueNameLayout = Utils.castView(view, R.id.fragment_user_league_filter_name, "field 'mLeagueNameLayout'", LinearLayout.class);
    leagueFilterView = view;
    // ButterKnife's debouncing listener folds rapid repeated taps into one choiceType call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_user_season_filter_name, "field 'mSeasonNameLayout' and method 'choiceType'");
    target.mSeasonNameLayout = Utils.castView(view, R.id.fragment_user_season_filter_name, "field 'mSeasonNameLayout'", LinearLayout.class);
    seasonFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choiceType(v);
      }
    });
    target.mEnergyView = Utils.findRequiredViewAsType(source, R.id.fragment_energy_view, "field 'mEnergyView'", EnergyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLeagueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mLeagueIcon = null;
    target.mSeasonIcon = null;
    target.mLeagueName = null;
    target.mSeasonName = null;
    target.mLeagueNameLayout = null;
    target.mSeasonNameLayout = null;
    target.mEnergyView = null;

    // Removing the listeners drops the anonymous classes, which hold the captured target.
    leagueFilterView.setOnClickListener(null);
    leagueFilterView = null;
    seasonFilterView.setOnClickListener(null);
    seasonFilterView = null;
  }
}
