// Working replacement for okhttputils by lzy (com.lzy.okhttputils, not served), over okhttp3: the shared
// client and the entry to form POST requests.
package com.lzy.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    // the app's client with the host setting, with a dispatcher of its own (cancelAll stops only these calls)
    private final OkHttpClient okHttpClient = net.renleria.network.service.HttpHelper.getClient().newBuilder().dispatcher(new okhttp3.Dispatcher())
            .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
