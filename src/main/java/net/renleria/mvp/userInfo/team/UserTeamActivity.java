/*
 * Shows one user's teams in a searchable list by pairing the BaseSearchStyleActivity shell with a
 * UserTeamPresenter. newInstance puts the user id and sex into the intent. onCreate reads them
 * back, links the team presenter to the parent search presenter and the recycler view, and picks
 * the title. The base-class callbacks for add, search, reload and scroll-to-top are passed on to
 * the team presenter. The list also reloads when a request with the presenter's request code
 * returns RESULT_OK. onResume and onPause report page start and end to Umeng analytics under a
 * fixed page name.
 */
package net.renleria.mvp.userInfo.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.mvp.base.searchActivity.BaseSearchPresenter;
import net.renleria.mvp.base.searchActivity.BaseSearchStyleActivity;
import net.renleria.mvp.common.view.CommonRecyclerView;
import net.renleria.util.StringUtil;

public class UserTeamActivity extends BaseSearchStyleActivity {


    public UserTeamPresenter teamPresenter;

    /**
     * The sex extra may be left null. onCreate treats a null or empty value as unknown.
     */
    public static Intent newInstance(Context mContext,String userId,String userSex){
        Intent intent = new Intent(mContext,UserTeamActivity.class);
        intent.putExtra("user_id",userId);
        intent.putExtra("current_user_sex",userSex);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonRecyclerView commonRecyclerView = (CommonRecyclerView) findViewById(R.id.common_recycler);
         // The overrides below check teamPresenter for null, so they do nothing before this
         // assignment.
         teamPresenter = new UserTeamPresenter();
        BaseSearchPresenter parentPresenter = getPresenter();
        teamPresenter.binParent(parentPresenter);
        String userId = getIntent().getStringExtra("user_id");
        String userSex = getIntent().getStringExtra("current_user_sex");
        teamPresenter.setUserId(userId);
        teamPresenter.bindView(commonRecyclerView);
        String title;
        // The viewer's own id gives the my-team title. Otherwise who_team is formatted with the
        // sex extra, or with the ta_data string when that extra is null or empty.
        if(TextUtils.equals(userId,AccountBiz.queryCurrentUserId())){
            title = getString(R.string.my_team);
            setTitle(title);
        }else if(TextUtils.isEmpty(userSex)){
            title = StringUtil.getStringId(R.string.who_team, StringUtil.getStringId(R.string.ta_data));
            setTitle(title);
        }else{
            title = StringUtil.getStringId(R.string.who_team, userSex);
            setTitle(title);
        }
        // The chosen title goes to the parent presenter as well as to setTitle.
        parentPresenter.setTitleName(title);

    }

    @Override
    public void addLay() {
        super.addLay();
        if(teamPresenter != null)teamPresenter.addLay();
    }

    @Override
    public void search(String keyWord) {
        super.search(keyWord);
        if(teamPresenter != null)teamPresenter.search(keyWord);
    }

    @Override
    public void reLoad() {
        // Unlike the other forwards, this does not call super, so only the team presenter reloads.
        if(teamPresenter != null)teamPresenter.reLoad();
    }

    @Override
    public int getEmptyHintId() {
        return R.string.no_jone_team_hint;
    }

    @Override
    public void destroyed() {
        super.destroyed();
        // Closes the activity once the base class has handled destruction.
        finish();
    }

    @Override
    public void toTop() {
        super.toTop();
        if(teamPresenter != null)teamPresenter.moveToTop();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public int getTitleId() {
        // Only a default. onCreate replaces it with a title chosen for the user being viewed.
        return R.string.my_team;
    }

    @Override
    public int getSearchHintId() {
        return R.string.search_team;
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("用户球队");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("用户球队");
        MobclickAgent.onPause(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the presenter's own request code refreshes the list. Cancelled or
        // unrelated results leave it unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == UserTeamPresenter.requestCode){
            if(teamPresenter != null){
                teamPresenter.reLoad();
            }
        }
    }
}
