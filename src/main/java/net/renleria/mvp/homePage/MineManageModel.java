/*
 * Loads the leagues and teams a user manages from the league service, saves the leagues locally,
 * and gives observers one flat list to display. The list is rebuilt on each call: a marker item
 * with leader id -100 comes before the league items and one with -101 before the team items, and
 * each group is added only when it has items. On success, observers receive the list. On a
 * BadResponseError they receive its status after a toast, and on any other error they receive 0.
 * setChange runs before every notifyObserver.
 */
package net.renleria.mvp.homePage;

import java.util.ArrayList;
import java.util.List;

import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.League;
import net.renleria.model.LeagueAndTeam;
import net.renleria.mvp.base.BaseModel;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.LeagueService;
import net.renleria.pojo.SearchTeam;
import net.renleria.util.CollectionUtil;

public class MineManageModel extends BaseModel {

    public static final String MANAGE_KEY = "mine_manage";

    /**
     * Reused across calls and cleared in place before each request, so an observer still holding
     * the previous list sees it emptied.
     */
    public List<LeagueAndTeam> managerList;
    public List<LeagueAndTeam> leagueItems;
    public List<LeagueAndTeam> teamItems;

    public void getMangerInfo(String openId) {
        if (managerList == null) {
            managerList = new ArrayList<>();
        } else {
            managerList.clear();
        }
        LeagueService.getInstance().searchTeamOrLeague(openId)
                .subscribe(homeSearch -> {
                            // A null response still notifies observers, passing the now-empty
                            // list.
                            if (homeSearch != null) {
                                List<League> leagues = homeSearch.getLeagues();
                                List<SearchTeam> teams = homeSearch.getTeams();

                                leagueItems = buildLeagueItems(leagues);
                                teamItems = buildTeamItems(teams);

                                LeagueAndTeam leagueAndTeam = new LeagueAndTeam();
                                leagueAndTeam.setLeaderId("-100");

                                LeagueAndTeam leagueAndTeam1 = new LeagueAndTeam();
                                leagueAndTeam1.setLeaderId("-101");

                                // Example: two leagues and no teams give [-100 marker, league,
                                // league].
                                if (!CollectionUtil.isEmpty(leagueItems)) {
                                    managerList.add(leagueAndTeam);
                                    managerList.addAll(leagueItems);
                                }
                                if (!CollectionUtil.isEmpty(teamItems)) {
                                    managerList.add(leagueAndTeam1);
                                    managerList.addAll(teamItems);
                                }
                            }

                            setChange();

                            notifyObserver(managerList);
                        },
                        throwable -> {
                            if (throwable instanceof BadResponseError) {
                                BadResponseError badResponseError = (BadResponseError) throwable;

                                int status = badResponseError.getStatus();

                                ErrorUtil.toast(throwable);

                                setChange();

                                notifyObserver(status);
                            } else {
                                setChange();

                                notifyObserver(0);
                            }

                        });
    }

    private List<LeagueAndTeam> buildLeagueItems(List<League> leagues) {
        // All stored leagues are unmarked first, and the returned ones are marked again below.
        // A league no longer returned therefore ends up unmanaged, every one when none is
        // returned. This must run before saveLeagues or the reset would wipe the new flags.
        LeagueBiz.updateAllLeaguesToNotManage();
        if (!CollectionUtil.isEmpty(leagues)) {
            List<LeagueAndTeam> result = new ArrayList<>();
            // Each league is flagged as managed and stamped with the current time before being
            // saved, and its item's leader id is the league id as text.
            for (League league : leagues) {
                league.setIsManage(true);
                league.setUpdateTime(System.currentTimeMillis());
                LeagueAndTeam leagueAndTeam = new LeagueAndTeam();
                leagueAndTeam.setLeague(league);
                leagueAndTeam.setSearchTeam(null);
                leagueAndTeam.setLeaderId("" + league.getLeagueId());
                result.add(leagueAndTeam);
            }
            saveLeagues(leagues);
            return result;
        }
        // Returns null rather than an empty list; the caller tests the result with
        // CollectionUtil.isEmpty.
        return null;
    }


    private void saveLeagues(List<League> leagues) {
        for (League l : leagues) {
            // A league already stored as initialized keeps that flag, and new or uninitialized
            // leagues are saved with it false. insertOrReplace then overwrites the stored row.
            League originalLeague = LeagueBiz.queryLeagueById(l.getLeagueId());
            try {
                if (originalLeague != null && originalLeague.getIsInit()) {
                    l.setIsInit(true);
                } else {
                    l.setIsInit(false);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                l.setIsInit(false);
            }
            LeagueBiz.insertOrReplace(l);
        }
    }


    private List<LeagueAndTeam> buildTeamItems(List<SearchTeam> teams) {
        if (!CollectionUtil.isEmpty(teams)) {
            List<LeagueAndTeam> result = new ArrayList<>();
            for (SearchTeam team : teams) {
                LeagueAndTeam leagueAndTeam = new LeagueAndTeam();
                leagueAndTeam.setSearchTeam(team);
                leagueAndTeam.setLeague(null);
                // A team item carries the team's leader id as text; the adapter shows it as a
                // content row only if that id is neither -100 nor -101.
                leagueAndTeam.setLeaderId("" + team.getLeaderId());
                result.add(leagueAndTeam);
            }
            return result;
        }
        return null;
    }


    @Override
    public String getModelKey() {
        return MANAGE_KEY;
    }
}
