/*
 * Serializable event bundling what is needed to show a live match: match id, path and scene
 * strings, model and broadcast settings, state, name, time, locale and two integer limits. The two
 * constructors fill different subsets of these fields, and the rest keep their defaults until a
 * setter runs. toString prints every field, including those a given constructor left empty.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class JumpBallLiveEvent implements Serializable {
    private long matchId;
    private String path;
    private String scene;
    private String gameId;
    private String shareMemberId;//分享人id


    private String recordModel;

    private String videoModel;

    /**
     * Primitive int, so it reads 0 when the first constructor is used.
     */
    private int matchState;
    private String matchName;
    private String broadcast;
    private String time;
    private String locale;

    /**
     * bitrateLimit and fileSizeLimit are primitive ints, so an event built by the second
     * constructor reports 0 for both rather than null.
     */
    private int bitrateLimit;

    private int fileSizeLimit;

    /**
     * The argument order puts videoModel second, before path and scene, unlike the field order.
     * This form leaves matchState at 0 and matchName, broadcast, time and locale null; e.g. new
     * JumpBallLiveEvent(7, "v", "p", "s", "g", "m", "r", 800, 50) yields matchState 0, locale null
     * and bitrateLimit 800.
     */
    public JumpBallLiveEvent(long matchId, String videoModel, String path, String scene, String gameId, String shareMemberId, String recordModel, int bitrateLimit, int fileSizeLimit) {
        this.matchId = matchId;
        this.videoModel = videoModel;
        this.path = path;
        this.scene = scene;
        this.gameId = gameId;
        this.shareMemberId = shareMemberId;
        this.recordModel = recordModel;
        this.bitrateLimit = bitrateLimit;
        this.fileSizeLimit = fileSizeLimit;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so null fields print as the text null; this is the only
        // override, so equals and hashCode stay identity-based from Object.
        return "JumpBallLiveEvent{" +
                "matchId=" + matchId +
                ", path='" + path + '\'' +
                ", scene='" + scene + '\'' +
                ", gameId='" + gameId + '\'' +
                ", shareMemberId='" + shareMemberId + '\'' +
                ", recordModel='" + recordModel + '\'' +
                ", videoModel='" + videoModel + '\'' +
                ", matchState=" + matchState +
                ", matchName='" + matchName + '\'' +
                ", broadcast='" + broadcast + '\'' +
                ", time='" + time + '\'' +
                ", locale='" + locale + '\'' +
                ", bitrateLimit='" + bitrateLimit + '\'' +
                ", fileSizeLimit='" + fileSizeLimit + '\'' +
                '}';
    }

    /**
     * Same videoModel-second order as the other constructor, but recordModel follows scene
     * directly. This form leaves gameId and shareMemberId null and both limits at 0, so a consumer
     * cannot distinguish an unset limit from a limit of 0.
     */
    public JumpBallLiveEvent(long matchId, String videoModel, String path, String scene,  String recordModel, int matchState, String matchName, String broadcast, String time, String locale) {
        this.matchId = matchId;
        this.videoModel = videoModel;
        this.path = path;
        this.scene = scene;
        this.recordModel = recordModel;
        this.matchState = matchState;
        this.matchName = matchName;
        this.broadcast = broadcast;
        this.time = time;
        this.locale = locale;
    }


    public int getBitrateLimit() {
        return bitrateLimit;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public int getFileSizeLimit() {
        return fileSizeLimit;
    }

    public String getGameId() {
        return gameId;
    }

    public String getLocale() {
        return locale;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getMatchName() {
        return matchName;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getPath() {
        return path;
    }

    public String getRecordModel() {
        return recordModel;
    }

    public String getScene() {
        return scene;
    }

    public String getShareMemberId() {
        return shareMemberId;
    }

    public String getTime() {
        return time;
    }

    public String getVideoModel() {
        return videoModel;
    }

    public void setBitrateLimit(int bitrateLimit) {
        this.bitrateLimit = bitrateLimit;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setFileSizeLimit(int fileSizeLimit) {
        this.fileSizeLimit = fileSizeLimit;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRecordModel(String recordModel) {
        this.recordModel = recordModel;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setShareMemberId(String shareMemberId) {
        this.shareMemberId = shareMemberId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVideoModel(String videoModel) {
        this.videoModel = videoModel;
    }
}
