/*
 * Holds one shared default Gson, created once at class load.
 */
package cn.alsafen.liveplus.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {
    public static Gson gson=new GsonBuilder().create();

    public static Gson getGson() {
        return gson;
    }
}
