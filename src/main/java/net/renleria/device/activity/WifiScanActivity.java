/*
 * Scans nearby Wi-Fi and lists only networks whose SSID contains "woaoai_" as addable devices,
 * then registers a device on the server when a row is tapped or a serial is typed in. initViews
 * registers WiFiBroadcastReceiver, and after the Wi-Fi, location permission and GPS checks,
 * startWifiScan starts a scan and queues timed messages on WifiScanHandler. The receiver turns
 * each result batch into RouterInfo objects grouped by channel and posts them to the handler,
 * which filters them into routerList and the adapter on the main thread. The resultsHandled flag,
 * shared by all three, lets one batch fill the list per scan request and makes later batches be
 * ignored until it is reset.
 */
package net.renleria.device.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.hjq.toast.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.device.adapter.WifiAdapter;
import net.renleria.device.entry.CameraDeviceEntry;
import net.renleria.device.entry.DeviceSerialParam;
import net.renleria.device.entry.RouterInfo;
import net.renleria.device.entry.RouterList;
import net.renleria.device.view.InputNumberPop;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;

import app.common.api.service.DeviceManager;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.PermissionHelper;
import app.core.util.AnimUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;
import shared.common.wifi.sort.RouterInfoComparator;
import shared.common.wifi.util.WifiUtils;

public class WifiScanActivity extends BaseActivity {
    public static final String encodedValue = "NDAyNzI=";
    private WifiManager wifiManager;
    private WiFiBroadcastReceiver wifiReceiver = null;
    /**
     * Set once the receiver is registered, so onDestroy only unregisters a receiver that was
     * actually registered.
     */
    private boolean receiverRegistered = false;
    /**
     * Working copy of the filtered scan results; rebuilt on every accepted MSG_UPDATE_LIST and
     * cleared together with the adapter data before a rescan.
     */
    private ArrayList<RouterInfo> routerList = new ArrayList<>();
    private WifiScanHandler handler4;
    private ObjectAnimator rotateAnimator;
    /**
     * True once a batch has been placed in the adapter; MSG_UPDATE_LIST is dropped while it is
     * set, and startWifiScan, the rescan click and MSG_START_SCAN clear it so the next batch is
     * accepted.
     */
    private boolean resultsHandled = false;

