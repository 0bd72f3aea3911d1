/*
 * Serializable request carrying a match id and three integer options for video, recording and
 * broadcast, all given at once to the only constructor.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class GameStartParam implements Serializable
{
    /**
     * Every field is boxed, so any of them may be null; unboxing one into an int or long without a
     * check throws NullPointerException.
     */
    private Long matchId;

    private Integer videoModel;

    private Integer recordModel;

    private Integer broadcast;

    /**
     * Parameter order is match id, video, record, broadcast; swapping the three Integer arguments
     * still compiles.
     */
    public GameStartParam(Long matchId, Integer videoModel, Integer recordModel, Integer broadcast) {
        this.matchId = matchId;
        this.videoModel = videoModel;
        this.recordModel = recordModel;
        this.broadcast = broadcast;
    }

    public Integer getBroadcast() {
        return broadcast;
    }

    public Long getMatchId() {
        return matchId;
    }

    public Integer getRecordModel() {
        return recordModel;
    }

    public Integer getVideoModel() {
        return videoModel;
    }

    public void setBroadcast(Integer broadcast) {
        this.broadcast = broadcast;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public void setRecordModel(Integer recordModel) {
        this.recordModel = recordModel;
    }

    public void setVideoModel(Integer videoModel) {
        this.videoModel = videoModel;
    }
}
