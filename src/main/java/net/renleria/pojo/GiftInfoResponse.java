package net.renleria.pojo;

/**
 * A gift of the live rooms: its code, picture (icon) and animation (svg), price in coins and how many a user may send (supportCount).
 */
public class GiftInfoResponse implements java.io.Serializable {

    private int id;
    private int giftId;
    private int code;
    private String name;
    private String icon;
    private String svg;
    private String woaoCoinPrice;
    private Integer supportCount;
    private boolean enabled;
    private boolean check;
    private boolean gift;

    public GiftInfoResponse() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSvg() {
        return svg;
    }

    public void setSvg(String svg) {
        this.svg = svg;
    }

    public String getWoaoCoinPrice() {
        return woaoCoinPrice;
    }

    public void setWoaoCoinPrice(String woaoCoinPrice) {
        this.woaoCoinPrice = woaoCoinPrice;
    }

    public Integer getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(Integer supportCount) {
        this.supportCount = supportCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }
}
