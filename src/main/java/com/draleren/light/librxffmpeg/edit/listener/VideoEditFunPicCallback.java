package com.draleren.light.librxffmpeg.edit.listener;

import android.widget.ImageView;

/**
 * <p>描述： 视频编辑的默认图片加载接口</p>
 */
public interface VideoEditFunPicCallback {
    //切割出来的图片(网络图片等)
    void loadImage(String path, ImageView imgKey);
    //资源文件图片
    void loadImage(int resImg, ImageView imgKey);
}
