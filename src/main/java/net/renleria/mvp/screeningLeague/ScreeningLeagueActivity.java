/*
 * Shows the user's detected location above a list of league place choices, and reports the chosen
 * place through EventBus before closing. initData starts parsing the city data on a background
 * thread, builds the toolbar and the choice list, then checks the location permission and asks the
 * location client for a fix. Location progress drives updateLocationStatus through three states (0
 * found, 1 loading, 2 failed), which swap the spinner, colours and click handlers of the status
 * and retry texts. Tapping the detected place or a list item posts UserChoosePlaceChangedEvent and
 * finishes the activity.
 */
package net.renleria.mvp.screeningLeague;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.chosecity.City;
import net.renleria.chosecity.Country;
import net.renleria.common.BaseActivity;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.LocationClientManager;
import net.renleria.schedulelive.event.UserChoosePlaceChangedEvent;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.PermissionHelper;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取定位页面类
 */
public class ScreeningLeagueActivity extends BaseActivity {
    /**
     * The view, string and colour fields below are filled by ScreeningLeagueActivity_ViewBinding,
     * whose unbind later nulls the view fields.
     */
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;

    @BindView(R.id.location_filter_lcoation_loading_image)
    public View mLocationLoadingImage;
    @BindView(R.id.location_filter_lcoation_status_text)
    public TextView mLocationFilterStatusTextView;
    @BindView(R.id.location_filter_location_retry_text)
    public TextView mLocationRetryTextView;
    @BindView(R.id.league_location_choice_recycler_view)
    public RecyclerView mLocationRecyclerView;

    @BindString(R.string.renleria_common_location_format_label)
    public String mLocationFormatLabel;
    @BindString(R.string.renleria_common_location_loading_label)
    public String mLocationLoadingLabel;
    @BindString(R.string.renleria_common_location_failed_lable)
    public String mLocationFailedLabel;

    @BindColor(R.color.renleria_common_color_orange)
    public int mCommonColorOrange;
    @BindColor(R.color.text_head2)
    public int mCommonColorSmallBlack;
    @BindColor(R.color.renleria_common_color_grey)
    public int mCommonColorGray;

    /**
     * Null until OnReceive runs; the state-0 click handler reads it at tap time, not when the
     * handler is set.
     */
    public String selectedPlace; //定位得到的地名

    /**
     * Created on the first loading state and reused; it is cancelled in the found and failed
     * states and in onDestroy.
     */
    public Animation loadingAnimation;
    /**
     * Filled by the background thread in loadCities; the state-0 click handler parses the file
     * again itself if the list is still empty.
     */
    public List<Country> countryList;

    /**
     * The type-1 list from choiceItemsByType minus its last entry; its indices match the adapter
     * positions used in the item click handler.
     */
    public List<ChoicePopupItem> choiceItems;
    /**
     * Keyed by type 1 and 2, each list built by StringUtil.formType; only type 1 is shown here.
     */
    public Map<Integer, List<ChoicePopupItem>> choiceItemsByType;


    /**
     * Static forwarder used by the location callbacks to switch the status views.
     */
    private static void setLocationState(ScreeningLeagueActivity screeningLeagueActivity, int state) {
        screeningLeagueActivity.updateLocationStatus(state);
    }

