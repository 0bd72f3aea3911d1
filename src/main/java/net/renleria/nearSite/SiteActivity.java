/*
 * Lets the user pick a sports venue and returns it to the caller as the "sportsCenter" result
 * extra. onCreate reads the extras, checks the location permission and, once located, runs a
 * nearby place search whose results arrive in poiSearchListener. That listener merges the league's
 * stored centers with the places into poiLocations, and updateSiteList then shows the list. The
 * flags loadingMore, refreshing and searching, together with pageNum, are shared by these steps
 * and decide whether a result replaces the list or is appended to it. A row click or the save
 * button ends in returnSportsCenter, which can store a new center, starts an upload and closes the
 * screen.
 */
package net.renleria.nearSite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.common.adapter.SiteAdapter;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.SportsCenterDao;
import net.renleria.manager.LocationClientManager;
import net.renleria.model.PoiLocation;
import net.renleria.sync.newHelper.SportsCenterSyncHelper;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.PermissionHelper;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

public class SiteActivity extends AppCompatBaseActivity implements  OnRefreshListener,RefreshLayout.OnLoadListener{
    @BindView(R.id.ll_site_all_list)
    public ListView ll_site_all_list;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.site_refresh)
    public RefreshLayout site_refresh;
    @BindView(R.id.searchsite_input)
    public EditText searchsite_input;
    @BindView(R.id.site_fail)
    public NetTextView site_fail;
    public Intent intent;
    /**
     * Zero-based page of the nearby search; refresh, keyword search and clearing the input reset
     * it, and onLoad increments it.
     */
    public int pageNum = 0;
    /**
     * The paging checks in updateSiteList use a literal 10, so they assume this value.
     */
    public int pageCapacity = 10;
    public int searchRadius = 300000;
    public LatLng currentLatLng;
    /**
     * Filled from the "leagueId" extra, which defaults to 0; it selects which stored centers are
     * listed.
     */
    public Long leagueId = 0l;
    /**
     * Rows shown by the adapter. Type 0 is a stored center whose address holds its index in
     * sportsCenters, type 1 is a searched place, and types 2 and 3 are separator rows placed
     * before the stored centers and before the places.
     */
    public ArrayList<PoiLocation> poiLocations;
    /**
     * Places from the latest page; they are appended to poiLocations only while loading more, and
     * updateSiteList uses their count to detect the last page.
     */
    public ArrayList<PoiLocation> searchPoiLocations;
    public PoiSearch poiSearch;
    public CustomProgressDialog progressDialog;
    /**
     * True from onLoad until updateSiteList or the listener handles the next page.
     */
    public boolean loadingMore = false;
    /**
     * Set by onRefresh and cleared once results or an empty answer arrive.
     */
    public boolean refreshing = false;
    /**
     * True while the list holds keyword results from searchInCity rather than nearby results.
     */
    public boolean searching = false;
    public boolean barStyle;
    public SiteAdapter siteAdapter;
    public String searchKeyword = "";
    public String city;
    /**
     * New record with a negative local id; it is returned whenever the user picks a searched place
     * or types a name.
     */
    public SportsCenter sportsCenter;
    /**
     * Stored centers for leagueId; stays null in team battle mode, so only searched places are
     * listed.
     */
    public List<SportsCenter> sportsCenters;
    public double longitude;
    public double latitude;
    public Long sportsCenterId;
    public String teamBattle;//用于判断是否为团队赛
    public RxPermissions rxPermissions;

    /**
     * searchInCity removes the load-more listener, so a refresh puts it back before paging
     * resumes.
     */
    private void searchNearby() {
        if (refreshing) {
            site_refresh.setOnLoadListener(this);
        }
        try {
            // The answer arrives asynchronously in poiSearchListener; a failure to start is only
            // reported with a toast.
            poiSearch.searchNearby((new PoiNearbySearchOption()
                    .keyword("篮球")
                    .radius(searchRadius)
                    .pageNum(pageNum)
                    .pageCapacity(pageCapacity)
                    .location(currentLatLng)));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.unKnowError(SiteActivity.this);
        }
    }
    /**
     * Type 0 rows return the existing stored center unchanged, and type 1 rows rename the new
     * record after the place and save it. Separator rows do nothing. Example: with two stored
     * centers the list begins [type 2, center 0, center 1], so position 2 reads address "1" and
     * returns sportsCenters.get(1).
     */
    @OnItemClick(R.id.ll_site_all_list)
    public void itemClick(int position) {
        if (poiLocations.get(position).getType() == 0) {
            returnSportsCenter(sportsCenters.get(Integer.parseInt(poiLocations.get(position).getAddress())),false);
        } else if (poiLocations.get(position).getType() == 1) {
            sportsCenter.setSportsCenterName(poiLocations.get(position).getName());
            returnSportsCenter(sportsCenter,true);
        }
    }
    /**
     * Exact, case-sensitive match on the name; the first match wins, and centers without a name
     * are skipped. Returns -1 when nothing matches or no list was loaded.
     */
    private int indexOfSportsCenter(String key){
        if(sportsCenters == null){
            return -1;
        }
        for(int i = 0 ; i < sportsCenters.size() ; ++i){
            String sportsCenterName = sportsCenters.get(i).getSportsCenterName();
            if(sportsCenterName == null){
                continue;
            }
            if(sportsCenterName.equals(key)){
                return i;
            }
        }
        return -1;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK){
            return;
        }
        // 4098 is the request code passed to the reminder dialog in checkLocationPermission; the
        // location flow restarts only if the permission is granted now.
        if(requestCode == 4098){
            if(PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)){
                checkNetworkAndLocate();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_demo);
        ButterKnife.bind(this);
        // barStyle picks a white toolbar with dark icon and text; otherwise the toolbar is black
        // with white text.
        barStyle = getIntent().getBooleanExtra("barStyle",false);
        if(barStyle) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            toolbar.setNavigationIcon(R.drawable.ic_back_black);
            toolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.text_black));
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.white));
        }
        toolbarTitle.setText(R.string.chose_site_title);
        toolbar.setTitle("");
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText("确定");
        saveBtn.setTextColor(ContextCompat.getColor(this,R.color.text_black));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> SiteActivity.this.finish());
        // Confirms whatever name is typed in the search box rather than a selected row.
        saveBtn.setOnClickListener(view -> {
            if(searchsite_input.getText() != null ){
                String userInputName = searchsite_input.getText().toString();
                // In team battle mode the typed name is always saved as a new center, even when it
                // is empty.
                if(teamBattle!=null){
                    sportsCenter.setSportsCenterName(userInputName);
                    returnSportsCenter(sportsCenter,true);
                    return;
                }
                if(!userInputName.equals("")){
                    int index = indexOfSportsCenter(userInputName);
                    if(index != -1){
                        try{
                            // The stored centers follow the separator at position 0 in the same
                            // order, so position index + 1 holds center index. Example: a match at
                            // index 0 selects row 1.
                            itemClick(index + 1);
                        }catch (NullPointerException | IndexOutOfBoundsException e){
                            e.printStackTrace();
                            sportsCenter.setSportsCenterName(userInputName);
                            returnSportsCenter(sportsCenter,true);
                        }
                    }else{
                        sportsCenter.setSportsCenterName(userInputName);
                        returnSportsCenter(sportsCenter,true);
                    }
                }
            }
        });
        // Pull-to-refresh passes null; onRefresh ignores its argument and clears the input, and
        // the text watcher below then restarts the nearby search.
        site_refresh.setOnRefreshListener(() -> onRefresh(null));
        site_refresh.setOnLoadListener(this);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        searchsite_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-empty text starts a keyword search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchsite_input.getText())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchsite_input.getWindowToken(), 0);
                    if (poiLocations != null) poiLocations.clear();
                    if (siteAdapter != null) siteAdapter.notifyDataSetChanged();
                    // The keyword is lowercased with the English locale before it is sent.
                    String text = searchsite_input.getText().toString().toLowerCase(Locale.ENGLISH);
                    searching = true;
                    searchKeyword = text;
                    pageNum = 0;

                    searchInCity(text);
                    return true;
                }
                return false;
            }
        });
        searchsite_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString().toLowerCase(Locale.ENGLISH);
                // Runs only once an adapter exists, so text cleared before the first list is shown
                // does not trigger a search.
                if (text.length() == 0 && siteAdapter != null) {
                    if (poiLocations != null) poiLocations.clear();
                    if (siteAdapter != null) siteAdapter.notifyDataSetChanged();
                    // Restores paging that searchInCity turned off.
                    if (searching) site_refresh.setOnLoadListener(SiteActivity.this);
                    searching = false;
                    searchKeyword = "";//搜索关键字
                    pageNum = 0;
                    searchNearby();
                }
            }
        });
        intent = getIntent();
        leagueId = intent.getLongExtra("leagueId", 0);
        teamBattle = intent.getStringExtra("teamBattle");
        // Both branches take a local id from nextLocalId, but only the league branch attaches
        // leagueId and loads the stored centers.
        if(teamBattle!=null){//团队赛
            sportsCenterId = nextLocalId();
            sportsCenter = new SportsCenter(sportsCenterId, null, null);
        }else{
            sportsCenterId = nextLocalId();
            sportsCenter = new SportsCenter(sportsCenterId, null, leagueId);
            loadSportsCenters();
        }
        rxPermissions =  new RxPermissions(this);
        // Starts the flow that ends in a nearby search or in the stored-centers list.
        checkLocationPermission();
    }

    @Override
    public void onDestroy() {
        // Stops the shared location client and releases the search object; neither is used again
        // after this.
        LocationClientManager.getInstance().stopLocationClient();
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onLoad() {
        // Marks the next answer as an extra page, so poiSearchListener appends its places instead
        // of rebuilding the list.
        loadingMore = true;
        pageNum++;
        searchNearby();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择场地");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Cleared once results or an empty answer arrive; clearing the input below is what
        // actually restarts the search.
        refreshing = true;
        pageNum = 0;
        searchsite_input.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("选择场地");
        MobclickAgent.onResume(this);
    }

    /**
     * Builds a list of stored centers only, used when no places are available. It also dismisses
     * the loading dialog. With no stored centers the list is left empty, and updateSiteList then
     * shows the empty message.
     */
    private void buildLocalCenterList() {
        if (progressDialog != null)
            progressDialog.dismiss();
        poiLocations = new ArrayList<>();
        if (sportsCenters != null && sportsCenters.size() > 0) {
            PoiLocation split = new PoiLocation();
            split.setType(2);
            for (int i = 0; i < sportsCenters.size(); i++) {
                SportsCenter s = sportsCenters.get(i);
                PoiLocation poi = new PoiLocation();
                poi.setName(s.getSportsCenterName());
                poi.setType(0);
                poi.setAddress(i + "");
                if (!loadingMore)
                    poiLocations.add(poi);
            }
            if (!loadingMore)
                poiLocations.add(0, split);
        }
    }

    private void searchInCity(String keyword) {
        // A keyword search returns a single page of up to 1000 places, so load-more is turned off
        // until the input is cleared or the list is refreshed.
        site_refresh.setOnLoadListener(null);
        try {
            // city is null until a location fix has arrived.
            poiSearch.searchInCity(new PoiCitySearchOption()
                    .city(city)
                    .keyword(keyword)
                    .pageNum(0)
                    .pageCapacity(1000));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.unKnowError(SiteActivity.this);
        }
    }

    // Local (unsynced) sports centers get negative ids, one below the current lowest
    private Long nextLocalId() {
        List<SportsCenter> sportsCenters = MatchBiz.sportsCenterDao
                .queryBuilder()
                .orderAsc(SportsCenterDao.Properties.SportCenterId)
                .limit(1)
                .list();
        // Example: a lowest stored id of -3 gives -4; no rows, or a lowest id of 0 or more, gives
        // -1.
        if (sportsCenters.size() == 0)
            return -1L;
        Long id = sportsCenters.get(0).getSportCenterId();
        if (id < 0)
            return id - 1;
        return -1L;
    }

    private void loadSportsCenters() {
        // Loads every stored center whose league id equals leagueId, in the order the query
        // returns them.
        sportsCenters = MatchBiz.sportsCenterDao.queryBuilder().where(SportsCenterDao.Properties.LeagueId.eq(leagueId)).list();
    }

    private void requestLocation9() {
        // Returns without any result when the permission is missing, so nothing is listed in that
        // case.
        if(!PermissionHelper.isPermissionGranted(this,Manifest.permission.ACCESS_FINE_LOCATION)){
            return;
        }
        LocationManager  locationManager  = (LocationManager)SiteActivity.this.getSystemService(Context.LOCATION_SERVICE);
        // Without GPS enabled the request is skipped and only the stored centers are listed.
        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            buildLocalCenterList();
            updateSiteList();
            return;
        }
        // A failure, a null fix or an error while reading the fix falls back to the stored-centers
        // list; a good fix saves the position and city and runs the nearby search.
        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
            @Override
            public void OnFailed() {
                buildLocalCenterList();
                updateSiteList();
            }
            @Override
            public void OnReceive(BDLocation bdLocation) {
                if (bdLocation != null) {
                    try{
                        longitude = bdLocation.getLongitude();
                        latitude = bdLocation.getLatitude();
                        city = bdLocation.getCity();
                        currentLatLng = new LatLng(latitude,longitude);
                        searchNearby();
                    }catch(Exception e){
                        e.printStackTrace();
                        buildLocalCenterList();
                        updateSiteList();
                    }
                }else{
                    buildLocalCenterList();
                    updateSiteList();
                }
            }
        });
    }

    private void checkLocationPermission(){
        if(PermissionHelper.isPermissionGranted(this,Manifest.permission.ACCESS_FINE_LOCATION)){
            requestLocation9();
            return;
        }
        rxPermissions = new RxPermissions(this);
        // If the user denies it, a reminder dialog is shown, and its result comes back to
        // onActivityResult with code 4098.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if(granted){
                checkNetworkAndLocate();
            }else{
                PermissionHelper.popupRemindDialog(this,4098,() -> getResources().getString(R.string.renleria_permission_granted_hint));
            }
        });
    }

    private void checkNetworkAndLocate(){
        // Online, the loading dialog stays up until the search answer or the stored-centers list
        // dismisses it. Offline, refresh and paging are switched off and only the stored centers
        // are shown.
        if(NetWorkAvaliable.isNetworkAvailable(SiteActivity.this)){
            progressDialog = CustomProgressDialog.createDialog(SiteActivity.this, false);
            progressDialog.setMessage(getString(R.string.xlistview_footer_hint_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            requestLocation9();
        }else{
            site_refresh.setOnRefreshListener(null);
            site_refresh.setOnLoadListener(null);
            buildLocalCenterList();
            updateSiteList();
        }
    }

    public OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (progressDialog != null)
                progressDialog.dismiss();
            List<PoiInfo> infoPois = poiResult.getAllPoi();
            // Only a first page or a fresh search rebuilds the list; while loading more, stored
            // centers and separators are skipped and the new places collect in searchPoiLocations.
            if (!loadingMore)
                poiLocations = new ArrayList<>();
            searchPoiLocations = new ArrayList<>();
            if (sportsCenters != null && sportsCenters.size() > 0) {
                PoiLocation split = new PoiLocation();
                split.setType(2);
                for (int i = 0; i < sportsCenters.size(); i++) {
                    SportsCenter s = sportsCenters.get(i);
                    PoiLocation poi = new PoiLocation();
                    poi.setName(s.getSportsCenterName());
                    poi.setType(0);
                    poi.setAddress(i + "");
                    if (!loadingMore)
                        poiLocations.add(poi);
                }
                if (!loadingMore)
                    poiLocations.add(0, split);
            }
            // A null place list means no results, and the else branch handles paging and the
            // refresh state.
            if (infoPois != null) {
                PoiLocation split = new PoiLocation();
                split.setType(3);
                if (!loadingMore)
                    poiLocations.add(split);
                for (PoiInfo poiInfo : infoPois) {
                    PoiLocation poi = new PoiLocation();
                    poi.setAddress(poiInfo.address);
                    poi.setName(poiInfo.name);
                    // currentLatLng is null after a city search made before any location fix, so
                    // those places get no distance.
                    poi.setDistance(currentLatLng != null ? getDistance(currentLatLng, poiInfo.location) : "");
                    poi.setType(1);
                    if (!loadingMore)
                        poiLocations.add(poi);
                    else
                        searchPoiLocations.add(poi);
                }
                if(loadingMore)
                    poiLocations.addAll(searchPoiLocations);
                updateSiteList();
            } else {
                // An empty extra page marks the end of the data and keeps the list as it is.
                if (loadingMore) {
                    site_refresh.setNoData(true);
                    site_refresh.setLoading(false);
                    loadingMore = false;
                    return;
                }
                if (refreshing) {
                    site_refresh.setRefreshing(false);
                    site_refresh.removeFoot();
                    refreshing = false;
                }
                // A keyword search without results falls back to the stored centers; otherwise the
                // list just rebuilt above is shown.
                if (searching) {
                    buildLocalCenterList();
                    updateSiteList();
                } else {
                    updateSiteList();
                }
            }
        }
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }
        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        }
        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };

    private void updateSiteList() {
        site_fail.setVisibility(View.GONE);
        // A null list and an empty list show the same empty message.
        if (poiLocations == null) {
            site_fail.setTextViewText("- 暂无相关信息 -");
            site_fail.setVisibility(View.VISIBLE);
        } else if (poiLocations != null && poiLocations.size() == 0) {
            site_fail.setTextViewText("- 暂无相关信息 -");
            site_fail.setVisibility(View.VISIBLE);
        } else {
            // A first page gets a new adapter. Ten or more rows, counting separators and stored
            // centers, turn load-more back on.
            if (!loadingMore) {
                siteAdapter = new SiteAdapter(SiteActivity.this, poiLocations);
                ll_site_all_list.setAdapter(siteAdapter);
                if (poiLocations.size() >= 10)
                    site_refresh.setNoData(false);
                if (refreshing) {
                    site_refresh.setRefreshing(false);
                    refreshing = false;
                }
            } else {
                // For an extra page, 1 to 9 places mean it was the last page, and exactly 10 means
                // more may follow. Any other count, such as 0, also ends paging, and the adapter
                // is not refreshed then.
                if (searchPoiLocations.size() > 0 && searchPoiLocations.size() < 10) {
                    site_refresh.setLoading(false);
                    site_refresh.setNoData(true);
                    siteAdapter.notifyDataSetChanged();
                    loadingMore = false;
                } else if (searchPoiLocations.size() == 10) {
                    site_refresh.setLoading(false);
                    siteAdapter.notifyDataSetChanged();
                    loadingMore = false;
                } else {
                    site_refresh.setNoData(true);
                    site_refresh.setLoading(false);
                    loadingMore = false;
                }
            }
        }
    }

    /**
     * Returns the great-circle distance in metres by the spherical law of cosines with a 6371 km
     * radius, rounded half up to one decimal place. Example: two points 0.001 degrees of latitude
     * apart give 0.001 × π/180 ≈ 1.745e-5 rad, times 6,371,000 m ≈ 111.195, so "111.2".
     */
    public String getDistance(LatLng ll1, LatLng ll2) {
        double EARTH_RADIUS = 6371.0;
        double radLat1 = ll1.latitude * (Math.PI / 180.0);
        double radLat2 = ll2.latitude * (Math.PI / 180.0);
        double radLng1 = ll1.longitude * (Math.PI / 180.0);
        double radLng2 = ll2.longitude * (Math.PI / 180.0);
        // Math.min keeps rounding from pushing the cosine above 1, which would make acos return
        // NaN.
        double distance = Math.acos(Math.min(1.0, Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1)));
        distance = distance * EARTH_RADIUS;
        distance = distance * 1000;
        BigDecimal bg = new BigDecimal(distance).setScale(1, BigDecimal.ROUND_HALF_UP);
        return bg.toString();
    }
    /**
     * The result intent carries the center either way. Only new records (save true) are inserted
     * or replaced and marked dirty, but an upload of dirty records for the center's id starts in
     * both cases before the screen closes.
     */
    private void returnSportsCenter(SportsCenter sportsCenter,boolean save){
        intent.putExtra("sportsCenter", sportsCenter);
        setResult(RESULT_OK, intent);

        if (save) {
            MatchBiz.sportsCenterDao.insertOrReplace(sportsCenter);
            SportsCenterSyncHelper.markDirtyRecord(sportsCenter.getSportCenterId());
        }
        new SportsCenterSyncHelper(sportsCenter.getSportCenterId()).uploadDirty();

        finish();
    }
}
