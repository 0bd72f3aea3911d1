/*
 * Serializable content record with cover and content URLs, a link, and string sort, id and status
 * values, plus a nullable numeric task id whose getter turns null into 0L. The fields are public
 * and also reachable through accessors, so code can set them without going through the setters.
 * toString lists only five fields and leaves out href and the task id.
 */
package net.renleria.model;

import java.io.Serializable;

public class FindCdContent implements Serializable{

    public String coverUrl;
    public String contentUrl;

    public  String href;

    public String getHref(){
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * sort is text, so if values are compared as strings, "10" orders before "9".
     */
    public String sort;
    public String id;
    public String status;

    public Long getAdvertisingDetectionTaskId() {

        // Null maps to 0L so callers can unbox without a check; a stored 0L also reads as 0L, so
        // the two cases cannot be told apart.
        return advertisingDetectionTaskId!=null?advertisingDetectionTaskId :0L;
    }

    public Long advertisingDetectionTaskId;

    public void setAdvertisingDetectionTaskId(Long advertisingDetectionTaskId) {
        this.advertisingDetectionTaskId = advertisingDetectionTaskId;
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public FindCdContent(){

    }

    public String getId() {
        return id;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getSort() {
        return sort;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FindCdContent{" +
                "contentUrl='" + contentUrl + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", id='" + id + '\'' +
                ", sort='" + sort + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * The argument order is contentUrl then coverUrl, the reverse of the field declarations; href
     * and the task id stay null.
     */
    public FindCdContent(String contentUrl, String coverUrl,
                         String id,String sort, String status) {
        this.contentUrl = contentUrl;
        this.coverUrl = coverUrl;
        this.id = id;
        this.sort = sort;
        this.status = status;
    }

}
