// Working replacement for okhttputils by lzy (com.lzy.okhttputils, not served), over okhttp3: a form-encoded POST whose
// result is handed to the callback on the main thread (onResponse for a 2xx answer, onError
// otherwise), then onAfter.
package com.lzy.okhttputils.request;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
        return this;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                body.add(e.getKey(), e.getValue());
            }
        }
        final Request request = new Request.Builder().url(url).post(body.build()).build();
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                delivery.post(() -> {
                    callback.onError(false, call, null, e);
                    callback.onAfter(false, null, call, null, e);
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                T result = null;
                Exception error = null;
                try {
                    result = callback.parseNetworkResponse(response);
                } catch (Exception e) {
                    error = e;
                }
                final T t = result;
                final Exception ex = error;
                delivery.post(() -> {
                    if (ex == null && response.isSuccessful()) {
                        callback.onResponse(false, t, request, response);
                    } else {
                        callback.onError(false, call, response, ex);
                    }
                    callback.onAfter(false, t, call, response, ex);
                });
            }
        });
    }
}
