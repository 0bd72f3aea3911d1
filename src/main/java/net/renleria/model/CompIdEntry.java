/*
 * Serializable holder of area, competition and competition-type ids whose getters never return
 * null: a missing area or competition id reads as 0.
 */
package net.renleria.model;

import java.io.Serializable;

public class CompIdEntry implements Serializable {

    public Integer getAreaId() {
        return areaId != null ? areaId : 0;
    }

    public Integer getCompId() {
        return compId != null ? compId : 0;
    }

    public Integer getCompType() {
        // An unset type falls back to 2, not 0 like the other two ids, so an unset type cannot be
        // told from a stored 2.
        return compType != null ? compType : 2;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setCompId(Integer compId) {
        this.compId = compId;
    }

    public void setCompType(Integer compType) {
        this.compType = compType;
    }

    private Integer areaId;
    private Integer compId;
    private Integer compType;
}
