/*
 * Payload for a ConsumeParam support order, with public fields and no accessors. Its three
 * constructors fill different subsets of the fields and leave the rest null.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

public class SupportParam implements Serializable{

    /**
     * studioId : 直播间id
     * leagueId : 联盟id
     * playerUserIds : 球员id
     * teamPlayerIds : 队员id
     * productId : 赠送奥币礼物id
     * scheduleId : 赛程id
     * sourcePlatform ：来源
     */

    public SupportParam(String studioId, String playerUserIds, String teamPlayerIds,
                        int productId, String scheduleId, int sourcePlatform, String teamId) {
        // Leaves leagueId and hostUser null.
        this.studioId = studioId;
        this.playerUserIds = playerUserIds;
        this.teamPlayerIds = teamPlayerIds;
        this.productId = productId;
        this.scheduleId = scheduleId;
        this.sourcePlatform = sourcePlatform;
        this.teamId = teamId;
    }

    public SupportParam(String studioId, String leagueId,
                        int productId, int sourcePlatform) {
        // Leaves playerUserIds, teamPlayerIds, scheduleId, teamId and hostUser null.
        this.studioId = studioId;
        this.leagueId = leagueId;
        this.productId = productId;
        this.sourcePlatform = sourcePlatform;
    }

    public SupportParam(String studioId, String hostUser,
                        int productId, String scheduleId, int sourcePlatform , boolean isScheduleSupport) {
        // Sets hostUser instead of team or league fields, leaving leagueId, playerUserIds,
        // teamPlayerIds and teamId null.
        this.studioId = studioId;
        this.hostUser = hostUser;
        this.productId = productId;
        this.scheduleId = scheduleId;
        this.sourcePlatform = sourcePlatform;
    }

    public String studioId;
    public String leagueId;
    public String playerUserIds;
    public String teamPlayerIds;
    /**
     * productId and sourcePlatform are ints set by all three constructors.
     */
    public int productId;
    /**
     * The schedule id is a String here, while BuyScheduleLiveParam and BuyScheduleReplayParam use
     * int.
     */
    public String scheduleId;
    public int sourcePlatform;
    public String teamId;
    public String hostUser;
}
