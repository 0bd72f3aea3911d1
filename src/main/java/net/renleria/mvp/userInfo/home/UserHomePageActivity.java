/*
 * Hosts the user home page. Its static helpers build the launch intent, and initData creates a
 * UserHomePresenter, hands it the user id and name from the extras and binds it to the layout
 * view. Later lifecycle events go back to the presenter: an OK result from the edit screen can
 * trigger a reload, and each resume refreshes only when the presenter's needRefresh flag is set.
 * Page analytics start on resume and end on pause.
 */
package net.renleria.mvp.userInfo.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.mvp.share.ShareManager;

public class UserHomePageActivity extends BaseActivity {
    public UserHomePresenter presenter;

    /**
     * The path extra defaults to 0.
     */
    public static Intent newIntent(Context context, long userId, String userName, boolean have) {
        int path = 0;
        return newIntent(context, userId, userName, have, path);
    }

    public static Intent newIntent(Context context, long userId, String userName, boolean have, int path) {
        return new Intent(context, UserHomePageActivity.class)
                .putExtra("userId", userId)
                .putExtra("userName", userName)
                .putExtra("have", have)
                .putExtra("path", path);
    }
    /**
     * Puts only userId, so the page opens with a null userName, and the have and path extras are
     * absent.
     */
    public static void startUserHomePageActivity(Context context,long userId) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new UserHomePresenter();
        UserHomeLinearLayout layout = (UserHomeLinearLayout) findViewById(R.id.user_homepage_layout);
        // A missing userId extra gives 0.
        long myteamId = getIntent().getLongExtra("userId", 0);
        String userName = getIntent().getStringExtra("userName");
        // setValue must come before bindView, because bindView starts requests that read the
        // presenter's userId.
        presenter.setValue(myteamId, userName);
        presenter.bindView(layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_home;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the edit request that carries data reaches the presenter. isChange
        // defaults to false, so data without the flag causes no reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UserHomePresenter.REQUEST_CODE_EDIT) {
                if (data == null) return;
                boolean isChange=data.getBooleanExtra("user_info_change",false);
                if(presenter!=null){
                    presenter.onActivityResult(isChange);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人主页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("个人主页");
        MobclickAgent.onResume(this);
        // presenter is null until initData runs, hence the check. updateInfo reloads only if the
        // last profile fetch found no current account.
        if(presenter!=null){
            presenter.updateInfo();
        }
        // Closes any share dialog still showing when the page comes back to the front, such as the
        // one opened by the presenter's share().
        ShareManager.getInstance().disMissDialog();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
