/*
 * Lets the user pick a location by walking down a country, province-or-city, district hierarchy,
 * where each level is a new instance of this same activity started for result. Intent extras
 * choose the level: no country extra lists countries, type "p" with a country lists that country's
 * provinces, and type "c" with a country and a province lists that province's districts. Each
 * instance parses cities.json on a background thread and hands the list to messageHandler, which
 * builds the rows and, on a top level opened with type "p", starts auto-location. Choices travel
 * back up through onActivityResult, where the top level turns them into choseProvince, choseCity
 * and choseDistrict extras plus a display string.
 */
package net.renleria.chosecity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.manager.LocationClientManager;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.PermissionHelper;
import net.renleria.util.StatusBarUtil;
import net.renleria.view.CustomProgressDialog;

public class ChoseCityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Key for the readable location string returned to the caller, for example a province name
     * followed by a city name.
     */
    public static final String EXTRA_RESULT_LOCATION = "RESULT_LOCATION";

    /**
     * Every instance loads this file again in initData, so each level that opens parses the whole
     * file.
     */
    public static final String CITIES_JSON_FILE = "cities.json";
    /**
     * Message id that the loader thread uses to deliver the parsed country list to messageHandler.
     */
    public final int MSG_LOAD_CITIES = 1000;
    public final int REQUEST_CHOOSE_COUNTRY = 9000;
    /**
     * Equals 9001. It is used when a "p" level starts the district level, while 9000 is used when
     * the top level starts the province level.
     */
    public final int REQUEST_CHOOSE_CITY = REQUEST_CHOOSE_COUNTRY + 1;

    /**
     * Picker level: "p" lists the provinces of extraCountry and "c" lists the districts of
     * extraProvince. With no country extra, the country list is shown whatever this holds.
     */
    public final String EXTRA_TYPE = "type";
    public final String EXTRA_COUNTRY = "extra_country";
    public final String EXTRA_PROVINCE = "extra_province";

    /**
     * Keys for results passed from a lower level up to the level that started it. The top level
     * reads them in onActivityResult.
     */
    public final String EXTRA_CHOOSE_PROVINCE_VALUE = "CHOOSE_PROVINCE_VALUE";
    public final String EXTRA_CHOOSE_PROVINCE_CODE = "CHOOSE_PROVINCE_CODE";
    public final String EXTRA_CHOOSE_CITY = "CHOOSE_CITY";

    @BindView(R.id.city_list)
    public ListView cityList;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.auto_location)
    public TextView autoLocation;

    @BindString(R.string.text_locating)
    public String strLocating;
    @BindString(R.string.text_location_failed)
    public String strAutoFailed;

    /**
     * The full parsed list, stored on the main thread by messageHandler and null until then. Row n
     * on the top level is countryList.get(n).
     */
    public List<Country> countryList;

    /**
     * Province-level entries of extraCountry, set by buildDisplayNames. Row n on the "p" level is
     * currentCities.get(n).
     */
    public List<City> currentCities;

    /**
     * States of the extraProvince entry. Row n on the "c" level is currentDistricts.get(n).
     */
    public List<City> currentDistricts;
    public CustomProgressDialog progressDialog;

    //定位解析出的值
    public String chosenCountryName, provinceName, cityName, districtName;
    /**
     * Names and codes from auto-location, filled by resolveLocationCodes and returned by
     * onViewClicked. A code stays null when no matching entry is found in countryList.
     */
    public String chosenCountryCode, provinceCode, cityCode, districtCode;

    //列表中选择的值
    public Country selectedCountry;
    /**
     * selectedProvince and its code are set on the "p" level before it starts the "c" level, and
     * on the top level from the child's result. selectedCountry is set only on the top level, in
     * onItemClick.
     */
    public String selectedProvince;
    public String selectedProvinceCode;
    public City selectedCity;

    public String extraCountry;
    public String extraProvince;
    public String pickerType;

    /**
     * Read from the intent with a default of true, and forwarded to every lower level that is
     * started.
     */
    public boolean barStyle;

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_city;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    /**
     * Returns without changing the label when fine-location permission is missing or the GPS
     * provider is disabled. Otherwise it starts a request through LocationClientManager.
     */
    private void requestLocation4() {
        if (!PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION))
            return;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //gps关闭时不定位
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            return;
        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
            @Override
            public void OnReceive(BDLocation location) {
                StringBuilder sb = new StringBuilder();
                String country = location.getCountry();
                String province = location.getProvince();
                String city = location.getCity();
                String district = location.getDistrict();
                CLog.d("raytest", "location country:" + country + "   location province:" + province + "   location city:" + city + "  location district:" + district);

                // Label rules: in China, when province and city are equal, the three listed
                // regions show province plus district and all others show city plus district. When
                // they differ, the label is province plus city. Outside China it is country plus
                // city.
                if ("中国".equals(country)) {
                    if (TextUtils.equals(province, city)) {
                        if (TextUtils.equals("澳门特别行政区", province) ||
                                TextUtils.equals("香港特别行政区", province) ||
                                TextUtils.equals("台湾省", province)) {
                            sb.append(province);
                            sb.append(district);
                        } else {
                            sb.append(city).append(district);
                        }
                    } else {
                        sb.append(province).append(city);
                    }
                } else {
                    sb.append(country).append(city);
                }

                // Codes are resolved before the label is set, and onViewClicked later returns them
                // together with the label text.
                resolveLocationCodes(country, province, city, district);

                // StringBuilder.append writes "null" for a null part, so a missing part shows the
                // failure text. For example, city "X" with a null district gives "Xnull".
                autoLocation.setText(TextUtils.isEmpty(sb.toString()) || sb.toString().contains("null") ? strAutoFailed : sb.toString());
            }

            @Override
            public void OnFailed() {
                autoLocation.setText(strAutoFailed);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        // Permission is requested before the list has loaded. If it is granted through the dialog,
        // requestLocation4 can run before countryList is set, and then resolveLocationCodes fills
        // only the names.
        checkLocationPermission();

        barStyle = getIntent().getBooleanExtra("barStyle", true);

        toolbarTitle.setText(getString(R.string.current_area));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        Intent intent = getIntent();
        extraCountry = intent.getStringExtra(EXTRA_COUNTRY);
        extraProvince = intent.getStringExtra(EXTRA_PROVINCE);
        pickerType = intent.getStringExtra(EXTRA_TYPE);

        // The dialog stays up until messageHandler dismisses it after the rows are set.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        progressDialog.show();
        // Parsing runs off the main thread, and the result is posted to messageHandler, which is
        // the only part that touches the views.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String citiesJson = AppUtils.getJson(getBaseContext(), CITIES_JSON_FILE);
                Type listType = new TypeToken<List<Country>>() {
                }.getType();
                List<Country> countryList = new Gson().fromJson(citiesJson, listType);
                Message msg = messageHandler.obtainMessage();
                msg.what = MSG_LOAD_CITIES;
                msg.obj = countryList;
                messageHandler.sendMessage(msg);
            }
        }.start();

        // The auto-location row stays visible only on an instance opened with type "p" and no
        // country.
        if (!"p".equals(pickerType) || !TextUtils.isEmpty(extraCountry)) {
            autoLocation.setVisibility(View.GONE);
        }

        cityList.setOnItemClickListener(this);
    }

    /**
     * When permission is already held, this returns without locating, and location then starts
     * from messageHandler once the list loads. A refusal opens a reminder dialog whose result
     * comes back with request code 4098.
     */
    private void checkLocationPermission() {
        if (PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION))
            return;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission)
                        requestLocation4();
                    else
                        PermissionHelper.popupRemindDialog(this, 4098,
                                ()-> getResources().getString(R.string.renleria_permission_granted_hint));
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result, such as a child closed with back, keeps this level open and returns
        // nothing.
        if (resultCode != RESULT_OK) return;

        // 4098 is the request code given to the permission reminder dialog, so permission is
        // checked again before locating.
        if (requestCode == 4098) {
            if (PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION))
                requestLocation4();
        } else if (requestCode == REQUEST_CHOOSE_COUNTRY) {
            if (data == null) return;
            selectedProvince = data.getStringExtra(EXTRA_CHOOSE_PROVINCE_VALUE);
            selectedProvinceCode = data.getStringExtra(EXTRA_CHOOSE_PROVINCE_CODE);
            selectedCity = (City) data.getSerializableExtra(EXTRA_CHOOSE_CITY);

            Intent intent = new Intent();
            StringBuilder sb = new StringBuilder();
            // selectedCountry was set in onItemClick before the child was started for this request
            // code.
            if ("中华人民共和国".equals(selectedCountry.getValue())) {
                // These four provinces are stored as both province and city. The city id is the
                // province code with "01" appended, so "12" gives "1201", and the chosen entry
                // becomes the district.
                if (TextUtils.equals(selectedProvince, "北京市") ||
                        TextUtils.equals(selectedProvince, "天津市") ||
                        TextUtils.equals(selectedProvince, "上海市") ||
                        TextUtils.equals(selectedProvince, "重庆市")) {
                    intent.putExtra("choseProvince", selectedProvince);
                    intent.putExtra("choseProvinceId", selectedProvinceCode);
                    intent.putExtra("choseCity", selectedProvince);
                    intent.putExtra("choseCityId", selectedProvinceCode + "01");
                    if (selectedCity != null) {
                        intent.putExtra("choseDistrict", selectedCity.getValue());
                        intent.putExtra("choseDistrictId", selectedCity.getCode());
                    }
                } else {
                    intent.putExtra("choseProvince", selectedProvince);
                    intent.putExtra("choseProvinceId", selectedProvinceCode);
                    if (null != selectedCity) {
                        intent.putExtra("choseCity", selectedCity.getValue());
                        intent.putExtra("choseCityId", selectedCity.getCode());
                    }
                }
            } else {
                // Outside the country checked above, the country fills the province slots and the
                // chosen province fills the city slots.
                intent.putExtra("choseProvince", selectedCountry.getValue());
                intent.putExtra("choseProvinceId", selectedCountry.getCode());
                intent.putExtra("choseCity", selectedProvince);
                intent.putExtra("choseCityId", selectedProvinceCode);
            }
            // Display string: province plus city when a city was picked, otherwise country plus
            // province.
            if (selectedCity != null) {
                sb.append(selectedProvince).append(selectedCity.getValue());
            } else {
                sb.append(selectedCountry.getValue()).append(selectedProvince);
            }

            intent.putExtra(EXTRA_RESULT_LOCATION, sb.toString());
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == REQUEST_CHOOSE_CITY) {
            // The "p" level passes the district up together with the province it stored before
            // starting the "c" level. A null data keeps this level open.
            if (data != null) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CHOOSE_PROVINCE_VALUE, selectedProvince);
                intent.putExtra(EXTRA_CHOOSE_PROVINCE_CODE, selectedProvinceCode);
                intent.putExtra(EXTRA_CHOOSE_CITY, data.getSerializableExtra(EXTRA_CHOOSE_CITY));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared LocationClientManager client whenever any level is destroyed.
        LocationClientManager.getInstance().stopLocationClient();
    }

    /**
     * position indexes the list that buildDisplayNames used for this level, since rows are added
     * in list order with no filtering.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        // Top level: remember the country, then open the province level for it.
        if (TextUtils.isEmpty(extraCountry)) {
            selectedCountry = countryList.get(position);
            intent.putExtra(EXTRA_TYPE, "p");
            intent.putExtra("barStyle", barStyle);
            intent.putExtra(EXTRA_COUNTRY, selectedCountry.getValue());
            intent.setClass(this, ChoseCityActivity.class);
            startActivityForResult(intent, REQUEST_CHOOSE_COUNTRY);
        } else if ("p".equals(pickerType)) {
            // An entry without states is returned at once as the province, while an entry with
            // states opens the district level.
            City city = currentCities.get(position);
            selectedProvince = city.getValue();
            selectedProvinceCode = city.getCode();
            if (city.getStates() == null) {
                intent.putExtra(EXTRA_CHOOSE_PROVINCE_VALUE, city.getValue());
                intent.putExtra(EXTRA_CHOOSE_PROVINCE_CODE, city.getCode());

                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            intent.putExtra(EXTRA_TYPE, "c");
            intent.putExtra("barStyle", barStyle);
            intent.putExtra(EXTRA_COUNTRY, extraCountry);
            intent.putExtra(EXTRA_PROVINCE, city.getValue());
            intent.setClass(this, ChoseCityActivity.class);
            startActivityForResult(intent, REQUEST_CHOOSE_CITY);
        } else if ("c".equals(pickerType)) {
            // District level: the chosen City goes back as a Serializable extra.
            selectedCity = currentDistricts.get(position);
            intent.putExtra(EXTRA_CHOOSE_CITY, selectedCity);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.auto_location)
    public void onViewClicked() {
        String location = autoLocation.getText().toString();
        // Clicks are ignored while the label shows the locating text or the failed text, or is
        // empty.
        if (TextUtils.equals(location, strLocating) || TextUtils.equals(location, strAutoFailed))
            return;
        if (TextUtils.isEmpty(location))
            return;

        Intent intent = new Intent();
        try {
            intent.putExtra("choseProvince", provinceName);
            intent.putExtra("choseProvinceId", provinceCode);
            intent.putExtra("choseCity", cityName);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        // Codes and the district are added only when non-empty, while the province name, province
        // id and city name are put even when null.
        if (!TextUtils.isEmpty(cityCode))
            intent.putExtra("choseCityId", cityCode);
        if (!TextUtils.isEmpty(districtName))
            intent.putExtra("choseDistrict", districtName);
        if (!TextUtils.isEmpty(districtCode))
            intent.putExtra("choseDistrictId", districtCode);
        intent.putExtra(EXTRA_RESULT_LOCATION, location);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("所在地");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("所在地");
        MobclickAgent.onResume(this);
    }

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_LOAD_CITIES) {
                countryList = (List<Country>) msg.obj;
                // Auto-location starts only after the list is stored, so resolveLocationCodes can
                // look up the codes.
                if ("p".equals(pickerType) && TextUtils.isEmpty(extraCountry)) {
                    requestLocation4();
                }
                List<String> names = buildDisplayNames(countryList);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ChoseCityActivity.this, android.R.layout.simple_list_item_1, names);

                cityList.setAdapter(arrayAdapter);

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    };

    /**
     * Builds the row labels for the current level and fills currentCities and currentDistricts
     * along the way. An empty or null country list, an unknown country or an unknown province
     * gives no rows.
     */
    private List<String> buildDisplayNames(List<Country> countries) {
        List<String> names = new ArrayList<>();
        if (CollectionUtil.isEmpty(countries))
            return names;

        if (TextUtils.isEmpty(extraCountry)) {
            for (Country country : countries) {
                names.add(country.getValue());
            }
        } else if ("p".equals(pickerType)) {
            for (Country country : countries) {
                if (TextUtils.equals(country.getValue(), extraCountry)) {
                    currentCities = country.getCitylist();
                    break;
                }
            }
            if (CollectionUtil.isEmpty(currentCities))
                return names;

            for (City city : currentCities) {
                names.add(city.getValue());
            }
        } else {
            for (Country country : countries) {
                if (TextUtils.equals(country.getValue(), extraCountry)) {
                    currentCities = country.getCitylist();
                    break;
                }
            }
            if (CollectionUtil.isEmpty(currentCities))
                return names;

            // There is no break, so if several entries share extraProvince's name, the states of
            // the last one are used.
            for (City city : currentCities) {
                if (TextUtils.equals(city.getValue(), extraProvince)) {
                    currentDistricts = city.getStates();
                }
            }
            if (CollectionUtil.isEmpty(currentDistricts))
                return names;

            for (City city : currentDistricts) {
                names.add(city.getValue());
            }
        }
        return names;
    }

    /**
     * Stores the located names and looks up their codes in countryList. If the list is not loaded
     * or the country is not found, only the names are set.
     */
    private void resolveLocationCodes(String country, String province, String city, String district) {
        // The location's country name is mapped to the name the list uses for that country, and
        // every other country is matched as given.
        if ("中国".equals(country)) {
            chosenCountryName = "中华人民共和国";
        } else {
            chosenCountryName = country;
        }
        provinceName = province;
        cityName = city;
        districtName = district;

        if (CollectionUtil.isEmpty(countryList)) return;

        List<City> cities = null;
        for (Country country1 : countryList) {
            if (TextUtils.equals(country1.getValue(), chosenCountryName)) {
                chosenCountryCode = country1.getCode();
                cities = country1.getCitylist();
                break;
            }
        }
        if (CollectionUtil.isEmpty(cities))
            return;
        if ("中华人民共和国".equals(chosenCountryName)) {
            List<City> states = null;
            // When province and city are equal, the province entry gives both codes, the city code
            // being the province code plus "01". The district is then searched in its states, and
            // the last match wins.
            if (TextUtils.equals(province, city)) {
                for (City cc : cities) {
                    if (TextUtils.equals(cc.getValue(), province)) {
                        provinceCode = cc.getCode();
                        cityCode = cc.getCode() + "01";
                        states = cc.getStates();
                        break;
                    }
                }
                if (CollectionUtil.isEmpty(states))
                    return;
                for (City cc : states) {
                    if (TextUtils.equals(cc.getValue(), district)) {
                        districtCode = cc.getCode();
                    }
                }
            } else {
                // Otherwise the province entry gives the province code and its states are searched
                // for the city. districtCode is not set in this branch.
                for (City cc : cities) {
                    if (TextUtils.equals(cc.getValue(), province)) {
                        provinceCode = cc.getCode();
                        states = cc.getStates();
                        break;
                    }
                }
                if (CollectionUtil.isEmpty(states))
                    return;
                for (City cc : states) {
                    if (TextUtils.equals(cc.getValue(), city)) {
                        cityCode = cc.getCode();
                        break;
                    }
                }
            }
        } else {
            // Outside that country the slots shift up one level: the country becomes the province,
            // the located province becomes the city, and the city code comes from the matching
            // list entry.
            provinceName = chosenCountryName;
            cityName = province;
            provinceCode = chosenCountryCode;
            for (City cc : cities) {
                if (TextUtils.equals(cc.getValue(), province)) {
                    cityCode = cc.getCode();
                }
            }
        }
    }
}
