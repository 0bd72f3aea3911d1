/*
 * Keeps a lazily created shared instance that turns a team's running total into per-part scores
 * for up to ten parts, and reads a single part back. calculateTeamStatisticPartScore expects the
 * earlier parts to be filled in before a later one is computed, because each part is derived by
 * subtracting them. maxNum follows the same match-type rule as in SimulationManager.
 */
package net.renleria.mvp.dataStatistics;

import android.text.TextUtils;

import net.renleria.live.db.TeamStatistics;

public class StatisticsManager {
    public int maxNum = 5;

    public int startToastCount=0;

    public static StatisticsManager instance;

    /**
     * The null check is repeated inside the lock, so a thread that waited for the lock does not
     * create a second instance.
     */
    public static StatisticsManager getInstance()    {
        if (instance == null)  {
            synchronized (StatisticsManager.class){
                if (instance == null)  {
                    instance = new StatisticsManager();
                }
            }
        }

        return instance;
    }


    /**
     * score is the cumulative team total when the given part ends. Each part stores that total
     * minus the sum of all earlier parts. For example, with part1 12 and part2 10, a total of 30
     * at part 3 stores 8. A part outside 1 to 10 changes nothing. Exceptions are printed and not
     * rethrown.
     */
    public void calculateTeamStatisticPartScore(TeamStatistics teamStatistics,int part, int score){
        try{
            switch (part){
                case 1:
                    teamStatistics.setPart1(score);
                    break;
                case 2:
                    teamStatistics.setPart2(score-teamStatistics.getPart1());
                    break;
                case 3:
                    teamStatistics.setPart3(score-(teamStatistics.getPart1()+teamStatistics.getPart2()));
                    break;
                case 4:
                    teamStatistics.setPart4(score-(teamStatistics.getPart1()+teamStatistics.getPart2()+teamStatistics.getPart3()));
                    break;
                case 5:
                    teamStatistics.setPart5(score-(teamStatistics.getPart1()+teamStatistics.getPart2()+teamStatistics.getPart3()+
                            teamStatistics.getPart4()));
                    break;
                case 6:
                    teamStatistics.setPart6(score-(teamStatistics.getPart1()+teamStatistics.getPart2()+teamStatistics.getPart3()+
                            teamStatistics.getPart4()+teamStatistics.getPart5()));
                    break;
                case 7:
                    teamStatistics.setPart7(score-(teamStatistics.getPart1()+teamStatistics.getPart2()+teamStatistics.getPart3()+
                            teamStatistics.getPart4()+teamStatistics.getPart5()+teamStatistics.getPart6()));
                    break;
                case 8:teamStatistics.setPart8(score-(teamStatistics.getPart1()+teamStatistics.getPart2()+teamStatistics.getPart3()+
                        teamStatistics.getPart4()+teamStatistics.getPart5()+teamStatistics.getPart6()+teamStatistics.getPart7()));
                    break;
                case 9:
                    teamStatistics.setPart9(score-(teamStatistics.getPart1()+teamStatistics.getPart2()+teamStatistics.getPart3()+
                            teamStatistics.getPart4()+teamStatistics.getPart5()+teamStatistics.getPart6()+teamStatistics.getPart7()
                            +teamStatistics.getPart8()));
                    break;
                case 10:
                    teamStatistics.setPart10(score-(teamStatistics.getPart1()+teamStatistics.getPart2()+teamStatistics.getPart3()+
                            teamStatistics.getPart4()+teamStatistics.getPart5()+teamStatistics.getPart6()+teamStatistics.getPart7()
                            +teamStatistics.getPart8()+teamStatistics.getPart9()));
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored value for parts 1 to 10. Any other section number returns 0.
     */
    public Integer getCurrentSectionScore(TeamStatistics teamStatistics, int currentSection) {
        Integer currentSectionScore = 0;
        switch (currentSection) {
            case 1:
                currentSectionScore = teamStatistics.getPart1();
                break;
            case 2:
                currentSectionScore = teamStatistics.getPart2();
                break;
            case 3:
                currentSectionScore = teamStatistics.getPart3();
                break;
            case 4:
                currentSectionScore = teamStatistics.getPart4();
                break;case 5:
                currentSectionScore= teamStatistics.getPart5();
                break;case 6:
                currentSectionScore= teamStatistics.getPart6();
                break;case 7:
                currentSectionScore= teamStatistics.getPart7();
                break;case 8:
                currentSectionScore= teamStatistics.getPart8();
                break;case 9:
                currentSectionScore= teamStatistics.getPart9();
                break;case 10:
                currentSectionScore= teamStatistics.getPart10();
                break;
        }
        return currentSectionScore;
    }


    public int getMaxNum(){
        return maxNum;
    }

    /**
     * "5VS5" gives 5 and "3VS3" gives 3. A null or empty type resets the value to 5. Any other
     * type leaves maxNum unchanged.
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

}
