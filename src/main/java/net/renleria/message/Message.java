/*
 * Serializable message record carrying a title, body, creation time, read flag and handle result,
 * plus ids of related records such as league, season, team, schedule, studio, mini match, sender
 * and sub-order. Three methods, agree, reject and cancel, pass this message's messageId to the
 * MessageApi singleton and return its Observable<Nothing>. The id should therefore be set before
 * any of them is called, since a null id is passed through unchanged. The nested MessageCode class
 * only holds int constants. toString builds a one-line summary that leaves out optional ids that
 * are null.
 */
package net.renleria.message;

import java.io.Serializable;

import net.renleria.network.response.Nothing;

import app.common.api.service.MessageApi;

import rx.Observable;


public class Message implements Serializable{

    /**
     * Integer, so it stays null until set; agree, reject and cancel send it as it is, null
     * included.
     */
    private Integer messageId;

    private int actionId;

    private int actionType;

    private String title;

    private String body;

    private String createTime;

    /**
     * Exposed as isRead()/setRead(), so the property name seen through the accessors is "read",
     * not "isRead".
     */
    private boolean isRead;

    private int handleResult;

    private Integer miniMatchId;

    /**
     * Read and written through getAudienceRole/setAudienceRole, so the property visible through
     * the accessors is "audienceRole" rather than the field's own name.
     */
    private int audienceRoleType;

    private Long fromUserId;

    /**
     * Unlike the other ids, this is a primitive long, so an unset studio id reads as 0 rather than
     * null. toString never prints it.
     */
    private long studioId;

    private Long scheduleId;

    private Long leagueId;

    private Long seasonId;

    private Long teamId;

    private  Long seasonTeamId;

    private String userAppealId;

    private Integer miniMatchTeamId;

    private Long leagueApplyTeamId;


    private  Integer subOrderId;


    /**
     * The headPath field is declared further down the class; Java allows a method to use a field
     * declared after it.
     */
    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    private String headPath;


    /**
     * Several constants here share a value (CODE_LOWER_A, CODE_LOWER_C, CODE_U and CODE_Q are all
     * 1; CODE_LOWER_B, CODE_LOWER_E, CODE_V and CODE_R are all 2). A comparison cannot tell such
     * constants apart, and two of them cannot both be case labels in one switch, because duplicate
     * case labels do not compile.
     */
    public static class MessageCode {

        public static final int CODE_A = 59;

        public static final int CODE_B = 60;

        public static final int CODE_C = 61;

        public static final int CODE_D = 63;

        public static final int CODE_E = 64;

        public static final int CODE_F = 66;


        public static final int CODE_G = 36;

        public static final int CODE_H = 58;

        /*
                                       lowerCase
         */

        public static final int CODE_LOWER_A = 1;

        public static final int CODE_LOWER_B = 2;

        public static final int CODE_LOWER_C = 1;

        public static final int CODE_LOWER_D = 16;

        public static final int CODE_LOWER_E = 2;

        public static final int CODE_LOWER_F = 11;

        public static final int CODE_LOWER_G = 4;

        public static final int CODE_LOWER_H = 5;

        public static final int CODE_LOWER_I = 7;

        public static final int CODE_LOWER_J = 8;

        public static final int CODE_LOWER_K = 9;

        public static final int CODE_LOWER_L = 10;

        public static final int CODE_LOWER_M = 13;

        public static final int CODE_LOWER_N = 14;

        public static final int CODE_LOWER_O = 15;

        public static final int CODE_LOWER_P = 20;

        public static final int CODE_LOWER_Q = 21;

        public static final int CODE_LOWER_R = 22;

        public static final int CODE_LOWER_S = 23;

        public static final int CODE_LOWER_T = 24;

        public static final int CODE_LOWER_U = 25;

        public static final int CODE_LOWER_V = 26;

        public static final int CODE_LOWER_W = 27;

        public static final int CODE_LOWER_X = 3;

        public static final int CODE_LOWER_Y = 53;

        public static final int CODE_LOWER_Z = 57;

        /*
                                        UpperCase
         */

        public static final int CODE_U= 1;
        public static final int CODE_V= 2;
        public static final int CODE_W= 3;



