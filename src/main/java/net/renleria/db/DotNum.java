/*
 * Plain serializable holder for one DOT_NUM row: a nullable Long key and a nullable Integer count,
 * with the constructors and accessors that DotNumDao uses.
 */
package net.renleria.db;

import java.io.Serializable;

public class DotNum implements Serializable {
    public Long numId;

    public Integer count;

    public Integer getCount() {
        return count;
    }

    public Long getNumId() {
        return numId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setNumId(Long numId) {
        this.numId = numId;
    }
    public DotNum() {
    }

    public DotNum(Long numId) {
        this.numId = numId;
    }

    public DotNum(Long numId, Integer count) {
        this.numId = numId;
        this.count = count;
    }
}
