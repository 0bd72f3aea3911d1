/*
 * Pairs one schedule player with its statistics and records the schedule and match it belongs to.
 * It also tracks the player's live state code and a display label for that state. setState derives
 * the state through Cache from the schedule id, match id and a player id, then refreshes the
 * label, so state and stateLabel change together.
 */
package net.renleria.schedulelive.model;

import androidx.core.util.Pair;

import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.SchedulePlayer;

public class LivePlayer {

    public Pair<SchedulePlayer, PlayerStatistics> livePlayer;

    public long scheduleId;

    public long matchId;

    /**
     * Holds one of the Contracts values when set through setState.
     */
    public int state;

    public String stateLabel;

    public int type;

    public LivePlayer() {
    }

    public LivePlayer(Pair<SchedulePlayer, PlayerStatistics> livePlayer, long scheduleId, long matchId) {
        this.livePlayer = livePlayer;
        this.scheduleId = scheduleId;
        this.matchId = matchId;

    }

    /**
     * ACTIVE and DELETED share one label, and EXPELLED and RETIRED share another. Any other state
     * value throws IllegalArgumentException, so a Cache result outside 0 to 3 makes setState fail.
     */
    private void updateStateLabel() {
        switch (state) {
            case Contracts.STATE_ACTIVE:
            case Contracts.STATE_DELETED:
                stateLabel = "删除";
                break;
            case Contracts.STATE_EXPELLED:
            case Contracts.STATE_RETIRED:
                stateLabel = "退役";
                break;
            default:
                throw new IllegalArgumentException("not exist state");

        }
    }

    public Pair<SchedulePlayer, PlayerStatistics> getLivePlayer() {
        return livePlayer;
    }

    public void setLivePlayer(Pair<SchedulePlayer, PlayerStatistics> livePlayer) {
        this.livePlayer = livePlayer;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getState() {
        return state;
    }

    /**
     * The argument is a player id, not a state. Cache computes the state from it together with
     * this object's scheduleId and matchId, so both must be set first; matchId has no setter and
     * comes only from the constructor or the public field.
     */
    public void setState(long player_id) {
        this.state = Cache.calculatePlayerState(scheduleId, matchId, player_id);
        updateStateLabel();
    }

    public String getStateLabel() {
        return stateLabel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class Contracts {
        public static final int STATE_ACTIVE = 0;
        public static final int STATE_RETIRED = 1;
        public static final int STATE_DELETED = 2;
        public static final int STATE_EXPELLED = 3;

    }
}
