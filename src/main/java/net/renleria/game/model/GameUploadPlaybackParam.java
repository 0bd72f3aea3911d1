/*
 * Serializable request pairing a match id with a file id string and an integer named newVersion.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class GameUploadPlaybackParam implements Serializable
{
    private long matchId;
    private String fileId;
    private int newVersion;

    public GameUploadPlaybackParam(long matchId, String fileId) {
        this.matchId = matchId;
        this.fileId = fileId;
        // Every instance starts with newVersion 1; only an explicit call such as setNewVersion(0)
        // changes it.
        this.newVersion = 1;
    }

    public String getFileId() {
        return fileId;
    }

    public long getMatchId() {
        return matchId;
    }

    public int getNewVersion() {
        return newVersion;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
    }

}
