package net.renleria.mvp.login.country.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.common.widget.city.picker.listener.CitySelectListener;
import net.renleria.mvp.login.country.adapter.HotRecyclerViewAdapter;
import net.renleria.mvp.login.country.model.CityModel;

/**
 * The city (country code) picker: the hot entries on top, the full list below. search() narrows
 * the full list to the entries whose name or value holds the text and hides the hot entries; a
 * tap hands the entry to the CitySelectListener.
 */
public class CitySelectView extends LinearLayout {

    private final RecyclerView hotRecyclerView;
    private final RecyclerView allRecyclerView;
    private final List<CityModel> allCities = new ArrayList<>();
    private final List<CityModel> shownCities = new ArrayList<>();
    private final List<CityModel> hotCities = new ArrayList<>();
    private CitySelectListener citySelectListener;

    public CitySelectView(Context context) {
        this(context, null);
    }

    public CitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hotRecyclerView = new RecyclerView(context);
        hotRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        HotRecyclerViewAdapter hotAdapter = new HotRecyclerViewAdapter(context, hotCities);
        hotAdapter.setItemClickListener(this::onCitySelect);
        hotRecyclerView.setAdapter(hotAdapter);
        addView(hotRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        allRecyclerView = new RecyclerView(context);
        allRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        HotRecyclerViewAdapter allAdapter = new HotRecyclerViewAdapter(context, shownCities);
        allAdapter.setItemClickListener(this::onCitySelect);
        allRecyclerView.setAdapter(allAdapter);
        addView(allRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setOnCitySelectListener(CitySelectListener citySelectListener) {
        this.citySelectListener = citySelectListener;
    }

    /**
     * Shows the lists; a null hot list hides the hot entries. The third list is the recently
     * picked entries, shown at the top of the hot entries when given.
     */
    public void bindData(List<CityModel> cityList, List<CityModel> hotList, List<CityModel> historyList) {
        allCities.clear();
        if (cityList != null) {
            allCities.addAll(cityList);
        }
        hotCities.clear();
        if (historyList != null) {
            hotCities.addAll(historyList);
        }
        if (hotList != null) {
            hotCities.addAll(hotList);
        }
        search("");
    }

    public void search(String key) {
        shownCities.clear();
        String text = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        for (CityModel city : allCities) {
            if (TextUtils.isEmpty(text)
                    || (city.getCityName() != null && city.getCityName().toLowerCase(Locale.ROOT).contains(text))
                    || String.valueOf(city.getExtra()).contains(text)) {
                shownCities.add(city);
            }
        }
        hotRecyclerView.setVisibility(TextUtils.isEmpty(text) && !hotCities.isEmpty() ? View.VISIBLE : View.GONE);
        hotRecyclerView.getAdapter().notifyDataSetChanged();
        allRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void onCitySelect(CityModel cityModel) {
        if (citySelectListener != null) {
            citySelectListener.onCitySelect(cityModel);
        }
    }
}
