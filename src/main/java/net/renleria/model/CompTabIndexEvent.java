/*
 * Serializable event carrying a tab index and an enroll flag.
 */
package net.renleria.model;

import java.io.Serializable;

public class CompTabIndexEvent implements Serializable {

    private int index;

    private boolean enroll;

    /**
     * The one-argument form sets enroll to false, the same as calling the two-argument form with
     * false.
     */
    public CompTabIndexEvent(int index){
        this.index=index;
        this.enroll=false;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEnroll() {
        return enroll;
    }

    public void setEnroll(boolean enroll) {
        this.enroll = enroll;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Use this form when the event must carry enroll as true.
     */
    public CompTabIndexEvent(int index,boolean enroll){
        this.index=index;
        this.enroll=enroll;
    }
}
