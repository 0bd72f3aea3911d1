/*
 * Forwards WebView chrome events to an ActivityCallBack given at creation: title, load progress,
 * entering and leaving a custom view, and file-chooser requests. createBuild puts that callback
 * and a new UploadMessage in a builder that the client keeps. getUploadMessage therefore returns
 * the very object holding the page's pending file callback. For a file request, the client stores
 * the callback there and passes a chooser intent to FileChooserBack. The page only gets its files
 * when the activity result reaches that UploadMessage's onActivityResult.
 */
package net.renleria.browser;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 需要操作WebView进行一下处理
 * mWebView.setWebChromeClient((WebChromeClient) mWebChromeClient);
 */
public class FileChooserWebChromeClient extends WebChromeClient {

    public FileChooserWebChromeClientBuild builder;


    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static FileChooserWebChromeClient createBuild(ActivityCallBack callBack) {
        return new FileChooserWebChromeClientBuild(callBack).build();
    }

    public static class FileChooserWebChromeClientBuild {
        public UploadMessage uploadMessage;

        public FileChooserWebChromeClientBuild(ActivityCallBack callBack) {
            uploadMessage = new UploadMessage();
            this.activityCallBack = callBack;
        }

        public ActivityCallBack activityCallBack;

        public FileChooserWebChromeClient build() {
            return new FileChooserWebChromeClient(this);
        }
    }


    public UploadMessage getUploadMessage() {
        return builder.uploadMessage;
    }

    /**
     * Any earlier pending callback is replaced. The intent from openImageChooserActivity always
     * asks for images, whatever accept types the page gave. Returning true tells WebView this app
     * will answer filePathCallback.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {

        builder.uploadMessage.setUploadMessageAboveL(filePathCallback);
        builder.activityCallBack.FileChooserBack(builder.uploadMessage.openImageChooserActivity(fileChooserParams.getAcceptTypes()));
        return true;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        builder.activityCallBack.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        builder.activityCallBack.onShowCustomView(view, callback);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        builder.activityCallBack.ReceivedTitle(title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        builder.activityCallBack.onProgressChanged(newProgress);
    }

    private FileChooserWebChromeClient(FileChooserWebChromeClientBuild builder) {
        this.builder = builder;
    }

    public interface ActivityCallBack {
        void onProgressChanged(int progress);

        void ReceivedTitle(String title);

        void FileChooserBack(Intent intent);


        void onHideCustomView();

        void onShowCustomView(View view, CustomViewCallback callback);
    }




}
