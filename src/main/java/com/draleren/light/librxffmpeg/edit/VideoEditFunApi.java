package com.draleren.light.librxffmpeg.edit;

import android.app.Activity;
import android.content.Context;

import com.draleren.light.librxffmpeg.edit.listener.VideoEditFunCallback;
import com.draleren.light.librxffmpeg.edit.listener.VideoEditFunPicCallback;

/**
 * The two snapVideo overloads differ only by int versus long. An int argument selects the
 * thumbnail-count version, so an interval must be passed as a long, for example 500L.
 */
public interface VideoEditFunApi {

    /**
     * 初始化
     * @param context Context
     */
    void init(Context context);

    /**
     * 设置监听
     * @param callback VideoEditFunCallback回调接口
     */
    void setOnFunCallback(VideoEditFunCallback callback);

    /**
     * 移除监听
     * @param callback VideoEditFunCallback回调接口
     */
    void removeFunCallback(VideoEditFunCallback callback);

    /**
     * 设置默认图片加载监听
     * @param callback VideoEditFunPicCallback回调接口
     */
    void setOnPicCallback(VideoEditFunPicCallback callback);

    /**
     * 移除默认图片加载监听
     * @param callback VideoEditFunPicCallback回调接口
     */
    void removePicCallback(VideoEditFunPicCallback callback);

    /**
     * 文字编辑
     * @param context Activity
     * @param pathPre 原始文件路径
     */
    void addText(Activity context, String pathPre);

    /**
     * 截取视频
     * @param context Activity
     * @param pathPre 原始文件路径
     */
    void cropVideo(Activity context, String pathPre);

    /**
     * 切割视频,生成图片缩略图(指定数量)
     * @param context Activity
     * @param pathPre 原始文件路径
     * @param opts 缩略图数量
     */
    void snapVideo(Activity context, String pathPre, int opts);

    /**
     * 切割视频,生成图片缩略图(间隔时间)
     * @param context Activity
     * @param path 原始文件路径
     * @param intervalPic 间隔时间
     */
    void snapVideo(Activity context, String path, long intervalPic);

}
