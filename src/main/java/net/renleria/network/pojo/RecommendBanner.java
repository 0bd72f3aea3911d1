package net.renleria.network.pojo;

/**
 * Reply data (bean) of the app's API.
 */
public class RecommendBanner implements java.io.Serializable {

    public String coverUrl;

    public String pageContent;

    public Long id;


    public RecommendBanner() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPageContent() {
        return pageContent;
    }

    public void setPageContent(String pageContent) {
        this.pageContent = pageContent;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
