// Working replacement for okhttputils by lzy (com.lzy.okhttputils, not served), over okhttp3: what a request reports.
package com.lzy.okhttputils.callback;

import androidx.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbsCallback<T> {
    /** Turns the response body into the result, off the main thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response);

    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
    }

    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
    }
}
