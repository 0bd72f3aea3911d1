/*
 * Wraps the Retrofit interface in a lazily created shared instance. Each call is passed through
 * Obs.uiWorker before its Observable is returned.
 */
package net.renleria.mvp.dataStatistics.bigScreen;

import net.renleria.live.model.ResponseData;
import net.renleria.network.Obs;
import net.renleria.network.service.HttpHelper;

import rx.Observable;

public class BigScreenService {
    public IBigScreenService service;
    public static BigScreenService instance;

    public BigScreenService() {
        service = HttpHelper.createService(IBigScreenService.class);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the public constructor
     * still allows separate instances.
     */
    public synchronized static BigScreenService getInstance() {
        if (instance == null) {
            instance = new BigScreenService();
        }
        return instance;
    }

    /**
     * 测试ip地址
     */
    public Observable<ResponseData> testIp(String ip) {
        // The ip becomes the host part of the request URL built by the interface.
        return Obs.uiWorker(service.testIp(ip));
    }

    /**
     * 上传数据
     */
    public Observable<ResponseData> uploadScreenDatas(String ip, ScreenData screenData) {
        return Obs.uiWorker(service.uploadScreenDatas(ip, screenData));
    }
}
