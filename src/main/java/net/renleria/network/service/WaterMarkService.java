/*
 * Lazily creates one shared instance whose own API proxy fetches first-player data for a schedule,
 * returned unwrapped through Obs.dataOrErrAsync.
 */
package net.renleria.network.service;

import net.renleria.network.Obs;
import net.renleria.watermark.bean.WaterMarkFirstData;

import rx.Observable;

public class WaterMarkService {
    public static WaterMarkService instance;
    public IWaterMarkService waterMarkApi = HttpHelper.createService(IWaterMarkService.class);

    /**
     * Synchronized so concurrent first calls build a single instance and a single proxy.
     */
    public static synchronized WaterMarkService getInstance() {
        if (instance == null) {
            instance = new WaterMarkService();
        }
        return instance;
    }

    public Observable<WaterMarkFirstData> getFirstPlayer(String scheduleId) {
        return Obs.dataOrErrAsync(waterMarkApi.getFirstPlayersInfo(scheduleId));
    }
}
