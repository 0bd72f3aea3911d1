/*
 * Fills every public view field of a CareerAdapter.CareerTopViewHolder stats row from the inflated
 * career_top layout by resource ID, and empties them on unbind. The holder's constructor calls
 * ButterKnife.bind, which loads this class by the holder's binary name plus _ViewBinding and runs
 * the constructor below; unbind is the reverse and may run only once. The adapter's
 * onBindViewHolder then reads these fields to set text, progress and visibility, so each must be
 * non-null before any bind, which the required lookups ensure.
 */
package net.renleria.usermainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.hb.views.RoundProgressBar;

public class CareerAdapter$CareerTopViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; unbind uses its null value to refuse a
   * second call.
   */
  public CareerAdapter.CareerTopViewHolder target;

  /**
   * Annotated as main-thread only, because it reads views out of a live layout.
   */
  @UiThread
  public CareerAdapter$CareerTopViewHolder_ViewBinding(CareerAdapter.CareerTopViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException carrying the quoted field description
    // if career_top lacks the ID or, for typed lookups, holds a different view class there, so the
    // holder is never built with a gap.
    target.leagueImage = Utils.findRequiredViewAsType(source, R.id.league_image, "field 'leagueImage'", ImageView.class);
    target.matchMsg = Utils.findRequiredViewAsType(source, R.id.match_msg, "field 'matchMsg'", TextView.class);
    target.bilityText = Utils.findRequiredViewAsType(source, R.id.bility_text, "field 'bilityText'", TextView.class);
    target.myabilityLl = Utils.findRequiredViewAsType(source, R.id.myability_ll, "field 'myabilityLl'", LinearLayout.class);
    target.bitilyLayout = Utils.findRequiredViewAsType(source, R.id.bitily_layout, "field 'bitilyLayout'", LinearLayout.class);
    target.roundBilityText = Utils.findRequiredViewAsType(source, R.id.round_bility_text, "field 'roundBilityText'", TextView.class);
    // The three bars must be RoundProgressBar views, because the adapter calls that class's
    // colour, progress and text-size setters on them.
    target.myfgpctBar = Utils.findRequiredViewAsType(source, R.id.myfgpct_bar, "field 'myfgpctBar'", RoundProgressBar.class);
    target.mythgpctBar = Utils.findRequiredViewAsType(source, R.id.mythgpct_bar, "field 'mythgpctBar'", RoundProgressBar.class);
    target.myftgpctBar = Utils.findRequiredViewAsType(source, R.id.myftgpct_bar, "field 'myftgpctBar'", RoundProgressBar.class);
    target.roundBilityLayout = Utils.findRequiredViewAsType(source, R.id.round_bility_layout, "field 'roundBilityLayout'", LinearLayout.class);
    target.dataRecord = Utils.findRequiredViewAsType(source, R.id.data_record, "field 'dataRecord'", TextView.class);
    target.winData = Utils.findRequiredViewAsType(source, R.id.win_data, "field 'winData'", TextView.class);
    target.unitWin = Utils.findRequiredViewAsType(source, R.id.unit_win, "field 'unitWin'", LinearLayout.class);
    target.loseData = Utils.findRequiredViewAsType(source, R.id.lose_data, "field 'loseData'", TextView.class);
    target.unitLose = Utils.findRequiredViewAsType(source, R.id.unit_lose, "field 'unitLose'", LinearLayout.class);
    target.drawData = Utils.findRequiredViewAsType(source, R.id.draw_data, "field 'drawData'", TextView.class);
    target.unitDraw = Utils.findRequiredViewAsType(source, R.id.unit_draw, "field 'unitDraw'", LinearLayout.class);
    target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    target.allDataText = Utils.findRequiredViewAsType(source, R.id.all_data_text, "field 'allDataText'", TextView.class);
    // score, rebounds, assist, steal, blockshot and threepoint receive the totals from
    // PlayerDetail in the adapter; allDataLl and allDataText are the views it toggles for that
    // block.
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.unitScore = Utils.findRequiredViewAsType(source, R.id.unit_score, "field 'unitScore'", LinearLayout.class);
    target.rebounds = Utils.findRequiredViewAsType(source, R.id.rebounds, "field 'rebounds'", TextView.class);
    target.assist = Utils.findRequiredViewAsType(source, R.id.assist, "field 'assist'", TextView.class);
    target.allDataLl = Utils.findRequiredViewAsType(source, R.id.all_data_ll, "field 'allDataLl'", LinearLayout.class);
    target.steal = Utils.findRequiredViewAsType(source, R.id.steal, "field 'steal'", TextView.class);
    target.blockshot = Utils.findRequiredViewAsType(source, R.id.blockshot, "field 'blockshot'", TextView.class);
    target.threepoint = Utils.findRequiredViewAsType(source, R.id.threepoint, "field 'threepoint'", TextView.class);
    // The aver* text fields receive one-decimal values from CareerAdapter.newPer; their container
    // views averDataLl and averDataLlDown are toggled on getVs5_count().
    target.averDataText = Utils.findRequiredViewAsType(source, R.id.aver_data_text, "field 'averDataText'", TextView.class);
    target.averScore = Utils.findRequiredViewAsType(source, R.id.aver_score, "field 'averScore'", TextView.class);
    target.averRebounds = Utils.findRequiredViewAsType(source, R.id.aver_rebounds, "field 'averRebounds'", TextView.class);
    target.averAssist = Utils.findRequiredViewAsType(source, R.id.aver_assist, "field 'averAssist'", TextView.class);
    target.averDataLl = Utils.findRequiredViewAsType(source, R.id.aver_data_ll, "field 'averDataLl'", LinearLayout.class);
    target.averSteal = Utils.findRequiredViewAsType(source, R.id.aver_steal, "field 'averSteal'", TextView.class);
    target.averBlockshot = Utils.findRequiredViewAsType(source, R.id.aver_blockshot, "field 'averBlockshot'", TextView.class);
    target.averThreepoint = Utils.findRequiredViewAsType(source, R.id.aver_threepoint, "field 'averThreepoint'", TextView.class);
    // The thr* fields follow the same pattern, keyed on getVs3_count().
    target.thrAverDataText = Utils.findRequiredViewAsType(source, R.id.thr_aver_data_text, "field 'thrAverDataText'", TextView.class);
    target.thrAverScore = Utils.findRequiredViewAsType(source, R.id.thr_aver_score, "field 'thrAverScore'", TextView.class);
    target.thrAverRebounds = Utils.findRequiredViewAsType(source, R.id.thr_aver_rebounds, "field 'thrAverRebounds'", TextView.class);
    target.thrAverAssist = Utils.findRequiredViewAsType(source, R.id.thr_aver_assist, "field 'thrAverAssist'", TextView.class);
    target.thrAverDataLl = Utils.findRequiredViewAsType(source, R.id.thr_aver_data_ll, "field 'thrAverDataLl'", LinearLayout.class);
    // The vs3_down_layout ID is stored in thrDown and vs3_diver in vsDiver, so these field names
    // do not echo their IDs.
    target.thrDown = Utils.findRequiredViewAsType(source, R.id.vs3_down_layout, "field 'thrDown'", LinearLayout.class);
    target.thrAverSteal = Utils.findRequiredViewAsType(source, R.id.thr_aver_steal, "field 'thrAverSteal'", TextView.class);
    target.thrAverBlockshot = Utils.findRequiredViewAsType(source, R.id.thr_aver_blockshot, "field 'thrAverBlockshot'", TextView.class);
    target.thrAverThreepoint = Utils.findRequiredViewAsType(source, R.id.thr_aver_threepoint, "field 'thrAverThreepoint'", TextView.class);
    // mainLl is the view the adapter hides whenever ability data or the Y value is missing.
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    target.vsDiver = Utils.findRequiredView(source, R.id.vs3_diver, "field 'vsDiver'");
    target.averDataLlDown = Utils.findRequiredViewAsType(source, R.id.aver_data_ll_down, "field 'averDataLlDown'", LinearLayout.class);
    // fiveLine, fiveLineUp and fiveLineDown are plain View dividers, bound untyped since only
    // their visibility is changed.
    target.fiveLine = Utils.findRequiredView(source, R.id.five_line, "field 'fiveLine'");
    target.fiveLineUp = Utils.findRequiredView(source, R.id.five_line_up, "field 'fiveLineUp'");
    target.fiveLineDown = Utils.findRequiredView(source, R.id.five_line_down, "field 'fiveLineDown'");
    // vsDiverUp and vsDiverDown share the vs3 visibility switch with vsDiver.
    target.vsDiverUp = Utils.findRequiredView(source, R.id.vs3_diver_up, "field 'vsDiverUp'");
    target.vsDiverDown = Utils.findRequiredView(source, R.id.vs3_diver_down, "field 'vsDiverDown'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerAdapter.CareerTopViewHolder target = this.target;
    // Reading target into a local first lets the null check and the clearing act on one snapshot,
    // and this.target is nulled before the fields so the binding is marked spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the layout's views, so a holder kept
    // after unbind no longer reaches that view tree through these fields; the adapter must not
    // bind data into a holder after this.
    target.leagueImage = null;
    target.matchMsg = null;
    target.bilityText = null;
    target.myabilityLl = null;
    target.bitilyLayout = null;
    target.roundBilityText = null;
    target.myfgpctBar = null;
    target.mythgpctBar = null;
    target.myftgpctBar = null;
    target.roundBilityLayout = null;
    target.dataRecord = null;
    target.winData = null;
    target.unitWin = null;
    target.loseData = null;
    target.unitLose = null;
    target.drawData = null;
    target.unitDraw = null;
    target.recordLayout = null;
    target.allDataText = null;
    target.score = null;
    target.unitScore = null;
    target.rebounds = null;
    target.assist = null;
    target.allDataLl = null;
    target.steal = null;
    target.blockshot = null;
    target.threepoint = null;
    target.averDataText = null;
    target.averScore = null;
    target.averRebounds = null;
    target.averAssist = null;
    target.averDataLl = null;
    target.averSteal = null;
    target.averBlockshot = null;
    target.averThreepoint = null;
    target.thrAverDataText = null;
    target.thrAverScore = null;
    target.thrAverRebounds = null;
    target.thrAverAssist = null;
    target.thrAverDataLl = null;
    target.thrDown = null;
    target.thrAverSteal = null;
    target.thrAverBlockshot = null;
    target.thrAverThreepoint = null;
    target.mainLl = null;
    target.vsDiver = null;
    target.averDataLlDown = null;
    target.fiveLine = null;
    target.fiveLineUp = null;
    target.fiveLineDown = null;
    target.vsDiverUp = null;
    target.vsDiverDown = null;
  }
}
