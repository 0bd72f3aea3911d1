/*
 * Receives the outcome of an asynchronous ffmpeg run: the output path on success, the error text
 * on failure, or a cancel notice.
 */
package com.draleren.light.librxffmpeg;

public interface FFmpegFunCallback {
    void success(String outPath);

    void failed(String errorMsg);

    void cancel();
}
