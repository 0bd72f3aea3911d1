/*
 * Download settings screen. It sets up a white toolbar with a back arrow, then shows and stores
 * the download_config_flow flag through MMKV. Turning the switch off saves false at once. Turning
 * it on opens OpenFlowTipPop, and only that pop's answer sets the switch and saves the value.
 */
package net.renleria.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.MMKVUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

public class DownloadConfigActivity extends BaseActivity {

    /**
     * Launches the screen from the caller's context with a plain intent carrying no extras.
     */
    public static void startDownloadConfigActivity(Context context) {
        Intent intent = new Intent(context, DownloadConfigActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_config;
    }

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.mSwitchFlow)
    public Switch mSwitchFlow;
    @BindView(R.id.download_config_rel_flow)
    public RelativeLayout downloadConfigRelFlow;
    @BindView(R.id.mSwitchBackStage)
    public Switch mSwitchBackStage;
    @BindView(R.id.download_config_rel_backStage)
    public RelativeLayout downloadConfigRelBackStage;

    @Override
    public Handler createHandler() {
        return null;
    }

    /**
     * Toolbar setup only. The blank toolbar title keeps the bar's own title empty, so
     * baseToolbarTitle's text is the only title shown. The navigation icon closes the screen.
     */
    private void checkSsoAuth() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.download_config));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void showFlowTip() {
        new XPopup.Builder(this).asCustom(new OpenFlowTipPop(this) {
            @Override
            public void click(boolean is) {
                mSwitchFlow.setChecked(is);
                MMKVUtil.put("download_config_flow", is);
            }
        }).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        checkSsoAuth();
        mSwitchFlow.setChecked(MMKVUtil.getBoolean("download_config_flow"));
        // Uses a click listener, not a change listener, so setChecked calls from code, such as the
        // pop's answer, do not come back here. By the time onClick runs, the switch has already
        // toggled, so isChecked gives the new state.
        mSwitchFlow.setOnClickListener(view -> {
            if (mSwitchFlow.isChecked()) showFlowTip();
            else MMKVUtil.put("download_config_flow", false);
        });
    }

    @OnClick({R.id.download_config_rel_backStage, R.id.download_config_rel_flow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}
