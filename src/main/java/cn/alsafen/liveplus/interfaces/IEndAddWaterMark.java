package cn.alsafen.liveplus.interfaces;

/**
 * Told when the anchor's live has ended, so the app stops adding watermarks.
 */
public interface IEndAddWaterMark {

    void endedAdd();
}
