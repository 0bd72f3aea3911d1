package net.renleria.leaguepage;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.NetTextView;

public class TopFragment$$ViewBinder<T extends net.renleria.leaguepage.TopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_against, "field 'textAgainst'");
    target.textAgainst = finder.castView(view, R.id.text_against, "field 'textAgainst'");
    view = finder.findRequiredView(source, R.id.rank_team, "field 'rankTeam'");
    target.rankTeam = finder.castView(view, R.id.rank_team, "field 'rankTeam'");
    view = finder.findRequiredView(source, R.id.rank_point, "field 'rankPoint'");
    target.rankPoint = finder.castView(view, R.id.rank_point, "field 'rankPoint'");
    view = finder.findRequiredView(source, R.id.radio_rebound, "field 'radioRebound'");
    target.radioRebound = finder.castView(view, R.id.radio_rebound, "field 'radioRebound'");
    view = finder.findRequiredView(source, R.id.radio_assist, "field 'radioAssist'");
    target.radioAssist = finder.castView(view, R.id.radio_assist, "field 'radioAssist'");
    view = finder.findRequiredView(source, R.id.radio_label_steal, "field 'radioLabelSteal'");
    target.radioLabelSteal = finder.castView(view, R.id.radio_label_steal, "field 'radioLabelSteal'");
    view = finder.findRequiredView(source, R.id.raido_label_blockshot, "field 'raidoLabelBlockshot'");
    target.raidoLabelBlockshot = finder.castView(view, R.id.raido_label_blockshot, "field 'raidoLabelBlockshot'");
    view = finder.findRequiredView(source, R.id.raido_label_three, "field 'raidoLabelThree'");
    target.raidoLabelThree = finder.castView(view, R.id.raido_label_three, "field 'raidoLabelThree'");
    view = finder.findRequiredView(source, R.id.raido_label_efficiency, "field 'raidoLabelEfficiency'");
    target.raidoLabelEfficiency = finder.castView(view, R.id.raido_label_efficiency, "field 'raidoLabelEfficiency'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = finder.castView(view, R.id.radio_group, "field 'radio_group'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.loadfail, "field 'loadfail'");
    target.loadfail = finder.castView(view, R.id.loadfail, "field 'loadfail'");
    view = finder.findRequiredView(source, R.id.team_season_ranklist, "field 'rankList'");
    target.rankList = finder.castView(view, R.id.team_season_ranklist, "field 'rankList'");
    // against_team_diver is typed as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.against_team_diver, "field 'against_team_diver'");
    target.against_team_diver = view;
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView. Afterwards these fields are null, and
   * responses that arrive late must tolerate that.
   */
  @Override public void unbind(T target) {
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
