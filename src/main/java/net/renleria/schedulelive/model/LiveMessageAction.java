/*
 * Turns one stored live record of a match into the display text of a live-feed message. The text
 * draws on the schedule, on player and team statistics, and on counts over earlier records read
 * through the DAOs. createMessageAction loads the schedule and the record, and chooses player or
 * team figures by whether the record carries a user id. It then dispatches on the record's action
 * code to one of the build helpers, which join localized resource strings and end with a
 * period/score or period/foul suffix. The static matchFinished flag links successive calls:
 * "finish" sets it and any other action clears it.
 */
package net.renleria.schedulelive.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveMessage;
import net.renleria.schedulelive.db.LiveRecordDao;
import net.renleria.schedulelive.db.PlayerStatisticsDao;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;

public class LiveMessageAction {

    /**
     * Shared by every builder for resource lookups; assigned once in the static block when the
     * class loads, so every static helper can use it without setup.
     */
    public static Context context;
    /**
     * set by a "finish" record; a following "finish" record then yields the match summary
     */
    public static boolean matchFinished;
    /**
     * Separator placed between lines of the start-game, starters and summary texts; it is a markup
     * tag, not a newline character, so the text is meant for a view that renders it.
     */
    public static String lineBreak = "<br/>";

    static {
        context = RenleriaApplication.context();
    }

    /**
     * All members are static, so an instance holds no state of its own.
     */
    public LiveMessageAction() {
        super();
    }

