package net.renleria.util;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import net.renleria.biz.AccountBiz;
import net.renleria.network.service.HttpHelper;

/**
 * Form posts to the legacy m/ API over OkHttp. The reply text goes to the one listener set in
 * requestDealLinstener (the last screen to set it), on the main thread.
 */
public class OkHttpUtlis {

    public interface RequestDealLinstener {
        void onSuccess(String context);

        /** The server answered with an HTTP error status. */
        default void onFail(String context, int status) {
        }

        default void onFail(String context) {
        }

        /** The request did not reach the server. */
        default void onNetWorkErro() {
        }

        /** Called last, after success or failure. */
        default void onFinish() {
        }
    }

    /** The screen that made the last request. */
    public static Context context;

    public static RequestDealLinstener requestDealLinstener;

    private static OkHttpClient client() {
        return HttpHelper.getClient();
    }

    public static void normalPost(String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    body.add(e.getKey(), e.getValue());
                }
            }
        }
        client().newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainThreadPostUtils.post(() -> {
                    if (requestDealLinstener != null) {
                        requestDealLinstener.onNetWorkErro();
                        requestDealLinstener.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String text = response.body() == null ? "" : response.body().string();
                MainThreadPostUtils.post(() -> {
                    if (requestDealLinstener != null) {
                        if (response.isSuccessful()) {
                            requestDealLinstener.onSuccess(text);
                        } else {
                            requestDealLinstener.onFail(text, response.code());
                        }
                        requestDealLinstener.onFinish();
                    }
                });
            }
        });
    }

    /** Fetches the current user's profile; the reply goes to requestDealLinstener. */
    public static void initLabels() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AccountBiz.queryCurrentUserId());
        params.put("code", AccountBiz.queryCurrentCode());
        normalPost("https://www.appserver.example/m/getProfileHead", params);
    }

    /** Gives up the current user's management of a team; the reply goes to requestDealLinstener. */
    public static void deleMyTeam(String teamId) {
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("code", AccountBiz.queryCurrentCode());
        normalPost("https://gatewayapi.example/official/m/team/admin/deleteMyself", params);
    }

    /** Gives up the current user's management of a league; the reply goes to requestDealLinstener. */
    public static void deleMyLeague(String leagueId) {
        Map<String, String> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("code", AccountBiz.queryCurrentCode());
        normalPost("https://gateway.example/official/m/admin/leagueAdmin/deleteMyself", params);
    }
}
