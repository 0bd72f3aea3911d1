/*
 * Holds one record of ten values as a mutable JavaBean: a boolean flag, four int codes and five
 * strings. Each value is read by a getter and replaced by a setter that stores the argument
 * without any check. No constructor is declared, so a new instance holds false, zeros and nulls
 * until its setters run, and no field depends on another.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

public class RecommendPageModules implements Serializable{

    private boolean deleted;
    private int extType;
    private String gmtCreate;
    private String gmtModified;
    private String logo;
    private String pageContent;
    /**
     * Because sort is an int, ordering by it is numeric, so 9 comes before 10; the String sort
     * field in RecommendQueryFollow orders the other way round.
     */
    private int sort;
    private int type;
    private int typeId;
    private String typeName;

    public int getExtType() {
        return extType;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public String getLogo() {
        return logo;
    }

    public String getPageContent() {
        return pageContent;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * The boolean property is read through an is accessor rather than a get one, following the
     * JavaBean naming rule for booleans.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPageContent(String pageContent) {
        this.pageContent = pageContent;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
