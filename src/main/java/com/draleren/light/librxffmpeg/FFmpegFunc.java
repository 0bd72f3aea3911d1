/*
 * Wraps RxFFmpegInvoke behind FFmpegFuncApi as a single shared instance kept in a nested holder
 * class. Each editing method builds one ffmpeg command string, splits it on single spaces into an
 * argument array, and makes sure the output file and its parent folders exist. It then either runs
 * the array asynchronously or, for trans, returns it for the caller to run. The asynchronous runs
 * forward finish, cancel and error from the library listener to an optional FFmpegFunCallback,
 * passing outPath on success, while progress is only logged or ignored. getMediaInfo turns the
 * library's semicolon-separated key=value text into FFmpegVideoInfo by building a JSON object and
 * parsing it.
 */
package com.draleren.light.librxffmpeg;

import android.content.Context;
import android.util.Log;

import com.draleren.light.librxffmpeg.bean.FFmpegVideoInfo;
import com.draleren.light.librxffmpeg.utils.LibFFmpegGsonUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FFmpegFunc implements FFmpegFuncApi {

    /**
     * Returns the instance held by SingleHolder, which the JVM creates once when that holder class
     * is first initialized.
     */
    public static FFmpegFunc getInstance() {
        return SingleHolder.mInstance;
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Calls exit on the instance RxFFmpegInvoke.getInstance() returns; init has an empty body, so
     * no setup call is needed before the other methods.
     */
    @Override
    public void release() {
        RxFFmpegInvoke.getInstance().exit();
    }

    @Override
    public FFmpegVideoInfo getMediaInfo(String path) {
        String result = RxFFmpegInvoke.getInstance().getMediaInfo(path);
        // A null result from the library is passed on as null rather than thrown.
        if (result == null) {
            return null;
        }
        // Expects text such as k1=v1;k2=v2; split drops trailing empty strings, so "a=1;" gives
        // one pair, and ";" gives length 0, while an empty string gives one empty element that the
        // '=' check below rejects.
        String[] list = result.split(";");
        if (list.length == 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String s : list) {
            // One piece without '=' makes the whole result null; the first '=' is the split point,
            // so "a=b=c" maps key a to value "b=c".
            int index = s.indexOf("=");
            if (index == -1) {
                return null;
            }
            String key = s.substring(0, index);
            String value = s.substring(index + 1);
            // A repeated key keeps its last value because put overwrites the earlier one.
            map.put(key, value);
        }
        // The HashMap order does not matter because each key becomes a member of the JSON object.
        String json = LibFFmpegGsonUtils.getJsonStr(map);
        FFmpegVideoInfo info = null;
        // A parse failure is only printed and info stays null, so callers get null for every
        // failure path in this method and must check for it.
        try {
            info = (FFmpegVideoInfo) LibFFmpegGsonUtils.getClassByStr(json,
                    FFmpegVideoInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    @Override
    public void addTxt(String videoPath, String picPath, String outPath, FFmpegFunCallback listener) {
        // Creates an empty file at outPath first; with -y in the command, ffmpeg overwrites that
        // existing file instead of prompting.
        File outFile = new File(outPath);
        createFile(outFile, true);
        // Places the picture at 0,0, the top-left corner of the video frame.
        String[] commandArr = executeOverLayVideoFrame(videoPath, picPath, outPath, 0, 0);
        // Returns at once; the callbacks run later, and each checks listener for null, so a caller
        // may pass null.
        RxFFmpegInvoke.getInstance().runCommandAsync(commandArr, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.success(outPath);
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                Log.e("FFmpegFunc addTxt", "onProgress：" + progress);
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.cancel();
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    listener.failed(message);
                }
            }
        });
    }

    /**
     * Unlike the other editing methods, this only prepares the command: it creates the output file
     * and returns the argument array, leaving execution and callbacks to the caller, and paths
     * must hold no spaces because of the split.
     */
    @Override
    public String[] trans(String videoPath, String outPath) {
        //使用快速模式转码
        String command2 = "ffmpeg -y -i " + videoPath + " -c:v libx264 -preset ultrafast " + outPath;
        Log.d("zzz","cmd="+command2);
        File targetFile = new File(outPath);
        createFile(targetFile, true);
        return command2.split(" ");
    }

    @Override
    public void compress(String videoPath, String outPath, FFmpegFunCallback listener) {
        // Re-encodes with libx264 at 30 frames per second and the superfast preset, with -b
        // setting a target bitrate of 2097k.
        String command2 = "ffmpeg -y -i " + videoPath + " -b 2097k -r 30 -vcodec libx264 -preset superfast " + outPath;
        File targetFile = new File(outPath);
        createFile(targetFile, true);
        String[] commandArr = command2.split(" ");
        RxFFmpegInvoke.getInstance().runCommandAsync(commandArr, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                Log.e("zzz", "压缩完成: =" + outPath);
                if (listener != null) {
                    listener.success(outPath);
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                Log.d("zzz", "压缩onProgress: progress=" + progress + ", progressTime=" + progressTime);
            }

            @Override
            public void onCancel() {
                Log.d("zzz", "压缩onCancel");
                if (listener != null) {
                    listener.cancel();
                }
            }

            @Override
            public void onError(String message) {
                Log.d("zzz", "压缩出错: =" + message);
                if (listener != null) {
                    listener.failed(message);
                }
            }
        });
    }

    @Override
    public void crop(String videoPath, String crop_Start, String crop_End, String outPath,
                     FFmpegFunCallback listener) {
        // -ss before -i seeks the input to crop_Start, and -t treats crop_End as a length, not an
        // end time, so "5" and "10" give seconds 5 to 15; -codec copy keeps the streams without
        // re-encoding.
        String desCommond = "ffmpeg -y -ss " + crop_Start + " -t " + crop_End + " -i " + videoPath + " -codec copy " + outPath;
        File targetFile = new File(outPath);
        createFile(targetFile, true);
        String[] commandArr = desCommond.split(" ");
        RxFFmpegInvoke.getInstance().runCommandAsync(commandArr, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.success(outPath);
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {

            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.cancel();
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    listener.failed(message);
                }
            }
        });
    }

    @Override
    public void joint(String videoTxtPath, String outPath, FFmpegFunCallback listener) {
        // Uses the concat demuxer on the list file; -safe 0 lets the list hold absolute paths, and
        // -c copy joins without re-encoding, so the inputs need matching stream formats.
        String jointCommand = "ffmpeg -y -f concat -safe 0 -i " + videoTxtPath + " -c copy " + outPath;
        Log.d("zzz", "joint cmd: " + jointCommand);
        File targetFile = new File(outPath);
        createFile(targetFile, true);
        String[] commandArr = jointCommand.split(" ");
        RxFFmpegInvoke.getInstance().runCommandAsync(commandArr, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                Log.d("zzz", "拼接onFinish");
                if (listener != null) {
                    listener.success(outPath);
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                Log.d("zzz", "拼接onProgress: progress=" + progress + ", progressTime=" + progressTime);
            }

            @Override
            public void onCancel() {
                Log.d("zzz", "拼接onCancel");
                if (listener != null) {
                    listener.cancel();
                }
            }

            @Override
            public void onError(String message) {
                Log.d("zzz", "拼接onError=" + message);
                if (listener != null) {
                    listener.failed(message);
                }
            }
        });
    }

    /**
     * 指定位置叠加视频帧  叠加图片 png 格式支持透明图片
     *
     * @param videoFile        视频文件路径
     * @param pictureFile      图片路径
     * @param saveFile         保存路径
     * @param xPosition        叠加的位置x
     * @param yPosition        叠加的位置y
     * @return FFmpeg命令参数
     */
    public String[] executeOverLayVideoFrame(final String videoFile,
                                             final String pictureFile,
                                             final String saveFile,
                                             final int xPosition,
                                             final int yPosition) {
        // The video is input 0 and the picture is input 1, so overlay draws the picture on top of
        // the video at x:y; -threads 2 limits ffmpeg to two threads.
        String cmdS = "ffmpeg -y -threads 2 -i " + videoFile + " -i " + pictureFile + " -filter_complex " +
                String.format(Locale.getDefault(), "overlay=%d:%d", xPosition, yPosition) + " -preset superfast " + saveFile;
        return cmdS.split(" ");
    }

    /**
     * Keeps the shared FFmpegFunc; its private constructor means no holder objects are made, and
     * the static field is built during class initialization.
     */
    public static final class SingleHolder {
        private static final FFmpegFunc mInstance = new FFmpegFunc();

        private SingleHolder() {

        }
    }

    /**
     * Returns at once if the path exists, whatever its type; otherwise it first creates missing
     * parent folders by calling itself with isFile false, then makes an empty file or a folder,
     * and failures are only printed or ignored, so a later ffmpeg write can still fail.
     */
    public static void createFile(File file, boolean isFile) {
        if (file.exists()) {
            return;
        } else {
            if (!file.getParentFile().exists()) {
                createFile(file.getParentFile(), false);
            }
            if (isFile) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                file.mkdir();
            }
        }
    }
}
