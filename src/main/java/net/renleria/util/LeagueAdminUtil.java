/*
 * Sends league administration requests (seasons, stages, groups, group teams, teams, players,
 * league and season info) through the service singletons and reports each outcome through one
 * shared static listener. All state is static and shared: callers assign context and listener
 * before calling, and the latest assignment receives the results of every request still in flight.
 * Each method subscribes to a service observable. A status or state of 1 counts as success, while
 * a null body, any other code or an error calls onFail. Some methods first show a blocking
 * progress dialog and dismiss it in every branch, and two write the server's result into the local
 * database after reporting success.
 */
package net.renleria.util;

import android.content.Context;

import rx.functions.Action1;

import java.sql.Timestamp;

import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.Season;
import net.renleria.live.model.ResponseData;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.PlayerService;
import net.renleria.network.service.StageService;
import net.renleria.network.service.TeamService;
import net.renleria.pojo.UploadLeague;
import net.renleria.pojo.UploadTeam;
import net.renleria.view.CustomProgressDialog;

public class LeagueAdminUtil {

    /**
     * Holds only the dialog from the most recent showDialog call, and dismissDialog acts on that
     * one.
     */
    public static CustomProgressDialog progressDialog;

    /**
     * Single receiver for every request's result. It is called without a null check, so it must be
     * set before any response arrives. Reassigning it redirects the results of requests already
     * sent.
     */
    public static RequestLinstener listener;

    /**
     * Used by showDialog to build the dialog and by dismissDialog as its gate, so it must be set
     * before any method that shows a dialog.
     */
    public static Context context;


