/*
 * Binds TeamPlayerFragment's @BindView fields to the views of an inflated layout and clears them
 * again. The constructor looks up each required id in source and casts it to the field's type,
 * failing if a view is missing or of another type. unbind nulls the same fields and can run only
 * once.
 */
package net.renleria.teampage;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.WoaoEmptyView;

public class TeamPlayerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  public TeamPlayerFragment target;

  @UiThread
  public TeamPlayerFragment_ViewBinding(TeamPlayerFragment target, View source) {
    this.target = target;

    target.rankPoint = Utils.findRequiredViewAsType(source, R.id.rank_point, "field 'rankPoint'", RadioButton.class);
    target.radioRebound = Utils.findRequiredViewAsType(source, R.id.radio_rebound, "field 'radioRebound'", RadioButton.class);
    target.radioAssist = Utils.findRequiredViewAsType(source, R.id.radio_assist, "field 'radioAssist'", RadioButton.class);
    target.radioLabelSteal = Utils.findRequiredViewAsType(source, R.id.radio_label_steal, "field 'radioLabelSteal'", RadioButton.class);
    target.raidoLabelBlockshot = Utils.findRequiredViewAsType(source, R.id.raido_label_blockshot, "field 'raidoLabelBlockshot'", RadioButton.class);
    target.raidoLabelThree = Utils.findRequiredViewAsType(source, R.id.raido_label_three, "field 'raidoLabelThree'", RadioButton.class);
    target.raidoLabelEfficiency = Utils.findRequiredViewAsType(source, R.id.raido_label_efficiency, "field 'raidoLabelEfficiency'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", HorizontalScrollView.class);
    target.teamPlayerList = Utils.findRequiredViewAsType(source, R.id.team_data_list, "field 'teamPlayerList'", EmptyRecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", WoaoEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayerFragment target = this.target;
    // A second call finds target already null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view hierarchy be released while the fragment
    // object stays alive.
    target.rankPoint = null;
    target.radioRebound = null;
    target.radioAssist = null;
    target.radioLabelSteal = null;
    target.raidoLabelBlockshot = null;
    target.raidoLabelThree = null;
    target.raidoLabelEfficiency = null;
    target.radioGroup = null;
    target.scrollview = null;
    target.teamPlayerList = null;
    target.mNestedScrollView = null;
    target.mEmptyView = null;
  }
}
