/*
 * Holds one shared asynchronous and one shared synchronous loopj HTTP client, both with a 10
 * second timeout, plus request helpers for the app's endpoints. Every URL passes through
 * HttpHelper.toLocal before it is sent. post checks WiFi first: when isWifi is true but
 * isWifiEnabled is false, it shows a toast and sends the handler's failure and finish messages
 * itself instead of making a request. Helpers report results through the static fields
 * requestLinstener and requestDealLinstener, which callers assign before calling. All helpers
 * share these fields, so the listener assigned last receives the callbacks.
 */
package net.renleria.util;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import net.renleria.network.service.HttpHelper;

import net.renleria.biz.AccountBiz;
import net.renleria.common.App;
import net.renleria.db.UserInfo;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.model.AppLeagueInit;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;

public class AsyncHttpUtil {

    /**
     * Shared by every asynchronous helper, so cancelAllWhenLeaveActivity stops the requests of all
     * of them.
     */
    private static AsyncHttpClient mClient = new AsyncHttpClient(); // 实例话对象
    private static SyncHttpClient sync = new SyncHttpClient();

    /**
     * initLabels, getLeagueEntry, addFriend and getSchedleBindRoomId call this listener without a
     * null check, so it must be set before those calls. topMedia checks for null.
     */
    public static RequestLinstener requestLinstener;
    public static RequestDealLinstener requestDealLinstener;

    /**
     * The id argument carries the result text: "" in most helpers, the server message in
     * getLeagueEntry, and "true" or "false" in getSchedleBindRoomId.
     */
    public static interface RequestLinstener {
        public void onSuccess(String id);

        public void onFail(String id);

        public void onFinish();
    }

    /**
     * The extra code is the server status, or 0 when parsing or the transport failed.
     */
    public static interface RequestDealLinstener {
        public void onSuccess(String id);

        public void onFail(String id, int code);

        public void onFinish();
    }

    static {
        mClient.setTimeout(10000); // 设置链接超时
        sync.setTimeout(10000); // 设置链接超时
    }

    /**
     * 离开Activity时取消所有请求
     */
    public static void cancelAllWhenLeaveActivity() {
        // Passing true lets running requests be interrupted. The synchronous client is not
        // affected.
        mClient.cancelAllRequests(true);
    }

    /**
     * Posts with null params.
     */
    public static void post(String url, AsyncHttpResponseHandler res) {
        post(url, null, res);
    }

    public static void post(String url, RequestParams params,
                            AsyncHttpResponseHandler res) {
        if (NetWorkAvaliable.isWifi(App.getInstance().getApplicationContext())
                && !NetWorkAvaliable.isWifiEnabled(App.getInstance().getApplicationContext())) {
            ToastUtil.makeLongText(App.getInstance().getApplicationContext(), "请检查WIFI是否可用");
            // Status 0 with no headers or body. Sending finish as well means callers that chain
            // work in onFinish still continue.
            res.sendFailureMessage(0, null, null, new IllegalStateException("WIFI unavailable"));
            res.sendFinishMessage();
        } else {
            mClient.post(HttpHelper.toLocal(url), params, res);
        }
    }

    /**
     * Same as post but without the WiFi check or toast.
     */
    public static void leaguePost(String url, RequestParams params,
                                  AsyncHttpResponseHandler res) {
        mClient.post(HttpHelper.toLocal(url), params, res);
    }

    public static void syncPost(String url, RequestParams params,
                                AsyncHttpResponseHandler res) {
        // SyncHttpClient runs the request on the calling thread and returns only after the handler
        // has been called.
        sync.post(HttpHelper.toLocal(url), params, res);
    }

    public static void get(String url, RequestParams params,
                           AsyncHttpResponseHandler res) {
        mClient.get(HttpHelper.toLocal(url), params, res);
    }

    /**
     * Text or generic handler; the next overload takes a binary handler for raw bytes.
     */
    public static void get(String uString, AsyncHttpResponseHandler res) {
        mClient.get(HttpHelper.toLocal(uString), res);
    }

    public static void get(String uString, BinaryHttpResponseHandler res) {
        mClient.get(HttpHelper.toLocal(uString), res);
    }


