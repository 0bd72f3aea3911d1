package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class AttentionSchedule implements java.io.Serializable {


    public AttentionSchedule() {
    }
}
