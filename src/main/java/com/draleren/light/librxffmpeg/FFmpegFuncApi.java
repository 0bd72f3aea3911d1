package com.draleren.light.librxffmpeg;

import android.content.Context;

import com.draleren.light.librxffmpeg.bean.FFmpegVideoInfo;

import java.io.Serializable;

/**
 * Every operation except getMediaInfo and trans reports through FFmpegFunCallback; a null listener
 * is allowed and simply gets no calls.
 */
public interface FFmpegFuncApi extends Serializable {

    void init(Context context);

    void release();

    /**
     * 获取媒体信息
     *
     * @param videoPath
     */
    FFmpegVideoInfo getMediaInfo(String videoPath);

    /**
     * 视频添加水印
     *
     * @param videoPath 输入视频的地址
     * @param picPath   水印图片的地址
     * @param outPath   合成后输出视频的地址
     */
    void addTxt(String videoPath, String picPath, String outPath, FFmpegFunCallback listener);

    /**
     * Returns ffmpeg arguments for a fast libx264 transcode without running them; the output file
     * is already created on return.
     */
    String[] trans(String videoPath, String outPath);

    /**
     * 视频压缩
     *
     * @param videoPath
     */
    void compress(String videoPath, String outPath, FFmpegFunCallback listener);

    /**
     * 视频截取
     *
     * @param videoPath  获取原视频的路径
     * @param crop_Start 开始截取的时间
     * @param crop_End   截取的时长
     * @param outPath    截取处理后的视频路径
     * @param listener
     */
    void crop(String videoPath, String crop_Start, String crop_End, String outPath,
              FFmpegFunCallback listener);

    /**
     * 视频拼接
     *      text file contains something like this:
     *      file '/path/to/file1'
     *      file '/path/to/file2'
     *      file '/path/to/file3'
     */
    void joint(String videoTxtPath, String outPath, FFmpegFunCallback listener);
}
