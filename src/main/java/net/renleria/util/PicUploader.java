/*
 * Uploads an image file to a server endpoint chosen by logo kind as a multipart POST and reports
 * the outcome through a listener. Each static factory builds an instance with its own
 * AsyncHttpClient, picks the endpoint through getAPI, passes fresh RequestParams through
 * Urls.wrapRequestWithCode, and adds any id field plus the file. If the file is missing, the
 * params are left null. Callers then set a listener and call upload, which maps the reply, a
 * ResponseData envelope whose status 1 means success and whose message holds a JSON
 * PicUploadResult, to the listener's callbacks.
 */
package net.renleria.util;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;

import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.model.PicUploadResult;

public class PicUploader {

    private AsyncHttpClient c;
    /**
     * Null marks a factory that could not attach its file; upload then reports failure without
     * sending anything.
     */
    private RequestParams p;
    private PicUploadListener listener;
    private Category category;
    private String API;
    private File file;
    private Long id;

    private PicUploader() {
        this.c = new AsyncHttpClient();
        // The timeout is in milliseconds, 10 seconds here.
        this.c.setTimeout(10000);
    }

    /**
     * Sends the league id as a string in "leagueId" and the image in the "backImage" field.
     */
    public static PicUploader forLeagueBackLogo(Long leagueId, File logo) {
        PicUploader u = new PicUploader();
        u.API = u.getAPI(Category.LeagueBackLogo);
        u.category = Category.LeagueBackLogo;
        u.p = new RequestParams();
        Urls.wrapRequestWithCode(u.p);
        u.p.put("leagueId", leagueId + "");
        try {
            // RequestParams.put with a File throws FileNotFoundException when the file does not
            // exist.
            u.p.put("backImage", logo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A null p is what upload checks to report onFail and onFinish right away.
            u.p = null;
        }
        return u;
    }
    /**
     * This overload takes a league id and uses Category.League, while forLeagueLogo(File) sends no
     * id and uses Category.LeagueLogo, a different endpoint.
     */
    public static PicUploader forLeagueLogo(Long leagueId, File logo) {
        PicUploader u = new PicUploader();
        u.API = u.getAPI(Category.League);
        u.category = Category.League;
        u.p = new RequestParams();
        Urls.wrapRequestWithCode(u.p);
        u.p.put("leagueId", leagueId + "");
        try {
            u.p.put("logo", logo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            u.p = null;
        }
        return u;
    }

    /**
     * Sends the season team id as a string in "seasonTeamId" and the image in "logo".
     */
    public static PicUploader forSeasonTeamLogo(Long seasonTeamId, File logo) {
        PicUploader u = new PicUploader();
        u.API = u.getAPI(Category.SeasonTeamLogo);
        u.category = Category.SeasonTeamLogo;
        u.p = new RequestParams();
        Urls.wrapRequestWithCode(u.p);
        u.p.put("seasonTeamId", seasonTeamId + "");
        try {
            u.p.put("logo", logo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            u.p = null;
        }
        return u;
    }

    /**
     * Sends only the image, with no id field.
     */
    public static PicUploader forTeamLogo(File logo) {
        PicUploader u = new PicUploader();
        u.API = u.getAPI(Category.TeamLogo);
        u.category = Category.TeamLogo;
        u.p = new RequestParams();
        Urls.wrapRequestWithCode(u.p);
        try {
            u.p.put("logo", logo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            u.p = null;
        }
        return u;
    }

    public static PicUploader forLeagueLogo(File logo) {
        PicUploader u = new PicUploader();
        u.API = u.getAPI(Category.LeagueLogo);
        u.category = Category.LeagueLogo;
        u.p = new RequestParams();
        Urls.wrapRequestWithCode(u.p);
        try {
            u.p.put("logo", logo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            u.p = null;
        }
        return u;
    }

    /**
     * The file comes first here and the team id second; the id is sent as "tid".
     */
    public static PicUploader forUpdateTeamLogo(File logo,String teamId) {
        PicUploader u = new PicUploader();
        u.API = u.getAPI(Category.UpdateTeamLogo);
        u.category = Category.UpdateTeamLogo;
        u.p = new RequestParams();
        Urls.wrapRequestWithCode(u.p);
        u.p.put("tid",teamId);
        try {
            u.p.put("logo", logo);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            u.p = null;
        }
        return u;
    }

    /**
     * Calls onUploading first in every case. A listener is optional: without one, the request
     * still runs but nobody is told the result.
     */
    public void upload() {
        if (listener != null) listener.onUploading();
        if (p == null) {
            if (listener != null) {
                listener.onFail();
                listener.onFinish();
            }
            return;
        }

        // The handler's callbacks fire asynchronously, after upload has returned.
        c.post(API, p, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseData rd;
                try {
                    // Any RuntimeException from parsing is turned into a null rd, so a malformed
                    // body ends in onFail rather than an exception.
                    rd = JSON.parseObject(responseString, ResponseData.class);
                } catch (RuntimeException e) {
                    rd = null;
                }
                if (rd != null && rd.getStatus() == 1) {
                    // The envelope's message is itself a JSON string and is parsed a second time
                    // into the upload result.
                    PicUploadResult r = JSON.parseObject(rd.getMessage(), PicUploadResult.class);
                    if (listener != null) listener.onSuccess(category, r);
                } else {
                    if (listener != null) listener.onFail();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (listener != null) listener.onBadNetwork();
            }

            @Override
            public void onFinish() {
                // Runs after either onSuccess or onFailure, so the listener's onFinish comes last.
                super.onFinish();
                if (listener != null) listener.onFinish();
            }
        });
    }
    
    /**
     * Maps each Category to its endpoint; User, ScheduleEngine and SeasonTeamPlayer get an empty
     * string, and none of the factories here uses them.
     */
    private String getAPI(Category category){
        String res = "";
        switch (category){
            case League:
                res = "http://api.sportsapp.example/m/uploadLeagueLogo";
                break;
            case LeagueBackLogo:
                res = "http://api.sportsapp.example/m/league/uploadBackImage";
                break;
            case LeagueLogo:
                res = "http://api.sportsapp.example/m/league/uploadLogo";
                break;
            case User:
                res = "";
                break;
            case ScheduleEngine:
                res = "";
                break;
            case SeasonTeamLogo:
                res = "http://api.sportsapp.example/m/uploadSeasonTeamLogo";
                break;
            case SeasonTeamPlayer:
                res = "";
                break;
            case TeamLogo:
                res = "http://api.sportsapp.example/m/team/uploadLogo";
                break;
            case UpdateTeamLogo:
                res = "http://api.sportsapp.example/m/team/updateLogo";
                break;
        }
        return res;
    }

    public void setPicUploadListener(PicUploadListener l) {
        // Rejects null with IllegalArgumentException, so once a listener is set it cannot be
        // cleared; it must be set before upload to receive onUploading.
        if (l == null) {
            throw new IllegalArgumentException("Non-null PicUploadListener is required while invoking listener setter.");
        }
        this.listener = l;
    }

    /**
     * Callback order in upload: onUploading, then onSuccess, onFail or onBadNetwork, then
     * onFinish.
     */
    public interface PicUploadListener {
        void onUploading();

        void onSuccess(Category c, PicUploadResult r);

        void onFail();

        void onBadNetwork();

        void onFinish();
    }

    public enum Category {
        User, SeasonTeamPlayer, League, ScheduleEngine, SeasonTeamLogo, TeamLogo,UpdateTeamLogo,LeagueLogo,LeagueBackLogo
    }
}
