/*
 * Lets the user set the venue of a stored match schedule, either by tapping a list row or by
 * typing a name and pressing the save button. Once location permission is granted, startSearch
 * gets the device position through LocationClientManager and runs a Baidu nearby POI search.
 * poiSearchListener merges the league's locally stored sports centers with the results into
 * poiLocations, and updateSiteList binds them to the list and drives the refresh layout. The
 * paging and refresh callbacks, the search box listeners and the result listener share pageNum and
 * the loadingMore, refreshing and searching flags. Each selection writes the schedule back through
 * MatchBiz.scheduleDao; outside sim mode it also returns the chosen name as "sportName" with
 * RESULT_OK.
 */
package net.renleria.nearSite;

import android.Manifest;
import android.app.Activity;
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
import net.renleria.mvp.db.Schedule;
import net.renleria.sync.newHelper.SportsCenterSyncHelper;
import net.renleria.sync.interfaces.SyncListener;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.PermissionHelper;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.loadview.RefreshLayout;

/**
 * 设置比赛游戏地点的界面
 */


public class EditSiteActivity extends AppCompatBaseActivity implements OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Zero-based result page passed to the nearby search. onLoad increments it, and a refresh, an
     * emptied search box or a new keyword search resets it to 0.
     */
    private int pageNum = 0;// 第几页

    /**
     * Page size of the nearby search; the city search instead asks for 1000 results in a single
     * page.
     */
    private int pageCapacity = 10;// 每页加载数量

    /**
     * Radius handed to the nearby POI search around location.
     */
    private int radius = 300000;// 回调范围
    @BindView(R.id.searchsite_input)
    EditText searchsite_input;
    @BindView(R.id.site_fail)
    NetTextView site_fail;
    private CustomProgressDialog progressDialog;


    /**
     * Rows shown by SiteAdapter. Type 2 is the header before local sports centers (type 0), and
     * type 3 is the header before POI results (type 1). A type-0 row keeps its index into
     * sportsCenters as its address string.
     */
    private ArrayList<PoiLocation> poiLocations;

    /**
     * POI rows from the latest page while loading more, appended to poiLocations. updateSiteList
     * reads its size to decide whether more pages exist.
     */
    private ArrayList<PoiLocation> loadedLocations;

    private double longitude;
    private double latitude;

    private String city;

    /**
     * Current device position, set when a location fix arrives. The nearby search centers on it
     * and getDistance measures each POI from it.
     */
    private LatLng location;

    @BindView(R.id.ll_site_all_list)
    ListView ll_site_all_list;

    @BindView(R.id.site_refresh)
    RefreshLayout site_refresh;

    /**
     * True from onLoad until a page result arrives, so the result listener appends rows instead of
     * rebuilding the list.
     */
    private boolean loadingMore = false;

    /**
     * Set by onRefresh and cleared once a result ends the pull-to-refresh animation.
     */
    private boolean refreshing = false;

    /**
     * True after a keyboard search and false after the box is emptied; on an empty search result
     * it makes the local centers show again.
     */
    private boolean searching = false;

    private String keyword = "";

    private PoiSearch poiSearch;

    private SiteAdapter adapter;

    private Schedule schedule;
    private Long scheduleId = 0l;
    private String teamBattle;
    /**
     * The league's sports centers stored locally, loaded in onCreate only outside sim mode and
     * without a teamBattle extra; otherwise null.
     */
    private List<SportsCenter> sportsCenters;

    /**
     * Blank center with a fresh local id, filled with the typed name when the save button creates
     * a new venue.
     */
    private SportsCenter sportsCenter;

    /**
     * Sim mode comes from the "isSim" extra; selection then only renames the schedule, without
     * setting a result.
     */
    private boolean simMode = false;

    private Intent intent;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.save_btn)
    Button saveBtn;

    private RxPermissions permissions;

    /**
     * Starts the search at once if fine location is already granted. Otherwise it asks for it, and
     * on refusal shows a reminder dialog with request code 4098, which onActivityResult handles.
     */
    private void requestLocationPermission() {
        permissions = new RxPermissions(this);
        if (PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startSearch();
        } else {
            permissions = new RxPermissions(this);
            permissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(
                    success -> {
                        if (success) {
                            startSearch();
                        } else {
                            PermissionHelper.popupRemindDialog(this, 4098,
                                    () -> getResources().getString(R.string.renleria_permission_granted_hint));
                        }
                    });
        }
    }

    /**
     * Receives both nearby and city search results. Outside load-more it rebuilds poiLocations as
     * header type 2 at index 0, one type-0 row per local center, header type 3, then one type-1
     * row per POI. Two centers and three POIs therefore give seven rows.
     */
    private OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Dismisses the dialog shown by startSearch.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            List<PoiInfo> allPOIs = poiResult.getAllPoi();
            if (!loadingMore) {
                poiLocations = new ArrayList<>();
            }
            // During load-more the center rows are built but not added, so they appear only once,
            // at the top of the list.
            if (sportsCenters != null && sportsCenters.size() > 0) {
                PoiLocation centerTitle = new PoiLocation();
                centerTitle.setType(2);
                for (int i = 0; i < sportsCenters.size(); i++) {
                    SportsCenter sportsCenter = sportsCenters.get(i);
                    PoiLocation poiLocation = new PoiLocation();
                    poiLocation.setName(sportsCenter.getSportsCenterName());
                    poiLocation.setType(0);
                    // Storing index i as text lets itemClick find the SportsCenter again through
                    // Integer.parseInt of the address.
                    poiLocation.setAddress(i + "");
                    if (!loadingMore) {
                        poiLocations.add(poiLocation);
                    }
                }

                if (!loadingMore) {
                    // Inserted after the loop so the header lands at position 0 and center i sits
                    // at position i + 1; the save button relies on this when it calls
                    // itemClick(index + 1).
                    poiLocations.add(0, centerTitle);
                }
            }
            // Reset on every result so that updateSiteList sees only the size of this page.
            loadedLocations = new ArrayList<>();
            if (allPOIs != null) {
                PoiLocation pt = new PoiLocation();
                pt.setType(3);
                if (!loadingMore) {
                    poiLocations.add(pt);
                }
                for (PoiInfo info : allPOIs) {
                    PoiLocation poiLocation = new PoiLocation();
                    poiLocation.setType(1);
                    poiLocation.setAddress(info.address);
                    poiLocation.setName(info.name);
                    // Distance in meters from location, as formatted by getDistance.
                    poiLocation.setDistance(getDistance(location, info.location));
                    if (!loadingMore) {
                        poiLocations.add(poiLocation);
                    } else {
                        loadedLocations.add(poiLocation);
                    }
                }

                if (loadingMore) {
                    poiLocations.addAll(loadedLocations);
                }

                updateSiteList();
            } else {
                // A null POI list during load-more means there are no further pages: the footer
                // shows no data and the method returns without touching the list.
                if (loadingMore) {
                    site_refresh.setNoData(true);
                    site_refresh.setLoading(false);
                    loadingMore = false;
                    return;
                } else if (refreshing) {
                    site_refresh.setRefreshing(false);
                    site_refresh.removeFoot();
                    refreshing = false;
                }
                // For a keyword search with no POIs, the list becomes just the local center rows.
                if (searching) {
                    buildLocalCenterList();// 搜索结果为空时仍然显示本地历史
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
        public void onGetPoiDetailResult(PoiDetailSearchResult arg0) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult arg0) {

        }
    };

    /**
     * Shows a "no information" text when the list is null or empty. Otherwise a freshly built list
     * gets a new adapter, while a load-more result only notifies the existing adapter, or marks
     * the end of the data when the page was empty.
     */
    private void updateSiteList() {
        site_fail.setVisibility(View.GONE);
        if (poiLocations == null) {
            site_fail.setTextViewText("- 暂无相关信息 -");
            site_fail.setVisibility(View.VISIBLE);
            return;
        } else if (poiLocations != null && poiLocations.size() == 0) {
            site_fail.setTextViewText("- 暂无相关信息 -");
            site_fail.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        } else if (!loadingMore) {
            adapter = new SiteAdapter(EditSiteActivity.this, poiLocations);
            ll_site_all_list.setAdapter(adapter);
            // Ten or more rows, header rows included, re-enable load-more in the footer.
            if (poiLocations.size() >= 10) {
                site_refresh.setNoData(false);
            }
            if (refreshing) {
                site_refresh.setRefreshing(false);
                site_refresh.removeFoot();
                refreshing = false;
            }
        } else {
            // loadedLocations holds only this page's POIs, so an empty page means the last page
            // has been reached.
            if (loadedLocations.size() > 0) {
                adapter.notifyDataSetChanged();
                site_refresh.setLoading(false);
                loadingMore = false;
            } else {
                site_refresh.setNoData(true);
                site_refresh.setLoading(false);
                loadingMore = false;
            }
        }
    }

    /**
     * Pull-up load requests the next nearby page, and the result listener appends it.
     */
    @Override
    public void onLoad() {
        loadingMore = true;
        pageNum++;
        searchNearby();
    }

    /**
     * Pull-down refresh clears the search box. That fires afterTextChanged, which runs a new
     * nearby search from page 0, but only once an adapter exists. The layout's own listener calls
     * this with null.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshing = true;
        pageNum = 0;
        searchsite_input.setText("");
    }

    /**
     * 获取两个地点之间的距离
     */
    public String getDistance(LatLng p1, LatLng p2) {
        // Uses the spherical law of cosines with an earth radius of 6371 km, then converts to
        // meters. Two identical points give acos(1) = 0 and return "0.0".
        double radLat1 = p1.latitude * (Math.PI / 180);
        double radLat2 = p2.latitude * (Math.PI / 180);
        double radLng1 = p1.longitude * (Math.PI / 180);
        double radLng2 = p2.longitude * (Math.PI / 180);
        // Math.min caps the cosine sum at 1.0, because rounding can push it slightly above 1 and
        // acos would then return NaN.
        double distance = Math.acos(Math.min(1.0, Math.sin(radLat1) * Math.sin(radLat2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1))) * 6371;

        BigDecimal bdis = new BigDecimal(distance * 1000);

        // Rounds half-up to one decimal, so 1234.56 m becomes "1234.6".
        return bdis.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Handles a row tap. Outside sim mode, type-0 local centers and type-1 POIs set the schedule
     * venue and return it as "sportName"; header rows of type 2 and 3 do nothing. In sim mode any
     * non-null row only renames the schedule.
     */
    @OnItemClick(R.id.ll_site_all_list)
    public void itemClick(int position) {
        if (!simMode) {
            if (poiLocations.get(position).getType() == 0) {
                // Without teamBattle, the local center's id and the current coordinates are stored
                // too; with teamBattle, only the name is stored.
                if (teamBattle == null) {
                    schedule.setSportsCenterName(sportsCenters.get(Integer.parseInt(poiLocations.get(position).getAddress())).getSportsCenterName());
                    schedule.setSportsCenterId(sportsCenters.get(Integer.parseInt(poiLocations.get(position).getAddress())).getSportCenterId());
                    schedule.setLongitude(String.valueOf(longitude));
                    schedule.setLatitude(String.valueOf(latitude));
                    MatchBiz.scheduleDao.update(schedule);
                    Intent intent = new Intent();
                    intent.putExtra("sportName", sportsCenters.get(Integer.parseInt(poiLocations.get(position)
                            .getAddress())).getSportsCenterName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    schedule.setSportsCenterName(poiLocations.get(position).getName());
                    MatchBiz.scheduleDao.update(schedule);
                    Intent intent = new Intent();
                    intent.putExtra("sportName", poiLocations.get(position).getName());
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            } else if (poiLocations.get(position).getType() == 1) {
                schedule.setSportsCenterName(poiLocations.get(position).getName());
                MatchBiz.scheduleDao.update(schedule);
                Intent intent = new Intent();
                intent.putExtra("sportName", poiLocations.get(position).getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else {
            if (schedule != null) {
                if (poiLocations.get(position) != null) {
                    schedule.setSportsCenterName(poiLocations.get(position).getName());
                    MatchBiz.scheduleDao.update(schedule);
                }
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings reminder opened with request code 4098, the search starts only if
        // the permission is now granted.
        if (resultCode == RESULT_OK && requestCode == 4098) {
            if (PermissionHelper.isPermissionGranted(EditSiteActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                startSearch();
            }
        }
    }

    /**
     * Sets up the toolbar, save button, refresh layout and search box. It then reads the
     * "scheduleId", "teamBattle" and "isSim" extras, loads the schedule, and starts the permission
     * check that leads to the search.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_demo);
        ButterKnife.bind(EditSiteActivity.this);
        toolbarTitle.setText(R.string.text_set_game_place);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText("确定");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button commits the typed venue name; an empty name is ignored.
                if (searchsite_input.getText() != null) {

                    String sportcentername = searchsite_input.getText().toString();

                    if (!simMode) {

                        if (!sportcentername.equals("")) {

                            int index = -1;

                            // With teamBattle the name is never matched against local centers, so
                            // a new center is created.
                            if (teamBattle == null) {

                                index = findCenterIndex(sportcentername);

                            }

                            if (index != -1) {
                                // The list may not hold the local rows yet, for instance before
                                // any result has arrived; rebuilding it makes position index + 1
                                // valid.
                                if (poiLocations == null || poiLocations.size() <= index + 1) {
                                    buildLocalCenterList();
                                }
                                itemClick(index + 1);
                            } else {
                                // A new venue is stored locally with the id from
                                // nextLocalSportsCenterId, marked dirty for sync and uploaded.
                                sportsCenter.setSportsCenterName(sportcentername);
                                MatchBiz.sportsCenterDao.insert(sportsCenter);
                                SportsCenterSyncHelper.markDirtyRecord(sportsCenter.getSportCenterId());
                                SportsCenterSyncHelper helper = new SportsCenterSyncHelper(sportsCenter.getSportCenterId());
                                // Without teamBattle the schedule keeps the local id; with it, the
                                // listener below replaces it with the id reported by the upload.
                                if (teamBattle == null) {
                                    schedule.setSportsCenterId(sportsCenter.getSportCenterId());
                                } else {
                                    SportsCenterSyncHelper sportsCenterSyncHelper = new SportsCenterSyncHelper(sportsCenter
                                            .getSportCenterId());
                                    sportsCenterSyncHelper.uploadDirty();
                                    // The listener is attached before helper.uploadDirty runs
                                    // below, so the success callback of that upload reaches it.
                                    helper.setSyncListener(new SyncListener() {
                                        @Override
                                        public void onSyncing() {

                                        }

                                        @Override
                                        public void onSyncSuccess(Long operatingId) {
                                            schedule.setSportsCenterId(operatingId);
                                            MatchBiz.scheduleDao.update(schedule);
                                        }

                                        @Override
                                        public void onSyncFail() {

                                        }

                                        @Override
                                        public void onSyncBalance() {

                                        }
                                    });
                                }
                                // The upload starts here for both branches, after any listener is
                                // attached.
                                helper.uploadDirty();// 立即上传新录入的场地信息
                                schedule.setSportsCenterName(sportcentername);
                                schedule.setLongitude(String.valueOf(longitude));
                                schedule.setLatitude(String.valueOf(latitude));
                                MatchBiz.scheduleDao.update(schedule);
                                Intent intent = new Intent();
                                intent.putExtra("sportName", sportcentername);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }

                    } else {
                        // In sim mode only the schedule name is saved, and no result intent is
                        // set.
                        if (!sportcentername.equals("")) {
                            schedule.setSportsCenterName(sportcentername);
                            MatchBiz.scheduleDao.update(schedule);
                            finish();
                        }
                    }
                }
            }
        });
        // The layout's refresh callback takes no argument, so it is routed to onRefresh with null.
        site_refresh.setOnRefreshListener(() -> onRefresh(null));
        site_refresh.setOnLoadListener(this);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        searchsite_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key with a non-empty box hides the keyboard, empties the
                // shown list and runs a city-wide search for the lower-cased text from page 0.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        && !TextUtils.isEmpty(searchsite_input
                        .getText())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(searchsite_input.getWindowToken(), 0);

                    if (poiLocations != null) {
                        poiLocations.clear();
                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    String input = searchsite_input.getText().toString()
                            .toLowerCase(Locale.ENGLISH);
                    searching = true;
                    keyword = input;
                    pageNum = 0;
                    searchInCity(input);
                    return true;
                }
                return false;
            }
        });

        searchsite_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Emptying the box, once an adapter exists, leaves search mode and reloads nearby
            // results from page 0. A pull-down refresh takes this same path.
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().toLowerCase(Locale.ENGLISH);
                if (text.length() == 0 && adapter != null) {
                    if (poiLocations != null) {
                        poiLocations.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    searching = false;
                    keyword = "";
                    pageNum = 0;
                    searchNearby();
                }
            }
        });

        intent = getIntent();
        scheduleId = intent.getLongExtra("scheduleId", 0L);
        teamBattle = getIntent().getStringExtra("teamBattle");
        simMode = getIntent().getBooleanExtra("isSim", false);
        schedule = MatchBiz.scheduleDao.load(scheduleId);

        // Outside sim mode a blank SportsCenter is prepared for the save button. Only without
        // teamBattle are the league's centers loaded and the league id set on the new record.
        if (!simMode) {
            if (teamBattle != null) {
                sportsCenter = new SportsCenter(nextLocalSportsCenterId(), null, null);
            } else {
                sportsCenters = MatchBiz.sportsCenterDao.queryBuilder().where(SportsCenterDao.Properties.LeagueId.eq(schedule.getLeagueId())).list();
                sportsCenter = new SportsCenter(nextLocalSportsCenterId(), null, schedule.getLeagueId());
            }
        }
        requestLocationPermission();
    }

    @Override
    public void onDestroy() {
        // Stops location updates and frees the POI search.
        LocationClientManager.getInstance().stopLocationClient();
        poiSearch.destroy();
        super.onDestroy();
    }

    private void searchNearby() {
        // Re-attaches the load listener that searchInCity removes, so paging works again after a
        // keyword search.
        site_refresh.setOnLoadListener(this);
        try {
            // Searches "篮球" around location within radius, one page of pageCapacity rows; a thrown
            // exception shows a generic error toast.
            poiSearch.searchNearby(new PoiNearbySearchOption().keyword
                    ("篮球").radius(radius).pageNum
                    (pageNum).pageCapacity(pageCapacity).location(location));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.unKnowError(EditSiteActivity.this);
        }
    }

    /**
     * Replaces poiLocations with just the local center rows, header first, in the same layout the
     * result listener builds. The list is empty when there are no local centers.
     */
    private void buildLocalCenterList() {
        poiLocations = new ArrayList<>();
        if (sportsCenters != null && sportsCenters.size() > 0) {
            PoiLocation centerTitle = new PoiLocation();
            centerTitle.setType(2);
            for (int i = 0; i < sportsCenters.size(); i++) {
                SportsCenter sportsCenter = sportsCenters.get(i);
                PoiLocation poiLocation = new PoiLocation();
                poiLocation.setName(sportsCenter.getSportsCenterName());
                poiLocation.setType(0);
                poiLocation.setAddress(i + "");
                if (!loadingMore) {
                    poiLocations.add(poiLocation);
                }
            }
            if (!loadingMore) {
                poiLocations.add(0, centerTitle);
            }
        }
    }

    /**
     * Local ids are negative. Returns -1 when there are no records or the smallest id is not
     * negative, and otherwise one below the smallest: if the smallest is -3, it returns -4.
     */
    private Long nextLocalSportsCenterId() {
        List<SportsCenter> localRecords = MatchBiz.sportsCenterDao.queryBuilder().orderAsc(SportsCenterDao.Properties.SportCenterId).limit(1)
                .list();

        if (localRecords.size() == 0) return -1l;
        Long firstId = localRecords.get(0).getSportCenterId();

        if (firstId >= 0) return -1l;
        return firstId - 1l;
    }

    private void requestCurrentLocation() {
        // Without permission nothing happens. With GPS off the dialog is dismissed and no list is
        // loaded.
        if (!PermissionHelper.isPermissionGranted(EditSiteActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION))
            return;
        boolean gps_enable = false;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        gps_enable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);// 判断是否打开gps定位开关
        if (!gps_enable) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            return;
        }
        // On a fix, the coordinates, city and location are stored before searchNearby uses them.
        // An exception there, or a failed fix, falls back to the local centers.
        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
            @Override
            public void OnReceive(BDLocation bdLocation) {
                try {
                    longitude = bdLocation.getLongitude();
                    latitude = bdLocation.getLatitude();
                    city = bdLocation.getCity();
                    location = new LatLng(latitude, longitude);
                    searchNearby();
                } catch (Exception e) {
                    e.printStackTrace();
                    buildLocalCenterList();
                    updateSiteList();
                }
            }

            @Override
            public void OnFailed() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                buildLocalCenterList();
                updateSiteList();
            }
        });
    }

    private void startSearch() {
        // With a network, a loading dialog stays up until a search result, a failed fix or
        // disabled GPS dismisses it. Offline, pull and load are disabled and only local centers
        // are listed.
        if (NetWorkAvaliable.isNetworkAvailable(EditSiteActivity.this)) {
            progressDialog = CustomProgressDialog.createDialog(EditSiteActivity.this, false);
            progressDialog.setMessage(getString(R.string.xlistview_footer_hint_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            requestCurrentLocation();
        } else {
            site_refresh.setOnRefreshListener(null);
            site_refresh.setOnLoadListener(null);
            buildLocalCenterList();
            updateSiteList();
        }
    }

    /**
     * 在城市中搜索
     *
     * @param keyword 关键字
     */
    private void searchInCity(String keyword) {
        // The city search returns up to 1000 results in one page, so load-more is detached until
        // searchNearby re-attaches it. It searches in the city taken from the last location fix.
        site_refresh.setOnLoadListener(null);
        try {
            poiSearch.searchInCity(new PoiCitySearchOption().city
                    (city).keyword(keyword).pageNum(0)
                    .pageCapacity(1000));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.unKnowError(EditSiteActivity.this);
        }
    }

    /**
     * Returns the position of the first local center whose name equals the text exactly, or -1
     * when none matches or no centers were loaded.
     */
    private int findCenterIndex(String sportcentername) {
        if (sportsCenters == null)
            return -1;
        for (int i = 0; i < sportsCenters.size(); i++) {
            String existCenterName = sportsCenters.get(i).getSportsCenterName();
            if (existCenterName != null && existCenterName.equals(sportcentername))
                return i;

        }
        return -1;
    }

}
