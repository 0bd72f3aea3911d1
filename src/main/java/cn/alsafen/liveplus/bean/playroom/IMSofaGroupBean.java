/*
 * Groups three IMSofaBean slots that Gson fills from the JSON keys "1", "2" and "3" through
 * @SerializedName; a key missing from the JSON leaves its slot null, so readers must null-check
 * each sofa.
 */
package cn.alsafen.liveplus.bean.playroom;

import com.google.gson.annotations.SerializedName;

public class IMSofaGroupBean {
    @SerializedName("1")
    public IMSofaBean sofa1;

    @SerializedName("2")
    public IMSofaBean sofa2;

    @SerializedName("3")
    public IMSofaBean sofa3;

    public IMSofaBean getSofa1() {
        return sofa1;
    }

    public void setSofa1(IMSofaBean sofa1) {
        this.sofa1 = sofa1;
    }

    public IMSofaBean getSofa2() {
        return sofa2;
    }

    public void setSofa2(IMSofaBean sofa2) {
        this.sofa2 = sofa2;
    }

    public IMSofaBean getSofa3() {
        return sofa3;
    }

    public void setSofa3(IMSofaBean sofa3) {
        this.sofa3 = sofa3;
    }
}
