/*
 * Closes the league-creation flow. startCreateFinishActivity passes a CreateLeagueEntry as the
 * "data" extra, and initData reads it back to decide whether to show the authorisation row. Both
 * back paths close every activity registered with AppManager. onViewClicked handles the help, back
 * and authorise-now views. The authorise-now view finishes this screen, then opens the assistant
 * app or, if it is not installed, a download page.
 */
package net.renleria.admin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import net.renleria.R;
import net.renleria.admin.model.CreateLeagueEntry;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

public class CreateFinishActivity extends BaseActivity {


    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.ll_needHelp)
    public LinearLayout llNeedHelp;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.ll_auth_now)
    public LinearLayout llAuthNow;
    @BindView(R.id.tv_auth_tip)
    public TextView tvAuthTip;
    @BindView(R.id.tv_auth_now)
    public TextView tvAuthNow;

    /**
     * Is null when the intent lacks "data"; then llAuthNow keeps its layout visibility and the
     * authorise-now click does nothing.
     */
    public CreateLeagueEntry leagueEntry;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_finish;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.color_F8F9FC));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        initToolbar();
        leagueEntry = (CreateLeagueEntry) getIntent().getSerializableExtra("data");
        if (leagueEntry != null) {
            // Only a free-subject entry shows the row, with freeSubjectTips as its tip text;
            // otherwise the row is hidden.
            if (leagueEntry.isSubjectFree) {
                tvAuthTip.setText(leagueEntry.freeSubjectTips);
                tvAuthNow.setText(StringUtil.getStringId(R.string.open_assistant_manager_subject_hint));
                llAuthNow.setVisibility(View.VISIBLE);
            } else {
                llAuthNow.setVisibility(View.GONE);
            }
        }
    }

    private void initToolbar() {
        baseToolbarTitle.setText("");
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        // Unlike a plain finish(), the back arrow closes all activities registered with
        // AppManager, not only this one.
        baseToolbar.setNavigationOnClickListener(view -> AppManager.getAppManager().finishAllActivity());
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    /**
     * Use this to start the screen, so the extra key matches the "data" key that initData reads.
     */
    public static void startCreateFinishActivity(Context context, CreateLeagueEntry entry) {
        Intent intent = new Intent(context, CreateFinishActivity.class);
        intent.putExtra("data", entry);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_back, R.id.ll_needHelp, R.id.tv_auth_now})
    public void onViewClicked(View v) {
        // Drops rapid repeat clicks on all three views.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_needHelp:
                // Registers with ThirdLoginManager before asking it to jump to the help service.
                ThirdLoginManager.getInstance().registerWx(this);
                ThirdLoginManager.getInstance().toJumpWeChatServer("YOUR_WECHAT_KF_ID");
                break;
            case R.id.tv_back:
                AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.tv_auth_now:
                if (leagueEntry == null) {
                    return;
                }
                // When isSubjectFree is false the click does nothing; in that case initData has
                // already hidden the row.
                if (leagueEntry.isSubjectFree) {
                    // finish() only schedules the close, so the launch below still runs from this
                    // activity.
                    finish();
                    openAssistantOrDownload();
                }
                break;
        }
    }

    private void openAssistantOrDownload() {
        // If the assistant app is installed, its splash activity is started by explicit package
        // and class name, and NEW_TASK runs it in its own task.
        if (AppUtils.isRenleriaAssistantHasInstalled()) {
            Intent i = new Intent();
            i.setComponent(new ComponentName("net.renleria.assistant", "net.renleria.assistant.activity.SplashActivity"));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else {
            // Otherwise the app's download page opens in WebBrowserStaticActivity.
            WebBrowserStaticActivity.startWeb(this, "产品下载", "http://www.hoopsapp.example/app");
        }
    }
}
