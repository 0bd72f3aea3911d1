package net.renleria.device.entry;

import java.io.Serializable;

/** The picture settings that "videocolor" reads and "videocolorconfig" sets. */
public class DeviceVideoColorResponse implements Serializable {

    private int brightness;
    private int contrast;
    private int hue;
    private int saturation;
}
