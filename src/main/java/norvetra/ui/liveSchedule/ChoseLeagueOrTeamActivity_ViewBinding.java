/*
 * Binds the views of the team-or-league choice screen into fields of a ChoseLeagueOrTeamActivity,
 * and unbind nulls them again. Each lookup runs once at construction, against either a given root
 * view or the window's decor view.
 */
package norvetra.ui.liveSchedule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class ChoseLeagueOrTeamActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null means the bindings are already cleared, and unbind
   * checks it as a guard.
   */
  public ChoseLeagueOrTeamActivity target;

  @UiThread
  public ChoseLeagueOrTeamActivity_ViewBinding(ChoseLeagueOrTeamActivity target) {
    // Uses the whole window's decor view as the lookup root, so setContentView must already have
    // run or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseLeagueOrTeamActivity_ViewBinding(ChoseLeagueOrTeamActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing from the layout
    // or the view has a different type, so a layout change shows up at bind time.
    target.filter = Utils.findRequiredViewAsType(source, R.id.search_keyword_et, "field 'filter'", EditText.class);
    target.choseListView = Utils.findRequiredViewAsType(source, R.id.ll_lts_all_list, "field 'choseListView'", RecyclerView.class);
    target.ltsSwip = Utils.findRequiredViewAsType(source, R.id.lts_refresh, "field 'ltsSwip'", SwipeRefreshLayout.class);
    target.topSearch = Utils.findRequiredViewAsType(source, R.id.top_search, "field 'topSearch'", LinearLayout.class);
    target.emptyClickLay = Utils.findRequiredViewAsType(source, R.id.empty_click_lay, "field 'emptyClickLay'", LinearLayout.class);
    target.mChooseEmpty = Utils.findRequiredViewAsType(source, R.id.choose_empty, "field 'mChooseEmpty'", WoaoEmptyView.class);
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", ProgressBar.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseLeagueOrTeamActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity release its views once bindings are cleared.
    target.filter = null;
    target.choseListView = null;
    target.ltsSwip = null;
    target.topSearch = null;
    target.emptyClickLay = null;
    target.mChooseEmpty = null;
    target.mProgressBar1 = null;
    target.mDelete = null;
  }
}
