/*
 * Fetches one league from the server on a background thread and saves it locally. run posts the
 * league id through AsyncHttpUtil, whose callbacks arrive later, so run can return before any
 * reply. On a status-1 reply, the first element of the message array becomes a League, which
 * updateLeagues writes to storage. Only a failed request notifies the handler, with what set to
 * 0x3E9.
 */
package net.renleria.thread;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.League;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;

public class SyncLeagueThread extends Thread {

    private Handler handler;
    private String leagueId;

    /**
     * The second argument is kept as the league id and sent as the leagueId request parameter.
     */
    public SyncLeagueThread(Handler handler,String responseString) {
        this.handler = handler;
        this.leagueId = responseString;
    }

    public void run() {
        super.run();
        try {
            final RequestParams requestParams = new RequestParams();
            requestParams.put("leagueId", leagueId);
            Urls.wrapRequestWithCode(requestParams);
            AsyncHttpUtil.post("https://www.sports-club.example/m/league", requestParams, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    try {
                        net.renleria.live.model.ResponseData baseBean = JSON
                                .parseObject(s.toString(),
                                        net.renleria.live.model.ResponseData.class);
                        if (baseBean.getStatus() == 1) {
                            String strSuc = baseBean.getMessage();
                            if (strSuc != null) {
                                // Only the first array element is used. An empty array, non-array
                                // text or any other parse error falls into the empty catch, so
                                // nothing is stored and the handler is not told.
                                League league = JSON.parseObject(JSON.parseArray(strSuc).get(0).toString(), League.class);
                                // The update time is the device clock when the reply is parsed, in
                                // milliseconds.
                                league.setUpdateTime(System.currentTimeMillis());
                                updateLeagues(league);
                            }
                        }
                    }catch (Exception e){
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    Message message = handler.obtainMessage();
                    message.what = 0x3E9;
                    handler.sendMessage(message);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void updateLeagues(League league) {
       League league1 = LeagueBiz.queryLeagueById(league.getLeagueId());
        // This keeps the stored init flag. If a row with this id exists and is marked initialised,
        // the new copy stays initialised; a missing row or a false flag gives false.
        // insertOrReplace then overwrites the whole row.
        if (league1 != null && league1.getIsInit()) {
            league.setIsInit(true);
        }else{
            league.setIsInit(false);
        }
        LeagueBiz.insertOrReplace(league);
    }
}
