/*
 * Holds a user's unread-message summary for five categories: user binding, schedule invitations,
 * league creation invitations, league invitations and team invitations. Each category has the same
 * three values, a total count, the latest message as text and an unread count, plus an object for
 * that latest message. The 15-argument constructor fills only the counts and texts; the five _Obj
 * fields are set only through their setters. toString reports the counts and texts but leaves out
 * the objects.
 */
package net.renleria.db;

import java.io.Serializable;

import net.renleria.model.BasketballMessage;

//.
//.    用户未读消息实体
//.
public class UserMessage implements Serializable{
    /**
     * The counts are Integer, so a count that was never set stays null rather than 0, and adding
     * or comparing counts needs a null check first.
     */
    public Integer BindUser_AllCount;//	Integer	所有的绑定消息数
    public String BindUser_First;//	String	最近的用户绑定消息
    public Integer BindUser_NotReadedCount;//	Integer	未读的绑定消息数
    public Integer Schedule_AllCount;//	Integer	所有的赛程邀请消息数
    public String Schedule_First;//	String	最近的赛程邀请消息
    public Integer Schedule_NotReadedCount;//	Integer	未读的赛程邀请消息数
    public Integer LeagueCreate_AllCount;//	Integer	所有的联赛创建邀请消息数
    public String LeagueCreate_First;//	String	最近的联赛创建邀请消息
    public Integer LeagueCreate_NotReadedCount;//	Integer	未读的联赛创建邀请消息数
    public Integer League_AllCount;//	Integer	所有的赛事邀请消息数
    public String League_First;//	String	最近的赛事邀请消息
    public Integer League_NotReadedCount;//	Integer	未读的赛事邀请消息数
    public Integer Team_AllCount;//	Integer	所有的球队邀请消息数
    public String Team_First;//	String	最近的球队邀请消息
    public Integer Team_NotReadedCount;//	Integer	未读的球队邀请消息数


    /**
     * The three BasketballMessage objects cover league, schedule and team messages, while league
     * creation and user binding use MessageData, so the two groups are read through different
     * types.
     */
    public BasketballMessage League_First_Obj;//	League_First所表示的第一条消息的对象
    public BasketballMessage Schedule_First_Obj;//	Schedule_First所表示的第一条消息的对象
    public BasketballMessage Team_First_Obj;//	Team_First所表示的第一条消息的对象
    /**
     * Serializing this object also writes any message objects that are set, so BasketballMessage
     * and MessageData must then be Serializable, or writing fails with NotSerializableException.
     */
    public MessageData LeagueCreate_First_Obj;//	LeagueCreate_First所表示的第一条消息的对象
    public MessageData BindUser_First_Obj;//	BindUser_First所表示的第一条消息的对象


    /**
     * Leaves every field null.
     */
    public UserMessage(){

    }
    /**
     * Arguments come in groups of three per category, each as total count, latest text and unread
     * count, in the order BindUser, Schedule, LeagueCreate, League, Team. For example, passing 5,
     * "hello", 2 first sets BindUser_AllCount to 5, BindUser_First to "hello" and
     * BindUser_NotReadedCount to 2. Because every group has the same types, a shifted group still
     * compiles.
     */
    public UserMessage(Integer bindUser_AllCount, String bindUser_First, Integer bindUser_NotReadedCount,
                    Integer schedule_AllCount, String schedule_First, Integer schedule_NotReadedCount,
                    Integer leagueCreate_AllCount, String leagueCreate_First, Integer leagueCreate_NotReadedCount,
                    Integer league_AllCount, String league_First, Integer league_NotReadedCount,
                    Integer team_AllCount, String team_First, Integer team_NotReadedCount) {

        // The fields start with a capital letter and the parameters with a lower-case one, so the
        // assignments need no this prefix.
        BindUser_AllCount = bindUser_AllCount;
        BindUser_First = bindUser_First;
        BindUser_NotReadedCount = bindUser_NotReadedCount;
        Schedule_AllCount = schedule_AllCount;
        Schedule_First = schedule_First;
        Schedule_NotReadedCount = schedule_NotReadedCount;
        LeagueCreate_AllCount = leagueCreate_AllCount;
        LeagueCreate_First = leagueCreate_First;
        LeagueCreate_NotReadedCount = leagueCreate_NotReadedCount;
        League_AllCount = league_AllCount;
        League_First = league_First;
        League_NotReadedCount = league_NotReadedCount;
        Team_AllCount = team_AllCount;
        Team_First = team_First;
        Team_NotReadedCount = team_NotReadedCount;
    }

    /**
     * Each getter returns its field as stored, null included, and each setter replaces the field
     * without checks.
     */
    public Integer getBindUser_AllCount() {
        return BindUser_AllCount;
    }

    public void setBindUser_AllCount(Integer bindUser_AllCount) {
        BindUser_AllCount = bindUser_AllCount;
    }

    public String getBindUser_First() {
        return BindUser_First;
    }

    public void setBindUser_First(String bindUser_First) {
        BindUser_First = bindUser_First;
    }

    public Integer getBindUser_NotReadedCount() {
        return BindUser_NotReadedCount;
    }

    public void setBindUser_NotReadedCount(Integer bindUser_NotReadedCount) {
        BindUser_NotReadedCount = bindUser_NotReadedCount;
    }