    /**
     * Dismisses the current dialog only when a context is set. Any exception from dismiss,
     * including one thrown when no dialog was ever created, is caught and printed so the caller's
     * listener call still runs.
     */
    public static void dismissDialog() {

        try {
            if (context != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * All ids except groupTeamId are sent as decimal strings, so a null id is sent as the text
     * null.
     */
    public static void addExistLeagueGroup(League league, Long stageId, Long groupId, Long groupTeamId) {

        StageService.getInstance().addExistLeagueGroup(league.getLeagueId() + "", stageId + "",
                groupId + "", groupTeamId).subscribe(new Action1<ResponseData>() {
            @Override
            public void call(ResponseData responseData) {
                // Success needs both a non-null body and status 1. Anything else, including a null
                // body, is reported as a failure.
                if (responseData != null && responseData.getStatus() == 1) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listener.onFail();
            }
        });
    }

    /**
     * The same name is passed for both of the service's name arguments.
     */
    public static void addSeason(String name, League league) {
        LeagueService.getInstance().addSeason(name, name, league.getLeagueId() + "").subscribe(new Action1<Season>() {
            @Override
            public void call(Season season) {
                // The listener is notified before the returned season is stored with
                // insertOrReplace, so a listener that reads seasons from the local database right
                // away may not see it yet.
                if (season != null) {
                    listener.onSuccess();
                    MatchBiz.seasonDao.insertOrReplace(season);
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listener.onFail();
            }
        });
    }

    /**
     * Creates a stage whose start date is today and shows a blocking dialog until the server
     * answers.
     */
    public static void addStage(Long leagueId, String stageName, String shortName, String remark) {

        // now is read once so that the start and end dates are derived from the same instant.
        Timestamp now = TimeUtil.getNowTimestamp();
        showDialog();

        // Timestamp.toString has the form yyyy-mm-dd hh:mm:ss.fffffffff, so substring(0, 10) keeps
        // only the yyyy-mm-dd date. The end date is the same cut applied to the time that
        // TimeUtil.getTimeAfterTime returns for an offset of 10.
        StageService.getInstance().addStage(leagueId + "", stageName, shortName, remark, "true", "true",
                now.toString().substring(0, 10), TimeUtil.getTimeAfterTime(now, 10)
                        .toString().substring(0, 10)).
                subscribe(new Action1<ResponseData>() {
                    @Override
                    public void call(ResponseData responseData) {
                        // Each branch dismisses the dialog before notifying, so a dialog that the
                        // listener opens is not closed by this dismissal.
                        if (responseData != null && responseData.getStatus() == 1) {
                            dismissDialog();
                            listener.onSuccess();
                        } else {
                            dismissDialog();
                            listener.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissDialog();
                        listener.onFail();
                    }
                });
    }

    /**
     * Each call builds a new non-cancelable dialog, so the user cannot back out while a request
     * runs. Every call must be paired with dismissDialog.
     */
    public static void showDialog() {
        progressDialog = CustomProgressDialog.createDialog(context, false);
        progressDialog.setMessage("加载中");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * isDialog is unboxed in each branch, so it must not be null. When it is false, no dialog is
     * shown or dismissed and only the listener is told the result.
     */
    public static void batchCreateStageGroupTeam(Long stageId, Long groupId, Long teamId, Long userId, String number,
                                                 String post, Boolean isDialog) {
        if (isDialog)
            showDialog();

        StageService.getInstance().batchCreateStageGroupTeam(stageId + "", groupId + "",
                teamId + "", userId + "", number, post).subscribe(new Action1<ResponseData>() {
            @Override
            public void call(ResponseData responseData) {
                if (responseData != null && responseData.getStatus() == 1) {
                    if (isDialog) {
                        dismissDialog();
                    }
                    listener.onSuccess();
                } else {
                    if (isDialog) {
                        dismissDialog();
                    }
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isDialog) {
                    dismissDialog();
                }
                listener.onFail();
            }
        });

    }

    /**
     * teamNum goes to the service as a Long, while the league and stage ids are sent as strings.
     * The dialog is shown before subscribing and dismissed on every outcome.
     */
    public static void createGroup(League league, Long stageId, String groupName, Long teamNum) {
        showDialog();
        StageService.getInstance().createGroup(league.getLeagueId() + "", stageId + "", groupName, teamNum).
                subscribe(new Action1<ResponseData>() {
                    @Override
                    public void call(ResponseData responseData) {
                        if (responseData != null && responseData.getStatus() == 1) {
                            dismissDialog();
                            listener.onSuccess();
                        } else {
                            dismissDialog();
                            listener.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissDialog();
                        listener.onFail();
                    }
                });
    }

    /**
     * Unlike createGroup, this shows no dialog, so the caller learns the result only through the
     * listener.
     */
    public static void deleteGroup(Long leagueId, Long stageId, Long groupId) {
        StageService.getInstance().deleteGroup(leagueId + "", stageId + "", groupId + "").subscribe(new Action1<ResponseData>() {
            @Override
            public void call(ResponseData responseData) {
                if (responseData != null && responseData.getStatus() == 1) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listener.onFail();
            }
        });
    }

    public static void deleteTeam(Long stageId, Long groupId, Long teamId) {
        TeamService.getInstance().deleteTeam(stageId + "", groupId + "", teamId + "").subscribe(new Action1<ResponseData>() {
            @Override
            public void call(ResponseData responseData) {
                if (responseData != null && responseData.getStatus() == 1) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listener.onFail();
            }
        });
    }

    public static void endSeason(Long leagueId, Long seasonId) {
        LeagueService.getInstance().endSeason(leagueId + "", seasonId + "").subscribe(new Action1<ResponseData>() {
            @Override
            public void call(ResponseData responseData) {
                if (responseData != null && responseData.getStatus() == 1) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listener.onFail();
            }
        });
    }

    /**
     * The argument order differs from the service call: the names come first here but last in the
     * request.
     */
    public static void updateGroup(String groupName, String shortName, League league, Long stageId, Long groupId) {
        StageService.getInstance().updateGroup(league.getLeagueId() + "", stageId + "",
                groupId + "", groupName, shortName).subscribe(new Action1<ResponseData>() {
            @Override
            public void call(ResponseData responseData) {
                if (responseData != null && responseData.getStatus() == 1) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listener.onFail();

            }
        });
    }

    /**
     * League and team info updates check RESTResponse.getState rather than ResponseData.getStatus,
     * and state 1 means success.
     */
    public static void updateLeague(UploadLeague upLeague) {
        LeagueService.getInstance().updateLeagueInfo(upLeague).subscribe(new Action1<RESTResponse>() {
            @Override
            public void call(RESTResponse response) {
                if (response != null && response.getState() == 1) {

                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The error is printed before onFail, whereas most other methods here pass errors
                // to onFail without printing them.
                throwable.printStackTrace();
                listener.onFail();
            }
        });
    }

    /**
     * Sends only the id and the new name in a fresh UploadLeague. On success it copies the name
     * into the local League.
     */
    public static void updateLeagueName(String leagueName, League league) {
        UploadLeague upLeague = new UploadLeague();
        // The Long id is converted to an int through its decimal text, so an id outside int range
        // makes parseInt throw before any request is sent.
        upLeague.setLeagueId(Integer.parseInt(league.getLeagueId() + ""));
        upLeague.setLeagueName(leagueName);
        LeagueService.getInstance().updateLeagueInfo(upLeague).subscribe(new Action1<RESTResponse>() {
            @Override
            public void call(RESTResponse response) {
                if (response != null && response.getState() == 1) {
                    listener.onSuccess();
                    // Both the full name and the short name are set to the new name, and the row
                    // is then updated through the league DAO after the listener has already been
                    // notified.
                    league.setLeagueName(leagueName);
                    league.setLeagueShortName(leagueName);
                    MatchBiz.leagueDao.update(league);
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listener.onFail();
            }
        });
    }

    /**
     * Sends the given Season as it is. Unlike addSeason, this does not update the local seasons
     * table.
     */
    public static void updateSeason(Season upSeason) {
        LeagueService.getInstance().updateSeasonInfo(upSeason).subscribe(new Action1<RESTResponse>() {
            @Override
            public void call(RESTResponse response) {
                if (response != null && response.getState() == 1) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listener.onFail();
            }
        });
    }

    /**
     * item and value are passed through unchanged after the four ids, which are sent as strings.
     */
    public static void updateSeasonTeamPlayer(Long leagueId, Long seasonId, Long teamId, Long playerid, String item, String value) {
        PlayerService.getInstance().updateSeasonTeamPlayer(leagueId + "", seasonId + "",
                teamId + "", playerid + "", item, value).subscribe(new Action1<ResponseData>() {
            @Override
            public void call(ResponseData responseData) {
                if (responseData != null && responseData.getStatus() == 1) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listener.onFail();
            }
        });
    }

    /**
     * The stage names come before the ids in both this signature and the service call.
     */
    public static void updateStage(String stageName, String shortName, String remark, Long leagueId, Long stageId) {

        StageService.getInstance().updateStage(stageName, shortName, remark, leagueId + "", stageId + "").subscribe(new Action1<ResponseData>() {
            @Override
            public void call(ResponseData responseData) {
                if (responseData != null && responseData.getStatus() == 1) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listener.onFail();

            }
        });
    }

    public static void updateTeamInfo(UploadTeam upTeam) {
        TeamService.getInstance().updateTeamInfo(upTeam).subscribe(new Action1<RESTResponse>() {

            @Override
            public void call(RESTResponse response) {
                if (response != null && response.getState() == 1) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                listener.onFail();
            }
        });
    }


    /**
     * Callback pair shared by every request in this class. Each result handler above calls one of
     * the two methods.
     */
    public interface RequestLinstener {

        void onSuccess();

        void onFail();

    }

    /** Removes the engine from the schedule's workers on the server. */
    public static void deleteScheduleEngineOnServer(Long serverScheduleId, Long engineId) {
        // If either id is null, the method returns silently and sends no request.
        if (serverScheduleId == null || engineId == null) {
            return;
        }
        // Does not use the shared listener: the emitted value is ignored and errors are only
        // printed, so callers receive no result.
        net.renleria.network.service.WorkerService.getInstance().deleteScheduleWorker(serverScheduleId, engineId)
                .subscribe(nothing -> {
                }, Throwable::printStackTrace);
    }
}
