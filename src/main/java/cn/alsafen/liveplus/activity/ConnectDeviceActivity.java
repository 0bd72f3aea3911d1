/*
 * Lets the user pick a screen-casting receiver from two sources and returns the choice to the
 * calling activity. Devices found through LelinkSourceSDK browsing arrive on SDK callbacks and are
 * relayed to the main thread as Handler messages, which update the RecyclerView adapter. Picking
 * one of these starts an SDK connect, and the connect callback finishes the screen with the device
 * in the result. DLNA devices come from DeviceManager, are listed as inflated rows, and are
 * rebuilt whenever a DeviceEvent is posted on EventBus. Picking a DLNA row stores it as the
 * current device and finishes at once. The search toggle, the loading dialog and a banner ad share
 * the activity's lifetime and are released in onDestroy.
 */
package cn.alsafen.liveplus.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.adapter.BrowseAdapter;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.event.DeviceEvent;
import com.yanbo.lib_screen.manager.DeviceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectDeviceActivity extends AppCompatBaseActivity implements UnifiedBannerADListener {
    //dlna连接设备列表
    public List<ClingDevice> clingDevices;
    public TextView wifiNameView;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public UIHandler uiHandler;
    public BrowseAdapter browseAdapter;
    public RecyclerView deviceRecyclerView;
    public LinearLayout availableDeviceLayout;
    public LinearLayout searchLayout;
    public TextView searchTextView;
    public View searchLoadingView;
    /**
     * Mirrors whether browsing is running. The search button flips it, and setSearching always
     * writes the final value back.
     */
    public boolean searching = false;
    public Animation rotateAnimation;
    public boolean isReady;
    public ViewGroup bannerContainer;
    public UnifiedBannerView bannerView;

    /**
     * Static class holding only a WeakReference, so messages still queued after the activity is
     * gone do not keep it in memory. handleMessage returns early once the reference is cleared,
     * and onDestroy also removes all pending messages.
     */
    public static class UIHandler extends Handler {
        public WeakReference<ConnectDeviceActivity> activityRef;

        public UIHandler(ConnectDeviceActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ConnectDeviceActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // An empty or null list is skipped, so the adapter keeps the results it already
                // shows instead of being cleared.
                case MSG_BROWSE_RESULT:
                    try {
                        if (msg.obj != null && !((List) msg.obj).isEmpty()) {
                            activity.showBrowseResults((List) msg.obj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Connection succeeded. The device goes back to the caller under the extra
                // "SelectInfo" with RESULT_OK, and this screen closes.
                case MSG_CONNECT:
                    activity.dismissLoadingDialog();
                    try {
                        if (msg.obj != null) {
                            LelinkServiceInfo info = (LelinkServiceInfo) msg.obj;
                            Toast.makeText(activity, info.getName() + "连接成功 " + ",返回播放", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.putExtra("SelectInfo", info);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // obj is the text built in onDisconnect and may be null for codes it does not map.
                // The toast is skipped then, but browsing is still stopped.
                case MSG_DISCONNECT:
                    activity.dismissLoadingDialog();
                    if (msg.obj != null) {
                        Toast.makeText(activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    }
                    activity.setSearching(false);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private void initViews() {
        wifiNameView = findViewById(R.id.connect_device_wifi_name_text_view);
        wifiNameView.setText("");

        TextView hintLabelFirst = findViewById(R.id.connect_device_hint_label_first);
        String hintLabelFirstString = hintLabelFirst.getText().toString();
        SpannableString ss = new SpannableString(hintLabelFirstString);
        // setSpan's end index is exclusive, so the color covers the nine characters ending just
        // before the last one. For a 30-character label that is indices 20 through 28; the label
        // needs at least 10 characters or the span is out of range.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.renleria_common_color_orange)),
                ss.length() - 10, ss.length() - 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        hintLabelFirst.setText(ss);

        TextView hintLabelSecond = findViewById(R.id.connect_device_hint_label_second);
        String hintLabelSecondString = hintLabelSecond.getText().toString();
        SpannableString hintLabelSecondSS = new SpannableString(hintLabelSecondString);
        // Colors indices 3 through 18 of the second label, so the label must be at least 19
        // characters long.
        hintLabelSecondSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.renleria_common_color_orange)),
                3, 19,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        hintLabelSecond.setText(hintLabelSecondSS);

        searchLoadingView = findViewById(R.id.connect_device_search_loading_view);
        searchTextView = findViewById(R.id.text_search);

        availableDeviceLayout = findViewById(R.id.connect_device_available_device_layout);
        deviceRecyclerView = findViewById(R.id.recycler_browse);
        searchLayout = findViewById(R.id.searchLayout);
        //支持切换搜索/停止
        searchLayout.setOnClickListener(v -> {
            // Flips the flag and then applies it, so each tap alternates between starting and
            // stopping browsing.
            searching = !searching;
            setSearching(searching);
        });

        browseAdapter = new BrowseAdapter(getApplicationContext());
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        deviceRecyclerView.setAdapter(browseAdapter);
        browseAdapter.setOnItemClickListener(new BrowseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, LelinkServiceInfo info) {
                // Browsing stops before connecting. The outcome arrives later through
                // connectListener as MSG_CONNECT or MSG_DISCONNECT, and both dismiss the loading
                // dialog shown here.
                setSearching(false);
                showLoading();
                ToastUtil.makeShortText(ConnectDeviceActivity.this, "设备连接中,请稍后...");
                selectedInfo = info;
                LelinkSourceSDK.getInstance().connect(selectedInfo);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renleria_activity_connect_device);
        // The listeners are attached before browsing starts in setSearching(true) below, so the
        // first results are not missed. onDestroy detaches them from the shared SDK instance.
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener).setConnectListener(connectListener);
        LelinkSourceSDK.getInstance().setDebugMode(true);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.renleria_connect_device_label);

        // Must exist before the SDK callbacks fire; they check it for null because the listener
        // fields are created before onCreate runs.
        uiHandler = new UIHandler(this);
        initViews();
        loadClingDevices();
        setSearching(true);
        bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
        this.bannerView = createBannerAd();
        this.bannerView.loadAD();
    }

    /**
     * Appends to clingDevices instead of replacing it. It is called once from onCreate, when the
     * list is still empty.
     */
    private void loadClingDevices() {
        final List<ClingDevice> tmpDevices = DeviceManager.getInstance().getClingDeviceList();
        if (clingDevices == null) {
            clingDevices = new ArrayList<>();
        }
        if (CollectionUtil.isEmpty(tmpDevices)) {
            refreshDeviceList(true);
        } else {
            clingDevices.addAll(tmpDevices);
            refreshDeviceList(false);
        }
    }

    /**
     * Clears and re-inflates one row per DLNA device each time, so rows never duplicate across
     * refreshes.
     */
    private void refreshDeviceList(boolean isNoDevice) {
        availableDeviceLayout.removeAllViews();
        for (final ClingDevice device : clingDevices) {
            View deviceItemView = LayoutInflater.from(this).inflate(R.layout.renleria_layout_available_device, null);
            TextView availableDeviceTextView = deviceItemView.findViewById(R.id.available_device_name_view);
            availableDeviceTextView.setText(device.getDevice().getDetails().getFriendlyName());
            availableDeviceTextView.setOnClickListener(v -> {
                // Unlike the Lelink path, the DLNA choice is handed over through DeviceManager's
                // current device, and the result carries no Intent extras.
                DeviceManager.getInstance().setCurrClingDevice(device);
                setResult(RESULT_OK);
                finish();
            });
            availableDeviceLayout.addView(deviceItemView);
        }
    }

    /**
     * Starts or stops browsing for devices and updates the search indicator.
     *
     * @param isSearching whether browsing should run
     */
    private void setSearching(boolean isSearching) {
        // The rotation animation is loaded once and reused. A linear interpolator keeps the spin
        // at constant speed across repeats.
        if (isSearching) {
            if (rotateAnimation == null) {
                rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.renleria_anim_search_icon_rotate);
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                rotateAnimation.setInterpolator(linearInterpolator);
            }
            searchLoadingView.startAnimation(rotateAnimation);
            searchTextView.setText("正在搜索设备...");
            LelinkSourceSDK.getInstance().startBrowse();
        } else {
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }
            searchTextView.setText("搜索设备");
            LelinkSourceSDK.getInstance().stopBrowse();
        }
        searching = isSearching;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops browsing, detaches both listeners and drops queued messages, so no SDK callback or
        // message reaches this destroyed instance.
        LelinkSourceSDK.getInstance().stopBrowse();
        LelinkSourceSDK.getInstance().setBrowseResultListener((IBrowseListener) null).setConnectListener((IConnectListener) null);
        uiHandler.removeCallbacksAndMessages(null);
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            searchLoadingView.clearAnimation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so DeviceEvents refresh the list only while the
        // activity is visible. Events posted while stopped are not replayed here.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        // unregister
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it rebuilds views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DeviceEvent event) {
        final List<ClingDevice> tmpDevices = DeviceManager.getInstance().getClingDeviceList();
        CLog.d("screentest", "Cling Device List:" + tmpDevices.size());
        if (CollectionUtil.isEmpty(tmpDevices)) {
            clingDevices.clear();
            clingDevices.addAll(tmpDevices);
            // 没有发现任一设备
            refreshDeviceList(true);
        } else {
            boolean hasFound = false;
            // With equal sizes, devices are compared position by position on their display string,
            // and the first mismatch forces a full replace. For example, [A,B] against [B,A] is
            // replaced. The rows are rebuilt in every case, even when nothing changed.
            if (clingDevices.size() == tmpDevices.size()) {
                final int count = tmpDevices.size();
                for (int i = 0; i < count; i++) {
                    final ClingDevice existedDevice = clingDevices.get(i);
                    final ClingDevice newDevice = tmpDevices.get(i);

                    if (!TextUtils.equals(existedDevice.getDevice().getDisplayString(), newDevice.getDevice().getDisplayString())) {
                        hasFound = true;
                        break;
                    }
                }
                if (hasFound) {
                    clingDevices.clear();
                    clingDevices.addAll(tmpDevices);
                }
            } else {
                clingDevices.clear();
                clingDevices.addAll(tmpDevices);
            }
            refreshDeviceList(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //wifi信息
        if (!NetWorkAvaliable.isWifi(this)) {
            wifiNameView.setText(getResources().getString(R.string.renleria_connect_wifi_not_found));
        } else {
            String temp = NetWorkAvaliable.connectWifiName();
            String connectWifiName;
            // strip the surrounding quotes of the SSID
            if (!TextUtils.isEmpty(temp)) {
                // Drops the first and last characters, so "\"Home\"" (6 chars) becomes Home via
                // substring(1, 5). The string must be at least two characters long.
                connectWifiName = temp.substring(1, temp.length() - 1);
            } else {
                connectWifiName = temp;
            }
            String textFormat = getResources().getString(R.string.renleria_connect_wifi_format_name);
            wifiNameView.setText(String.format(textFormat, connectWifiName));
        }
    }

    /**
     * Created lazily on the first device tap and reused for later taps.
     */
    public CustomProgressDialog loadingDialog;

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog.createDialog(ConnectDeviceActivity.this, true);
        }
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Values for Message.what that tell UIHandler which branch to take. They are sent by the SDK
     * listeners below.
     */
    public static final int MSG_BROWSE_RESULT = 100;
    public static final int MSG_DISCONNECT = 101;
    public static final int MSG_CONNECT = 102;
    public static final int MSG_CONNECT_FAILED = 103;

    public LelinkServiceInfo selectedInfo;


    public IBrowseListener browseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int state, List<LelinkServiceInfo> services) {
            KLog.e("-------------->list size : " + services.size());
            // A state of -1 or -2 only shows the "授权失败" toast on the main thread, and the service
            // list is not forwarded.
            if (state == -1 || state == -2) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
            if (uiHandler != null) {
                // The list object is passed through as-is in msg.obj and read on the main thread
                // by MSG_BROWSE_RESULT.
                uiHandler.sendMessage(Message.obtain(null, MSG_BROWSE_RESULT, services));
            }
        }
    };

    public IConnectListener connectListener = new IConnectListener() {


        @Override
        public void onConnect(LelinkServiceInfo info, int state) {
            KLog.e("onConnect:" + info.getName());
            if (uiHandler != null) {
                // state is placed in arg1, but the handler reads only obj.
                uiHandler.sendMessage(Message.obtain(null, MSG_CONNECT, state, 0, info));
            }
        }

        /**
         * 断开设备
         * @param info 设备
         * @param what 类型，断开类型或者连接错误
         * @param extra 错误码
         */
        @Override
        public void onDisconnect(LelinkServiceInfo info, int what, int extra) {
            String msg = null;
            KLog.e("onDisconnect:" + info.getName() + " disConnectType:" + what + " extra:" + extra);
            //断开连接
            if (what == 212000) {
                if (uiHandler != null) {
                    if (TextUtils.isEmpty(info.getName())) {
                        msg = "pin码连接断开";
                    } else {
                        msg = info.getName() + "连接断开";
                    }
                }
            } else if (what == 212010) {
                //连接错误
                if (extra == 212011) {
                    msg = info.getName() + "连接失败";
                } else if (extra == 212012) {
                    msg = info.getName() + "等待确认";
                } else if (extra == 212013) {
                    msg = info.getName() + "连接拒绝";
                } else if (extra == 212014) {
                    msg = info.getName() + "连接超时";
                } else if (extra == 212015) {
                    msg = info.getName() + "连接黑名单";
                }
            }
            if (uiHandler != null) {
                uiHandler.sendMessage(Message.obtain(null, MSG_DISCONNECT, msg));
            }
        }
    };

    /**
     * Results replace the adapter's data wholesale through updateDatas, and clicks are then
     * handled by the listener set in initViews.
     */
    private void showBrowseResults(final List<LelinkServiceInfo> services) {
        browseAdapter.updateDatas(services);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The banner's size is based on the current screen width, so it is recomputed when the
        // configuration changes.
        if (this.bannerView != null) {
            this.bannerView.setLayoutParams(createBannerLayoutParams());
        }
    }

    private UnifiedBannerView createBannerAd() {
        // Removes and destroys any earlier banner first, so the container never holds two banner
        // views.
        if (this.bannerView != null) {
            this.bannerContainer.removeView(this.bannerView);
            this.bannerView.destroy();
        }
        this.bannerView = new UnifiedBannerView(this, "YOUR_BANNER_POS_ID", this);
        this.bannerView.setRefresh(30);
        this.bannerContainer.addView(this.bannerView, this.createBannerLayoutParams());
        return this.bannerView;
    }


    /**
     * Width equals the display width and height is width divided by 6.4, rounded. A
     * 1080-pixel-wide screen gives 1080 / 6.4 = 168.75, which rounds to 169.
     */
    private FrameLayout.LayoutParams createBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // full screen width, height at a 6.4:1 width-to-height ratio
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onNoAD(AdError adError) {

    }


    /**
     * Callers get RESULT_OK in onActivityResult with the given request code. A Lelink choice
     * carries "SelectInfo", while a DLNA choice is read from DeviceManager.
     */
    public static void startConnectDeviceActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ConnectDeviceActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
