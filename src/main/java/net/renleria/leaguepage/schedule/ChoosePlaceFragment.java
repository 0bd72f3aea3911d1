/*
 * Lets the user pick a sports center for a league by showing one list built from two sources: the
 * league's centers stored in the local database and, when network, location permission and GPS
 * allow, a nearby POI search around the device's current location. The two results are zipped and
 * laid out with header rows. A keyword search filters the stored centers by substring and runs a
 * city POI search; the unfiltered list is saved first, so clearing the text restores it.
 * Pull-to-refresh reloads everything and load-more appends further nearby pages counted by
 * pageIndex. A choice goes to the registered SportCenterResultListener, and the screen is then
 * closed with a back press.
 */
package net.renleria.leaguepage.schedule;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.renleria.DistanceUtil;
import net.renleria.R;
import net.renleria.live.db.SportsCenter;
import net.renleria.manager.LocationClientManager;
import net.renleria.network.Obs;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.SportsCenterDao;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.IMMUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.PermissionHelper;
import net.renleria.util.TextWatcherAdapter;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ToolbarStyle;
import net.renleria.view.loadview.RefreshLayout;

import rx.Observable;
import rx.Subscription;

/**
 * Must be created through newInstance, because onCreate throws without a leagueId argument.
 * displayedItems is the adapter's list by reference, so every change to it is followed by
 * notifyDataSetChanged or a fresh setAdapter.
 */