    public Integer getSchedule_AllCount() {
        return Schedule_AllCount;
    }

    public void setSchedule_AllCount(Integer schedule_AllCount) {
        Schedule_AllCount = schedule_AllCount;
    }

    public String getSchedule_First() {
        return Schedule_First;
    }

    public void setSchedule_First(String schedule_First) {
        Schedule_First = schedule_First;
    }

    public Integer getSchedule_NotReadedCount() {
        return Schedule_NotReadedCount;
    }

    public void setSchedule_NotReadedCount(Integer schedule_NotReadedCount) {
        Schedule_NotReadedCount = schedule_NotReadedCount;
    }

    public Integer getLeagueCreate_AllCount() {
        return LeagueCreate_AllCount;
    }

    public void setLeagueCreate_AllCount(Integer leagueCreate_AllCount) {
        LeagueCreate_AllCount = leagueCreate_AllCount;
    }

    public String getLeagueCreate_First() {
        return LeagueCreate_First;
    }

    public void setLeagueCreate_First(String leagueCreate_First) {
        LeagueCreate_First = leagueCreate_First;
    }

    public Integer getLeagueCreate_NotReadedCount() {
        return LeagueCreate_NotReadedCount;
    }

    public void setLeagueCreate_NotReadedCount(Integer leagueCreate_NotReadedCount) {
        LeagueCreate_NotReadedCount = leagueCreate_NotReadedCount;
    }

    public Integer getLeague_AllCount() {
        return League_AllCount;
    }

    public void setLeague_AllCount(Integer league_AllCount) {
        League_AllCount = league_AllCount;
    }

    public String getLeague_First() {
        return League_First;
    }

    public void setLeague_First(String league_First) {
        League_First = league_First;
    }

    public Integer getLeague_NotReadedCount() {
        return League_NotReadedCount;
    }

    public void setLeague_NotReadedCount(Integer league_NotReadedCount) {
        League_NotReadedCount = league_NotReadedCount;
    }

    public Integer getTeam_AllCount() {
        return Team_AllCount;
    }

    public void setTeam_AllCount(Integer team_AllCount) {
        Team_AllCount = team_AllCount;
    }

    public String getTeam_First() {
        return Team_First;
    }

    public void setTeam_First(String team_First) {
        Team_First = team_First;
    }

    public Integer getTeam_NotReadedCount() {
        return Team_NotReadedCount;
    }

    public void setTeam_NotReadedCount(Integer team_NotReadedCount) {
        Team_NotReadedCount = team_NotReadedCount;
    }

    /**
     * These setters are the only way the _Obj fields are filled; nothing in this class builds them
     * from the matching _First text.
     */
    public BasketballMessage getLeague_First_Obj() {
        return League_First_Obj;
    }

    public void setLeague_First_Obj(BasketballMessage league_First_Obj) {
        League_First_Obj = league_First_Obj;
    }

    public BasketballMessage getSchedule_First_Obj() {
        return Schedule_First_Obj;
    }

    public void setSchedule_First_Obj(BasketballMessage schedule_First_Obj) {
        Schedule_First_Obj = schedule_First_Obj;
    }

    public BasketballMessage getTeam_First_Obj() {
        return Team_First_Obj;
    }

    public void setTeam_First_Obj(BasketballMessage team_First_Obj) {
        Team_First_Obj = team_First_Obj;
    }

    /**
     * MessageData is used without an import, so it resolves from this class's own package.
     */
    public MessageData getLeagueCreate_First_Obj() {
        return LeagueCreate_First_Obj;
    }

    public void setLeagueCreate_First_Obj(MessageData leagueCreate_First_Obj) {
        LeagueCreate_First_Obj = leagueCreate_First_Obj;
    }

    public MessageData getBindUser_First_Obj() {
        return BindUser_First_Obj;
    }

    public void setBindUser_First_Obj(MessageData bindUser_First_Obj) {
        BindUser_First_Obj = bindUser_First_Obj;
    }

    @Override
    public String toString() {
        // Builds one line with the string fields wrapped in single quotes and null printed as
        // null, so a fresh UserMessage gives "UserMessage{BindUser_AllCount=null,
        // BindUser_First='null', ...". The five _Obj fields are left out, so a log line does not
        // show the message objects.
        return "UserMessage{" +
                "BindUser_AllCount=" + BindUser_AllCount +
                ", BindUser_First='" + BindUser_First + '\'' +
                ", BindUser_NotReadedCount=" + BindUser_NotReadedCount +
                ", Schedule_AllCount=" + Schedule_AllCount +
                ", Schedule_First='" + Schedule_First + '\'' +
                ", Schedule_NotReadedCount=" + Schedule_NotReadedCount +
                ", LeagueCreate_AllCount=" + LeagueCreate_AllCount +
                ", LeagueCreate_First='" + LeagueCreate_First + '\'' +
                ", LeagueCreate_NotReadedCount=" + LeagueCreate_NotReadedCount +
                ", League_AllCount=" + League_AllCount +
                ", League_First='" + League_First + '\'' +
                ", League_NotReadedCount=" + League_NotReadedCount +
                ", Team_AllCount=" + Team_AllCount +
                ", Team_First='" + Team_First + '\'' +
                ", Team_NotReadedCount=" + Team_NotReadedCount +
                '}';
    }
}
