/*
 * Lets the user choose a team, built on a search-style base activity that gets its layout, title,
 * search hint and empty hint as resource ids. onCreate creates a TeamTrainPresenter, links it to
 * the base presenter, gives it the user id from the launching intent and binds it to the common
 * recycler. Search, scroll-to-top, add and reload events are then passed on to it. Page start and
 * page end are reported to Umeng analytics.
 */
package net.renleria.mvp.train.team.choiceTeam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.mvp.base.searchActivity.BaseSearchPresenter;
import net.renleria.mvp.base.searchActivity.BaseSearchStyleActivity;
import net.renleria.mvp.common.view.CommonRecyclerView;

public class TeamTrainActivity extends BaseSearchStyleActivity {

  public TeamTrainPresenter trainPresenter;

  /**
   * The "user_id" extra key must match the key read back in onCreate.
   */
  public static Intent newInstance(Context context, String userId) {
    Intent intent = new Intent(context, TeamTrainActivity.class);
    intent.putExtra("user_id", userId);
    return intent;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_recycler;
  }

  @Override
  public int getTitleId() {
    return R.string.choose_team;
  }

  @Override
  public int getSearchHintId() {
    return R.string.search_team;
  }

  @Override
  public void addLay() {
    super.addLay();
    // The presenter is created only in onCreate, so forwarding is skipped while it is still null.
    if (trainPresenter != null)
      trainPresenter.addLay();
  }

  @Override
  public int getEmptyHintId() {
    return R.string.no_jone_team_hint;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CommonRecyclerView recyclerView = (CommonRecyclerView) findViewById(R.id.common_recycler);
    trainPresenter = new TeamTrainPresenter();
    BaseSearchPresenter presenter = getPresenter();
    trainPresenter.binParent(presenter);
    // If the activity was started without newInstance, the extra is absent and a null user id is
    // passed to the presenter.
    String userId = getIntent().getStringExtra("user_id");
    trainPresenter.setUserId(userId);
    trainPresenter.bindView(recyclerView);
  }

  @Override
  public void search(String searchKey) {
    super.search(searchKey);
    if (trainPresenter != null)
      trainPresenter.search(searchKey);
  }

  @Override
  public void toTop() {
    super.toTop();
    if (trainPresenter != null)
      trainPresenter.moveToTop();
  }

  @Override
  public void destroyed() {
    super.destroyed();
    // When the base signals that it is destroyed, the activity also closes itself.
    finish();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The page name passed to onPageStart must match the one passed to onPageEnd in onPause, so
    // the page's start and end are recorded as a pair.
    MobclickAgent.onPageStart("选择球队(队内赛)");
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("选择球队(队内赛)");
    MobclickAgent.onPause(this);
  }

  @Override
  public void reLoad() {
    // Unlike the other overrides, this one does not call super, so reloading is left entirely to
    // the presenter.
    if (trainPresenter != null)
      trainPresenter.reLoad();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The list is reloaded only after a successful result for the presenter's own request code; a
    // cancelled result or another request leaves it unchanged.
    if (resultCode == RESULT_OK) {
      if (requestCode == TeamTrainPresenter.REQUEST_CODE) {
        if (trainPresenter != null)
          trainPresenter.reLoad();
      }
    }
  }
}
