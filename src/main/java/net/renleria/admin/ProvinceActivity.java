/*
 * Lets the user pick a province, either from a list or from the device's current location, and
 * passes the choice on. initData loads the province list from LeagueService into the RecyclerView,
 * and tapping a row opens CityActivity with that row's id and name. The pcdTvAuto label carries
 * the location flow: its exact text decides what a tap does, so the same string literals must
 * match in OnFailed, the permission branch, onViewClicked and the OnReceive fallback. A tap on a
 * resolved label returns RESULT_OK with names and ids built from the last BDLocation received.
 * provinceId depends on pcdEntries, so it only resolves when the list arrived before the location
 * did.
 */
package net.renleria.admin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import net.renleria.R;
import net.renleria.admin.adapter.PcdAdapter;
import net.renleria.admin.model.PcdEntry;
import net.renleria.common.BaseActivity;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.LocationClientManager;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.PermissionHelper;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

public class ProvinceActivity extends BaseActivity implements OnItemClickListener {


    /**
     * Keys of the result Intent built in onViewClicked; LOCATION_EXTRA holds the label text
     * exactly as shown, not a structured value.
     */
    public static final String LOCATION_EXTRA = "RESULT_LOCATION";
    public static final String PROVINCE_NAME_EXTRA = "RESULT_LOCATION_PROVINCE";
    public static final String CITY_NAME_EXTRA = "RESULT_LOCATION_CITY";
    public static final String PROVINCE_ID_EXTRA = "RESULT_LOCATION_PROVINCE_ID";
    public static final String CITY_ID_EXTRA = "RESULT_LOCATION_CITY_ID";
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.pcd_tv_auto)
    public TextView pcdTvAuto;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    private PcdAdapter adapter;
    /**
     * province, city and cityId are overwritten by every OnReceive call and stay null until the
     * first one arrives.
     */
    private String province;
    private String city;

    private String cityId;


    /**
     * Null until the first successful loadPcdList response; OnReceive reads it to look up
     * provinceId by name.
     */
    private List<PcdEntry> pcdEntries;
    /**
     * Kept so onDestroy can cancel the request in flight; each retry from showLoadFailed replaces
     * it.
     */
    private Subscription pcdSubscription;

    /**
     * Set only when a loaded entry's name equals the located province exactly, so it can still be
     * null when returned.
     */
    private String provinceId;

    /**
     * The title goes into baseToolbarTitle and the toolbar's own title is blanked, so only the
     * custom TextView shows it.
     */
    private void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.choose_pcd_title));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);

        // Closing through the navigation icon finishes without setResult, so the caller gets
        // RESULT_CANCELED.
        baseToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * The caller must handle onActivityResult for requestCode; only the resolved-label branch of
     * onViewClicked sets RESULT_OK.
     */
    public static void startProvinceActivity(Activity context, int requestCode) {
        Intent intent = new Intent(context, ProvinceActivity.class);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * Returns without a callback when the GPS provider is off, so the label keeps whatever text it
     * had before this call.
     */
    private void checkSsoAuth() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return;
        }
        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
            @Override
            public void OnFailed() {
                pcdTvAuto.setText("定位失败，请点击重试");
            }

            @Override
            public void OnReceive(BDLocation location) {
                String country = location.getCountry();
                province = location.getProvince();
                city = location.getCity();
                cityId = location.getCityCode();
                // The loop has no break, so if several entries share the name the last one wins;
                // an empty or unloaded list leaves provinceId unchanged.
                if (pcdEntries != null) {
                    for (PcdEntry pcdEntry : pcdEntries) {
                        if (pcdEntry.getName().equals(province)) {
                            provinceId = String.valueOf(pcdEntry.getId());
                        }
                    }
                }
                String region = location.getDistrict();
                KLog.d("zzz", "国家:" + country + "，省:" + province + "，市:" + city + "，市ID:" + cityId + "，区:" + region);
                StringBuilder stringBuilder = new StringBuilder();
                // Example: province "P" and city "C" that differ give "PC"; when they are equal,
                // the label becomes city plus district, or province plus district for the three
                // province values named below; outside that country it is country plus city.
                if ("中国".equals(country)) {
                    if (!TextUtils.equals(province, city)) {
                        //普通城市
                        stringBuilder.append(province).append(city);
                    } else {
                        //直辖市&&特别行政区
                        if (TextUtils.equals("澳门特别行政区", province) || TextUtils.equals("香港特别行政区", province) || TextUtils.equals("台湾省", province)) {
                            stringBuilder.append(province).append(region);
                        } else
                            stringBuilder.append(city).append(region);

                    }
                } else {
                    stringBuilder.append(country).append(city);
                }
                // StringBuilder.append of a null String appends "null", so a missing country,
                // province, city or district makes the text contain "null", and the retry text is
                // shown instead.
                pcdTvAuto.setText(!TextUtils.isEmpty(stringBuilder.toString()) && !stringBuilder.toString().contains("null") ? stringBuilder.toString() : "定位失败，请点击重试");
            }
        });
    }


    private void loadPcdList() {
        pcdSubscription = LeagueService.getInstance().queryPcd(1).subscribe(
                rsponse -> {
                    // Only code 200 with a non-empty list replaces the loading view. Any other
                    // response leaves the loading view showing; an error shows a tap-to-retry view.
                    if (rsponse.getCode() == 200 && !CollectionUtil.isEmpty(rsponse.getData())) {
                        // Stored before the adapter is filled so a later OnReceive can match
                        // province names against it.
                        pcdEntries = rsponse.getData();
                        adapter.removeEmptyView();
                        adapter.setList((rsponse.getData()));
                    }
                }
                , throwable -> {
                    // The error path swaps the loading view for a tap-to-retry view instead of
                    // leaving the list blank.
                    throwable.printStackTrace();
                    showLoadFailed();
                });
    }

    /**
     * Tapping the retry view shows the loading view again before reloading, so the user sees
     * progress rather than the old failure text.
     */
    private void showLoadFailed() {
        TextView retryView = new TextView(this);
        retryView.setGravity(Gravity.CENTER);
        retryView.setText("加载失败，请点击重试");
        retryView.setOnClickListener(v -> {
            CommonAdapterEmptyViewUtil.setLoadingView(adapter);
            loadPcdList();
        });
        adapter.setEmptyView(retryView);
    }

    /**
     * The Disposable returned by subscribe is ignored, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        final RxPermissions rxPermissions = new RxPermissions(ProvinceActivity.this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // Location is read only after the permission is granted; a refusal sets
                        // the permission text, which onViewClicked treats as retryable.
                        checkSsoAuth();
                    } else {
                        pcdTvAuto.setText("定位失败，请检查权限");
                        PermissionHelper.popupRemindDialog(ProvinceActivity.this, 4098,
                                () -> StringUtil.getStringId(R.string.renleria_permission_granted_location_hint));
                    }
                });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The guard drops a second tap that comes too soon after the first, so CityActivity isn't
        // opened twice.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // Reads from this.adapter rather than the callback's parameter; both refer to the same
        // PcdAdapter here.
        int id = this.adapter.getData().get(position).getId();
        String name = this.adapter.getData().get(position).getName();
        Intent i = new Intent(ProvinceActivity.this, CityActivity.class);
        i.putExtra("provinceId", id);
        i.putExtra("provinceName", name);
        // Started without a request code, so nothing from CityActivity flows back through this
        // activity.
        startActivity(i);
    }

    @OnClick(R.id.pcd_tv_auto)
    public void onViewClicked() {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // While the in-progress text is shown, taps are ignored so that a second location request
        // can't start.
        if (TextUtils.equals(pcdTvAuto.getText().toString(), "定位中...")) {
            return;
        }
        // Either failure text restarts the flow: permission first, then location.
        if (TextUtils.equals(pcdTvAuto.getText().toString(), "定位失败，请点击重试") || TextUtils.equals(pcdTvAuto.getText().toString(), "定位失败，请检查权限")) {
            pcdTvAuto.setText("定位中...");
            requestLocationPermission();
        } else {
            // Any other text is taken as a resolved location and returned to the caller.
            Intent i = new Intent();
            i.putExtra(LOCATION_EXTRA, pcdTvAuto.getText().toString());
            i.putExtra(PROVINCE_NAME_EXTRA, province);
            i.putExtra(CITY_NAME_EXTRA, city);
            i.putExtra(PROVINCE_ID_EXTRA, provinceId);
            i.putExtra(CITY_ID_EXTRA, cityId);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_pcd;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy keeps a late response from touching the adapter of a
        // destroyed activity.
        if (pcdSubscription != null) {
            pcdSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        initToolbar();
        // The label starts hidden, and this method doesn't start a location request.
        pcdTvAuto.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before loadPcdList runs, because both its callbacks write to it.
        this.adapter = new PcdAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        // The loading view stays until loadPcdList gets a non-empty list or fails.
        CommonAdapterEmptyViewUtil.setLoadingView(adapter);
        // Rows are clickable from the start, but the list is empty until the response arrives.
        adapter.setOnItemClickListener(this);
        loadPcdList();
    }
}
