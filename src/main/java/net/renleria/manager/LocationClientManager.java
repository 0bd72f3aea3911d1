/*
 * Wraps the Baidu LocationClient for one-shot location fixes. initLocationClient must run first;
 * until then requestLocation, reStartLocationClient and stopLocationClient do nothing.
 * requestLocation stores the caller's listener and starts the client. MyLocationListener reports
 * the first result to that listener and then stops the client.
 */
package net.renleria.manager;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationClientManager {
    public static LocationClientManager instance;
    public LocationClient locationClient;
    /**
     * Only the listener from the latest requestLocation call is told of results.
     */
    public LocationListener listener;

    public static LocationClientManager getInstance() {
        if (instance == null) {
            synchronized (LocationClient.class) {
                if (instance == null) {
                    instance = new LocationClientManager();
                }
            }
        }
        return instance;
    }

    public void initLocationClient(Context context) {
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        locationClient.registerLocationListener(new MyLocationListener());
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setIsNeedLocationPoiList(true);//返回的定位结果包含周边信息
        // A scan span of 1000 would keep delivering fixes, but MyLocationListener stops the client
        // after the first one.
        option.setScanSpan(1000);//设置定位频率
        option.setCoorType("bd09ll");//设置返回结果的坐标系
        locationClient.setLocOption(option);
    }

    public void reStartLocationClient() {
        if (locationClient != null) {
            locationClient.restart();
        }
    }

    public void requestLocation(LocationListener listenr) {

        if (locationClient != null) {
            this.listener = listenr;
            locationClient.start();
            locationClient.requestLocation();

        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        private MyLocationListener() {}

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null location is reported through OnFailed. With no listener nothing is reported,
            // but the client is still stopped.
            if (listener != null && bdLocation != null) {
                listener.OnReceive(bdLocation);
            } else if (listener != null) {
                listener.OnFailed();
            }
            stopLocationClient();
        }
    }

    public void stopLocationClient() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public interface LocationListener {
        public void OnReceive(BDLocation location);

        public void OnFailed();
    }
}