public class ChoosePlaceFragment extends Fragment implements OnRefreshListener,RefreshLayout.OnLoadListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.site_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ll_site_all_list)
    ListView mListView;
    @BindView(R.id.searchsite_input)
    EditText mFilter;
    static final String logTag = ChoosePlaceFragment.class.getCanonicalName();
    private static final String leagueIdKey = "leagueId";
    private CustomProgressDialog progressDialog;
    private SportCenterResultListener resultListener;
    private GeoSportCenterAdapter  adapter;
    /**
     * Next nearby POI page to ask for on load-more. A full fetch resets it to 0 and it grows by
     * one per non-empty page, so after a first fetch with results the next load-more asks for page
     * 1.
     */
    private int pageIndex  = 0;
    private final int pageSize = 20;
    /**
     * Passed unchanged to every nearby search, both the first page and load-more pages.
     */
    private final int searchRadius = 300000;
    private long leagueId;
    /**
     * League centers from the last fetch, used by the keyword filter and by the save button's name
     * lookup; only replaced when a fetch returns a non-empty list.
     */
    private final List<SportsCenter> localSportCenters = new ArrayList<>();
    /**
     * Row types used throughout: 0 is a league center, 1 is a POI result, 2 is the header before
     * league centers, 3 is the header before POI results.
     */
    private final List<GeoSportCenter> displayedItems = new ArrayList<>();
    /**
     * Snapshot of displayedItems taken on entering search mode and copied back on exit.
     */
    private final List<GeoSportCenter> savedItems = new ArrayList<>();
    private Subscription searchSubscription;
    private PoiSearch poiSearch;
    /**
     * Written in the location switchMap and read by the UI subscribers; while null, POI rows are
     * never shown and onLoad does nothing.
     */
    private volatile LatLng currentLocation;
    /**
     * When null, keyword searches skip the city POI query and show only local matches.
     */
    private volatile String currentCity;
    /**
     * Keeps repeated searches from overwriting the snapshot with already-filtered rows.
     */
    private boolean searchMode = false;
    private RxPermissions permissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads leagueId.
        readArguments();
        // One PoiSearch is shared by nearby and city searches; each search installs its own result
        // listener, replacing the previous one.
        poiSearch = PoiSearch.newInstance();
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        CLog.info(logTag, "onViewStateRestored");
        // Runs after onCreateView has bound the views, so the toolbar, list and input are
        // available here.
        setupViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_site_demo, container, false);
        ButterKnife.bind(this, view);
        permissions = new RxPermissions(this);
        // Fetches at once if permission is already held, otherwise asks for it first.
        checkLocationPermission();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationClientManager.getInstance().stopLocationClient();
        // Cancels any pending keyword search before poiSearch is destroyed below.
        unsubscribeSearch();
        poiSearch.destroy();
        poiSearch = null;
    }

    /**
     * Ends all three loading indicators (dialog, pull refresh, load-more) and tolerates any of
     * them being absent.
     */
    private void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
        if (mRefreshLayout != null)
            mRefreshLayout.setLoading(false);
    }

    public void setListener(SportCenterResultListener listener) {
        resultListener = listener;
    }

    private void enterSearchMode() {
        CLog.info(logTag, "enterSearchMode");
        // Load-more is turned off while search results are shown, since those are not paged.
        mRefreshLayout.setEnableLoading(false);
        // The snapshot is taken only on the first entry, so a second search still restores the
        // original list.
        if (!searchMode) {
            savedItems.clear();
            savedItems.addAll(displayedItems);
            searchMode = true;
        }
    }

    private void exitSearchMode() {
        CLog.info(logTag, "exitSearchMode");
        // Does not notify the adapter; the caller re-sets it afterwards.
        mRefreshLayout.setEnableLoading(true);
        if (searchMode) {
            displayedItems.clear();
            displayedItems.addAll(savedItems);
            savedItems.clear();
            searchMode = false;
        }
    }

    private void setupViews() {
        ToolbarStyle.unify(toolbar, R.string.chose_site_title, getActivity());
        adapter = new GeoSportCenterAdapter(getActivity(), displayedItems);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            IMMUtil.hide(getActivity(), mFilter.getWindowToken());
            GeoSportCenter geoSportCenter = displayedItems.get(position);
            int viewType = geoSportCenter.getType();
            // Header rows (types 2 and 3) ignore clicks. League rows carry no LatLng, so they
            // return a null location, while POI rows return their coordinates.
            if (viewType == 0 || viewType == 1) {
                returnResult(geoSportCenter.getSportsCenter(), geoSportCenter.getLatLng());
            }
        });

        //add load more support
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);

        mSaveBtn.setVisibility(View.VISIBLE);
        mSaveBtn.setText(R.string.comfirm);
        mSaveBtn.setOnClickListener(view -> {
            IMMUtil.hide(getActivity(), mFilter.getWindowToken());
            // Whitespace-only input does nothing. Otherwise the trimmed text, e.g. "  Court A "
            // becomes "Court A", reuses an exactly matching league center or becomes a new
            // SportsCenter for this league; the location is always null.
            if ((mFilter.getText() != null)) {
                String name = mFilter.getText().toString().trim();
                if (name.length() > 0) {
                    SportsCenter sportsCenter = findSportCenterByName(name, localSportCenters);
                    if (sportsCenter == null)
                        sportsCenter = new SportsCenter(null, name, leagueId);
                    returnResult(sportsCenter, null);
                }
            }
        });

        mFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-empty text triggers a query; the dialog is shown
                // before the asynchronous search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(mFilter.getText())) {
                    IMMUtil.hide(getActivity(), mFilter.getWindowToken());
                    String keyWord = mFilter.getText().toString().toLowerCase();
                    showProgressDialog();
                    searchSportCenters(currentCity, keyWord);
                    return true;
                }
                return false;
            }
        });

        mFilter.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = s.toString().toLowerCase(Locale.ENGLISH);
                // Only an emptied field acts: it cancels the pending search, restores the saved
                // rows and re-sets the adapter to redraw them. Non-empty text waits for the search
                // action.
                if (keyWord.length() == 0) {
                    unsubscribeSearch();
                    exitSearchMode();
                    mListView.setAdapter(adapter);
                }
            }
        });
        // Clearing the text fires the watcher above, so setup also leaves search mode and attaches
        // the adapter.
        mFilter.setText("");
    }

    /**
     * Turns one location request into a single emission followed by completion. A failure emits
     * null instead of an error, so the zip downstream still gets its item.
     */
    private Observable<BDLocation> requestLocation5() {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
                @Override
                public void OnFailed() {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }

                @Override
                public void OnReceive(BDLocation bdLocation) {
                    subscriber.onNext(bdLocation);
                    subscriber.onCompleted();
                }
            });
        });
    }

    public void fetchLeagueSportCenterAndNearByGyms() {
        Observable<List<SportsCenter>> leagueSportCenters = querySportCenters(leagueId);
        Observable<List<PoiInfo>> nearByGymsByLocation;
        // Without network the POI side is an empty list, so only league centers appear.
        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            // With network but no fine-location permission or with GPS off, the fetch stops here,
            // only hiding loading and leaving the list as it was.
            if (!PermissionHelper.isPermissionGranted(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                hideLoading();
                return;
            }
            LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!ok) {
                hideLoading();
                return;
            }
            // The location is stored in the fields before the first nearby page (page 0, pageSize
            // items) is requested; a null location yields a null POI list.
            nearByGymsByLocation = requestLocation5().switchMap(bdLocation -> {
                if (bdLocation != null) {
                    currentLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    currentCity = bdLocation.getCity();
                    return searchNearby(currentLocation, searchRadius, 0, pageSize);
                } else {
                    return Observable.just(null);
                }
            });
        } else {
            nearByGymsByLocation = Observable.create(subscriber -> {
                subscriber.onStart();
                subscriber.onNext(new ArrayList<>());
                subscriber.onCompleted();
            });
        }
        // zip waits for one item from each side and pairs them, so the UI updates once per fetch.
        Observable<Pair<List<SportsCenter>, List<PoiInfo>>> statObservable = Observable.zip(leagueSportCenters, nearByGymsByLocation, Pair::create);
        Obs.uiWorker(statObservable).subscribe(stat -> {
            hideLoading();
            List<SportsCenter> leagueCenters = stat.first;
            // displayedItems is always replaced. The type 2 header goes before the league
            // centers.
            displayedItems.clear();
            // Reset here and raised to 1 below only when the first page is non-empty.
            pageIndex = 0;
            // An empty league result leaves localSportCenters with its previous content.
            if (!CollectionUtil.isEmpty(leagueCenters)) {
                localSportCenters.clear();
                localSportCenters.addAll(leagueCenters);
                GeoSportCenter mustPlay = new GeoSportCenter();
                mustPlay.setType(2);
                displayedItems.add(mustPlay);
                List<GeoSportCenter> leagueCenterWrappers = toGeoSportCenters(localSportCenters);
                displayedItems.addAll(leagueCenterWrappers);
            }
            List<PoiInfo> poiInfos = stat.second;
            // POI rows need currentLocation to compute their distance.
            if (currentLocation != null) {
                if (!CollectionUtil.isEmpty(poiInfos)) {
                    pageIndex++;
                    GeoSportCenter queryResult = new GeoSportCenter();
                    queryResult.setType(3);
                    displayedItems.add(queryResult);
                    List<GeoSportCenter> poiSportCenters = poiInfosToGeoSportCenters(stat.second, currentLocation);
                    displayedItems.addAll(poiSportCenters);
                }
            }
            adapter.notifyDataSetChanged();
        }, throwable -> {
            hideLoading();
            throwable.printStackTrace();
        });
    }

    private void unsubscribeSearch() {
        if (searchSubscription != null)
            searchSubscription.unsubscribe();
    }

    /**
     * Asks for page 0 with a capacity of 1000 and a trimmed keyword, then emits the result list
     * and completes. The other callbacks are left empty.
     */
    private Observable<List<PoiInfo>> searchPoiInCity(String city, String keyword) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    List<PoiInfo> poiInfos = poiResult.getAllPoi();
                    subscriber.onNext(poiInfos);
                    subscriber.onCompleted();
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
            });
            poiSearch.searchInCity(new PoiCitySearchOption()
                    .city(city)
                    .keyword(keyword.trim())
                    .pageNum(0)
                    .pageCapacity(1000));
        });
    }

    /**
     * League centers become type 0 rows with no address, distance or LatLng.
     */
    private List<GeoSportCenter> toGeoSportCenters(List<SportsCenter> sportsCenters) {
        List<GeoSportCenter> ret = new ArrayList<>();
        for (SportsCenter sportsCenter : sportsCenters) {
            GeoSportCenter geoSportCenter = new GeoSportCenter();
            geoSportCenter.setSportsCenter(sportsCenter);
            geoSportCenter.setType(0);
            ret.add(geoSportCenter);
        }
        return ret;
    }

    private Observable<List<SportsCenter>> querySportCenters(long leagueId) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            // The database query runs when the Observable is subscribed, not when it is built.
            List<SportsCenter> sportsCenters = Daos.sportsCenterDao.queryBuilder()
                    .where(SportsCenterDao.Properties.leagueId.eq(leagueId)).list();
            subscriber.onNext(sportsCenters);
            subscriber.onCompleted();
        });
    }

    /**
     * The pageIndex and pageSize parameters shadow the fields; the values passed in are the ones
     * captured.
     */
    private Observable<List<PoiInfo>> searchNearby(final LatLng location, final int radius, final int pageIndex, final int pageSize) {
        return Observable.create(subscriber -> {
            subscriber.onStart();
            poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    List<PoiInfo> poiInfos = poiResult.getAllPoi();
                    subscriber.onNext(poiInfos);
                    subscriber.onCompleted();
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
            });
            // Uses a fixed keyword, the given radius, page and capacity, centred on the given
            // location.
            poiSearch.searchNearby(new PoiNearbySearchOption()
                    .keyword("篮球")
                    .radius(radius)
                    .pageNum(pageIndex)
                    .pageCapacity(pageSize)
                    .location(location));
        });
    }

    private void searchSportCenters(String city, String keyWord) {
        List<SportsCenter> sportsCenters = new ArrayList<>();
        for (SportsCenter sportsCenter : localSportCenters) {
            // Case-insensitive substring match on the trimmed keyword, e.g. "ark" matches "Park
            // Hall"; centers with a null name are skipped.
            if (sportsCenter.getSportsCenterName() != null && sportsCenter.getSportsCenterName().toLowerCase().contains(keyWord.trim().toLowerCase())) {
                sportsCenters.add(sportsCenter);
            }
        }
        Observable<List<SportsCenter>> leagueSportCenters = Observable.just(sportsCenters);
        Observable<List<PoiInfo>> nearByGyms = city == null ? Observable.just(null) : searchPoiInCity(city, keyWord);
        // Cancels the previous search so that its late result cannot replace this one.
        unsubscribeSearch();
        searchSubscription = Obs.uiWorker(Observable.zip(leagueSportCenters, nearByGyms, Pair::create))
                .subscribe(pair -> {
                    hideLoading();
                    // Called before clearing, so the snapshot holds the rows from before the
                    // search.
                    enterSearchMode();
                    displayedItems.clear();
                    List<SportsCenter> leagueCenters = pair.first;
                    if (!CollectionUtil.isEmpty(leagueCenters)) {
                        GeoSportCenter mustPlay = new GeoSportCenter();
                        mustPlay.setType(2);
                        displayedItems.add(mustPlay);
                        List<GeoSportCenter> leagueCenterWrappers = toGeoSportCenters(leagueCenters);
                        displayedItems.addAll(leagueCenterWrappers);
                    }
                    List<PoiInfo> poiInfos = pair.second;
                    if (currentLocation != null) {
                        if (!CollectionUtil.isEmpty(poiInfos)) {
                            GeoSportCenter queryResult = new GeoSportCenter();
                            queryResult.setType(3);
                            displayedItems.add(queryResult);
                            List<GeoSportCenter> poiSportCenters = poiInfosToGeoSportCenters(pair.second, currentLocation);
                            displayedItems.addAll(poiSportCenters);
                        }
                    }
                    // Re-setting the adapter redraws the list from displayedItems.
                    mListView.setAdapter(adapter);
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                });
    }

    private void returnResult(SportsCenter sportsCenter, LatLng latLng) {
        if (resultListener != null)
            resultListener.onChooseSportCenter(sportsCenter, latLng);
        getActivity().onBackPressed();
    }

    /**
     * Exact, case-sensitive comparison; the first match wins.
     */
    private SportsCenter findSportCenterByName(String name, List<SportsCenter> sportsCenters) {
        for (SportsCenter center : sportsCenters) {
            String centerName = center.getSportsCenterName();
            if (centerName != null && centerName.equals(name)) {
                return center;
            }
        }
        return null;
    }

    private GeoSportCenter toGeoSportCenter(PoiInfo poiInfo, LatLng current) {
        GeoSportCenter geoSportCenter = new GeoSportCenter();
        // POI results become new SportsCenter objects for this league, with a null first argument,
        // the POI name and the current leagueId; the distance is measured from current to the POI.
        geoSportCenter.setSportsCenter(new SportsCenter(null, poiInfo.name, leagueId));
        geoSportCenter.setAddress(poiInfo.address);
        geoSportCenter.setDistance(DistanceUtil.getDistance(current, poiInfo.location));
        geoSportCenter.setType(1);
        geoSportCenter.setLatLng(poiInfo.location);
        return geoSportCenter;
    }

    private List<GeoSportCenter> poiInfosToGeoSportCenters(List<PoiInfo> poiInfos, LatLng current) {
        List<GeoSportCenter> ret = new ArrayList<>();
        for (PoiInfo poiInfo : poiInfos) {
            ret.add(toGeoSportCenter(poiInfo, current));
        }
        return ret;
    }

    @Override
    public void onRefresh() {
        // Clearing the text fires the watcher, leaving search mode before the reload.
        mFilter.setText("");
        fetchLeagueSportCenterAndNearByGyms();
    }

    @Override
    public void onLoad() {
        // Asks for page pageIndex. The type 3 header is added only for page 0, that is when no POI
        // rows exist yet, and pageIndex grows only on a non-empty page, so an empty page is asked
        // for again next time.
        if (currentLocation != null) {
            Observable<List<PoiInfo>> nearbySports = Obs.uiWorker(searchNearby(currentLocation, searchRadius, pageIndex, pageSize));
            nearbySports.subscribe(poiInfos -> {
                hideLoading();
                if (!CollectionUtil.isEmpty(poiInfos)) {
                    if (pageIndex == 0) {
                        GeoSportCenter queryResult = new GeoSportCenter();
                        queryResult.setType(3);
                        displayedItems.add(queryResult);
                    }
                    pageIndex++;
                    List<GeoSportCenter> nearbies = poiInfosToGeoSportCenters(poiInfos, currentLocation);
                    displayedItems.addAll(nearbies);
                }
                adapter.notifyDataSetChanged();
            }, throwable -> {
                hideLoading();
                throwable.printStackTrace();
            });
        } else hideLoading();
    }

    public interface SportCenterResultListener {
        /**
         * result is never null; location is null for league centers and for typed names.
         */
        void onChooseSportCenter(@NonNull SportsCenter result, @Nullable LatLng location);
    }

    private void readArguments() {
        // -1 marks a missing argument, so -1 cannot be used as a real league id.
        leagueId = getArguments().getLong(leagueIdKey, -1);
        if (leagueId == -1) {
            throw new IllegalStateException("missing fragment arguments");
        }
    }

    public static ChoosePlaceFragment newInstance(long leagueId) {
        ChoosePlaceFragment result = new ChoosePlaceFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(leagueIdKey, leagueId);
        result.setArguments(bundle);
        return result;
    }

    // 检测位置权限
    private void checkLocationPermission() {
        if (PermissionHelper.isPermissionGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            fetchLeagueSportCenterAndNearByGyms();
        } else {
            // Replaces the RxPermissions instance created in onCreateView. On denial, a reminder
            // dialog is shown instead of fetching.
            permissions = new RxPermissions(this);
            permissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                if (granted) {
                    fetchLeagueSportCenterAndNearByGyms();
                } else {
                    PermissionHelper.popupRemindDialog(getActivity(), 4098, () ->
                            getResources().getString(R.string.renleria_permission_granted_hint));
                }
            });
        }
    }

    private void showProgressDialog(){
        // The dialog is created lazily once and reused; it is shown only when it is not already
        // showing.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(getActivity(), false);
            progressDialog.setMessage(getString(R.string.xlistview_footer_hint_loading));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only while the list is empty, such as on the first show or after a fetch that
        // produced no rows.
        if (CollectionUtil.isEmpty(displayedItems)) {
            showProgressDialog();
            fetchLeagueSportCenterAndNearByGyms();
        }
    }
}
