/*
 * Carries narration settings: an on/off flag plus mix and background volume weights, all set by
 * the constructor and changeable through setters. No range is checked, so any int weight,
 * including a negative one, is stored as given.
 */
package net.renleria.device.entry;

import java.io.Serializable;

public class NarrateConfigRequest implements Serializable{
    private boolean enable;
    private int mixVolumeWeight;
    private int backVolumeWeight;

    public NarrateConfigRequest(boolean enable, int mixVolumeWeight, int backVolumeWeight) {
        this.enable = enable;
        this.mixVolumeWeight = mixVolumeWeight;
        this.backVolumeWeight = backVolumeWeight;
    }

    public int getBackVolumeWeight() {
        return backVolumeWeight;
    }

    public int getMixVolumeWeight() {
        return mixVolumeWeight;
    }

    /**
     * Uses the "is" prefix for the boolean getter, so JavaBeans-style tools see a property named
     * enable.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setBackVolumeWeight(int backVolumeWeight) {
        this.backVolumeWeight = backVolumeWeight;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMixVolumeWeight(int mixVolumeWeight) {
        this.mixVolumeWeight = mixVolumeWeight;
    }
}
