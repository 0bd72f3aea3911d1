/*
 * Shows a confirmation screen with a white status bar, a toolbar titled from a string resource,
 * and two buttons: one opens customPageUrl in WebBrowserStaticActivity, the other closes the
 * screen. initData dereferences the bound toolbar views, so binding must already have happened
 * when it runs. onResume and onPause report this page to the Umeng analytics agent in start/end
 * pairs.
 */
package net.renleria;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

/**
 * Description：报名成功页面
 */
public class EnrollSuccessActivity extends BaseActivity {


    /**
     * Passed unchanged to WebBrowserStaticActivity.startWeb when the buy button is tapped.
     */
    public static final String customPageUrl = "https://gateway.examplehttp://m.app.example/customPage?pageId=114";
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.tv_back)
    public TextView tvBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enroll_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.sure_to_apply));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        // The navigation arrow closes the activity, the same as the back button.
        baseToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }


    @OnClick({R.id.tv_buy, R.id.tv_back})
    public void onClick(View view) {
        // Returns early when AppUtils.isFastDoubleClick reports true. This check comes on top of
        // the debouncing in the binding's click listener.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_buy:
                WebBrowserStaticActivity.startWeb(this,customPageUrl);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end is reported before the session pause, mirroring onResume, which starts the
        // page after resuming.
        MobclickAgent.onPageEnd("报名成功");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("报名成功");
        MobclickAgent.onResume(this);
    }
}