    /**
     * 判断用户赛事定位页面内部的定位信息显示
     *
     * @param code 定位情况
     */
    private void updateLocationStatus(int code) {
        // Codes other than 0, 1 and 2 leave every view unchanged.
        switch (code) {
            // Found: the status text itself is set by the caller right after this state is
            // applied.
            case 0:
                if (loadingAnimation != null) {
                    loadingAnimation.cancel();
                    mLocationLoadingImage.clearAnimation();
                }
                mLocationLoadingImage.setVisibility(View.GONE);
                mLocationFilterStatusTextView.setTextColor(mCommonColorOrange);
                mLocationRetryTextView.setVisibility(View.GONE);
                // Looks for selectedPlace among the city values of the first country; on a match
                // it saves the name and posts that city's code, otherwise it posts code "-1" with
                // selectedPlace and saves nothing. Either way the activity closes.
                mLocationFilterStatusTextView.setOnClickListener(view -> {
                    if (CollectionUtil.isEmpty(countryList))
                        //城市数据未加载时重新读取
                        countryList = new Gson().fromJson(AppUtils.getJson(getBaseContext(), "cities.json"), new TypeToken<List<Country>>() {
                        }.getType());
                    boolean flag = false;
                    for (City city : countryList.get(0).getCitylist()) {
                        if (city.getValue().equals(selectedPlace)) {
                            flag = true;
                            SharedPreferencesUtil.saveUserSelectedPlaceName(city.getValue());
                            EventBus.getDefault().post(new UserChoosePlaceChangedEvent(city.getCode(), city.getValue()));
                            break;
                        }
                    }
                    if (!flag) EventBus.getDefault().post(new UserChoosePlaceChangedEvent("-1", selectedPlace));
                    finish();
                });
                break;
            // Loading: the retry text is shown in grey with an empty listener, so tapping it has
            // no effect while a request is running.
            case 1:
                if (loadingAnimation == null) {
                    initLoadingAnimation();
                }
                mLocationLoadingImage.setVisibility(View.VISIBLE);
                mLocationLoadingImage.startAnimation(loadingAnimation);
                mLocationFilterStatusTextView.setTextColor(mCommonColorSmallBlack);
                mLocationFilterStatusTextView.setText(mLocationLoadingLabel);
                mLocationRetryTextView.setVisibility(View.VISIBLE);
                mLocationRetryTextView.setTextColor(mCommonColorGray);
                mLocationRetryTextView.setOnClickListener(v -> {
                });
                break;
            // Failed: the empty listener replaces any earlier state-0 handler, so the status text
            // no longer selects a place; the orange retry text starts a new request.
            case 2:
                if (loadingAnimation != null) {
                    loadingAnimation.cancel();
                    mLocationLoadingImage.clearAnimation();
                }
                mLocationLoadingImage.setVisibility(View.GONE);
                mLocationFilterStatusTextView.setTextColor(mCommonColorSmallBlack);
                mLocationFilterStatusTextView.setText(mLocationFailedLabel);
                mLocationFilterStatusTextView.setOnClickListener(view -> {
                });
                mLocationRetryTextView.setVisibility(View.VISIBLE);
                mLocationRetryTextView.setTextColor(mCommonColorOrange);
                mLocationRetryTextView.setOnClickListener(v -> requestLocation());
                break;
        }
    }

    /**
     * The empty title hides the default action bar title so only the custom title TextView shows;
     * the back icon finishes the activity.
     */
    private void initToolbar() {
        mToolbar.setBackgroundColor(AppUtils.getColor(R.color.white));
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        mToolbarTitle.setTextColor(AppUtils.getColor(R.color.text_black));
        mToolbarTitle.setText(getString(R.string.title_activity_recommend));
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * 请求定位，需要定位权限并开启GPS
     */
    private void requestLocation() {
        // Loading is shown first; every early return below replaces it with the failed state,
        // otherwise a callback does.
        updateLocationStatus(1);
        //判断是否有权限
        if (!PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            updateLocationStatus(2);
            return;
        }
        //判断手机是否开启定位
        LocationManager locationManager = (LocationManager)
                (getSystemService(Context.LOCATION_SERVICE));
        // Only the GPS provider is checked; with it off, the location client is never asked.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            updateLocationStatus(2);
            return;
        }

        LocationClientManager.getInstance().requestLocation(
                new LocationClientManager.LocationListener() {
                    @Override
                    public void OnReceive(final BDLocation bdlocation) {
                        String country = bdlocation.getCountry();
                        String province = bdlocation.getProvince();
                        String city = bdlocation.getCity();
                        String district = bdlocation.getDistrict();
                        KLog.d("zzz", "country:" + country + ", province:" + province + ", city:" + city + ", district:" + district);
                        StringBuilder location = new StringBuilder();
                        // Inside this country, a province equal to the city yields the city alone;
                        // every other case appends the province. Elsewhere the country and city
                        // are joined with no separator.
                        if("中国".equals(country)){
                            if(TextUtils.equals(province,city)){
                                location.append(city);
                            }else if(TextUtils.equals("澳门特别行政区",province)||TextUtils.equals("香港特别行政区",province) ||TextUtils.equals("台湾省",province)){
                                location.append(province);
                            }else{
                                location.append(province);
                            }
                        }else{
                            location.append(country);
                            location.append(city);
                        }
                        // The found state is applied before selectedPlace and the formatted label
                        // are set; this order works because the click handler reads selectedPlace
                        // only when tapped.
                        setLocationState(ScreeningLeagueActivity.this, 0);
                        selectedPlace = location.toString();
                        mLocationFilterStatusTextView.setText(String.format(mLocationFormatLabel, selectedPlace));
                    }

                    @Override
                    public void OnFailed() {
                        // A failed fix shows the retry text, which calls requestLocation again.
                        setLocationState(ScreeningLeagueActivity.this, 2);
                    }
                });
    }

