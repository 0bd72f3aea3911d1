/*
 * Shows a searchable country list and returns the chosen country and its prefix to the caller.
 * initViews requests three responses at once, zips them into a Triplet and passes it to
 * handleCountryResponse. That method stores the first response as JSON and feeds one of the other
 * two into loadCountries. loadCountries rebuilds cityList and hotCityList through addCountryHead
 * and binds them to the CitySelectView. Typing in the search field filters that view, and tapping
 * an entry sets RESULT_OK with the name and code and finishes. countrySubscription is kept so
 * onDestroy can cancel the pending request.
 */
package net.renleria.mvp.login.country.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.mvp.login.country.model.CityModel;
import net.renleria.mvp.login.country.model.CountryEntry;
import net.renleria.mvp.login.country.model.CountryHeadEntry;
import net.renleria.mvp.login.country.view.CitySelectView;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;

import org.javatuples.Triplet;

import app.common.language.LanguageUtils;
import app.core.util.KeyboardUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import app.core.util.PreferenceUtils;
import app.common.widget.city.picker.listener.CitySelectListener;
import app.common.widget.city.picker.util.ChineseUtils;

import rx.Observable;
import rx.Subscription;

public class CountryActivity extends BaseActivity {

    /**
     * Filled only by addCity and addHotCity, and cleared at the start of every loadCountries call.
     */
    private List<CityModel> cityList = new ArrayList<>();
    private List<CityModel> hotCityList = new ArrayList<>();
    /**
     * Kept so onDestroy can unsubscribe from the zipped request; it is null until initViews
     * assigns it.
     */
    private Subscription countrySubscription;

    @BindView(R.id.mCitySelectView)
    public CitySelectView mCitySelectView;
    @BindView(R.id.mEtSearch)
    public EditText mEtSearch;
    @BindView(R.id.mRelBack)
    public RelativeLayout mRelBack;


