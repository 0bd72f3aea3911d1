/*
 * Shows a league's detail screen by placing a LeagueHomeFragment that carries the league id as an
 * argument. The id comes from one of two intent factories. An intent that also carries a tab
 * string additionally needs a logged-in user, otherwise it redirects to WelcomeActivity. A
 * RESULT_OK for request 99 reloads the fragment's league detail. Back may hand RESULT_OK to the
 * caller, depending on a stored flag, and each resume and pause reports to analytics.
 */
package net.renleria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import net.renleria.biz.AccountBiz;
import net.renleria.common.BaseActivity;
import net.renleria.leaguepage.LeagueHomeFragment;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.util.AppManager;
import net.renleria.util.SharedPreferencesUtil;

/**
 * 联赛详情页面
 */
public class LeagueActivity extends BaseActivity {

    public LeagueHomeFragment homeFragment;
    /**
     * Zero means no league, and initData then shows no fragment.
     */
    public Long leagueId = 0l;

    public static Intent newIntent(Context context,Long leagueId) {
        return new Intent(context, LeagueActivity.class).putExtra("leagueId",leagueId);
    }

    public static Intent newIntent(Context context,String leagueTab,String leagueId) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric id.
        return new Intent(context, LeagueActivity.class).putExtra("leagueId",Long.parseLong(leagueId)).putExtra("leagueTab",leagueTab);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        // Only the presence of leagueTab is checked here; it marks intents built by the second
        // factory, which need a current user.
        if (getIntent().getStringExtra("leagueTab") != null){
            if(AccountBiz.queryCurrentUserId() != null){
                leagueId = getIntent().getLongExtra("leagueId",0);
            }else {
                // With no user, leagueId stays 0, so no fragment is added before finishing.
                startActivity(new Intent(this,WelcomeActivity.class));
                finish();
            }
        }else {
            leagueId = getIntent().getLongExtra("leagueId",0);
        }
        // getLongExtra returns 0 when the extra is absent. For example, newIntent(ctx, 5L) gives 5
        // and shows the fragment, while a missing extra gives 0 and leaves the container empty.
        if (leagueId != 0){
            showParallaxFragment();
        }
        
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the sharing flows it starts can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case 99:
                        // homeFragment is null when leagueId was 0, so there is nothing to reload.
                        if(homeFragment != null){
                            homeFragment.getLeagueDetail();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the stored flag is true, the caller receives RESULT_OK with this activity's
        // original intent on back.
        if(keyCode == KeyEvent.KEYCODE_BACK
                && SharedPreferencesUtil.getSpBooleanInfo("\u754c\u9762\u56de\u8c03\u5237\u65b0", "\u6211\u7684\u8054\u8d5b\u754c\u9762\u56de\u9000\u5237\u65b0")){
            setResult(Activity.RESULT_OK,getIntent());
        }
        // The first back press finishes and is consumed; key repeats and other keys go to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Counts event "06001" on every resume, not only on first display.
        JAnalyticsManager.getInstance().onCountEvent(this,"06001");
    }

    public void showFragment(Fragment fragment) {
        // Chooses between add and replace depending on whether the container already holds a
        // fragment.
        Fragment tmp = getSupportFragmentManager().findFragmentById(R
                .id.fragmentContainer);
        // The arguments carry leagueId as it is when this is called, and they are set before the
        // commit.
        Bundle bundle = new Bundle();
        bundle.putLong("leagueId",leagueId);
        fragment.setArguments(bundle);
        if (tmp == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, fragment).commit();
        }
    }


    public void showParallaxFragment() {
        // The reference is kept so onActivityResult can ask this fragment to reload.
        homeFragment = new LeagueHomeFragment();
        showFragment(homeFragment);
    }
}