    /**
     * The linear interpolator keeps the rotation at a constant speed; the null check makes repeat
     * calls do nothing.
     */
    private void initLoadingAnimation() {
        if (loadingAnimation == null) {
            loadingAnimation = AnimationUtils.loadAnimation(this,
                    R.anim.renleria_anim_search_icon_rotate);
            LinearInterpolator interpolator = new LinearInterpolator();
            loadingAnimation.setInterpolator(interpolator);
        }
    }

    /**
     * 初始化定位数据，用户选择页面
     */
    private void initLocationFilter() {
        final FilterLeagueLocationAdapter leagueLocationAdapter = new FilterLeagueLocationAdapter();
        final String selectedPlaceName = SharedPreferencesUtil.getUserSelectedPlaceName();
        // A tap marks the row, saves its value, posts its code (or "0" when the code is null) and
        // closes the activity; an empty choice list ignores taps.
        leagueLocationAdapter.setOnItemClick((view, position) -> {
            if (!CollectionUtil.isEmpty(choiceItems)) {
                ChoicePopupItem selectedItem = choiceItems.get(position);
                leagueLocationAdapter.setChoiceItem(position);
                SharedPreferencesUtil.saveUserSelectedPlaceName(selectedItem.getValue());

                CLog.d("raytest", "Choose item code:" + selectedItem.getCode());
                EventBus.getDefault().post(new UserChoosePlaceChangedEvent(selectedItem.getCode() == null ? "0"
                        : selectedItem.getCode(), selectedItem.getValue()));
                finish();
            }
        });
        // Runs before the type lists are formed below.
        StringUtil.initLeagueLocationFilter();
        // The map is built only when null or empty; an existing map is reused as it is.
        if (CollectionUtil.isEmpty(choiceItemsByType)) {
            if (choiceItemsByType == null) {
                choiceItemsByType = new HashMap<>();
            }
            choiceItemsByType.put(1, StringUtil.formType(1));
            choiceItemsByType.put(2, StringUtil.formType(2));
        }
        choiceItems = choiceItemsByType.get(1);
        // choiceItems is the same list object the map holds, so removing its last entry also
        // shortens the map's type-1 list.
        choiceItems.remove(choiceItems.size() - 1);
        leagueLocationAdapter.setData(choiceItems);

        // Preselects the saved place name; if several items share it, the last match stays
        // selected.
        if (!TextUtils.isEmpty(selectedPlaceName) && !CollectionUtil.isEmpty(choiceItems)) {
            for (ChoicePopupItem item : choiceItems) {
                if (TextUtils.equals(item.getValue(), selectedPlaceName)) {
                    leagueLocationAdapter.setChoiceItem(choiceItems.indexOf(item));
                }
            }
        }
        mLocationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLocationRecyclerView.setAdapter(leagueLocationAdapter);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // City parsing starts first in the background, and the list is in place before location is
        // requested.
        loadCities();
        initToolbar();
        initLocationFilter();
        checkPermissionAndLocate();
    }

    /**
     * 后台加载城市数据
     */
    private void loadCities() {
        // Parses cities.json off the main thread and assigns countryList when done.
        new Thread(() -> countryList = new Gson().fromJson(AppUtils.getJson(getBaseContext(), "cities.json"), new TypeToken<List<Country>>() {
        }.getType())).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_league_location_filter;
    }

    @Override
    public Handler createHandler() {
        // No Handler is used by this activity.
        return null;
    }

    /**
     * 检查定位权限,进行定位
     */
    private void checkPermissionAndLocate() {
        // Without the permission, RxPermissions asks for it; a denial opens a reminder dialog
        // using request code 4098, which onActivityResult checks.
        if (PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocation();
        } else {
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            requestLocation();
                        } else {
                            // Oups permission denied
                            PermissionHelper.popupRemindDialog(
                                    this,
                                    4098,
                                    () -> getResources().getString(R.string.renleria_permission_granted_hint));
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Locates only when the screen opened with code 4098 returns RESULT_OK and the permission
        // is now granted.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4098) {
                if (PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestLocation();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the spinner animation so it does not keep running after the activity is destroyed.
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
        mLocationLoadingImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        // Dark status bar icons keep them visible on the white status bar colour.
        StatusBarUtil.setDarkMode(this);
    }
}
