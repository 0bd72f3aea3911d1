/*
 * Holds shared scoring state and helpers for a live match. It queries player rows through
 * MatchBiz's DAO. It reads and updates per-part home and away scores on a Schedule. It creates
 * missing TeamStatistics rows and copies their scores into the schedule. It derives percentages,
 * efficiency and Rs for team and player statistics. isShowPlayHint checks how many players each
 * side has selected against maxNum, which it first sets from the match type. An under-count
 * warning is shown only while startToastCount is 0.
 */
package net.renleria.mvp.dataStatistics;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.List;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.TeamStatistics;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class SimulationManager {
    /**
     * Counts under-count warnings already shown. isShowPlayHint increments it, and setStartToast
     * resets it.
     */
    public int startToastCount=0;

    public static SimulationManager instance;
    /**
     * The instance is created lazily on first call. The null check is repeated inside the lock so
     * that a thread that waited for the lock does not create a second instance.
     */
    public static SimulationManager getInstance()    {
        if (instance == null)  {
            synchronized (SimulationManager.class){
                if (instance == null)  {
                    instance = new SimulationManager();
                }
            }
        }
        return instance;
    }
    /**
     * Prints at most two decimal places and no trailing zeros. For example, 100/3 prints as 33.33
     * and 75.0 prints as 75.
     */
    public DecimalFormat percentFormat = new DecimalFormat("##.##");


    /**
     * Returns the team's rows in this schedule that have IsPlay true but PlayingStatus false,
     * ordered by ascending jersey number.
     */
    public  List<PlayerStatistics> getNotStarters(Long scheduleId,Long teamId){
       return  MatchBiz.playerStatisticsDao.queryBuilder()
               .where(PlayerStatisticsDao.Properties.PlayingStatus.eq(false),
                       PlayerStatisticsDao.Properties.IsPlay.eq(true),
                       PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                       PlayerStatisticsDao.Properties.TeamId.eq(teamId))
               .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list();
    }

    /**
     * Returns the rows with both IsPlay and PlayingStatus false for this schedule and team, also
     * ordered by jersey number.
     */
    public  List<PlayerStatistics> getNotPresentPlayers(Long scheduleId,Long teamId){
        return  MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.IsPlay.eq(false),
                        PlayerStatisticsDao.Properties.PlayingStatus.eq(false),
                        PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(teamId))
                .orderAsc(PlayerStatisticsDao.Properties.JerseyNumber).list();
    }


    /**
     * part is unboxed in the comparisons, so it must not be null. A part outside 1 to 4 leaves
     * both scores at 0. A flag of 1 returns the home score, and any other flag returns the away
     * score.
     */
    public Integer  getCurrentScore(Schedule schedule, Integer part, int flag){
        Integer  HomeScore =0,AwayScore=0;
        if(part==1){
            HomeScore = schedule.getFirstPartHomeScore();
            AwayScore = schedule.getFirstPartAwayScore();
            }
        else if(part==2){
           HomeScore = schedule.getSecondPartHomeScore();
           AwayScore = schedule.getSecondPartAwayScore();
           }
           else if(part==3){
            HomeScore = schedule.getThreePartHomeScore();
            AwayScore = schedule.getThreePartAwayScore();
           }
           else if(part==4){
              HomeScore = schedule.getFourPartHomeScore();
              AwayScore = schedule.getFourPartAwayScore();
           }
        if(HomeScore==null){
            HomeScore=0;
        }
        if(AwayScore==null){
            AwayScore=0;
        }
      if(flag==1)
          return HomeScore;
        else
          return AwayScore;
    }


    /**
     * Matches the hex text ignoring case, so "#FFFFFF" also maps to colorWhite. Any string not
     * listed maps to newcolorPurple. colorStr must not be null, because equalsIgnoreCase is called
     * on it.
     */
    public  int getTeamColorInt(String colorStr){

       if(colorStr.equalsIgnoreCase("#ffffff"))
        return   R.color.colorWhite;
       else if(colorStr.equalsIgnoreCase("#2f7fd9"))
        return   R.color.newcolorBlue;
       else if(colorStr.equalsIgnoreCase("#e9ce08"))
        return   R.color.newcolorYellow;
       else if(colorStr.equalsIgnoreCase("#e83a25"))
        return   R.color.newcolorRed;
        else if(colorStr.equalsIgnoreCase("#52cb77"))
        return   R.color.newcolorGreen;
        else if(colorStr.equalsIgnoreCase("#333333"))
         return   R.color.color_black;
       else
        return   R.color.newcolorPurple;
    }

    /**
     * teamSide 0 means home and any other value means away. scoreType 0 subtracts, and any other
     * value adds. The new value is written back only to the Schedule object in memory. For
     * example, part 2 with a home score of 10: subtracting 3 gives 7, and subtracting 12 gives 0.
     */
    public  Integer updateEveryScore(int teamSide, Schedule schedule
                                     ,Integer curPart, int scoreNum, int scoreType){
        Integer currentScore=0;
        if(curPart==1){
            if(teamSide==0){
                currentScore = schedule.getFirstPartHomeScore();
                if(scoreType==0){
                    currentScore = subtractScore(scoreNum,currentScore);
                }else{
                    currentScore = addScore(scoreNum,currentScore);
                }
                schedule.setFirstPartHomeScore(currentScore);
            }else{
                currentScore = schedule.getFirstPartAwayScore();
                if(scoreType==0){
                    currentScore =subtractScore(scoreNum,currentScore);
                }else{
                    currentScore = addScore(scoreNum,currentScore);
                }
                schedule.setFirstPartAwayScore(currentScore);
            }
        }else if(curPart==2){
            if(teamSide==0){
                currentScore = schedule.getSecondPartHomeScore();
                if(scoreType==0){
                    currentScore = subtractScore(scoreNum,currentScore);
                }else{
                    currentScore = addScore(scoreNum,currentScore);
                }
                schedule.setSecondPartHomeScore(currentScore);
            }else {
                currentScore = schedule.getSecondPartAwayScore();
                if(scoreType==0){
                    currentScore = subtractScore(scoreNum,currentScore);
                }else{
                    currentScore = addScore(scoreNum,currentScore);
                }
                schedule.setSecondPartAwayScore(currentScore);
            }
        }else if(curPart==3){
            if(teamSide==0){
                currentScore = schedule.getThreePartHomeScore();
                if(scoreType==0){
                    currentScore = subtractScore(scoreNum,currentScore);
                }else{
                    currentScore = addScore(scoreNum,currentScore);
                }
                schedule.setThreePartHomeScore(currentScore);
            }else {
                currentScore = schedule.getThreePartAwayScore();
                if(scoreType==0){
                    currentScore = subtractScore(scoreNum,currentScore);
                }else{
                    currentScore = addScore(scoreNum,currentScore);
                }
                schedule.setThreePartAwayScore(currentScore);
            }
        }else if(curPart==4){
            if(teamSide==0){
                currentScore = schedule.getFourPartHomeScore();
                if(scoreType==0){
                    currentScore = subtractScore(scoreNum,currentScore);
                }else{
                    currentScore = addScore(scoreNum,currentScore);
                }
                schedule.setFourPartHomeScore(currentScore);
            }else {
                currentScore = schedule.getFourPartAwayScore();
                if(scoreType==0){
                    currentScore = subtractScore(scoreNum,currentScore);
                }else{
                    currentScore = addScore(scoreNum,currentScore);
                }
                schedule.setFourPartAwayScore(currentScore);
            }
        }else{
            // For a part outside 1 to 4, the schedule is left unchanged, and the result is 0 for a
            // subtraction or scoreNum for an addition.
            currentScore =scoreType==0?0:scoreNum;
        }
        return currentScore;
    }

    /**
     * Works the same way for each team in turn. An existing TeamStatistics row supplies the score
     * copied into the schedule. Otherwise a new row with zeroed counters and "Tie" is inserted
     * first, and its score is copied instead. The schedule is saved after each side, so it is
     * written twice.
     */
    public  void initScore(Long scheduleId
                           ,Long homeTeamId,Long awayTeamId, Schedule schedule){
        TeamStatistics  hometeamStatistics = MatchBiz.queryTeamStatistics(scheduleId, homeTeamId);
        if(hometeamStatistics!=null) {
            schedule.setHomeTeamScore(hometeamStatistics.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }
        else{

            // In the home team's new row, homeTeamId comes first and the away team is the
            // opponent. The away team's row below swaps the two.
            hometeamStatistics = new TeamStatistics(null
                    ,Long.MAX_VALUE,Long.MAX_VALUE,null,scheduleId
                    ,schedule.getMatchTime(),homeTeamId
                    ,schedule.getHomeTeamName(),awayTeamId,schedule.getAwayTeamName()
                    ,"Tie",0,0,0,0,0,0,0,0,0,0,0
                    ,0,"0",0,0,"0",0,0,"0",0,0,0,0,0,0,0
                    ,0,0,0,0,null);
            MatchBiz.teamStatisticsDao.insertOrReplace(hometeamStatistics);
            schedule.setHomeTeamScore(hometeamStatistics.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }
        TeamStatistics awayteamStatistics= MatchBiz.queryTeamStatistics(scheduleId, awayTeamId);
        if(awayteamStatistics!=null) {
            schedule.setAwayTeamScore(awayteamStatistics.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }
        else{
            awayteamStatistics = new TeamStatistics(null
                    ,Long.MAX_VALUE,Long.MAX_VALUE,null,scheduleId
                    ,schedule.getMatchTime(),awayTeamId
                    ,schedule.getAwayTeamName(),homeTeamId,schedule.getHomeTeamName()
                    ,"Tie",0,0,0,0,0,0,0,0,0,0,0
                    ,0,"0",0,0,"0",0,0,"0",0,0,0,0,0,0,0
                    ,0,0,0,0,null);
            MatchBiz.teamStatisticsDao.insertOrReplace(awayteamStatistics);
            schedule.setAwayTeamScore(awayteamStatistics.getScore());
            MatchBiz.scheduleDao.update(schedule);
        }
    }

    /**
     * Defaults to 5. setMaxNum changes it, and isShowPlayHint calls setMaxNum before using it.
     */
    public int maxNum=5;
    public int getMaxNum(){
        return maxNum;
    }

    public void setStartToast(int count){
        this.startToastCount = count;
    }


    /**
     * Checks run in this order: zero players on a side, then more than maxNum, then fewer than
     * maxNum. For example, with maxNum 5, home 4, away 5 and startToastCount 0, the home
     * under-count toast is shown, the count becomes 1, and false is returned. Calling again with
     * the same numbers returns true.
     */
    public boolean isShowPlayHint(int homePlayerNum
            ,int awayfPlayerNum, Context context, String matchType){
        setMaxNum(matchType);
        if(homePlayerNum==0&&awayfPlayerNum==0){
            ToastUtil.makeShortText(context, StringUtil.getStringId(R.string.please_to_check_first));
            return false;
        }else if(homePlayerNum==0){
            ToastUtil.makeShortText(context, StringUtil.getStringId(R.string.please_to_check_home_first));
            return false;
        }else if(awayfPlayerNum==0){
            ToastUtil.makeShortText(context, StringUtil.getStringId(R.string.please_to_check_away_first));
            return false;
        }else if(homePlayerNum>maxNum&&awayfPlayerNum>maxNum){
            ToastUtil.makeShortText(context, StringUtil.getStringId(R.string.chose_player_max_num_hint,maxNum));
            return false;
        }else if(homePlayerNum>maxNum){
            ToastUtil.makeShortText(context, StringUtil.getStringId(R.string.chose_home_player_max_num_hint,maxNum));
            return false;
        }else if(awayfPlayerNum>maxNum){
            ToastUtil.makeShortText(context, StringUtil.getStringId(R.string.chose_away_player_max_num_hint,maxNum));
            return false;
        }else{
            // Each branch under-count warning blocks the start only while startToastCount is 0.
            // Once it has been raised, the same counts pass through to true.
            if(homePlayerNum<maxNum&&awayfPlayerNum<maxNum){
                if(startToastCount==0){
                    ToastUtil.makeShortText(context, StringUtil.getStringId(R.string.chose_player_inadequate_num_hint,maxNum));
                    startToastCount++;
                    return false;
                }
            }else if(homePlayerNum<maxNum){
                if(startToastCount==0){
                    ToastUtil.makeShortText(context, StringUtil.getStringId(R.string.chose_home_player_inadequate_num_hint,maxNum));
                    startToastCount++;
                    return false;
                }
            }else if(awayfPlayerNum<maxNum){
                if(startToastCount==0){
                    ToastUtil.makeShortText(context, StringUtil.getStringId(R.string.chose_away_player_inadequate_num_hint,maxNum));
                    startToastCount++;
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * "5VS5" gives 5 and "3VS3" gives 3. A null or empty type resets the value to 5. Any other
     * non-empty type keeps the previous maxNum.
     */
    public void setMaxNum(String matchType){
        if(!TextUtils.isEmpty(matchType)){
            if(matchType.equals("5VS5")){
                this.maxNum = 5;
            }else if(matchType.equals("3VS3")){
                this.maxNum = 3;
            }
        }else{
            this.maxNum = 5;
        }
    }


    /**
     * Each percentage is the share of the second counter in the sum of the pair, times 100. For
     * example, Y1 3 and X1 1 give "75". An all-zero pair gives "-", which avoids dividing by zero.
     * Any exception is swallowed, so fields set before it keep their new values and later fields
     * keep their old ones.
     */
    public void calculateTeamStatistic(TeamStatistics teamStatistics){
        try{
            int fg2 = teamStatistics.getX1()+teamStatistics.getY1();
            String fg2Pct = fg2 == 0 ? "-" : "" + percentFormat.format(((double)teamStatistics.getY1() * 100) / fg2);
            teamStatistics.setPct1(fg2Pct);

            int fg3 = teamStatistics.getX()+teamStatistics.getY();
            String fg3Pct = fg3 == 0 ? "-" : "" + percentFormat.format(((double)teamStatistics.getY() * 100) / fg3);
            teamStatistics.setPct2(fg3Pct);

            int free = teamStatistics.getX3() + teamStatistics.getY3();
            String freePct = free == 0 ? "-" : "" + percentFormat.format(((double)teamStatistics.getY3() * 100) / free);
            teamStatistics.setPct3(freePct);

            // Efficiency is Score + R + R0 + A + S + B, minus X1, X, X3 and T. For example,
            // 10+4+2+3+1+1-5-2-1-2 gives 11.
            int value = teamStatistics.getScore() + teamStatistics.getR() + teamStatistics.getR0() + teamStatistics.getA() + teamStatistics.getS()
                    + teamStatistics.getB() - teamStatistics.getX1()
                    - teamStatistics.getX() - teamStatistics.getX3() - teamStatistics.getT();
            teamStatistics.setEfficiency(value);

            int rs = teamStatistics.getR() + teamStatistics.getR0();
            teamStatistics.setRs(rs);
        }catch (Exception e){

        }
    }
    /**
     * Applies the same formulas as calculateTeamStatistic to one player's counters, including the
     * "-" for zero attempts and the swallowed exceptions.
     */
    public void calculatePlayerStatistic(PlayerStatistics playerStatistics){
        try{
            int fg2 = playerStatistics.getX1()+playerStatistics.getY1();
            String fg2Pct = fg2 == 0 ? "-" : "" + percentFormat.format(((double)playerStatistics.getY1() * 100) / fg2);
            playerStatistics.setPct1(fg2Pct);

            int fg3 = playerStatistics.getX()+playerStatistics.getY();
            String fg3Pct = fg3 == 0 ? "-" : "" + percentFormat.format(((double)playerStatistics.getY() * 100) / fg3);
            playerStatistics.setPct2(fg3Pct);

            int free = playerStatistics.getX3() + playerStatistics.getY3();
            String freePct = free == 0 ? "-" : "" + percentFormat.format(((double)playerStatistics.getY3() * 100) / free);
            playerStatistics.setPct3(freePct);

            int value = playerStatistics.getScore() + playerStatistics.getR() + playerStatistics.getR0() + playerStatistics.getA() + playerStatistics.getS()
                     + playerStatistics.getB() - playerStatistics.getX1()
                    - playerStatistics.getX() - playerStatistics.getX3() - playerStatistics.getT();
            playerStatistics.setEfficiency(value);

            int rs = playerStatistics.getR() + playerStatistics.getR0();
            playerStatistics.setRs(rs);
        }catch (Exception e){

        }
    }

    /**
     * A null current score counts as 0, so the first addition simply stores the added amount.
     */
    private Integer addScore(int addScore, Integer currentScore) {
        if (currentScore == null) {
            return addScore;
        } else {
            return currentScore + addScore;
        }
    }

    @NonNull
    private Integer subtractScore(int score, Integer currentScore) {
        if (currentScore == null || currentScore <= score) {
            return 0;
        } else {
            return currentScore - score;
        }
    }
}
