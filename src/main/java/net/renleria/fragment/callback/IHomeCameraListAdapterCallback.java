/*
 * Callbacks for a list of HighLightModel items: download, buy, share and play requests, plus
 * playback events. Play and free-use requests pass an IHomePlayHighLightCallback that the
 * implementer answers through.
 */
package net.renleria.fragment.callback;

import net.renleria.model.HighLightModel;

public interface IHomeCameraListAdapterCallback {

    void onDownloadItemClick(HighLightModel mHighLightModel, String muri);

    void onBuyItem(HighLightModel mHighLightModel);

    void onItemPlayClick(HighLightModel mHighLightModel, String muri, IHomePlayHighLightCallback iPlayHighLightCallback);

    void onUseFreeAvailableCount(HighLightModel mHighLightModel, IHomePlayHighLightCallback iPlayHighLightCallback);

    void onRecordWatchHistory(HighLightModel mHighLightModel);

    void onRealPlaying(HighLightModel mHighLightModel);

    void onPlayerFinish(HighLightModel mHighLightModel);

    void onShareItemClick(HighLightModel mHighLightModel);
}
