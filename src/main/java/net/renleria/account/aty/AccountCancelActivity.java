/*
 * Shows one of two agreement texts fetched from AccountService, chosen by the "path" intent extra,
 * and in the account-cancellation case lets the user submit a password to delete the account.
 * Callers start it through startAccountCancelActivity. initData registers the activity with
 * AppManager, sets up the toolbar and starts the load. The visible next button opens a password
 * popup, whose left button calls requestLogoff. A successful logoff closes the activities
 * AppManager tracks and logs out through LoginManager.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import net.renleria.R;
import net.renleria.account.dialog.AccountCommonPop;
import net.renleria.account.event.LogoffAccountParam;
import net.renleria.common.BaseActivity;
import net.renleria.manager.LoginManager;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.MD5Util;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;

public class AccountCancelActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.account_tv_content)
    public TextView accountTvContent;
    @BindView(R.id.account_tv_next)
    public TextView accountTvNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_cancel;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering here lets finishAllActivity, after a successful logoff, close this screen
        // too.
        AppManager.getAppManager().addActivity(this);
        // Gives -1 when the extra is absent; that value takes the non-zero branch below and its
        // title.
        int path = getIntent().getIntExtra("path", -1);
        baseToolbarTitle.setText(path == 0 ? "账号注销协议" : "我奥直播协议");
        // 设置标题栏
        baseToolbar.setTitle("");
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        // Only path 0 offers the next button; a response with code 200 and non-null data fills the
        // content view.
        if (path == 0) {
            accountTvNext.setVisibility(View.VISIBLE);
            AccountService.getInstance().getLoginOff()
                    .subscribe(it -> {
                        if (it.getCode() == 200 && it.getData() != null) {
                            accountTvContent.setText(String.valueOf(it.getData()));
                        }
                    }, error -> {
                        error.printStackTrace();
                        // Hides the next button when the agreement fails to load, so logoff cannot
                        // be started without the text shown.
                        accountTvNext.setVisibility(View.GONE);
                        ToastUtil.shortText("加载失败，请稍后重试");
                    });
        } else {
            // Other paths show the text only, and a load failure is just logged.
            accountTvNext.setVisibility(View.GONE);
            AccountService.getInstance().getAnchorProtocol()
                    .subscribe(it -> {
                        if (it.getCode() == 200 && it.getData() != null) {
                            accountTvContent.setText(String.valueOf(it.getData()));
                        }
                    }, error -> {
                        error.printStackTrace();
                    });
        }
    }

    public static void startAccountCancelActivity(Context context, int path) {
        Intent intent = new Intent(context, AccountCancelActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public Handler createHandler() {
        return null;
    }


    /**
     * Reached through the click listener set up in AccountCancelActivity_ViewBinding.
     */
    @OnClick(R.id.account_tv_next)
    public void onViewClicked() {
        checkSsoAuth();
    }

    private void checkSsoAuth() {
        // Each click builds a new popup; its leftClick receives the entered password.
        new XPopup.Builder(this)
                .asCustom(new AccountCommonPop(this, 2) {
                    @Override
                    public void leftClick(String pwd) {
                        requestLogoff(pwd);
                    }

                })
                .show();
    }

    private void requestLogoff(String pwd) {
        // The loading indicator is dismissed in every outcome: after a 200, after any other code,
        // and on error.
        showLoading();
        MD5Util md5Util = new MD5Util();
        // The password goes out as the MD5 string from MD5Util, wrapped in a JSON body.
        LogoffAccountParam param = new LogoffAccountParam(md5Util.getMD5ofStr(pwd));
        AccountService.getInstance().logoffAccount(GsonUtil.toJson(param))
                .subscribe(it -> {
                    if (it.getCode() == 200) {
                        ToastUtil.shortText("注销成功");
                        // Closes the tracked activities before logging out; on other codes the
                        // server message is shown instead.
                        AppManager.getAppManager().finishAllActivity();
                        LoginManager.getInstance().loginOut(this);
                    } else {
                        ToastUtil.shortText(String.valueOf(it.getMessage()));
                    }
                    dismissLoading();
                }, error -> {
                    ToastUtil.shortText("注销失败，请稍后重试");
                    dismissLoading();
                });
    }

}