        public static final int CODE_I = 73;

        public static final int CODE_J = 74;

        public static final int CODE_K = 75;

        public static final int CODE_L = 77;

        public static final int CODE_M = 78;

        public static final int CODE_N = 80;

        public static final int CODE_O = 82;

        public static final int CODE_P = 0;

        public static final int CODE_Q = 1;

        public static final int CODE_R = 2;

        public static final int CODE_S = 3;

        public static final int CODE_T = 4;

    };

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(int handleResult) {
        this.handleResult = handleResult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public Integer getMiniMatchId() {
        return miniMatchId;
    }

    public void setMiniMatchId(Integer miniMatchId) {
        this.miniMatchId = miniMatchId;
    }

    public int getAudienceRole() {
        return audienceRoleType;
    }

    public void setAudienceRole(int audienceRole) {
        this.audienceRoleType = audienceRole;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getStudioId() {
        return studioId;
    }

    public void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getUserAppealId() {
        return userAppealId;
    }

    public void setUserAppealId(String userAppealId) {
        this.userAppealId = userAppealId;
    }

    public Integer getMiniMatchTeamId() {
        return miniMatchTeamId;
    }

    public void setMiniMatchTeamId(Integer miniMatchTeamId) {
        this.miniMatchTeamId = miniMatchTeamId;
    }

    public Long getSeasonTeamId() {
        return seasonTeamId;
    }

    public void setSeasonTeamId(Long seasonTeamId) {
        this.seasonTeamId = seasonTeamId;
    }

    public Long getLeagueApplyTeamId() {
        return leagueApplyTeamId;
    }

    public void setLeagueApplyTeamId(Long leagueApplyTeamId) {
        this.leagueApplyTeamId = leagueApplyTeamId;
    }

    public Integer getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(Integer subOrderId) {
        this.subOrderId = subOrderId;
    }

    public Observable<Nothing> agree(){
        // Passes the current messageId to MessageApi.getInstance().agree and returns its
        // Observable unchanged; this method neither subscribes nor changes any field, so
        // handleResult and isRead stay as they were.
        return MessageApi.getInstance().agree(messageId);
    }

    public Observable<Nothing> reject(){
        // Same pattern as agree, but calls reject on the same singleton with the same id.
        return MessageApi.getInstance().reject(messageId);
    }

    public Observable<Nothing> cancel(){
        // Same pattern again, calling cancel with this message's id.
        return MessageApi.getInstance().cancel(messageId);
    }


    @Override
    public String toString() {
        // Worked case: id 5, teamId 9, everything else unset gives "Message {id = 5; actionId = 0;
        // handleResult = 0; title = null; body = null; isRead = false; teamId = 9; actionType = 0;
        // audienceRole = 0}". The fixed fields are always printed, even when null. scheduleId,
        // studioId, seasonTeamId, the mini match ids, userAppealId, leagueApplyTeamId, subOrderId,
        // createTime and headPath never appear.
        StringBuilder buffer = new StringBuilder();
        buffer.append("Message {").append("id = ").append(getMessageId())
                .append("; actionId = ").append(getActionId())
                .append("; handleResult = ").append(getHandleResult())
                .append("; title = ").append(getTitle())
                .append("; body = ").append(getBody())
                .append("; isRead = ").append(isRead());
        // Without these checks, appending a null Long would print "null"; the checks drop the
        // whole entry instead.
        if(getLeagueId() != null) {
            buffer.append("; leagueId = ").append(getLeagueId());
        }
        if(getSeasonId() != null) {
            buffer.append("; seasonId = ").append(getSeasonId());
        }
        if(getTeamId() != null) {
            buffer.append("; teamId = ").append(getTeamId());
        }
        if(getFromUserId() != null) {
            buffer.append("; fromUserId = ").append(getFromUserId());
        }
       // The fixed tail is appended after the optional ids, so actionType and audienceRole always
       // close the string.
       buffer.append("; actionType = ").append(getActionType())
                .append("; audienceRole = ").append(getAudienceRole())
                .append("}");
        return buffer.toString();
    }

}