    @Override
    public int getLayoutId() {
        return R.layout.activity_country;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    private void loadCountries(List<CountryHeadEntry> data, String lang) {

        // Clearing first keeps a second load from appending duplicates onto entries that were
        // already bound.
        cityList.clear();
        hotCityList.clear();
        Stream.of(data)
                .forEach(countryHeadEntry -> addCountryHead(lang, countryHeadEntry));
        // An empty hot list is passed as null rather than as an empty list; the third argument is
        // always null here.
        mCitySelectView.bindData(cityList, !CollectionUtil.isEmpty(hotCityList) ? hotCityList : null, null);
    }

    /**
     * The caller gets the pick back in onActivityResult under the given request code, with the
     * extras countryName and code when the result is RESULT_OK.
     */
    public static void start(Activity activity, int REQUEST_COUNTRY_CODE) {
        Intent intent = new Intent(activity, CountryActivity.class);
        activity.startActivityForResult(intent, REQUEST_COUNTRY_CODE);
    }

    @OnClick({R.id.mRelBack})
    public void onClick() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    /**
     * Bound to the TEXT_CHANGED callback, so despite its name this runs on every edit and filters
     * with the field's full current text.
     */
    @OnTextChanged(value = R.id.mEtSearch,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onAfterTextChanged(CharSequence s) {
        mCitySelectView.search(s.toString());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mEtSearch.setFilters(AppUtils.emojiMaxLen20Filters);
        mEtSearch.setHint(LanguageUtils.handleLanguageText(R.string.country_area_input));
        // Falls back to zh when the app language string is empty. This value then decides both
        // which response is loaded and which name field is shown.
        String lang = StringUtil.isNotEmpty(LanguageUtils.getAppLanguageStr(this)) ? LanguageUtils.getAppLanguageStr(this) : "zh";
        // zip waits until all three sources have emitted, then combines their items in order into
        // one Triplet. An error from any source goes to printStackTrace and nothing is loaded.
        countrySubscription = Observable.zip(AccountService.getInstance().getCountryLanguageJson(),
                AccountService.getInstance().getCountryJson(),
                AccountService.getInstance().getCountryJsonEn(),
                Triplet::with)
                .subscribe(triplet -> {
                    handleCountryResponse(lang, triplet);
                }, Throwable::printStackTrace);


        mCitySelectView.setOnCitySelectListener(new CitySelectListener() {
            @Override
            public void onCitySelect(CityModel cityModel) {

                // Selections that AppUtils.isFastDoubleClick(500) flags are ignored entirely: no
                // result is set and the screen stays open.
                if (AppUtils.isFastDoubleClick(500)) {
                    return;
                }
                KeyboardUtils.hideSoftInput(CountryActivity.this);
                Intent intent = new Intent();
                intent.putExtra("countryName", cityModel.getCityName());
                // The extra is converted with String.valueOf, so the caller always reads code as a
                // String extra, whatever type the model holds.
                intent.putExtra("code", String.valueOf(cityModel.getExtra()));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onSelectCancel() {
            }

        });
    }

    /**
     * Name choice: lang en takes getNameEnglish, zh takes getName, and any other value takes
     * getNameX. For example, lang fr loads the default list but shows getNameX. The prefix becomes
     * the model's extra, which is later returned as code.
     */
    private void addCity(String lang, CountryEntry countryEntry) {
        cityList.add(new CityModel((TextUtils.equals(lang, "en")
                ? countryEntry.getNameEnglish() : (TextUtils.equals(lang, "zh"))
                ? countryEntry.getName() : countryEntry.getNameX()), countryEntry.getPrefix()));
    }

    /**
     * Same name choice as addCity, but the model goes into hotCityList instead.
     */
    private void addHotCity(String lang, CountryEntry countryEntry) {
        hotCityList.add(new CityModel(TextUtils.equals(lang, "en")
                ? countryEntry.getNameEnglish() : TextUtils.equals(lang, "zh")
                ? countryEntry.getName() : countryEntry.getNameX(), countryEntry.getPrefix()));
    }

    private void addCountryHead(String lang, CountryHeadEntry countryHeadEntry) {
        // Groups whose initial contains Chinese go to the hot list, the rest to the main list
        if (ChineseUtils.containsChinese(countryHeadEntry.getInitial())) {
            // Groups whose country list CollectionUtil.isEmpty reports as empty add nothing.
            if (!CollectionUtil.isEmpty(countryHeadEntry.getCountryList())) {
                Stream.of(countryHeadEntry.getCountryList())
                        .forEach(countryEntry -> addHotCity(lang, countryEntry));
            }
        } else {
            if (!CollectionUtil.isEmpty(countryHeadEntry.getCountryList())) {
                Stream.of(countryHeadEntry.getCountryList())
                        .forEach(countryEntry -> addCity(lang, countryEntry));
            }
        }
    }

    /**
     * The Triplet is raw, so each value is cast to RestCodeResponse here. The order matches the
     * zip: language JSON, default list, English list.
     */
    private void handleCountryResponse(String lang, Triplet stringRestCodeResponseRestCodeResponseStringRestCodeResponseTriplet) {

        if (stringRestCodeResponseRestCodeResponseStringRestCodeResponseTriplet.getValue0() != null) {
            // Saved under nation_code_language_json whenever present, whatever the language, even
            // if no list is loaded afterwards.
            PreferenceUtils.put("nation_code_language_json", GsonUtil.toJson(stringRestCodeResponseRestCodeResponseStringRestCodeResponseTriplet.getValue0()));
        }
        // English uses the English list, every other language the default list
        if (TextUtils.equals(lang, "en")) {
            // A list is loaded only when the response exists, its code is 200 and its data is
            // non-empty; otherwise the view is never bound.
            if (stringRestCodeResponseRestCodeResponseStringRestCodeResponseTriplet.getValue2() != null && ((RestCodeResponse) stringRestCodeResponseRestCodeResponseStringRestCodeResponseTriplet.getValue2()).getCode() == 200
                    && !CollectionUtil.isEmpty((Collection) ((RestCodeResponse) stringRestCodeResponseRestCodeResponseStringRestCodeResponseTriplet.getValue2()).getData())) {
                loadCountries((List) ((RestCodeResponse) stringRestCodeResponseRestCodeResponseStringRestCodeResponseTriplet.getValue2()).getData(), lang);
            }
        } else {
            if (stringRestCodeResponseRestCodeResponseStringRestCodeResponseTriplet.getValue1() != null && ((RestCodeResponse) stringRestCodeResponseRestCodeResponseStringRestCodeResponseTriplet.getValue1()).getCode() == 200
                    && !CollectionUtil.isEmpty((Collection) ((RestCodeResponse) stringRestCodeResponseRestCodeResponseStringRestCodeResponseTriplet.getValue1()).getData())) {
                loadCountries((List) ((RestCodeResponse) stringRestCodeResponseRestCodeResponseStringRestCodeResponseTriplet.getValue1()).getData(), lang);
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super stops the zip callback from loading data after destruction. The
        // null check covers the case where the request was never started.
        if (countrySubscription != null) {
            countrySubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
