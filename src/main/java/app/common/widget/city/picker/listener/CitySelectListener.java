package app.common.widget.city.picker.listener;

import net.renleria.mvp.login.country.model.CityModel;

/** Told which entry of the city (country code) list was picked, or that picking was cancelled. */
public interface CitySelectListener {

    void onCitySelect(CityModel cityModel);

    void onSelectCancel();
}