    /**
     * @param liveRecordId
     * @param scheduleId
     * @return liveMessage
     */
    public static LiveMessage createMessageAction(Long liveRecordId, Long scheduleId) {
        // Both loaded rows are dereferenced below without null checks, so both ids must refer to
        // rows that exist.
        Schedule mSchedule = Daos.scd.load(scheduleId);
        LiveRecord record = Daos.liveRecord.load(liveRecordId);
        String action;
        // Because every other action clears the flag, the summary branch is reached only when two
        // "finish" records arrive back to back. The first one takes the "finish" case, which
        // returns the plain finish text and sets the flag. The next one lands here.
        if (!TextUtils.equals(record.getAction(), "finish")) {
            matchFinished = false;
        }

        if (matchFinished) {
            // The summary needs only the schedule, so rules and statistics are not loaded on this
            // path.
            action = buildFinishSummary(mSchedule);
        } else {
            // The rules supply the point values written into shot texts and the resource ids for
            // the two rebound wordings.
            MatchRules rules = FetchScheduleType.matchRules(mSchedule);
            // pss is read only on the branches where hasUserId(record) holds; otherwise
            // teamStatistics supplies the cumulative figure for the text.
            PlayerStatistics pss = null;
            List<PlayerStatistics> pssList;
            /**
             * 没有绑定注册账号时，不能查到个人技术统计
             */
            if (hasUserId(record) && !CollectionUtil.isEmpty(pssList = Daos.pssDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId), PlayerStatisticsDao.Properties.UserId.eq(record.getUserId()))
                    .limit(1).list()))
                pss = pssList.get(0);
            TeamStatistics homeTeam = null, awayTeam = null;
            /**
             * 主客队技术统计
             */
            List<TeamStatistics> tss = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(scheduleId)).list();
            // A row whose team id equals the schedule's home team id becomes homeTeam, and every
            // other row becomes awayTeam. With more than two rows, the last non-home row wins.
            if (!CollectionUtil.isEmpty(tss)) {
                for (TeamStatistics ts : tss) {
                    if (ts.getTeamId().equals(mSchedule.getHomeTeamId())) {
                        homeTeam = ts;
                    } else {
                        awayTeam = ts;
                    }
                }
            }


            // Holds the statistics of the team named on the record. Team-attributed records take
            // their cumulative figures from it, and the pause case reads its team id.
            TeamStatistics teamStatistics = selectTeamStatistics(homeTeam, awayTeam, record);
            new LiveMessage(null);
            // Each case passes the actor's cumulative figure as text: the player's figure when the
            // record has a user id, else the team's. It also passes the record's period as a
            // string. The score suffix uses the team statistics scores, not the record's own
            // home/away scores.
            switch (record.getAction()) {
                case "start":
                    action = buildStartGameText(mSchedule.getHomeTeamName(), mSchedule.getHomeTeamId(), mSchedule.getAwayTeamName(), mSchedule.getAwayTeamId(), mSchedule.getScheduleId());
                    break;
                // "r0" always uses the rules-driven rebound wording with isR0 true. "r" uses that
                // wording only when the schedule's statistics type equals "detail", and the plain
                // rebound text otherwise.
                case "r0":
                    action = buildReboundActionText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getRs() : teamStatistics.getRs()).toString(),
                            record.getPart().toString(), homeTeam.getScore(), awayTeam.getScore(), true, !hasUserId(record), rules);
                    break;
                case "r":
                    action = mSchedule.getStatisticsType().equals("detail") ?
                            buildReboundActionText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getRs() : teamStatistics.getRs()).toString(),
                                    record.getPart().toString(), homeTeam.getScore(), awayTeam.getScore(), false, !hasUserId(record), rules)
                            :
                            buildReboundText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getRs() : teamStatistics.getRs()).toString(),
                                    record.getPart().toString(), homeTeam.getScore(), awayTeam.getScore(), !hasUserId(record));
                    break;
                case "a":
                    action = buildAssistText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getA() : teamStatistics.getA()).toString(), record.getPart().toString(),
                            homeTeam.getScore(), awayTeam.getScore(), !hasUserId(record));
                    break;
                case "b":
                    action = buildBlockText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getB() : teamStatistics.getB()).toString(), record.getPart().toString(),
                            homeTeam.getScore(), awayTeam.getScore(), !hasUserId(record));
                    break;
                case "s":
                    action = buildStealText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getS() : teamStatistics.getS()).toString(),
                            record.getPart().toString(), homeTeam.getScore(), awayTeam.getScore(), !hasUserId(record));
                    break;
                // "y" and "x" both write the rules' two-point value and differ only in the isHit
                // flag. "y3" and "x3" below do the same with the three-point value.
                case "y":
                    action = buildShotText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getScore() : teamStatistics.getScore()).toString(),
                            "" + rules.twoPointValue, record.getPart().toString(), homeTeam.getScore(), awayTeam.getScore(), true, !hasUserId(record));
                    break;
                case "x":
                    action = buildShotText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getScore() : teamStatistics.getScore()).toString(),
                            "" + rules.twoPointValue, record.getPart().toString(), homeTeam.getScore(), awayTeam.getScore(), false, !hasUserId(record));
                    break;
                case "y3":
                    action = buildShotText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getScore() : teamStatistics.getScore()).toString(),
                            "" + rules.threePointValue, record.getPart().toString(), homeTeam.getScore(), awayTeam.getScore(), true, !hasUserId(record));
                    break;
                case "x3":
                    action = buildShotText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getScore() : teamStatistics.getScore()).toString(),
                            "" + rules.threePointValue, record.getPart().toString(), homeTeam.getScore(), awayTeam.getScore(), false, !hasUserId(record));
                    break;
                // The ordinal comes from countConsecutiveActions. For example, a third "y1" in a
                // row by the same player and team passes "3".
                case "y1":
                    action = buildFreeThrowText(getJerseyText(record), getActorName(record), countConsecutiveActions(scheduleId, record),
                            (hasUserId(record) ? pss.getScore() : teamStatistics.getScore()).toString(), record.getPart().toString(),
                            homeTeam.getScore(), awayTeam.getScore(), true, !hasUserId(record));
                    break;
                case "x1":
                    action = buildFreeThrowText(getJerseyText(record), getActorName(record), countConsecutiveActions(scheduleId, record),
                            (hasUserId(record) ? pss.getScore() : teamStatistics.getScore()).toString(), record.getPart().toString(),
                            homeTeam.getScore(), awayTeam.getScore(), false, !hasUserId(record));
                    break;
                case "t":
                    action = buildTurnoverText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getT() : teamStatistics.getT()).toString(),
                            record.getPart().toString(), homeTeam.getScore(), awayTeam.getScore(), !hasUserId(record));
                    break;
                // The four foul cases replace the score suffix with each team's foul count in the
                // record's period. Each count covers all four foul codes, so a "p2" also counts
                // toward the total shown for a later "p1".
                case "p1":
                    action = buildFoulText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getP() : teamStatistics.getP()).toString(), record.getPart().toString(),
                            countPeriodFouls(mSchedule.getHomeTeamId(), mSchedule, record.getPart()), countPeriodFouls(mSchedule.getAwayTeamId(), mSchedule, record.getPart()), !hasUserId(record));
                    break;
                case "p2":
                    action = buildTechFoulText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getP() : teamStatistics.getP()).toString(), record.getPart().toString(),
                            countPeriodFouls(mSchedule.getHomeTeamId(), mSchedule, record.getPart()), countPeriodFouls(mSchedule.getAwayTeamId(), mSchedule, record.getPart()), !hasUserId(record));
                    break;
                case "p3":
                    action = buildFlagFoulText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getP() : teamStatistics.getP()).toString(), record.getPart().toString(),
                            countPeriodFouls(mSchedule.getHomeTeamId(), mSchedule, record.getPart()), countPeriodFouls(mSchedule.getAwayTeamId(), mSchedule, record.getPart()), !hasUserId(record));
                    break;
                case "p4":
                    action = buildEjectionText(getJerseyText(record), getActorName(record), (hasUserId(record) ? pss.getP() : teamStatistics.getP()).toString(), record.getPart().toString(),
                            countPeriodFouls(mSchedule.getHomeTeamId(), mSchedule, record.getPart()), countPeriodFouls(mSchedule.getAwayTeamId(), mSchedule, record.getPart()), !hasUserId(record));
                    break;
                case "pause":
                case "pause30":
                case "pause60":
                case "pause90":
                    String pauses1;
                    // Pause totals pool periods 1–2 and periods 3–4, and any later period counts
                    // alone. For example, a pause in period 2 sums the "pause" records of periods
                    // 1 and 2.
                    if (record.getPart() == 1 || record.getPart() == 2) {
                        pauses1 = countPauseText("" + record.getTeamId(), 1, 2, scheduleId);
                    } else if (record.getPart() == 3 || record.getPart() == 4) {
                        pauses1 = countPauseText("" + record.getTeamId(), 3, 4, scheduleId);
                    } else {
                        pauses1 = countPauseText("" + record.getTeamId(), record.getPart(), record.getPart(), scheduleId);
                    }
                    // The last argument counts every pause code for this team in this period only.
                    // pauses1 counts only the exact "pause" code over the pooled periods.
                    action = buildTimeoutText(record.getTeamName(), pauses1, record.getPart().toString(), countPauses(scheduleId, teamStatistics.getTeamId(), record.getPart()));
                    break;
                case "end":
                    // The text is built for the period before the record's part. For example, part
                    // 3 gives the text for period 2.
                    action = buildPeriodEndText(record.getPart() - 1);
                    break;
                case "finish":
                    action = getFinishGameText();
                    // Set after building the plain text, so only the next call, if it is also
                    // "finish", produces the summary.
                    matchFinished = true;
                    break;

                case "down":
                    action = buildPlayerLabel(getJerseyText(record), getActorName(record));
                    break;

                case "up":
                    action = buildPlayHintText(getJerseyText(record), getActorName(record));
                    break;

                default:
                    // An unknown action code yields null text, but a message is still built and
                    // returned below.
                    action = null;
            }

        }

        // A random UUID with the dashes removed gives a 32-character hex id for the message.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        // The scores stored on the message come from the record itself, while the scores inside
        // the text come from team statistics. The match status is mapped through the schedule.
        return new LiveMessage(null, action
                , record.getScheduleId(), AppUtils.getStandardStringDate(System.currentTimeMillis()),
                record.getHomeScore(), record.getAwayScore(), mSchedule.forLiveMessageMatchStatus(mSchedule.getMatchStatus()),
                record.getTeamName(), liveRecordId.toString(), null, uuid, record.getPart());
    }

    /**
     * Callers pass !hasUserId(record), so true selects the first label for team-attributed figures
     * and false the second for a bound player.
     */
    @NonNull
    public static String getScopeLabel(boolean b) {
        return b ? "球队" : "个人";
    }

    /**
     * Both null and 0 mean that no registered account is bound. Such records are attributed to the
     * team in every text.
     */
    public static boolean hasUserId(LiveRecord record) {
        return record.getUserId() != null && record.getUserId() != 0;
    }


    /**
     * Keeps the name consistent with getJerseyText: player name with jersey for bound records,
     * team name with no jersey otherwise.
     */
    public static String getActorName(LiveRecord record) {
        return hasUserId(record) ? record.getPlayerName() : record.getTeamName();
    }

    /**
     * Returns the empty string for team records. The builders test for exactly "" to leave out the
     * jersey prefix, so the value must never be null.
     */
    public static String getJerseyText(LiveRecord record) {
        return hasUserId(record) ? record.getJerseyNum() + "" : "";
    }

    /**
     * Builds the same message envelope as createMessageAction, but its text is the start toast for
     * the given team name. It neither reads nor changes matchFinished.
     */
    public static LiveMessage createFirstAction(String mTeamName, Long liveRecordId, Long scheduleId) {
        Schedule mSchedule = Daos.scd.load(scheduleId);
        LiveRecord record = Daos.liveRecord.load(liveRecordId);
        String uuid = UUID.randomUUID().toString().replace("-", "");
        return new LiveMessage(null, buildStartGameToast(mTeamName)
                , record.getScheduleId(), AppUtils.getStandardStringDate(System.currentTimeMillis()),
                record.getHomeScore(), record.getAwayScore(), mSchedule.forLiveMessageMatchStatus(mSchedule.getMatchStatus()),
                record.getTeamName(), liveRecordId.toString(), null, uuid, record.getPart());
    }

    /**
     * The team name sits between two resource strings.
     */
    public static String buildStartGameToast(String mTeamName) {
        return context.getString(R.string.start_game_toast) + mTeamName + context.getString(R.string.start_profession);
    }

    /**
     * Appends the resource text directly after the team name, with no separator.
     */
    public static String buildWaiverGameText(String teamName) {
        return teamName + context.getString(R.string.waiver_game);
    }

    /**
     * An empty jersey number adds nothing. Otherwise the number followed by a fixed suffix
     * character precedes the name. The same prefix expression recurs in every player builder
     * below, and jerseyNumber must be non-null for equals to work.
     */
    public static String buildPlayerLabel(String jerseyNumber, String playerName) {
        return (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(R.string.one_players_fate);
    }

    public static String buildPlayHintText(String jerseyNumber, String playerName) {
        return (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(R.string.play_hint);
    }

    public static String getFinishGameText() {
        return context.getString(R.string.finish_game);
    }

    /**
     * partInt must parse as an integer. For parts below 5, the bracket opens with the period
     * label, the per-period count and the timeout word. Overtime parts leave that segment empty.
     * For example, part "2" with teamTimeOut "1" and pauses "2" gives the period-2 label, "1" and
     * the timeout word, then getPeriodName("2"), "2" and the timeout word.
     */
    public static String buildTimeoutText(String teamName, String pauses, String partInt, String teamTimeOut) {
        int part = Integer.parseInt(partInt);
        String periodName = getPeriodName(partInt);
        String str;
        if (part < 5) {
            str = buildPartEndText(partInt) + teamTimeOut + context.getString(R.string.live_timeout);
        } else {
            str = "";
        }
        return teamName + context.getString(R.string.live_timeout) +
                "(" + str + " " + periodName + "  " + pauses + context.getString(R.string.live_timeout) + ")";
    }

    /**
     * Parts 1–3 pick their own unit resource, and every other value falls to the part-4 unit.
     * Values above 4 ignore that unit and take the overtime branch. Part 0 stays in the regular
     * branch with the part-4 unit.
     */
    public static String buildPeriodEndText(int part) {
        String partStr = part == 1 ? context.getString(R.string.live_end_part1) :
                part == 2 ? context.getString(R.string.live_end_part2) :
                        part == 3 ? context.getString(R.string.live_end_part3) :
                                context.getString(R.string.live_end_part4);
        String partText;
        if (part > 4) {
            // The overtime index is part - 4. Part 5 gives the tx_part5 label, up to part 10 with
            // tx_part10, and anything beyond gets tx_part_other. Each label is followed by the end
            // text, matching getOvertimeName's mapping.
            int period = part - 4;
            partText = (period == 1 ? StringUtil.getStringId(R.string.tx_part5) + StringUtil.getStringId(R.string.live_end) :
                    period == 2 ? StringUtil.getStringId(R.string.tx_part6) + StringUtil.getStringId(R.string.live_end) :
                            period == 3 ? StringUtil.getStringId(R.string.tx_part7) + StringUtil.getStringId(R.string.live_end) :
                                    period == 4 ? StringUtil.getStringId(R.string.tx_part8) + StringUtil.getStringId(R.string.live_end) :
                                            period == 5 ? (StringUtil.getStringId(R.string.tx_part9) + StringUtil.getStringId(R.string.live_end)) :
                                                    period == 6 ? StringUtil.getStringId(R.string.tx_part10) + StringUtil.getStringId(R.string.live_end) : StringUtil.getStringId(R.string.tx_part_other) + StringUtil.getStringId(R.string.live_end));
        } else {
            // For example, part 2 gives the opening text, "2", the part-2 unit and the end text.
            partText = context.getString(R.string.live_end_first) + part + partStr + context.getString(R.string.live_end);
        }
        return partText;
    }


    /**
     * continueDesc carries the point value from the rules as text. A made shot adds the scope
     * label and cumulative score in parentheses, while a miss omits them. Both end with the
     * period/score suffix.
     */
    public static String buildShotText(String jerseyNumber, String playerName, String jerseyScore,
                                        String continueDesc, String partInt, int homeScore, int awayScore, boolean isHit, boolean teamKey) {
        String successText, teamOrPerson = getScopeLabel(teamKey);
        if (isHit) {
            successText = (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + context.getString(R.string.live_makes) +
                    continueDesc + context.getString(R.string.live_score) +
                    context.getString(R.string.text_beat) +
                    "(" + teamOrPerson + jerseyScore + context.getString(R.string.live_scores) + ")" + buildPartScoreSuffix(partInt, homeScore, awayScore);
        } else {
            successText = (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + context.getString(R.string.live_miss) +
                    continueDesc + context.getString(R.string.live_score) + context.getString(R.string.live_missed) +
                    buildPartScoreSuffix(partInt, homeScore, awayScore);
        }

        return successText;
    }

    /**
     * freeThrowNumber, the consecutive count from countConsecutiveActions, sits between the make
     * or miss word and the free-throw word. Only makes show the cumulative score in parentheses.
     */
    public static String buildFreeThrowText(String jerseyNumber, String playerName, String freeThrowNumber, String jerseyScore, String partInt, int homeScore, int awayScore, boolean isHit, boolean teamKey) {
        String successText, teamOrPerson = getScopeLabel(teamKey);
        if (isHit) {
            successText = (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + context.getString(R.string.live_makes) +
                    freeThrowNumber + context.getString(R.string.live_free_throw_beat)
                    + "(" + teamOrPerson + jerseyScore + context.getString(R.string.live_scores) + ")" + buildPartScoreSuffix(partInt, homeScore, awayScore);
        } else {
            successText = (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + context.getString(R.string.live_miss)
                    + freeThrowNumber + context.getString(R.string.live_free_throw_missed) +
                    buildPartScoreSuffix(partInt, homeScore, awayScore);
        }
        return successText;
    }

    /**
     * This plain form is used for "r" when the schedule's statistics type is not "detail".
     */
    public static String buildReboundText(String jerseyNumber, String playerName, String jerseyRebound, String partInt, int homeScore, int awayScore, boolean teamKey) {
        String teamOrPerson = getScopeLabel(teamKey);
        return (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(R.string.live_rebound) +
                "(" + teamOrPerson + jerseyRebound + context.getString(R.string.live_reounds) + ")" +
                buildPartScoreSuffix(partInt, homeScore, awayScore);
    }

    /**
     * rules.getActionString returns a resource id that context.getString resolves, choosing the
     * wording for "r0" or "r". Apart from that wording, the text matches buildReboundText, with
     * `team` as the scope flag.
     */
    public static String buildReboundActionText(String jerseyNumber, String playerName, String jerseyRebound, String partInt, int homeScore, int awayScore, boolean isR0,
                                                 boolean team, MatchRules rules) {
        return (isR0 ? (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(rules.getActionString("r0", true)) : (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(rules.getActionString("r", true)))
                + "(" + getScopeLabel(team) + jerseyRebound + context.getString(R.string.live_reounds) + ")" +
                buildPartScoreSuffix(partInt, homeScore, awayScore);
    }

    /**
     * The assist total shows in parentheses with the scope label, followed by the period/score
     * suffix.
     */
    public static String buildAssistText(String jerseyNumber, String playerName, String jerseyAssists, String partInt, int homeScore, int awayScore, boolean teamKey) {
        String teamOrPerson = getScopeLabel(teamKey);
        return (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(R.string.live_assists) +
                "(" + teamOrPerson + jerseyAssists + context.getString(R.string.live_assist) + ")" +
                buildPartScoreSuffix(partInt, homeScore, awayScore);
    }

    /**
     * Same layout as the assist text, using the steal resources.
     */
    public static String buildStealText(String jerseyNumber, String playerName, String jerseySteals, String partInt, int homeScore, int awayScore, boolean teamKey) {
        String teamOrPerson = getScopeLabel(teamKey);
        return (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(R.string.live_steal) +
                "(" + teamOrPerson + jerseySteals + context.getString(R.string.live_steals) + ")" +
                buildPartScoreSuffix(partInt, homeScore, awayScore);
    }

    /**
     * Same layout, using the block resources.
     */
    public static String buildBlockText(String jerseyNumber, String playerName, String jerseyBlocks, String partInt, int homeScore, int awayScore, boolean teamKey) {
        String teamOrPerson = getScopeLabel(teamKey);
        return (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(R.string.live_block) +
                "(" + teamOrPerson + jerseyBlocks + context.getString(R.string.live_blocks) + ")" +
                buildPartScoreSuffix(partInt, homeScore, awayScore);
    }

    /**
     * Same layout, using the turnover resources.
     */
    public static String buildTurnoverText(String jerseyNumber, String playerName, String jerseyTurnover, String partInt, int homeScore, int awayScore, boolean teamKey) {
        String teamOrPerson = getScopeLabel(teamKey);
        return (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(R.string.live_turnover) +
                "(" + teamOrPerson + jerseyTurnover + context.getString(R.string.live_turnovers) + ")" +
                buildPartScoreSuffix(partInt, homeScore, awayScore);
    }

    /**
     * For example, ("2", 30, 28) gives " [", the period-2 label from onPartContent, " 30-28]".
     */
    public static String buildPartScoreSuffix(String partInt, int homeScore, int awayScore) {
        return " [" + onPartContent(partInt) + " " + homeScore + "-" + awayScore + "]";
    }

    /**
     * Ends with the foul suffix, whose counts are per team for the record's period and not
     * cumulative.
     */
    public static String buildFoulText(String jerseyNumber, String playerName, String jerseyFoul, String partInt, int homeFoulByPeriod, int awayFoulByPeriod, boolean teamKey) {
        String teamOrPerson = getScopeLabel(teamKey);
        return (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(R.string.live_foul) +
                "(" + teamOrPerson + jerseyFoul + context.getString(R.string.live_fouls) + ")" +
                buildFoulSuffix(partInt, homeFoulByPeriod, awayFoulByPeriod);
    }

    /**
     * Same layout as buildFoulText with the technical-foul word; the shared count covers every
     * foul code.
     */
    public static String buildTechFoulText(String jerseyNumber, String playerName, String jerseyTechFoul, String partInt, int homeFoulByPeriod, int awayFoulByPeriod, boolean teamKey) {
        String teamOrPerson = getScopeLabel(teamKey);
        return (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(R.string.live_tec_foul) +
                "(" + teamOrPerson + jerseyTechFoul + context.getString(R.string.live_fouls) + ")" +
                buildFoulSuffix(partInt, homeFoulByPeriod, awayFoulByPeriod);
    }

    /**
     * Same layout with the flagrant-foul word.
     */
    public static String buildFlagFoulText(String jerseyNumber, String playerName, String jerseyFlagrantFoul, String partInt, int homeFoulByPeriod, int awayFoulByPeriod, boolean teamKey) {
        String teamOrPerson = getScopeLabel(teamKey);
        return (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(R.string.live_flag_foul) +
                "(" + teamOrPerson + jerseyFlagrantFoul + context.getString(R.string.live_fouls) + ")" +
                buildFoulSuffix(partInt, homeFoulByPeriod, awayFoulByPeriod);
    }

    /**
     * Uses different resource words for both the action and the total than the other foul
     * builders, but the same foul suffix.
     */
    public static String buildEjectionText(String jerseyNumber, String playerName, String jerseyFoul, String partInt, int homeFoulByPeriod, int awayFoulByPeriod, boolean teamKey) {
        String teamOrPerson = getScopeLabel(teamKey);
        return (!jerseyNumber.equals("") ? jerseyNumber + "号" : jerseyNumber) + playerName + " " + context.getString(R.string.text_foul_ejection) +
                "(" + teamOrPerson + jerseyFoul + context.getString(R.string.text_foul) + ")" +
                buildFoulSuffix(partInt, homeFoulByPeriod, awayFoulByPeriod);
    }

    /**
     * Differs from onPartContent only by two spaces after an overtime label and the foul word
     * before the counts. All four regular periods use the same unit resource. For example, ("5",
     * 3, 1) gives " [", the first overtime label, "  ", the foul word, " 3-1]".
     */
    public static String buildFoulSuffix(String partInt, int homeFoulByPeriod, int awayFoulByPeriod) {
        String partText;
        if (partInt.equals("1") || partInt.equals("2") || partInt.equals("3") || partInt.equals("4")) {
            partText = context.getString(R.string.live_scroe_first) + partInt + context.getString(R.string.live_end_part1);
        } else {
            partText = getOvertimeName(Integer.parseInt(partInt) - 4) + "  ";
        }
        return " [" + partText + context.getString(R.string.live_foul) + " " + homeFoulByPeriod + "-" + awayFoulByPeriod + "]";
    }


    /**
     * The period number is placed between two resource strings, followed by the start text.
     */
    public static String buildQuarterStartText(int part) {
        return context.getString(R.string.text_No) + part + context.getString(R.string.text_quarter) + context.getString(R.string.menu_start);
    }

    /**
     * "1" to "4" are matched as exact strings. Anything else is parsed, so a non-numeric part
     * throws NumberFormatException. Part "5" maps to overtime index 1.
     */
    public static String onPartContent(String partInt) {
        String partText;
        if (partInt.equals("1") || partInt.equals("2") || partInt.equals("3") || partInt.equals("4")) {
            partText = context.getString(R.string.live_scroe_first) + partInt + context.getString(R.string.live_end_part1);
        } else {
            partText = getOvertimeName(Integer.parseInt(partInt) - 4);
        }

        return partText;
    }

    /**
     * "1" and "2" share one label and "3" and "4" share another, the same pairs whose pauses are
     * pooled in createMessageAction. "5" to "9" have their own labels, and any other string,
     * including "10", "0" or higher values, gets the tx_part10 label.
     */
    public static String getPeriodName(String i) {
        String result;
        if (i.equals("1")) {
            result = context.getString(R.string.up_time);
        } else if (i.equals("2")) {
            result = context.getString(R.string.up_time);
        } else if (i.equals("3")) {
            result = context.getString(R.string.down_time);
        } else if (i.equals("4")) {
            result = context.getString(R.string.down_time);
        } else if (i.equals("5"))
            result = context.getString(R.string.tx_part5);
        else if (i.equals("6"))
            result = context.getString(R.string.tx_part6);
        else if (i.equals("7"))
            result = context.getString(R.string.tx_part7);
        else if (i.equals("8"))
            result = context.getString(R.string.tx_part8);
        else if (i.equals("9"))
            result = context.getString(R.string.tx_part9);
        else
            result = context.getString(R.string.tx_part10);
        return result;
    }

    /**
     * Index 1 to 6 maps to tx_part5 through tx_part10. Any other value, including 0 or a negative
     * one, gets tx_part_other.
     */
    @NonNull
    public static String getOvertimeName(int p) {
        return p == 1 ? StringUtil.getStringId(R.string.tx_part5) :
                (p == 2 ? StringUtil.getStringId(R.string.tx_part6) :
                        (p == 3 ? StringUtil.getStringId(R.string.tx_part7) :
                                (p == 4 ? StringUtil.getStringId(R.string.tx_part8) :
                                        (p == 5 ? StringUtil.getStringId(R.string.tx_part9) :
                                                (p == 6 ? StringUtil.getStringId(R.string.tx_part10) : StringUtil.getStringId(R.string.tx_part_other))))));
    }

    /**
     * LIKE "pause%" matches all four pause codes. Deleted rows are excluded, and the count covers
     * this single period and is returned as text.
     */
    public static String countPauses(long scheduleId, long teamId, int part) {
        return Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId)
                , LiveRecordDao.Properties.TeamId.eq(teamId),
                LiveRecordDao.Properties.Action.like("pause%"),
                LiveRecordDao.Properties.Part.eq(part),
                LiveRecordDao.Properties.IsDeleted.eq(false)).count() + "";
    }

    /**
     * Walks the schedule's non-deleted records newest first and counts how many in a row share
     * this action, player and team, stopping at the first mismatch. When the record is itself the
     * newest row, it counts itself. For example, newest-first y1(A), y1(A), x1(A) gives "2" for a
     * y1 by A. Non-free-throw actions and zero matches both return "1".
     */
    public static String countConsecutiveActions(long scheduleId, LiveRecord liveRecord) {
        String action = liveRecord.getAction();
        Long playerId = liveRecord.getUserId();
        String teamName = liveRecord.getTeamName();
        int consecutive = 0;
        if ("x1".equals(action) || "y1".equals(action)) {
            List<LiveRecord> records = Daos.liveRecord.queryBuilder().where
                    (LiveRecordDao.Properties.ScheduleId.eq(scheduleId)
                            ,LiveRecordDao.Properties.IsDeleted.eq(false)).orderDesc
                    (LiveRecordDao.Properties.Id).list();
            for (LiveRecord record : records) {
                // Player identity matches when both user ids are null, or when both are equal
                // non-null values. The team name must also be equal, and teamName must be
                // non-null.
                if (action.equals(record.getAction())
                        && (playerId == null&&null==record.getUserId() || (playerId != null && playerId.equals(record.getUserId())))
                        && teamName.equals(record.getTeamName())) {
                    consecutive++;
                } else {
                    break;
                }
            }
        }
        consecutive = consecutive == 0 ? 1 : consecutive;
        return String.valueOf(consecutive);
    }


    /**
     * Counts the team's non-deleted records with any of the four foul codes in the given period;
     * the long count is narrowed to int.
     */
    public static int countPeriodFouls(long teamId, Schedule schedule, int period) {
        Long visitorFoulsByPeriod = 0L;
        return (int) Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq
                (schedule.getScheduleId()), LiveRecordDao.Properties.TeamId
                .eq(teamId), LiveRecordDao.Properties.Action.in
                ("p1", "p2", "p3", "p4"), LiveRecordDao.Properties.IsDeleted.eq(false)
                , LiveRecordDao.Properties.Part.eq(period)).count();
    }

    /**
     * Counts only the exact "pause" code for the team, not the timed pause codes. part and
     * pauseMaxNum are the first and last period of the pool. For example, (3, 4) sums the counts
     * of periods 3 and 4.
     */
    public static String countPauseText(String teamId, int part, int pauseMaxNum, long schedulId) {
        Long partPause = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(schedulId)
                , LiveRecordDao.Properties.TeamId.eq(teamId),
                LiveRecordDao.Properties.Action.eq("pause")
                , LiveRecordDao.Properties.Part.eq(part)
                , LiveRecordDao.Properties.IsDeleted.eq(false)).count();

        // When the pool is a single period, the second query is skipped so that period is not
        // counted twice.
        if (part != pauseMaxNum) {
            partPause += Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(schedulId),
                    LiveRecordDao.Properties.TeamId.eq(teamId),
                    LiveRecordDao.Properties.Action.eq("pause"),
                    LiveRecordDao.Properties.Part.eq(pauseMaxNum),
                    LiveRecordDao.Properties.IsDeleted.eq(false)).count();
        }
        return String.valueOf(partPause);
    }

    /**
     * Returns null when the record has no team id. Any team id other than the home team's returns
     * awayTeam, and homeTeam must be non-null whenever a team id is present.
     */
    @Nullable
    public static TeamStatistics selectTeamStatistics(TeamStatistics homeTeam, TeamStatistics awayTeam, LiveRecord record) {
        return record.getTeamId() != null ? (record.getTeamId().equals(homeTeam.getTeamId()) ? homeTeam : awayTeam) : null;
    }


    /**
     * Home roster first, then away roster. Each comes after its team name, a full-width colon and
     * a line break.
     */
    public static String buildStartGameText(String homeTeamName, Long homeTeamId, String awayTeamName, Long awayTeamId, Long mCurScheduleId) {
        String buildStartersText1 = buildStartersText(homeTeamId, mCurScheduleId);
        String buildStartersText2 = buildStartersText(awayTeamId, mCurScheduleId);
        return context.getString(R.string.live_startgame) + homeTeamName + "：" + lineBreak + buildStartersText1 + lineBreak + awayTeamName + "：" + lineBreak + buildStartersText2;
    }

    /**
     * Starters are ordered by jersey number ascending and written two per line.
     */
    public static String buildStartersText(Long mCurTeamId, Long CurScheduleId) {
        List<PlayerStatistics> startPlayerIds = Daos.pssDao.queryBuilder().where(PlayerStatisticsDao.Properties.IsStarter.eq(true), PlayerStatisticsDao.Properties.ScheduleId.eq(CurScheduleId), PlayerStatisticsDao.Properties.TeamId.eq(mCurTeamId)).orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list();
        String stringBuilder = null;
        if (startPlayerIds == null || startPlayerIds.size() == 0) {
            return "";
        } else {
            int startPlayerListSize;
            // The row count is size / 2 rounded up. For example, 5 starters give 3 rows and 4
            // starters give 2.
            if (startPlayerIds.size() % 2 == 0) {
                startPlayerListSize = startPlayerIds.size() / 2;
            } else {
                startPlayerListSize = startPlayerIds.size() / 2 + 1;
            }
            //每两名球员一行，最后一行之前的行末换行
            for (int i = 0; i < startPlayerListSize - 1; i++) {
                // The first row is assigned instead of appended because += on a null String would
                // prepend the text "null".
                if (i == 0) {
                    stringBuilder = startPlayerIds.get((i + 1) * 2 - 2).getJerseyNumber() + "号" + startPlayerIds.get((i + 1) * 2 - 2).getPlayerName() + " "
                            + startPlayerIds.get((i + 1) * 2 - 1).getJerseyNumber() + "号" + startPlayerIds.get((i + 1) * 2 - 1).getPlayerName() + lineBreak;
                } else {
                    stringBuilder += startPlayerIds.get((i + 1) * 2 - 2).getJerseyNumber() + "号" + startPlayerIds.get((i + 1) * 2 - 2).getPlayerName() + " "
                            + startPlayerIds.get((i + 1) * 2 - 1).getJerseyNumber() + "号" + startPlayerIds.get((i + 1) * 2 - 1).getPlayerName() + lineBreak;
                }
            }

            //最后一行不换行

            if (startPlayerIds.size() % 2 == 0) {
                // For an even count, the last row holds the final pair. For example, with 4
                // starters the loop writes pair (0,1) plus a break, and this appends (2,3). The
                // null case covers exactly 2 starters, where the loop never runs.
                if (stringBuilder != null) {
                    stringBuilder += (startPlayerIds.get(startPlayerListSize * 2 - 2).getJerseyNumber() + "号" + startPlayerIds.get(startPlayerListSize * 2 - 2).getPlayerName()) + " "
                            + (startPlayerIds.get(startPlayerListSize * 2 - 1).getJerseyNumber() + "号" + startPlayerIds.get(startPlayerListSize * 2 - 1).getPlayerName());
                } else {
                    stringBuilder = startPlayerIds.get(startPlayerListSize * 2 - 2).getJerseyNumber() + "号" + startPlayerIds.get(startPlayerListSize * 2 - 2).getPlayerName() + " "
                            + (startPlayerIds.get(startPlayerListSize * 2 - 1).getJerseyNumber() + "号" + startPlayerIds.get(startPlayerListSize * 2 - 1).getPlayerName());
                }
            } else {
                // For an odd count, the last row holds one player at index size - 1. For example,
                // 5 starters write (0,1) and (2,3) in the loop, then index 4 here. A single
                // starter takes the null branch.
                if (stringBuilder != null) {
                    stringBuilder += startPlayerIds.get((startPlayerListSize * 2 - 2)).getJerseyNumber() + "号" + startPlayerIds.get((startPlayerListSize * 2 - 2)).getPlayerName();
                } else {
                    stringBuilder = startPlayerIds.get((startPlayerListSize * 2 - 2)).getJerseyNumber() + "号" + startPlayerIds.get((startPlayerListSize * 2 - 2)).getPlayerName();
                }
            }

            return stringBuilder;
        }
    }

    /**
     * Missing team names become empty strings. The score is shown only when at least one side is
     * nonzero: 56 to 48 puts "56:48" between the names, while 0 to 0 shows no score. The
     * top-player lists for home and away follow.
     */
    public static String buildFinishSummary(Schedule schedule) {
        String finishSummaryText, homeTeamName, awayTeamName, score = "";
        if (schedule.getHomeTeamName() != null) {
            homeTeamName = schedule.getHomeTeamName();
        } else {
            homeTeamName = "";
        }
        if (schedule.getAwayTeamName() != null) {
            awayTeamName = schedule.getAwayTeamName();
        } else {
            awayTeamName = "";
        }
        if (schedule.getHomeTeamScore() != 0 || schedule.getAwayTeamScore() != 0) {
            score = schedule.getHomeTeamScore() + ":" + schedule.getAwayTeamScore();
        }
        finishSummaryText = StringUtil.getStringId(R.string.finish_schedule_summary) + homeTeamName + score + awayTeamName + "。" + lineBreak;
        finishSummaryText += queryTopPlayersText(schedule.getHomeTeamId(), schedule.getAwayTeamId(), schedule.getScheduleId(), homeTeamName, awayTeamName);
        return finishSummaryText;
    }

    /**
     * Each team is queried, trimmed by pickTopPlayers and formatted separately, and the two lists
     * are joined home first.
     */
    public static String queryTopPlayersText(Long homeTeamId, Long awayTeamId, Long scheduleId, String homeTeamName, String awayTeamName) {
        List<PlayerStatistics> homeTopPlayers = queryTopPlayers(homeTeamId, scheduleId);
        List<PlayerStatistics> awayTopPlayers = queryTopPlayers(awayTeamId, scheduleId);
        List<PlayerStatistics> resultHomeTopPlayers = pickTopPlayers(homeTopPlayers);
        List<PlayerStatistics> resultAwayTopPlayers = pickTopPlayers(awayTopPlayers);
        return buildTopPlayerList(homeTeamName, resultHomeTopPlayers) + buildTopPlayerList(awayTeamName, resultAwayTopPlayers);
    }

    /**
     * Returns only players marked as played for this team and schedule, ordered by score, then
     * rebounds, both descending; pickTopPlayers depends on that order. The parameter is used for
     * either team.
     */
    public static List<PlayerStatistics> queryTopPlayers(long homeTeamId, long scheduleId) {
        return Daos.pssDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.IsPlayed.eq(true),
                        PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(homeTeamId))
                .orderDesc(PlayerStatisticsDao.Properties.Score, PlayerStatisticsDao.Properties.Rs).list();
    }

    /**
     * index counts distinct (score, rebounds) ranks. Each player is added, and the rank advances
     * when the next player is strictly lower, so ties with the first two ranks are all kept. For
     * example, scores 20, 18, 18, 15 with equal rebounds: 20 is added and index becomes 2, both
     * 18s are added and index becomes 3, and 15 is rejected. A null or empty input returns null.
     */
    public static List<PlayerStatistics> pickTopPlayers(List<PlayerStatistics> topPlayers) {
        List<PlayerStatistics> resultTopPlayers;
        if (!CollectionUtil.isEmpty(topPlayers)) {
            resultTopPlayers = new ArrayList<>();
            int index = 1;
            for (int i = 0; i < topPlayers.size(); i++) {
                PlayerStatistics topPlayer = topPlayers.get(i),
                        topPlayer2 = null;
                if (i < topPlayers.size() - 1) topPlayer2 = topPlayers.get(i + 1);
                if (index >= 3) {
                    return resultTopPlayers;
                }
                resultTopPlayers.add(topPlayer);
                // The last element has no successor, so the list ends after it is added, even if
                // fewer than two ranks were found.
                if (topPlayer2 == null) {
                    return resultTopPlayers;
                } else if (topPlayer.getScore() > topPlayer2.getScore()
                        || topPlayer.getScore().equals(topPlayer2.getScore()) && topPlayer.getRs() > topPlayer2.getRs()) {
                    index++;
                }
            }
        } else {
            return null;
        }
        return resultTopPlayers;
    }

    /**
     * The team header is always written, even when the list is null. Each player line comes from a
     * resource template filled with name, score and rebounds.
     */
    public static String buildTopPlayerList(String homeTeamName, List<PlayerStatistics> topPlayers) {
        StringBuilder sb = new StringBuilder();
        sb.append(homeTeamName + "：" + lineBreak);
        for (PlayerStatistics topPlayer : topPlayers != null ? topPlayers : new ArrayList<PlayerStatistics>()) {
            sb.append(StringUtil.getStringId(R.string.player_summary_text, topPlayer.getPlayerName(), topPlayer.getScore(), topPlayer.getRs()));
            sb.append(lineBreak);
        }
        return sb.toString();
    }

    /**
     * "1", "2" and "3" pick their own unit, and any other value gets the part-4 unit. For example,
     * "3" gives the opening text, "3" and the part-3 unit.
     */
    public static String buildPartEndText(String mCurPart) {
        String unit = mCurPart.equals("1") ? context.getString(R.string.live_end_part1) :
                mCurPart.equals("2") ? context.getString(R.string.live_end_part2) :
                        mCurPart.equals("3") ? context.getString(R.string.live_end_part3) :
                                context.getString(R.string.live_end_part4);
        return context.getString(R.string.live_scroe_first) + mCurPart + unit;
    }
}
