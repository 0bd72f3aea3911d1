package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class PicUploadResult implements java.io.Serializable {


    public PicUploadResult() {
    }
}
