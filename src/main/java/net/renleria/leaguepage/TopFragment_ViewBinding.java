package net.renleria.leaguepage;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.NetTextView;

public class TopFragment_ViewBinding implements Unbinder {
  private TopFragment target;

  @UiThread
  public TopFragment_ViewBinding(final TopFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_against, "field 'textAgainst'");
    target.textAgainst = Utils.castView(view, R.id.text_against, "field 'textAgainst'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rank_team, "field 'rankTeam'");
    target.rankTeam = Utils.castView(view, R.id.rank_team, "field 'rankTeam'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rank_point, "field 'rankPoint'");
    target.rankPoint = Utils.castView(view, R.id.rank_point, "field 'rankPoint'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radio_rebound, "field 'radioRebound'");
    target.radioRebound = Utils.castView(view, R.id.radio_rebound, "field 'radioRebound'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radio_assist, "field 'radioAssist'");
    target.radioAssist = Utils.castView(view, R.id.radio_assist, "field 'radioAssist'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radio_label_steal, "field 'radioLabelSteal'");
    target.radioLabelSteal = Utils.castView(view, R.id.radio_label_steal, "field 'radioLabelSteal'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.raido_label_blockshot, "field 'raidoLabelBlockshot'");
    target.raidoLabelBlockshot = Utils.castView(view, R.id.raido_label_blockshot, "field 'raidoLabelBlockshot'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.raido_label_three, "field 'raidoLabelThree'");
    target.raidoLabelThree = Utils.castView(view, R.id.raido_label_three, "field 'raidoLabelThree'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.raido_label_efficiency, "field 'raidoLabelEfficiency'");
    target.raidoLabelEfficiency = Utils.castView(view, R.id.raido_label_efficiency, "field 'raidoLabelEfficiency'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = Utils.castView(view, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = Utils.castView(view, R.id.scrollview, "field 'scrollView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.loadfail, "field 'loadfail'");
    target.loadfail = Utils.castView(view, R.id.loadfail, "field 'loadfail'", NetTextView.class);
    view = Utils.findRequiredView(source, R.id.team_season_ranklist, "field 'rankList'");
    target.rankList = Utils.castView(view, R.id.team_season_ranklist, "field 'rankList'", EmptyRecyclerView.class);
    // against_team_diver is typed as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.against_team_diver, "field 'against_team_diver'");
    target.against_team_diver = view;
  }

  /**
   * Called through the fragment's Unbinder in onDestroyView. Afterwards these fields are null, and
   * responses that arrive late must tolerate that.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAgainst = null;
    target.rankTeam = null;
    target.rankPoint = null;
    target.radioRebound = null;
    target.radioAssist = null;
    target.radioLabelSteal = null;
    target.raidoLabelBlockshot = null;
    target.raidoLabelThree = null;
    target.raidoLabelEfficiency = null;
    target.radio_group = null;
    target.scrollView = null;
    target.loadfail = null;
    target.rankList = null;
    target.against_team_diver = null;
  }
}
