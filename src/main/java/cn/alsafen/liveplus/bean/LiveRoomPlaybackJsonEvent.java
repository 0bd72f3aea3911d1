/*
 * Carries one string, replay, which the constructor stores in a public, non-final field that
 * callers may still overwrite.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class LiveRoomPlaybackJsonEvent implements Serializable {

    public String replay;

    public LiveRoomPlaybackJsonEvent(String replay) {
        this.replay = replay;
    }
}
