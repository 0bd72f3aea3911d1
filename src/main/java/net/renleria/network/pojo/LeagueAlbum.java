package net.renleria.network.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class LeagueAlbum implements java.io.Serializable {

    public String albumName;
    public String name;
    public Long id;
    public String description;
    public String bannerUrl;

    public LeagueAlbum() {
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
