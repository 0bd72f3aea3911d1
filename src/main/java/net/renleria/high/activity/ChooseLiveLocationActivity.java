/*
 * Lets the user pick a place matching search keywords near their current position and hands it
 * back to the activity that started it. initData sets up the views and the Baidu POI search, then
 * asks for fine-location permission. Once permission is granted and GPS is on,
 * LocationClientManager supplies a BDLocation, which is stored in location and used for a nearby
 * search. onGetPoiResult fills the list, and pull-to-refresh or the keyboard search button reruns
 * the search around the stored location. Tapping a row returns its name and coordinates together
 * with the position and clickLiveId extras received at start.
 */
package net.renleria.high.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.high.adapter.ChooseLiveLocationAdapter;
import net.renleria.manager.LocationClientManager;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class ChooseLiveLocationActivity extends BaseActivity implements OnGetPoiSearchResultListener,
        SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.et_location)
    public EditText etLocation;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set only when a location fix arrives. Refresh and typed searches do nothing useful until
     * then.
     */
    public BDLocation location;
    /**
     * Default keywords, separated by '$', used for the first search and for pull-to-refresh. A
     * typed search replaces them for that one query only.
     */
    public String searchKeywords = "篮球$篮球馆$篮球场$球馆";
    public PoiSearch poiSearch;
    public ChooseLiveLocationAdapter adapter;
    /**
     * Echoed back unchanged in the result as clickPosition and clickLiveId. Both default to -1
     * when the extras are missing.
     */
    public int position;
    public int clickLiveId;


    private void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.choose_high_live_location));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Starts the picker for a result under requestCode. position and clickLiveId are carried
     * through and returned with the chosen place.
     */
    public static void startChooseLiveLocationActivity(Activity context, int position, int clickLiveId, int requestCode) {
        Intent intentLiveDetails = new Intent(context, ChooseLiveLocationActivity.class);
        intentLiveDetails.putExtra("position", position);
        intentLiveDetails.putExtra("clickLiveId", clickLiveId);
        context.startActivityForResult(intentLiveDetails, requestCode);
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_live_location;
    }


    private void checkSsoAuth() {
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        // 判断GPS是否正常启动
                        if (locationManager == null || !locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                            ToastUtil.shortText(R.string.open_location_switch);
                            return;
                        }
                        // The loading indicator is dismissed later, in onGetPoiResult or OnFailed.
                        showLoading();
                        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
                            @Override
                            public void OnFailed() {
                                dismissLoading();
                                ToastUtil.shortText(R.string.location_fail_again);
                            }

                            @Override
                            public void OnReceive(BDLocation location) {
                                // Assigns the fix to the field and searches with the default
                                // keywords in one step.
                                searchAround(ChooseLiveLocationActivity.this.location = location, searchKeywords);
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil.shortText(R.string.renleria_permission_granted_location_hint);
                        // Denial closes the screen without setting a result.
                        finish();
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        position = getIntent().getIntExtra("position", -1);
        clickLiveId = getIntent().getIntExtra("clickLiveId", -1);
        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.color_FF6221));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseLiveLocationAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        etLocation.setFilters(AppUtils.inputFilters);
        etLocation.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action with non-empty text triggers a search, and only after a
            // location fix exists. Returning false leaves the event unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etLocation.getText().toString())) {
                if (location != null) {
                    searchAround(location, etLocation.getText().toString());
                }
            }
            return false;
        });
        // Search results come back through this activity's onGetPoiResult callback.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        // Permission is requested last, after the adapter and search object exist, because the
        // location callback uses both.
        checkSsoAuth();
    }

    private void searchAround(BDLocation location, String keyword) {
        // Asks for the first page, at most 20 POIs, within a radius of 30000 around the given
        // point. No later page is ever requested.
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .keyword(keyword)
                .radius(30000)
                .location(new LatLng(location.getLatitude(), location.getLongitude()))
                .pageNum(0)
                .pageCapacity(20));
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Both indicators are cleared even for a null or empty result, in which case the previous
        // list stays on screen.
        dismissLoading();
        hideRefreshing();
        if (result != null && result.getAllPoi() != null && adapter != null) {
            // location is non-null here because every search is started from a stored fix. The
            // adapter receives it before the new list.
            adapter.currentLat(location.getLatitude(), location.getLongitude());
            adapter.setList(result.getAllPoi());
        }
    }

    /**
     * The detail and indoor callbacks are required by the listener interface and do nothing.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Fast repeat taps are ignored, so only one result is set.
        if (AppUtils.isFastDoubleClick()) {
            return;
        } else {
            Intent intent = new Intent();
            // Reads the row through this.adapter, which is the adapter this listener was
            // registered on.
            intent.putExtra("location", ChooseLiveLocationActivity.this.adapter.getData().get(position).getName());
            intent.putExtra("latLng", ChooseLiveLocationActivity.this.adapter.getData().get(position).getLocation());
            intent.putExtra("clickLiveId", clickLiveId);
            // this.position is the extra from the starting intent, not the tapped row index, which
            // is shadowed by the parameter of the same name.
            intent.putExtra("clickPosition", this.position);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Before a fix exists there is nothing to search around, so the spinner is stopped at
        // once.
        if (location == null) {
            hideRefreshing();
            return;
        }
        searchAround(location, searchKeywords);
    }

    private void hideRefreshing() {
        // Guards against a null layout and skips resetting a spinner that is not running.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Sets a white status bar and applies StatusBarUtil's dark mode after the base setup.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}
