/*
 * Defines the short string codes written for each in-match action, and the ordered action lists
 * that form the scorer's button grids. Made shots use a "y" code and misses an "x" code, with
 * suffix 1 for free throws and 3 for three-pointers. Fouls run from "p1" to "p4". The simple and
 * detailed lists each have a switched twin, and MatchRules turns these codes into string resources
 * and picks which one a slot shows.
 */
package net.renleria.schedulelive.model;

/**
 * 比赛过程中动作写数据的标识
 *
 */
public class MatchAction {

    // 开始、结束比赛
    public static final String START = "start";
    /**
     * MatchRules compares these codes with equals, so every value must stay distinct even where
     * two differ only by a suffix, as "r" and "r0" do.
     */
    public static final String END = "end";

    public static final String RS = "rs";
    public static final String OFFENSIVE_REBOUND = "r0";    //进攻篮板
    public static final String DEFENSIVE_REBOUND = "r"; //防守篮板
    public static final String ASSIST = "a";    //助攻
    public static final String BLOCK = "b"; //盖帽
    public static final String STEAL = "s"; //抢断
    public static final String FIELD_GOAL = "y";    //命中投篮
    public static final String FREE_THROW = "y1";    //命中罚球
    public static final String THREE_POINT = "y3";   //命中三分
    public static final String FIELD_GOAL_MISSED = "x";   //投不中
    public static final String FREE_THROW_MISSED = "x1";   //罚不中
    public static final String THREE_POINT_MISSED = "x3";   //三不中
    public static final String TURNOVER = "t";  //失误
    public static final String FOUL = "p1"; //犯规
    public static final String TECHNICAL_FOUL = "p2"; //技术犯规
    public static final String FLAGRANT_FOUL = "p3"; //恶性犯规
    public static final String EJECTION = "p4"; //驱逐
    public static final String UP = "up";  //上场
    public static final String DOWN = "down";  //下场
    public static final String PAUSE = "pause"; //暂停
    public static final String PAUSE_30 = "pause30"; //30秒
    public static final String PAUSE_60 = "pause60"; //60秒
    public static final String PAUSE_90 = "pause90"; //90秒
    public static final String FINISH = "finish";   //结束比赛

    //比赛完成页面
    public static final String FINISH_SUMMARY = "finish_summary";

    //撤销(比赛中)
    public static final String BACK = "back";

    // 简单数据员
    public static String[] SIMPLE_ACTIONS = {
            DEFENSIVE_REBOUND,
            ASSIST,
            BLOCK,
            STEAL,
            PAUSE,
            FIELD_GOAL,
            THREE_POINT,
            FREE_THROW,
            FOUL,
            TECHNICAL_FOUL,
            FLAGRANT_FOUL,
            EJECTION,
    };

    /**
     * Has the same 12 entries as SIMPLE_ACTIONS at every index except 4 to 7. There, PAUSE and the
     * three made-shot codes give way to BACK and the 30, 60 and 90 second pauses, while rebounds,
     * assists and fouls keep their slots.
     */
    public static String[] SIMPLE_SWITCHED_ACTIONS = {
            DEFENSIVE_REBOUND,
            ASSIST,
            BLOCK,
            STEAL,
            BACK,
            PAUSE_30,
            PAUSE_60,
            PAUSE_90,
            FOUL,
            TECHNICAL_FOUL,
            FLAGRANT_FOUL,
            EJECTION,
    };

    // 详细数据员
    public static String[] DETAIL_ACTIONS = {
            OFFENSIVE_REBOUND,
            ASSIST,
            BLOCK,
            STEAL,
            DEFENSIVE_REBOUND,
            FIELD_GOAL,
            THREE_POINT,
            FREE_THROW,
            TURNOVER,
            FIELD_GOAL_MISSED,
            THREE_POINT_MISSED,
            FREE_THROW_MISSED,
            FOUL,
            TECHNICAL_FOUL,
            FLAGRANT_FOUL,
            EJECTION,
            PAUSE,
    };
    /**
     * Repeats the first 16 DETAIL_ACTIONS entries in the same order. It then replaces the trailing
     * PAUSE with BACK and the three timed pauses, giving 20 entries instead of 17.
     */
    public static String[] DETAIL_SWITCHED_ACTIONS = {
            OFFENSIVE_REBOUND,
            ASSIST,
            BLOCK,
            STEAL,
            DEFENSIVE_REBOUND,
            FIELD_GOAL,
            THREE_POINT,
            FREE_THROW,
            TURNOVER,
            FIELD_GOAL_MISSED,
            THREE_POINT_MISSED,
            FREE_THROW_MISSED,
            FOUL,
            TECHNICAL_FOUL,
            FLAGRANT_FOUL,
            EJECTION,
            BACK,
            PAUSE_30,
            PAUSE_60,
            PAUSE_90,
    };

}
