/*
 * Shows the web page for one live event in a WebView and connects that page to native features.
 * The liveId from the intent is appended to the page URL. A JavaScript object registered as
 * "JSInterface" forwards three kinds of page request: opening a member page, casting a video URL
 * to a Lelink device, or downloading a video through FileDownloader. FileChooserWebChromeClient
 * handles file choosing, fullscreen video, load progress and the page title; while a fullscreen
 * view is shown, the toolbar and status bar are swapped for a landscape FrameLayout. EventBus
 * events supply the share data used by the toolbar icon and trigger a download-finished popup.
 * Results from the file chooser and the device picker come back through onActivityResult.
 */
package net.renleria.high.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.alsafen.liveplus.activity.ConnectDeviceActivity;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.FileChooserWebChromeClient;
import net.renleria.browser.UploadMessage;
import net.renleria.common.BaseActivity;
import net.renleria.common.Constants;
import net.renleria.db.MyDownload;
import net.renleria.download.CompletedEvent;
import net.renleria.download.DownloadCompletedPop;
import net.renleria.download.MyDownloadActivity;
import net.renleria.download.TasksManager;
import net.renleria.download.WifiTipPop;
import net.renleria.framework.utils.KLog;
import net.renleria.high.view.WebJSCallback;
import net.renleria.high.view.WebLiveDetailJSInterface;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.schedulelive.event.DefineShareEvent;
import net.renleria.scrollayout.LelinkListenerAdapter;
import net.renleria.util.AppUtils;
import net.renleria.util.DirUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.StatusBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 高校版 实况直播
 */
public class WebLiveDetailActivity extends BaseActivity {
    @BindView(R.id.base_toolbar)
    public Toolbar          baseToolbar;
    @BindView(R.id.base_toolbar_title)
    public TextView         baseToolbarTitle;
    @BindView(R.id.base_toolbar_right_image)
    public ImageView        baseToolbarRightImage;
    @BindView(R.id.mProgressBar)
    public ProgressBar      mProgressBar;
    @BindView(R.id.mWebView)
    public WebView          mWebView;
    @BindView(R.id.mFrameLayout)
    public FrameLayout      mFrameLayout;
    @BindView(R.id.mStatusBarView)
    public StatusBarView    mStatusBarView;

    /**
     * Holds the fullscreen view handed over by the page. A non-null value means fullscreen is
     * active, and a second show request is refused until this is cleared.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Request code for ConnectDeviceActivity; onActivityResult matches it to start casting to the
     * device the user picked.
     */
    public static final int REQUEST_CONNECT_DEVICE = 9006;
    public WebLiveDetailJSInterface jsInterface;
    /**
     * Filled only by onDefineShareEvent. While link is null or empty, the share icon does nothing.
     */
    public String                   logo, title, link, desc;
    /**
     * popupShowing follows the download popup's show and dismiss callbacks, and isPaused follows
     * onPause and onResume. Together they decide whether showDownloadPop may open a popup.
     */
    public boolean                  popupShowing, isPaused;
    public FileChooserWebChromeClient fileChooserClient;
    /**
     * Set by projectionScreen so that playOnDevice still has the URL when the device picker
     * returns later through onActivityResult.
     */
    public String playUrl;

