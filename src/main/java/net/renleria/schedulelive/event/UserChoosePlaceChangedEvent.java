/*
 * Event carrying a selected province as an id and a name, both Strings set together by the
 * constructor. The setters change each one independently, so a receiver that edits the id must
 * also update the name to keep the pair consistent.
 */
package net.renleria.schedulelive.event;

public class UserChoosePlaceChangedEvent {

    public String selectedProvinceId;

    public String selectedProvinceName;

    public UserChoosePlaceChangedEvent(String selectedProvinceId, String selectedProvinceName) {
        this.selectedProvinceId = selectedProvinceId;
        this.selectedProvinceName = selectedProvinceName;
    }

    public String getSelectedProvinceId() {
        return selectedProvinceId;
    }

    public String getSelectedProvinceName() {
        return selectedProvinceName;
    }

    public void setSelectedProvinceId(String selectedProvinceId) {
        this.selectedProvinceId = selectedProvinceId;
    }

    public void setSelectedProvinceName(String selectedProvinceName) {
        this.selectedProvinceName = selectedProvinceName;
    }
}