    public static void initLabels() {

        /**
         * 获取用户资料并保存到本地
         */

        RequestParams params = new RequestParams();
        // Requests the profile of the signed-in account.
        params.put("userId", AccountBiz.queryCurrentUserId());
        Urls.wrapRequestWithCode(params);
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        // The message is parsed as UserInfo and saved locally before success is
                        // reported. Any parse or save exception is reported as a failure instead.
                        UserInfo user = JSON.parseObject(data.getMessage(), UserInfo.class);
                        UserBiz.insertOrReplace(user);

                        requestLinstener.onSuccess("");
                    } else {
                        requestLinstener.onFail("");
                    }

                } catch (Exception e) {
                    requestLinstener.onFail("");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                requestLinstener.onFail("");
            }

            @Override
            public void onFinish() {
                // The listener's onFinish follows every success or failure.
                requestLinstener.onFinish();
            }
        };

        AsyncHttpUtil.post("https://www.appserver.example/m/getProfileHead", params, handler);
    }


    public static void topMedia(String leagueId, String mediaId, String mediaType, boolean isTop) {

        RequestParams sps = new RequestParams();
        sps.put("leagueId", leagueId);
        sps.put("mediaId", mediaId);
        sps.put("mediaType", mediaType);
        // The flag is sent as "1" or "0".
        sps.put("isTop", (isTop ? 1 : 0) + "");
        Urls.wrapRequestWithCode(sps);
        // This handler does not override onFinish, so the listener's onFinish is not called for
        // this request.
        AsyncHttpUtil.post("http://www.appserver.example/m/league/media/top", sps, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    if (data.getStatus() == 1 && requestLinstener != null) {
                        requestLinstener.onSuccess("");
                    } else if (requestLinstener != null) {
                        requestLinstener.onFail("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (requestLinstener != null) {
                        requestLinstener.onFail("");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                throwable.printStackTrace();
                if (requestLinstener != null) {
                    requestLinstener.onFail("");
                }
            }

        });
    }

    public static void getLeagueEntry(String leagueId) {
        RequestParams params = new RequestParams();
        params.put("leagueId", leagueId + "");
        Urls.wrapRequestWithCode(params);
        post("http://www.appserver.example/m/league/leagueEntry", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {

                        String message = data.getMessage();

                        // The raw server message is passed on as the success argument.
                        requestLinstener.onSuccess(message);

                    } else {

                        requestLinstener.onFail("");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestLinstener.onFail("");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                throwable.printStackTrace();
                requestLinstener.onFail("");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                requestLinstener.onFinish();

            }
        });
    }

    public static void doDealLeagueMessage(String baseketballMessageId, String dealType) {

        RequestParams params = new RequestParams();
        params.put("basketballMessageId", baseketballMessageId);
        Urls.wrapRequestWithCode(params);
        params.put("dealType", dealType);
        post("http://www.appserver.example/m/message/basketballMessage/deal", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                try {
                    ResponseData data = JSON.parseObject(responseBody.toString(), ResponseData.class);
                    String message = data.getMessage();
                    // Status 1 means success. Otherwise the message, or "" when it is null, is
                    // passed with the status; for example, status 2 with no message gives
                    // onFail("", 2).
                    if (data.getStatus() == 1) {
                        requestDealLinstener.onSuccess(message);
                    } else {
                        requestDealLinstener.onFail(message == null ? "" : message, data.getStatus());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors and transport failures both report code 0.
                    requestDealLinstener.onFail("", 0);

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                throwable.printStackTrace();
                requestDealLinstener.onFail("", 0);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                requestDealLinstener.onFinish();

            }
        });
    }

    public static void initLeague(Long leagueId) {
        RequestParams params = new RequestParams();
        params.put("leagueId", "" + leagueId);
        Urls.wrapRequestWithCode(params);
        // No listener is called here; a parse error or transport failure leaves no trace.
        post("http://www.appserver.example/m/league/init", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {
                        String message = data.getMessage();
                        if (message != null) {

                            AppLeagueInit init = JSON.parseObject(message, AppLeagueInit.class);
                            // The parsed league setup is handed to LeagueBiz.
                            LeagueBiz.initLeague(init);

                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    public static void addFriend(String userId) {
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("userId", userId);
        post("http://www.appserver.example/m/relation/addFriend", params, new TextHttpResponseHandler() {

            @SuppressLint("NewApi")
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {

                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    // Any positive status counts as success here, whereas other helpers require
                    // exactly 1.
                    if (data.getStatus() > 0) {
                        // Updates local friend data keyed by the signed-in account's id before
                        // reporting success.
                        UserBiz.addFriends(Long.valueOf(AccountBiz.queryCurrentUserId()));
                        requestLinstener.onSuccess("");
                    } else {
                        requestLinstener.onFail("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestLinstener.onFail("");
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                // No onFinish override, so the listener's onFinish is not called for addFriend.
                requestLinstener.onFail("");

            }
        });


    }

    public static void uploadLiveMessage(String message, String scheduleId,
                                         String time, String homeTeamScore, String awayTeamScore, String status, String teanName) {

        RequestParams params = new RequestParams();
        params.put("message", message);
        params.put("scheduleId", scheduleId);
        params.put("time", time);
        params.put("homeTeamScore", homeTeamScore);
        params.put("awayTeamScore", awayTeamScore);
        params.put("status", status);
        // A null team name is sent as "".
        params.put("teamName", teanName == null ? "" : teanName);
        Urls.wrapRequestWithCode(params);
        post("http://www.appserver.example/m/liveMessage/create", params,
                new TextHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String content) {
                        // The response is parsed, but no listener is told the result.
                        ResponseData data = JSON.parseObject(content,
                                ResponseData.class);
                        if (data.getStatus() == 1) {
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {

                    }
                });
    }


    /**
     * 获取比赛绑定的RoomId
     */
    public static void getSchedleBindRoomId(String scheduleId) {
        RequestParams params = new RequestParams();
        params.put("scheduleId", scheduleId);
        post("http://www.appserver.example/m/schedule/live/room", params, new TextHttpResponseHandler() {


            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();
                // A transport failure reports onFail("false").
                requestLinstener.onFail("false");

            }

            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                try {
                    ResponseData data = JSON.parseObject(response.toString(),
                            ResponseData.class);
                    if (data.getStatus() == 1) {
                        String roomId = JSON.parseObject(data.getMessage()).getString("roomId");
                        // A missing roomId or "0" counts as not bound and gives onFail("false");
                        // any other value, such as "12", gives onSuccess("true").
                        if (roomId != null && !roomId.equals("0")) {
                            requestLinstener.onSuccess("true");
                        } else {
                            requestLinstener.onFail("false");
                        }
                    } else {
                        requestLinstener.onFail("false");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestLinstener.onFail("false");
                }
            }
        });
    }
}
