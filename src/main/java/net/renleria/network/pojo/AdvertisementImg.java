/*
 * Serializable bean that holds an advertisement's cover image URL and content URL in public
 * fields, with plain accessors.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

/**
 * Description: 保存 Advertisement 中的图片
 * */

public class AdvertisementImg implements Serializable{

    public String adContentUrl; // 广告内容地址

    public String adCoverUrl; // 广告封面

    public AdvertisementImg() {
    }

    public String getAdContentUrl() {
        return adContentUrl;
    }

    public String getAdCoverUrl() {
        return adCoverUrl;
    }

    public void setAdContentUrl(String adContentUrl) {
        this.adContentUrl = adContentUrl;
    }

    public void setAdCoverUrl(String adCoverUrl) {
        this.adCoverUrl = adCoverUrl;
    }

    /**
     * Takes the cover URL first and the content URL second, which is the reverse of the field
     * order. Both are String, so swapped arguments still compile.
     */
    public AdvertisementImg(String adCoverUrl, String adContentUrl) {
        this.adCoverUrl = adCoverUrl;
        this.adContentUrl = adContentUrl;
    }
}
