package cn.alsafen.liveplus.interfaces;

/**
 * Told when the room it belongs to has finished loading.
 */
public interface ILoadComplete {

    void onLoadComplete();
}
