/*
 * Process-wide singleton that keeps the application context, passes it to FFmpegFunc during init,
 * and relays outcomes to registered listeners. One list holds listeners for errors and edit
 * results, and the other holds listeners that load images into views. The notify methods walk
 * these lists. init must run before any path check, because checkPathAndPermission uses the stored
 * context for its permission queries.
 */
package com.draleren.light.librxffmpeg.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.draleren.light.librxffmpeg.FFmpegFunc;
import com.draleren.light.librxffmpeg.edit.listener.VideoEditFunCallback;
import com.draleren.light.librxffmpeg.edit.listener.VideoEditFunPicCallback;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>描述：视频编辑类 </p>
 * 1.视频剪切
 * 2.视频加文字水印
 * 3.视频抽帧成图片
 */
public class VideoEditFun implements VideoEditFunApi {

    private Context context;
    /**
     * Copy-on-write lets listeners be added or removed while a notify loop runs, since each loop
     * iterates the snapshot taken when it began. Duplicates are kept, so a listener added twice is
     * called twice.
     */
    private CopyOnWriteArrayList<VideoEditFunCallback> callbacksList = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<VideoEditFunPicCallback> picCallbackList = new CopyOnWriteArrayList<>();

    public static final class SingleHolder {
        /**
         * The holder idiom creates the instance on the first getInstance call, during class
         * initialization, which the JVM runs once.
         */
        private static final VideoEditFun mInstance = new VideoEditFun();

        private SingleHolder() {}
    }

    public static VideoEditFun getInstance() {
        return SingleHolder.mInstance;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void init(Context context) {
        // The application context is kept instead of the one passed in, so the long-lived
        // singleton never holds an Activity.
        this.context = context.getApplicationContext();
        FFmpegFunc.getInstance().init(this.context);
    }

    @Override
    public void setOnFunCallback(VideoEditFunCallback callback) {
        callbacksList.add(callback);
    }

    @Override
    public void removeFunCallback(VideoEditFunCallback callback) {
        callbacksList.remove(callback);
    }

    @Override
    public void setOnPicCallback(VideoEditFunPicCallback callback) {
        picCallbackList.add(callback);
    }

    @Override
    public void removePicCallback(VideoEditFunPicCallback callback) {
        picCallbackList.remove(callback);
    }

    public void notifyError(String str) {
        for (VideoEditFunCallback callback : callbacksList) {
            if (callback != null) {
                callback.error(str);
            }
        }
    }

    public void notifyCropResult(String fileCrop) {
        for (VideoEditFunCallback callback : callbacksList) {
            if (callback != null) {
                callback.cropPath(fileCrop);
            }
        }
    }

    public void notifyAddTextResult(String fileAddTxt) {
        for (VideoEditFunCallback callback : callbacksList) {
            if (callback != null) {
                callback.addTxt(fileAddTxt);
            }
        }
    }

    public void notifyPic(String picPath, ImageView imageView){
        for (VideoEditFunPicCallback callback : picCallbackList) {
            // A null view skips every listener. The scale type is set before each listener loads
            // into the view.
            if(callback != null && imageView != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                callback.loadImage(picPath, imageView);
            }
        }
    }

    /**
     * Returns true only on API 21 or higher, with a non-empty path to an existing file and both
     * storage permissions granted.
     */
    private boolean checkPathAndPermission(String path){
        try {
            if(Build.VERSION.SDK_INT < 21){
                notifyError("system not support"); return false;
            }
            // A null or empty path fails without notifying anyone.
            if(TextUtils.isEmpty(path)) return false;
            File filePre = new File(path);
            if(!filePre.exists()){
                notifyError("file no exist"); return false;
            }
            // If init has not run, context is null and this call throws. The catch below returns
            // false and sends no error message.
            int hasWritePermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if(hasWritePermission != PackageManager.PERMISSION_GRANTED
                                    || hasReadPermission != PackageManager.PERMISSION_GRANTED ){
                notifyError("please grant write/read permission"); return false;
            }
            return true;
        } catch (Exception e){
            return false;
        }
    }

    //视频加文字
    @Override
    public void addText(Activity activity, String path) {
        if(!checkPathAndPermission(path)) return;

    }

    //按指定数量切割视频、生成缩略图
    @Override
    public void snapVideo(Activity activity, String path, int opts) {

    }

    //剪切视频
    @Override
    public void cropVideo(Activity activity, String path) {
        if(!checkPathAndPermission(path)) return;

    }

    //按间隔时间切割视频、生成缩略图
    @Override
    public void snapVideo(Activity activity, String path, long ms) {

    }

}
