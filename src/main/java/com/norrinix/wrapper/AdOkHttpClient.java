/*
 * Holds one shared OkHttp client, built once when the enum class is first initialized, with a
 * millisecond connect timeout and retries on connection failure.
 */
package com.norrinix.wrapper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public enum AdOkHttpClient {
    INSTANCE;

    /**
     * Public and not final, so code can reassign it, and getOkHttpClient then returns the
     * replacement.
     */
    public OkHttpClient mClient;

    private AdOkHttpClient() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(com.norrinix.config.j.d0.longValue(), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }
}
