package app.core.league.node.item;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** One recording of the camera list (a leaf node under its CameraHeaderNode). */
public class CameraItemNode extends BaseNode {
    private long id;
    private String name;
    private String url;
    private String coverUrl;
    private long schedule;
    private int status;
    private long productType;
    private boolean paid;
    private String priceCoin;
    private boolean downloadOwn;
    private boolean costDownloadOwnCount;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getSchedule() {
        return schedule;
    }

    public void setSchedule(long schedule) {
        this.schedule = schedule;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getProductType() {
        return productType;
    }

    public void setProductType(long productType) {
        this.productType = productType;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getPriceCoin() {
        return priceCoin;
    }

    public void setPriceCoin(String priceCoin) {
        this.priceCoin = priceCoin;
    }

    public boolean isDownloadOwn() {
        return downloadOwn;
    }

    public void setDownloadOwn(boolean downloadOwn) {
        this.downloadOwn = downloadOwn;
    }

    public boolean isCostDownloadOwnCount() {
        return costDownloadOwnCount;
    }

    public void setCostDownloadOwnCount(boolean costDownloadOwnCount) {
        this.costDownloadOwnCount = costDownloadOwnCount;
    }
}
