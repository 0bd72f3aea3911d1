/*
 * Hosts the screen that lists one user's leagues. newInstance packs the user id and the current
 * user's sex into an Intent. initData reads both back, gives them to a new UserLeaguePresenter and
 * binds that presenter to the UserLeagueLat view found in the inflated layout. Resume and pause
 * report the page start and end to MobclickAgent under one page label.
 */
package net.renleria.mvp.userInfo.league;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;

/**
 * 功            能：该用户联赛列表
 */
public class UserLeagueActivity extends BaseActivity {

    /**
     * Extra key shared by newInstance and initData. The sex extra uses an inline literal key
     * instead, so that string must match in both methods.
     */
    public static final String userIdKey = "user_id";

    public static Intent newInstance(final Context context, final String userId, final String currentUserSex) {
        final Intent intent = new Intent(context, UserLeagueActivity.class);
        intent.putExtra(userIdKey, userId);
        intent.putExtra("current_user_sex", currentUserSex);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_league;
    }

    @Override
    public void initData(final Bundle state) {
        final UserLeagueLat userLeagueLat = findViewById(R.id.my_league_layout);
        final UserLeaguePresenter presenter = new UserLeaguePresenter();
        // The ids are stored before bindView, so they are already set when the presenter receives
        // the view.
        presenter.setUserId(getIntent().getStringExtra(userIdKey),getIntent().getStringExtra("current_user_sex"));
        presenter.bindView(userLeagueLat);
    }

    @Override
    public Handler createHandler() {
        // No Handler is supplied for this screen.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same label as onPageStart in onResume; the two strings must match for the page
        // visits to pair up.
        MobclickAgent.onPageEnd("用户联赛");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("用户联赛");
        MobclickAgent.onResume(this);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // The white status bar colour is set first, and dark mode is applied on top of it.
        net.renleria.util.StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}
