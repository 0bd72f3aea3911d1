package cn.alsafen.liveplus.interfaces;

/**
 * Told when the anchor's stream is pushing, so the app may add its watermark.
 */
public interface ICanAddWaterMark {

    void canAddWaterMark();
}
