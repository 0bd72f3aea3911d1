package app.common.widget.city.picker.listener;

import net.renleria.mvp.login.country.model.CityModel;

/** Told which entry of the hot list was tapped. */
public interface ItemClickListener {

    void onItemClick(CityModel cityModel);
}