    /**
     * @param liveId  直播的liveId
     */
    public static void startWebLiveDetailActivity(Context context, int liveId) {
        // The extra is read back with getIntExtra in initViews under the same "liveId" key.
        Intent intent = new Intent(context, WebLiveDetailActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_live_detail;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initViews(Bundle bundle) {
        // Keeps the screen awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If the extra is missing, -1 is used, so the loaded URL ends in "-1".
        int liveId = getIntent().getIntExtra("liveId", -1);

        // Order matters here: jsInterface must exist before addJavascriptInterface, and the
        // settings must be applied before loadUrl runs at the end of this method.
        initToolbar();
        initJsInterface();
        initWebSettings();
        mWebView.addJavascriptInterface(jsInterface, "JSInterface");
        if (Build.VERSION.SDK_INT >= 21) {
            // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //自定义的WebChromeClient，处理文件选择、全屏视频、加载进度和网页标题
        fileChooserClient = FileChooserWebChromeClient.createBuild(new FileChooserWebChromeClient.ActivityCallBack() {
            @Override
            public void FileChooserBack(Intent intent) {
                startActivityForResult(intent, UploadMessage.FILE_CHOOSER_REQUEST_CODE);
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // If a fullscreen view is already shown, the new one is reported hidden at once,
                // so at most one custom view is in the FrameLayout.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customView.setVisibility(View.VISIBLE);
                customViewCallback = callback;
                baseToolbar.setVisibility(View.GONE);
                mFrameLayout.addView(customView);
                mFrameLayout.setVisibility(View.VISIBLE);
                mFrameLayout.bringToFront();

                // Landscape and full screen are set here and reversed in onHideCustomView, which
                // restores portrait and the white status bar.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                StatusBarUtil.setFullScreenState(WebLiveDetailActivity.this, true);
                StatusBarUtil.setTransparentForWindow(WebLiveDetailActivity.this);
                mStatusBarView.setVisibility(View.GONE);
                StatusBarUtil.setLightMode(WebLiveDetailActivity.this);
            }

            @Override
            public void onHideCustomView() {
                // A hide request without a shown view is ignored, so repeated hides do not remove
                // anything twice.
                if (customView == null) {
                    return;
                }
                customView.setVisibility(View.GONE);
                mFrameLayout.removeView(customView);
                customView = null;
                mFrameLayout.setVisibility(View.GONE);
                // Any exception from the callback is only printed, so the toolbar, orientation and
                // status bar restore below still runs.
                try {
                    customViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Show the content view.
                baseToolbar.setVisibility(View.VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                StatusBarUtil.setFullScreenState(WebLiveDetailActivity.this, false);
                mStatusBarView.setVisibility(View.VISIBLE);
                StatusBarUtil.setColor(WebLiveDetailActivity.this, AppUtils.getColor(R.color.colorWhite));
                StatusBarUtil.setDarkMode(WebLiveDetailActivity.this);
            }

            @Override
            public void onProgressChanged(int newProgress) {
                // Only 100 hides the bar. Any other value shows it again, so a later navigation
                // reporting 30 brings the bar back at 30.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public void ReceivedTitle(String title) {
                // A null title is ignored, so the previous toolbar text stays.
                if (title != null) {
                    baseToolbarTitle.setText(title);
                }
            }
        });
        mWebView.setWebChromeClient(fileChooserClient);
        mWebView.loadUrl(Constants.SNAP_DETAIL_URL_PREFIX + liveId);
    }

    private void initToolbar() {
        baseToolbarRightImage.setVisibility(View.VISIBLE);
        // The right-hand image is the share button. It opens the share sheet only after share data
        // has arrived by event.
        baseToolbarRightImage.setOnClickListener(v -> showShareWindow3());
        baseToolbarTitle.setText("");
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        // Back closes the activity directly rather than stepping back through the WebView history.
        baseToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initWebSettings() {
        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setJavaScriptEnabled(true);//设置使用够执行JS脚本

        settings.setBuiltInZoomControls(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);   //5.0以上允许加载http和https混合的页面(5.0以上默认禁止了https和http混用)
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);    //滚动条在WebView内侧显示

        //设置 UserAgent 标志位
        settings.setUserAgentString(mWebView.getSettings().getUserAgentString() + "liveapp");

        settings.setPluginState(WebSettings.PluginState.ON);

        // 设置是否开启DOM存储API权限，默认false，开启后，导致下次网页加载时使用上次的DOM storage 缓存数据
        settings.setDomStorageEnabled(true);

        //设置Application Caches 缓存目录
        settings.setAppCacheEnabled(true);//设置可以使用缓存
        // 8 * 1024 * 1024 = 8,388,608 bytes.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);       //指定缓存大小
        // The app cache is stored under the application's own cache directory.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);    //设置允许访问文件数据
        settings.setSupportZoom(false);                 //不支持缩放
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
    }

    private void initJsInterface() {
        jsInterface = new WebLiveDetailJSInterface(this, mWebView, new WebJSCallback() {
            @Override
            public void openVip(String snapLiveId) {
                // Copies the common parameters from flutterManager, adds snapLiveId, and opens the
                // "WAMember" page with that map.
                Map<String, Object> map = RenleriaApplication.getInstance().flutterManager.commonParam();
                map.put("snapLiveId", snapLiveId);
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember", map, null, null);
            }

            @Override
            public void projectionScreen(String url) {
                // Stored before the branch, so both the direct cast and the later device-picker
                // path play the same URL.
                playUrl = url;
                //检查设备，播放投屏
                if (LelinkSourceSDK.getInstance().getConnectInfos() != null &&
                        LelinkSourceSDK.getInstance().getConnectInfos().size() > 0) {
                    //设备已连接，直接投屏
                    ToastUtil.longText("设备已连接，即将开始投屏播放");
                    // If several devices are connected, the first one in the list is used.
                    playOnDevice(LelinkSourceSDK.getInstance().getConnectInfos().get(0));
                } else {
                    //设备未连接，去搜索连接
                    ConnectDeviceActivity.startConnectDeviceActivityForResult(WebLiveDetailActivity.this, REQUEST_CONNECT_DEVICE);
                }
            }

            @Override
            public void download(String liveId, String id, String title, String url, String image) {
                // On a non-Wi-Fi network, the WifiTipPop prompt appears unless
                // "download_config_flow" was already stored. Confirming stores true, which skips
                // this prompt on later downloads and also turns off the Wi-Fi requirement in
                // downloadVideo.
                if (!NetWorkAvaliable.isWifi(WebLiveDetailActivity.this) && !MMKVUtil.getBoolean("download_config_flow")) {
                    new XPopup.Builder(WebLiveDetailActivity.this)
                            .asCustom(new WifiTipPop(WebLiveDetailActivity.this) {
                                @Override
                                public void download() {
                                    MMKVUtil.put("download_config_flow", true);
                                    downloadVideo(liveId, title, url, image);
                                }
                            }).show();
                } else {
                    downloadVideo(liveId, title, url, image);
                }
            }
        });
    }

    private void downloadVideo(String liveId, String title, String url, String image) {
        String downloadDir = DirUtil.getDownloadFileDir();
        // The timestamp is whole seconds. For example, liveId "12" at 1234567 ms gives
        // "video_high_live_12_1234.mp4", so two downloads of the same liveId within one second get
        // the same path.
        String downloadPath = downloadDir + "video_high_live_"+liveId+"_" + System.currentTimeMillis() / 1000 + ".mp4";
        // A liveId containing path segments that lead outside the download directory makes the
        // method return without queueing anything and without a message.
        if (!isInsideDir(downloadDir, downloadPath)) return;
        // A null result is taken to mean the task is already queued, which is reported to the user
        // with a toast.
        MyDownload myDownload = TasksManager.getImpl().addTask(url, downloadPath, title, image);

        if (myDownload == null) {
            ToastUtil.shortText("已在下载任务中");
        } else {
            BaseDownloadTask task = FileDownloader.getImpl().create(myDownload.getDownloadUrl())
                    .addHeader("Referer","http://api.videohost.example/")
                    .setPath(myDownload.getDownloadPath())
                    .setWifiRequired(!MMKVUtil.getBoolean("download_config_flow"))
                    .setCallbackProgressTimes(500)
                    .setListener(HomeActivity.downloadListener);
            // The task is registered with TasksManager before start, so the download list can
            // track it from its first callback.
            TasksManager.getImpl().addTaskForViewHolder(task);
            task.start();
            ToastUtil.shortText("成功加入下载队列，请在我的下载中查看");
        }
    }

    /**
     * Canonical paths resolve "." and ".." segments before the comparison. The separator is
     * appended so that a sibling directory does not pass: with base "/a/dl", the path
     * "/a/dl2/x.mp4" is rejected because it does not start with "/a/dl/". If resolving either path
     * throws IOException, the result is false.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void playOnDevice(LelinkServiceInfo info) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(playUrl);
        lelinkPlayerInfo.setType(102);    //网络视频类型
        lelinkPlayerInfo.setLelinkServiceInfo(info);
        // The listener is set just before startPlayMedia. Each toast is posted with runOnUiThread,
        // so it shows on the main thread whichever thread the SDK calls from.
        LelinkSourceSDK.getInstance().setPlayListener(new LelinkListenerAdapter() {
            @Override
            public void onStart() {
                runOnUiThread(() -> ToastUtil.shortText("开始投屏播放"));
            }

            @Override
            public void onLoading() {
                runOnUiThread(() -> ToastUtil.shortText("投屏加载中..."));
            }

            @Override
            public void onCompletion() {
                runOnUiThread(() -> ToastUtil.shortText("投屏播放完成"));
            }
        }).startPlayMedia(lelinkPlayerInfo);
    }

    private void showShareWindow3() {
        // Nothing happens until onDefineShareEvent has supplied a non-empty link.
        if (TextUtils.isEmpty(link)) return;
        UMImage umImage = new UMImage(this, R.drawable.logo_share);
        ShareManager.getInstance().initShare(this, umImage, umImage);
        ShareContentManager.getInstance().setH5ShareInfo(title, link, desc);
        ShareManager.getInstance().showShareWindow(0);
    }

    /*下载完成提示弹窗*/
    private void showDownloadPop() {
        // Skipped while a popup is already up or the activity is paused, so completion events do
        // not stack popups or open one in the background.
        if (popupShowing || isPaused) return;
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // The popup closes itself after 5000 ms, and popupShowing is cleared in
                        // onDismiss below.
                        popupView.delayDismiss(5000);
                        popupShowing = true;
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        popupShowing = false;
                    }
                })
                .asCustom(new DownloadCompletedPop(this) {
                    @Override
                    public void onSeeClick() {
                        MyDownloadActivity.startMyDownloadActivity(WebLiveDetailActivity.this,1);
                    }
                })
                .show();
    }

    @Override
    public void initAfterBind() {
        super.initAfterBind();
        // Registration here is paired with unregister in releaseResources. Both MAIN-thread
        // subscribers below receive events only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // Closes any share dialog still showing when the user returns to this screen.
        ShareManager.getInstance().disMissDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy. The play listener is cleared so the SDK
        // no longer holds this activity's listener.
        if (mWebView != null) mWebView.destroy();
        LelinkSourceSDK.getInstance().setPlayListener(null);
        super.onDestroy();
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // White status bar with dark icons, the same state onHideCustomView restores after
        // fullscreen.
        mStatusBarView.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.e("zzz", "onActivityResult, resultCode=" + resultCode);
        // Forwarded before the RESULT_OK check, so a cancelled file choice also reaches the
        // pending upload message.
        if (requestCode == UploadMessage.FILE_CHOOSER_REQUEST_CODE) {
            fileChooserClient.getUploadMessage().onActivityResult(requestCode, resultCode, data);
        }
        // Cancelled or failed results stop here, so a closed device picker starts no casting.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CONNECT_DEVICE) {
            //连接设备，开始投屏播放
            if (data != null && data.getExtras() != null) {
                // The device picker returns the chosen device under the "SelectInfo" key.
                LelinkServiceInfo info = data.getExtras().getParcelable("SelectInfo");
                playOnDevice(info);
            }
        }
    }

    //下载完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompletedEvent(CompletedEvent event) {
        showDownloadPop();
    }

    //分享
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefineShareEvent(DefineShareEvent event) {
        // A null event is ignored. Each event overwrites all four share fields, including with
        // null values.
        if (event == null) return;
        logo = event.getLogo();
        title = event.getTitle();
        link = event.getLink();
        desc = event.getDesc();
    }
}
