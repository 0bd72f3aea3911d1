/*
 * Serializable request value holding one int show flag, set through the constructor or the setter.
 */
package net.renleria.model;

import java.io.Serializable;

public class CompSportProjectParam implements Serializable{
    private int isShow;

    public CompSportProjectParam(int isShow){
        this.isShow = isShow;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
