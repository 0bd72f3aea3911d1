/*
 * Hosts a PerfectInformationView and binds it to a new PerfectInformationPresenter, which receives
 * this activity's results and back presses. The presenter takes its Activity from the view's
 * context, so the view must be looked up after setContentView. Font scale is pinned to 1.0, and
 * page start and end are reported to UMeng under one page name.
 */
package net.renleria.mvp.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;

public class PerfectInformationActivity extends AppCompatActivity {

    public PerfectInformationPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
        AppManager.getAppManager().addActivity(this);
        PerfectInformationView view = findViewById(R.id.perfect_information_view);
        presenter = new PerfectInformationPresenter();
        presenter.bindView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageEnd in onPause uses the same name, so the page is timed between resume and pause.
        MobclickAgent.onPageStart("完善信息");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("完善信息");
        MobclickAgent.onPause(this);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back does not finish the activity; the presenter's onBack only
        // shows the view's dialog.
        if (presenter != null) {
            presenter.onBack();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-pins the font scale through getResources before the base class handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }
}
