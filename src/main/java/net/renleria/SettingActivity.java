/*
 * Settings screen: a toolbar with back navigation, a red dot when a stored update flag is set, the
 * app version texts, and rows that each open another screen or action through onClick. Logging out
 * goes through a confirmation dialog, then logs out, revokes third-party login grants and closes
 * the screen. Activity results are checked for the install-permission request and then passed on
 * to the share API, which initData creates; that API must exist before either onActivityResult or
 * logout runs.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

import net.renleria.account.aty.AccountConfigAty;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.download.DownloadConfigActivity;
import net.renleria.manager.CheckVersionManager;
import net.renleria.manager.LoginManager;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.privacy.PrivacyConfigActivity;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.AppVersionUtils;
import net.renleria.util.InstallUtils;
import net.renleria.util.PermissionHelper;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.OneMessageDialog;

public class SettingActivity extends net.renleria.common.BaseActivity {


    @BindView(R.id.reddot)
    public ImageView redDot;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.tv_versionCodeAndName)
    public TextView tvVersionCodeAndName;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    @BindView(R.id.setting_rel_downloadConfig)
    public RelativeLayout relDownloadConfig;
    @BindView(R.id.setting_rel_privacy)
    public RelativeLayout relPrivacy;
    // Set by SettingActivity_ViewBinding: the common toolbar and the rows of the language, ICP
    // record, account, log-out and teen-mode settings.
    public TextView baseToolbarTitle;
    public Toolbar baseToolbar;
    public RelativeLayout relLanguage;
    public LinearLayout llICP;
    public RelativeLayout mRelAccount;
    public LinearLayout mRelLogout;
    public RelativeLayout mRelTeenMode;
    public static final String helpDocUrl = "https://shimo.im/doc/TGpF4YumxnUC8qHO?r=J4DEYP";

    /**
     * Set in initData; onActivityResult and the logout path both use it.
     */
    public UMShareAPI shareApi = null;

    /**
     * Starts the screen from any context with a localized title and the current user id as extras.
     */
    public static void startSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("title", context.getResources().getString(R.string.label_settings));
        intent.putExtra("userId", AccountBiz.queryCurrentUserId());
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("设置");
        MobclickAgent.onResume(this);
        // Each resume asks ShareManager to dismiss its dialog, such as the share window opened by
        // the invite row.
        ShareManager.getInstance().disMissDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置");
        MobclickAgent.onPause(this);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // White status bar with dark icons.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Request code under which the install-unknown-apps permission screen is expected to return.
     */
    public static final int installPermissionRequestCode = 1204;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == installPermissionRequestCode) {
            // Installs the pending APK only if the permission is now granted and a path is
            // waiting; the path is then reset to empty so it is not installed again. Otherwise a
            // toast asks the user to enable the permission in settings.
            if (PermissionHelper.isHasInstallPermissionWithO(this) && !TextUtils.isEmpty(InstallUtils.pendingApkPath)) {
                Log.e("zzz", "installPath:" + InstallUtils.pendingApkPath);
                InstallUtils.installAPK(SettingActivity.this, InstallUtils.pendingApkPath);
                InstallUtils.pendingApkPath = "";
            } else {
                ToastUtil.shortText("请到设置中打开安装未知来源应用权限");
            }
        }
        // Every result, the install one included, is also passed to the share API so it can
        // complete its own requests.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.user_main_setting_account,
            R.id.setting_rel_downloadConfig,
            R.id.setting_rel_privacy,
            R.id.go_evaluation,
            R.id.check_update_lay,
            R.id.invite_friend,
            R.id.logout_lay,
            R.id.about_us,R.id.tv_privacy,R.id.tv_service, R.id.setting_rel_language, R.id.teen_mode})
    public void onClick(View v) {
        // Each bound row id picks one action; ids not listed in the annotation never reach here.
        switch (v.getId()) {
            case R.id.user_main_setting_account:
                startActivity(new Intent(this, AccountConfigAty.class));
                break;
            case R.id.tv_privacy:
                WebBrowserStaticActivity.startWeb(this,"隐私条款","http://m.court.ballapp.example/explain?type=yinsi");
                break;
            case R.id.tv_service:
                WebBrowserStaticActivity.startWeb(this,"服务条款","http://m.court.ballapp.example/explain?type=fuwu");
                break;

            case R.id.setting_rel_downloadConfig:
                DownloadConfigActivity.startDownloadConfigActivity(this);
                break;
            case R.id.setting_rel_privacy:
                PrivacyConfigActivity.starPrivacyConfigActivity(this);
                break;
            case R.id.go_evaluation:
                try {
                    // Opens this app's store page through a market URI; if no app handles it,
                    // startActivity throws and a toast says no app market is installed.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }
                catch (Exception e) {
                    ToastUtil.shortText("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }

                break;
            case R.id.logout_lay:
                tryToLogout();
                break;
            case R.id.about_us:
                WebBrowserStaticActivity.startWeb(this, StringUtil.getStringId(R.string.menu_about),"http://m.ballapp.example/info/about.html");
                break;
            case R.id.invite_friend:
                // The same logo image is passed for both image arguments, and the invite share
                // content is set before the window is shown.
                UMImage umImage = new UMImage(this, R.drawable.logo_share);
                ShareManager.getInstance().initShare(this, umImage, umImage);
                ShareContentManager.getInstance().setInviteFriendShareInfo();
                ShareManager.getInstance().showShareWindow(0);
                break;
            case R.id.check_update_lay:
                CheckVersionManager.getInstance().checkVersionUpdate(this, 1);
                break;
            case R.id.setting_rel_language:
                startActivity(new Intent(this, LanguageSettingAty.class));
                break;
            case R.id.teen_mode:
                RenleriaApplication.getInstance().flutterManager.openTeenModePage();
                break;
            default:
                break;

        }
    }

    /**
     * Static helper used by the confirmation dialog to revoke third-party grants on the given
     * activity.
     */
    private static void onLogoutConfirmed(SettingActivity context) {
        context.checkSsoAuth();
    }

    public void tryToLogout() {
        final OneMessageDialog dialog = new OneMessageDialog(this,
                getString(R.string.message_alert_logout));
        dialog.show();
        dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                // Order on confirm: log out, revoke third-party grants, then close the screen.
                LoginManager.getInstance().loginOut(SettingActivity.this);
                onLogoutConfirmed(SettingActivity.this);
                finish();
            }

            @Override
            public void negativeClick() {
            }
        });

    }

    // 退出登录时清除第三方平台授权
    private void checkSsoAuth() {
        // Revokes the stored grant for three social platforms, each reporting to authListener.
        shareApi.deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        shareApi.deleteOauth(SettingActivity.this, SHARE_MEDIA.SINA, authListener);
        shareApi.deleteOauth(SettingActivity.this, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * All callbacks are empty, so the outcome of each revocation is not acted on.
     */
    public UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action,
                               Map<String, String> data) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers the activity with AppManager and creates the share API before any click or
        // result handler can use it.
        AppManager.getAppManager().addActivity(this);
        shareApi = UMShareAPI.get(this);
        toolbarTitle.setText(getString(R.string.label_settings));
        // The toolbar's own title is blanked so only toolbarTitle shows the label.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        // The red dot follows the stored update flag.
        if (SharedPreferencesUtil.getUpdateDot(this)) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }

        int versionCode = AppVersionUtils.getLocalVersionCode(this);
        String versionName = AppVersionUtils.getLocalVersionName(this);
        // tvMessage gets the version name alone; tvVersionCodeAndName formats both name and code.
        tvMessage.setText(StringUtil.getStringId(
                R.string.version_hint, versionName));
        tvVersionCodeAndName.setText(StringUtil.getStringId(R.string.version_name_format_text, versionName, versionCode));
    }

    @Override
    public Handler createHandler() {
        // No Handler is used by this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_new;
    }
}
