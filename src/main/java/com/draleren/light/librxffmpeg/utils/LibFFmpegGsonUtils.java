package com.draleren.light.librxffmpeg.utils;

import com.google.gson.Gson;

/**
 * JSON conversion of the ffmpeg helper: an object to JSON text, and JSON text back to a class.
 */
public class LibFFmpegGsonUtils {

    private static final Gson gson = new Gson();

    public static String getJsonStr(Object object) {
        return gson.toJson(object);
    }

    public static Object getClassByStr(String json, Class<?> cls) {
        return gson.fromJson(json, cls);
    }
}