    @BindView(R.id.mLlRoot)
    public LinearLayout mLlRoot;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mLlAction)
    public LinearLayout mLlAction;
    @BindView(R.id.mTvCancel)
    public TextView mTvCancel;
    @BindView(R.id.mTvReScan)
    public TextView mTvReScan;
    @BindView(R.id.mTvAdd)
    public TextView mTvAdd;
    @BindView(R.id.mLlTips)
    public LinearLayout mLlTips;
    @BindView(R.id.mIvSearch)
    public ImageView mIvSearch;
    @BindView(R.id.mTvSearch)
    public TextView mTvSearch;
    @BindView(R.id.mViewTopSpace)
    public View mViewTopSpace;

    private WifiAdapter adapter;
    /**
     * Set when a list item is tapped; from then on the online-status callback returns early, and
     * nothing in this class sets it back to false.
     */
    private boolean clickLocked = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WifiScanActivity.class));
    }

    @OnClick({R.id.mTvAdd, R.id.mTvCancel, R.id.mViewTopSpace, R.id.mTvReScan})
    public void onClickViewed(View view) {
        // Rejects a second tap within 500 ms, on top of the debouncing listener that the binding
        // class attaches.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.mTvAdd:
                showAddDeviceDialog();
                break;
            case R.id.mViewTopSpace:
            case R.id.mTvCancel:
                this.finish();
                break;
            case R.id.mTvReScan:

                // Asks for location permission first; when it is granted the callback also runs
                // checkGpsAndWifi, which can start a scan of its own.
                requestLocationPermission();

                // wifiManager stays null until checkGpsAndWifi has succeeded once, so a rescan
                // before the first successful setup stops here.
                if (wifiManager == null) return;
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean isOpenGPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (!isOpenGPS) {
                    ToastUtils.show("请打开定位服务或位置信息");
                } else {
                    // Resets the flag and empties both lists before scanning so the handler
                    // accepts the new batch and no stale rows stay on screen.
                    resultsHandled = false;
                    routerList.clear();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    startWifiScan();
                }
                break;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        handler4 = new WifiScanHandler(this);
        // The top spacer takes 30 % of the screen height, e.g. a 2000 px screen gives (int)(2000 *
        // 0.3) = 600 px; tapping it closes the activity.
        int screenHeight = (int) (XPopupUtils.getScreenHeight(this) * 0.3);
        LinearLayout.LayoutParams commonParams = (LinearLayout.LayoutParams) mViewTopSpace.getLayoutParams();
        commonParams.height = screenHeight;
        mViewTopSpace.setLayoutParams(commonParams);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WifiAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        // Called by the adapter with a row's SSID and position to check whether that device is
        // online; ignored once a row has been tapped or when the SSID is empty.
        adapter.setOnDeviceInfoCallback((ssid, position) -> {
            if (clickLocked) return;
            if (StringUtil.isNotEmpty(ssid)) {
                queryRouterInfo(ssid, position);
            }

        });
        //点击wifi设备，开始配网
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (AppUtils.isFastDoubleClick(500)) return;
            clickLocked = true;
            RouterInfo routerInfo = adapter.getItem(position);
            LogUtil.e("zzz", "wifi info =" + routerInfo.toString());

            // The serial is the SSID with "woaoai_" removed, e.g. "woaoai_A1B2" gives "A1B2".
            String serialNumber = routerInfo.mSsid.replace("woaoai_", "");
            // Registers the device silently (flag false: no loading view, dialog or toast) and
            // opens the configuration screen at once without waiting for the reply; the mode
            // passed is 1 when the row was marked online, else 0.
            addDeviceBySerial(serialNumber, false);
            WifiConfigActivity.start(this, serialNumber, routerInfo.networkAvailable ? 1 : 0);
        });

        // Registered before any scan starts so the first SCAN_RESULTS_AVAILABLE broadcast is
        // caught; the network-state action is only logged.
        wifiReceiver = new WiFiBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(wifiReceiver, filter);
        receiverRegistered = true;

        //判断wifi是否打开
        if (WifiUtils.isWifiEnable(this)) {
            requestLocationPermission();
        } else {
            new XPopup.Builder(this)
                    .asConfirm("", "请先开启手机Wi-Fi", "取消", "去开启",
                            () -> openWifiSettings(), () -> {}, false, R.layout.popup_center_impl_confirm).show();
        }
    }

    private void requestLocationPermission() {
        // Requests fine and coarse location, which Android needs before scan results can be read;
        // the scan flow continues only when every requested permission is granted.
        PermissionHelper.getInstance().requestPermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {
                    initWifiAndScan();
                } else {
                    ToastUtils.show(R.string.renleria_permission_granted_location_hint);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, boolean isForever) {
            }
        }, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_scan;
    }

    @Override
    public Handler createHandler() {
        // No activity-level handler is used; scan messages go through handler4 instead.
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide-out-to-bottom exit animation on every finish, including the path where
        // Wi-Fi setup fails.
        overridePendingTransition(-1, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the rotating search animation so it does not keep running once the activity is
        // gone.
        hideSearchIndicator();
        // An exception from unregisterReceiver is only printed so it cannot interrupt destroy.
        try {
            if (receiverRegistered && wifiReceiver != null) {
                unregisterReceiver(wifiReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWifiAndScan() {
        checkGpsAndWifi();
    }

    /**
     * Strips "woaoai_" to get the serial and asks the server for that device; on code 200 with an
     * online device it marks the row at position as networkAvailable, and payload 1 lets the
     * adapter rebind that row partially. Errors are only printed.
     */
    private void queryRouterInfo(String ssid, int position) {
        String serialNumber = ssid.replace("woaoai_", "");
        DeviceManager.getInstance().getRYDeviceInfo(serialNumber)
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null) {
                        CameraDeviceEntry entry = response.getData();
                        if (entry.online()) {
                            RouterInfo routerInfo = adapter.getItem(position);
                            routerInfo.networkAvailable = true;
                            adapter.notifyItemChanged(position, 1);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    private void checkGpsAndWifi() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off the user only gets a toast and no scan starts.
        boolean isOpenGPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isOpenGPS) {
            ToastUtils.show("请打开定位服务或位置信息");
        } else {
            // Fetched from the application context; a null result ends the activity since nothing
            // here can scan without it.
            wifiManager = WifiUtils.getWifiManager(getApplicationContext());
            if (wifiManager == null) {
                ToastUtils.show("wifi初始化失败");
                finish();
                return;
            }
            startWifiScan();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10006 is the request code used by openWifiSettings.
        if (requestCode == 10006) {
            if (WifiUtils.isWifiEnable(this)) {
                requestLocationPermission();
            } else {
                ToastUtils.show("请先开启手机Wi-Fi");
            }
        }
    }

    private void openWifiConfig(String serialNumber) {
        WifiConfigActivity.start(this, serialNumber, 0);
    }

    /**
     * On code 200 the Flutter side is always sent refresh_device_list, even for silent adds; the
     * configure dialog and the failure toast appear only when flag is true, and dismissLoading
     * runs in every case.
     */
    private void onAddDeviceResponse(boolean flag, String serialNumber, RestCodeResponse restResponse) {
        dismissLoading();
        if (restResponse.getCode() == 200) {
            HashMap<Object, Object> params = new HashMap<>();
            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("refresh_device_list", params);
            if (flag)
                new XPopup.Builder(this)
                        .asConfirm("", "设备添加成功。请对设备进行相应的配置", "取消", "去配置",
                                () -> openWifiConfig(serialNumber), () -> {}, false,
                                R.layout.popup_center_impl_confirm).show();
        } else {
            if (flag) {

                // Shows the server message when there is one, else a default retry text.
                ToastUtils.show(restResponse.getMessage() == null ? "添加设备失败，请重试" : String.valueOf(restResponse.getMessage()));
            }
        }
    }

    private void onAddDeviceError(boolean flag, Throwable throwable) {
        dismissLoading();
        if (flag) {
            ToastUtils.show("添加设备失败");
        }
    }

    /**
     * Static entry used by the serial input popup to reach the private add path, with showConfig
     * true.
     */
    public static void addDeviceFromInput(WifiScanActivity activity, String serialNumber, boolean showConfig) {
        activity.addDeviceBySerial(serialNumber, showConfig);
    }

    /**
     * Builds a DeviceSerialParam with the serial and type "1", sends it as JSON, and routes the
     * reply to onAddDeviceResponse or onAddDeviceError with the same flag, which decides whether
     * loading, dialog and toasts are shown.
     */
    private void addDeviceBySerial(String serialNumber, boolean flag) {
        //添加设备
        if (flag)
            showLoading();
        DeviceSerialParam deviceSerialParam = new DeviceSerialParam();
        deviceSerialParam.setSerialNumber(serialNumber);
        deviceSerialParam.setType("1");
        DeviceManager.getInstance().addDevice(GsonUtil.toJson(deviceSerialParam))
                .subscribe(restResponse -> onAddDeviceResponse(flag, serialNumber, restResponse), throwable -> onAddDeviceError(flag, throwable));
    }

    private void openWifiSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        // Started for a result so onActivityResult can recheck Wi-Fi once the user returns.
        startActivityForResult(intent, 10006);
    }

    /**
     * Needs wifiManager set. Starts one scan now, a second one 2 s later through MSG_START_SCAN,
     * and re-enables the rescan button after at most 10 s through MSG_ENABLE_RESCAN; meanwhile the
     * button is disabled and shows the searching label.
     */
    private void startWifiScan() {
        showSearchIndicator();
        resultsHandled = false;
        wifiManager.startScan();
        mTvReScan.setEnabled(false);
        mTvReScan.setText("搜索中");
        mTvReScan.setBackgroundResource(R.drawable.shape_1aff6221_4);
        handler4.sendEmptyMessageDelayed(WiFiBroadcastReceiver.MSG_START_SCAN, 2000);
        handler4.sendEmptyMessageDelayed(WiFiBroadcastReceiver.MSG_ENABLE_RESCAN, 10 * 1000);
    }

    /**
     * Main-thread handler that holds the activity only weakly, so pending delayed messages do not
     * keep a destroyed activity reachable; a message is dropped once the activity has been
     * collected.
     */
    public static class WifiScanHandler extends Handler {
        private WeakReference<WifiScanActivity> activityRef;

        public WifiScanHandler(WifiScanActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WifiScanActivity activity = activityRef.get();
            if (activity == null) return;
            switch (msg.what) {
                case WiFiBroadcastReceiver.MSG_UPDATE_LIST:
                    // After a batch is accepted, later ones are ignored until a new scan request
                    // clears resultsHandled.
                    if (activity.resultsHandled) return;
                    if (msg.obj != null) {
                        activity.routerList.clear();
                        activity.adapter.getData().clear();
                        activity.adapter.notifyDataSetChanged();
                        // Channel lists are appended in SparseArray key order, i.e. ascending
                        // channel number, each already sorted by the receiver.
                        SparseArray<RouterList> sparseArray = (SparseArray<RouterList>) msg.obj;
                        for (int i = 0; i < sparseArray.size(); i++) {
                            activity.routerList.addAll(sparseArray.valueAt(i).mRouterList);
                        }
                        // Keeps only SSIDs containing "woaoai_"; e.g. of "Home", "woaoai_A1" and
                        // "woaoai_B2" only the last two remain.
                        Iterator<RouterInfo> it = activity.routerList.iterator();
                        while (it.hasNext()) {
                            RouterInfo routerInfo = it.next();
                            if (!routerInfo.mSsid.contains("woaoai_")) {
                                it.remove();
                            }
                        }
                    }
                    // When obj was non-null the adapter data was just cleared, so this holds: the
                    // filtered list, even if empty, is shown, the indicator hides after 1 s, and
                    // the pending 10 s re-enable is replaced by an immediate one.
                    if (CollectionUtil.isEmpty(activity.adapter.getData())) {
                        activity.resultsHandled = true;
                        activity.adapter.setList(activity.routerList);
                        activity.handler4.postDelayed(() -> activity.hideSearchIndicator(), 1000);
                        activity.handler4.removeMessages(WiFiBroadcastReceiver.MSG_ENABLE_RESCAN);
                        activity.handler4.sendEmptyMessage(WiFiBroadcastReceiver.MSG_ENABLE_RESCAN);
                    }
                    break;
                case WiFiBroadcastReceiver.MSG_ENABLE_RESCAN:
                    activity.mTvReScan.setEnabled(true);
                    activity.mTvReScan.setText("重新搜索");
                    activity.mTvReScan.setBackgroundResource(R.drawable.shape_ff6221_4);
                    // Shows the list when it has rows, otherwise clears everything and shows the
                    // empty-result tips.
                    if (!CollectionUtil.isEmpty(activity.adapter.getData())) {
                        activity.mRecyclerView.setVisibility(View.VISIBLE);
                        activity.mLlTips.setVisibility(View.GONE);
                    } else {
                        activity.routerList.clear();
                        activity.adapter.getData().clear();
                        activity.adapter.notifyDataSetChanged();
                        activity.mRecyclerView.setVisibility(View.GONE);
                        activity.mLlTips.setVisibility(View.VISIBLE);
                    }
                    break;
                // Second scan 2 s after the first; clearing resultsHandled lets its results
                // replace the first batch.
                case WiFiBroadcastReceiver.MSG_START_SCAN:
                    activity.resultsHandled = false;
                    activity.wifiManager.startScan();
                    break;
            }
        }
    }

    private void showAddDeviceDialog() {
        // Popup for typing a serial by hand; its add callback registers the device with loading,
        // dialog and toasts shown.
        new XPopup.Builder(this).asCustom(new InputNumberPop(this) {
            @Override
            public void add(String serialNumber) {
                addDeviceFromInput(WifiScanActivity.this, serialNumber, true);
            }
        }).show();
    }

    /**
     * Keeps the running rotation animator so hideSearchIndicator can stop it.
     */
    private void showSearchIndicator() {
        rotateAnimator = AnimUtils.startRotationAnim(mIvSearch);
        mIvSearch.setVisibility(View.VISIBLE);
        mTvSearch.setVisibility(View.VISIBLE);
    }

    private void hideSearchIndicator() {
        // The animator is nulled after stopping, so a later call, such as from onDestroy after the
        // handler already hid it, skips this block.
        if (rotateAnimator != null) {
            rotateAnimator.end();
            rotateAnimator.cancel();
            rotateAnimator = null;
        }

        mIvSearch.setVisibility(View.GONE);
        mTvSearch.setVisibility(View.GONE);
    }

    /**
     * Inner class, so it reads the activity's wifiManager and handler4 directly; the MSG_ codes
     * are the what values WifiScanHandler switches on.
     */
    public class WiFiBroadcastReceiver extends BroadcastReceiver {
        public static final int MSG_UPDATE_LIST = 10011;
        public static final int MSG_ENABLE_RESCAN = 10007;
        public static final int MSG_START_SCAN = 10008;
        private List<ScanResult> scanResults;
        private WeakReference<WifiScanActivity> activityRef;
        private SparseArray<RouterList> channelRouters;
        private RouterInfoComparator channelComparator;

        public WiFiBroadcastReceiver(WifiScanActivity activity) {
            activityRef = new WeakReference<>(activity);
            channelComparator = new RouterInfoComparator();
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (StringUtil.isEmpty(intent.getAction())) return;
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                if (wifiManager != null) {
                    scanResults = wifiManager.getScanResults();
                    if (scanResults == null) return;
                    // A fresh channel map per batch, so each message carries its own map even if
                    // another broadcast arrives before it is handled.
                    channelRouters = new SparseArray<>();
                    for (ScanResult result : scanResults) {
                        RouterInfo routerInfo = new RouterInfo();
                        String security;
                        String capabilities = result.capabilities;
                        if (TextUtils.isEmpty(capabilities)) {
                            security = "无";
                        } else {
                            // WPA is checked before WEP, so a capabilities string naming both
                            // counts as WPA, and "WPA2" or "WPA3" match too; empty or other
                            // strings get the no-security label.
                            if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
                                security = "WPA";
                            } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
                                security = "WEP";
                            } else {
                                security = "无";
                            }
                        }
                        routerInfo.mSsid = result.SSID;
                        routerInfo.mMac = result.BSSID;
                        routerInfo.mFrequency = result.frequency;
                        routerInfo.mChannel = WifiUtils.getChannel(routerInfo.mFrequency);
                        // Maps the RSSI in dBm to a level from 0 to 4.
                        routerInfo.mStrength = WifiManager.calculateSignalLevel(result.level, 5);
                        routerInfo.mSecurity = security;

                        // 群组分类
                        RouterList channelList = channelRouters.get(routerInfo.mChannel);
                        if (channelList == null) {
                            channelList = new RouterList();
                            channelList.mRouterList.add(routerInfo);
                            channelRouters.put(routerInfo.mChannel, channelList);
                        } else {
                            channelList.mRouterList.add(routerInfo);
                        }
                    }

                    // Besides logging this sorts each channel's list in place, so it has to run
                    // before the map is sent for that order to reach the handler.
                    logChannelRouters();

                    Message message = handler4.obtainMessage(MSG_UPDATE_LIST, channelRouters);
                    handler4.sendMessage(message);
                }
            } else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                // Network state changes are only logged.
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                LogUtil.d("zzz", "--NetworkInfo--" + networkInfo.toString());
                if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
                    LogUtil.d("zzz", "wifi没连接上");
                } else if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                    //wifi连接上了
                    LogUtil.d("zzz", "wifi连接上了");
                } else if (NetworkInfo.State.CONNECTING == networkInfo.getState()) {
                    //wifi正在连接
                    LogUtil.d("zzz", "wifi正在连接");
                }
            }
        }

        // 按信道排序并打印扫描到的路由器
        private void logChannelRouters() {
            // Sorts, with RouterInfoComparator, each channel list holding more than one router,
            // then logs every router per channel.
            Log.d("zzz", "the channel number is " + channelRouters.size());
            for (int i = 0; i < channelRouters.size(); i++) {
                int channelID = channelRouters.keyAt(i);
                RouterList list = channelRouters.get(channelID);
                Log.d("zzz", "routers in channel = " + channelID + " number is " + list.mRouterList.size());
                if (list.mRouterList.size() > 1) {
                    Collections.sort(list.mRouterList, channelComparator);
                }
                for (RouterInfo info : list.mRouterList) {
                    Log.d("zzz", info.toString());
                }
                Log.d("zzz", "---------------------------------------------------------");
            }
        }
    }
}
