/*
 * Provides the shared lifecycle for the app's screens. onCreate sets the subclass's layout, binds
 * views, styles the status bar, creates the handler and then calls the init hooks in a fixed
 * order. Each resume tells the push library and rechecks the signed-in account with the server,
 * ending every screen on codes 602 or 625 and recording that in the static kickedOut flag.
 * onDestroy disconnects any socket, cancels the auth check and permission requests, then calls
 * releaseResources. It also offers lazily created loading dialogs, a permission request that
 * closes the screen on denial, a gift-list refresh into application-wide collections, and
 * live-notification calls whose result codes go to a listener.
 */
package net.renleria.common;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.alsafen.liveplus.socket.SocketManager;
import cn.alsafen.liveplus.util.OSUtils;
import cn.alsafen.liveplus.util.StatusBarLight;
import cn.jpush.android.api.JPushInterface;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.manager.LoginManager;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.LiveService;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.EncryptUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

import rx.Subscription;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Only isLandscape reads this, and it counts both normal and reverse landscape.
     */
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public Handler handler;
    public CustomProgressDialog loadingDialog;
    public CustomProgressDialog exchangeLoadingDialog;
    public long lastSyncTime;
    public CompositeDisposable disposables;
    public SocketManager socketManager;
    public String liveId;
    public String sessionId;
    public Subscription ssoSubscription;
    /**
     * Static, so it is shared by every screen and reflects the last auth check run by any of them.
     */
    public static boolean kickedOut;

    public boolean isLandscape() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

    }

    public void initBeforeContent() {
        //do sth before setContentView
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, the place for window features that must be set before the
        // content exists.
        initBeforeContent();
        setContentView(getLayoutId());
        // Needs the layout already set by getLayoutId, because binding looks up the bound views in
        // the window.
        ButterKnife.bind(BaseActivity.this);
        setupStatusBar();
        initAfterBind();
        // Created before initData so that both init paths can already use getHandler; subclasses
        // may return null.
        this.handler = createHandler();
        // The older single-step hook runs first, before the three newer hooks below; a screen
        // normally overrides only one style.
        initData(savedInstanceState);
        // The newer screens set up their views, then their listeners, then their data.
        initViews(savedInstanceState);
        initListeners();
        initData();
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListeners() {
    }

    public abstract int getLayoutId();

    public abstract Handler createHandler();

    public Handler getHandler() {
        return handler;
    }

    public void initAfterBind() {
        //do sth after butterknifebind
    }

    /** Hides the navigation bar at the bottom, for the full-screen recording and playback screens. */
    public void hideSystemUI(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void setupStatusBar() {
        //do sth part of statusBar setting
    }

    public void releaseResources() {
        //do your clean resource job here
    }

    @Override
    public void onDestroy() {
        // The reference is cleared so this socket is not disconnected a second time.
        if (socketManager != null) {
            socketManager.disconnect();
            socketManager = null;
        }

        if (this.ssoSubscription != null) {
            this.ssoSubscription.unsubscribe();
        }

        if (disposables != null) {
            disposables.dispose();
        }

        // releaseResources runs after the framework's own teardown, so subclasses must not rely on
        // the activity still being fully alive there.
        super.onDestroy();
        releaseResources();
    }


    @Override
    public void onPause() {
        super.onPause();

        JPushInterface.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        JPushInterface.onResume(this);

        // Runs on every resume, so returning to any screen rechecks the account.
        checkSsoAuth();
    }

    private void checkSsoAuth() {
        // Cancels a check still in flight from an earlier resume so only one response is handled.
        if (ssoSubscription != null) {
            ssoSubscription.unsubscribe();
        }

        if (AccountBiz.checkIfExistCurrentAccount()) {
            // Needs both a stored account and a non-empty user id; otherwise nothing is sent and
            // kickedOut keeps its last value.
            if (!TextUtils.isEmpty(AccountBiz.queryCurrentUserId())) {
                ssoSubscription = AccountService.getInstance().ssoAuth
                        (EncryptUtil.encode(AccountBiz.queryCurrentUserId()))
                        .subscribe(restCodeResponse -> {
                            switch (restCodeResponse.getCode()) {
                                // login expired
                                case 602:
                                    kickedOut = true;
                                    // All screens are finished before logging out, so no screen of
                                    // the old session stays on the back stack.
                                    AppManager.getAppManager().finishAllActivity();
                                    ToastUtil.shortText("登录已过期，请重新登录");
                                    LoginManager.getInstance().loginOut(BaseActivity.this);
                                    break;
                                // signed in elsewhere
                                case 625:
                                    kickedOut = true;

                                    AppManager.getAppManager().finishAllActivity();
                                    AppUtils.showLogoutPop(BaseActivity.this, "您的账户已在其他设备上登录。");
                                    break;
                                default:
                                    // Any other server code counts as still signed in and clears
                                    // the flag set by an earlier 602 or 625.
                                    kickedOut = false;
                                    break;
                            }
                        }, Throwable::printStackTrace);
            }
        }
    }

    public void checkPermissions(final PermissionsListener listener) {
        // The container is created once and shared by every call, so all pending requests stay
        // reachable and are disposed in onDestroy.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        Disposable disposable = new RxPermissions(this)
                .request(AppUtils.permissionList)
                .subscribe(permitted -> {
                    // RxPermissions emits true only when every permission in permissionList
                    // is granted. Any denial closes the screen.
                    if (permitted) {
                        listener.onGranted();
                    } else {
                        ToastUtil.shortText("相关权限未开启无法正常使用！");
                        finish();
                    }
                });
        disposables.add(disposable);
    }

    public void getGiftData() {
        // Requests the gift list with argument 2 and refreshes the shared collections in
        // RenleriaApplication when it arrives.
        ScheduleService.getInstance().fetchGiftListInfo(2)
                .subscribe(response -> {
                    // A null or empty response keeps the previous list and map and only shows a
                    // failure toast.
                    if (!CollectionUtil.isEmpty(response)) {
                        RenleriaApplication.mGiftList.clear();
                        RenleriaApplication.mGiftList.addAll(response);

                        // Rebuilt from scratch so codes missing from the new response do not
                        // linger; if two gifts share a code, the later one's support count wins.
                        RenleriaApplication.giftMap.clear();
                        for (GiftInfoResponse resp : response) {
                            RenleriaApplication.giftMap.put(resp.getCode(), resp.getSupportCount());
                        }
                    } else {
                        ToastUtil.shortText("获取礼物数据失败");
                    }
                }, Throwable::printStackTrace);

    }

    public interface PermissionsListener {
        void onGranted();
    }

    public void dismissExchangeLoading() {
        if (exchangeLoadingDialog != null) {
            exchangeLoadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showExchangeLoading() {
        // Created once on first use and reused by later calls; the four show methods below follow
        // the same pattern.
        if (exchangeLoadingDialog == null) {
            exchangeLoadingDialog = CustomProgressDialog.createDialog(this, false);
        }

        exchangeLoadingDialog.setCanceledOnTouchOutside(false);
        exchangeLoadingDialog.setCancelable(false);
        exchangeLoadingDialog.setMessage("正在切换中...");
        exchangeLoadingDialog.show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog.createDialog(this, false);
        }

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(StringUtil.getStringId(R.string.more));
        loadingDialog.show();
    }

    public void showLoading(boolean canceledOnTouchOutside) {
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog.createDialog(this, false);
        }

        // Touching outside never dismisses; the argument controls only setCancelable, that is
        // whether the back key can close the dialog.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(canceledOnTouchOutside);
        loadingDialog.setMessage(StringUtil.getStringId(R.string.more));
        loadingDialog.show();
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog.createDialog(this, false);
        }

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void setStatusBarStyle() {
        // From KitKat up to but not including Lollipop, only a translucent status bar is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Layout extends under the status bar, which is drawn transparent with dark icons.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppUtils.getColor(R.color.transparent));
        }
        // Independent of the API level branches: on these vendor systems their own light-mode call
        // is made as well.
        if (OSUtils.isFlyme()){
            StatusBarLight.setFlymeStatusBarLightMode(this,true);
        }else if (OSUtils.isMIUI()){
            StatusBarLight.setMiuiStatusBarLightMode(this,true);
        }
    }

    public void updateUserLiveStatus(final long scheduleId, final boolean isLive) {
        // The response is ignored; only errors are printed.
        ScheduleService.getInstance().updateUserWatchLiveStatus("", String.valueOf(scheduleId), isLive)
                .subscribe(response -> {

                }, Throwable::printStackTrace);
    }

    /**
     * Uses the liveId field, so it must be set before this is called. isOpen chooses start or
     * stop, and a network error reports -1 to the listener.
     */
    public void requestNotifyLiveTv(boolean isOpen, String liveTitle, final NotifyLiveTvListener listener) {
        if (isOpen){
            LiveService.getInstance().startNotifyLive(liveId,"startbroadcast","2","0","1",liveTitle)
                    .subscribe(restCodeResponse -> {
                        dispatchNotifyResult(restCodeResponse.getRet(),listener);
                    }, throwable -> listener.onNotifyFailed(-1));
        }else {
            LiveService.getInstance().stopNotifyLive(liveId,"stopbroadcast","2","0","1",liveTitle).subscribe(restCodeResponse -> {
                dispatchNotifyResult(restCodeResponse.getRet(),listener);
            }, throwable -> listener.onNotifyFailed(-1));
        }
    }

    private void dispatchNotifyResult(final int errCode,final NotifyLiveTvListener listener){
        // Maps the server's ret code: 1 is success, 0 and -3 are passed through as failures,
        // anything else becomes -1. For example, ret 5 calls onNotifyFailed(-1).
        switch (errCode){
            case 1:
                listener.onNotifySuccess();
                break;
            case 0:
                listener.onNotifyFailed(0);
                break;
            case -3:
                listener.onNotifyFailed(-3);
                break;
            default:
                listener.onNotifyFailed(-1);
        }
    }

    public interface NotifyLiveTvListener{
        void onNotifySuccess();
        void onNotifyFailed(int errorCode);
    }
}
