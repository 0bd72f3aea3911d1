/*
 * Runs league network requests and reports their outcome. getLeagues fetches one page of leagues
 * for a region and keyword, calls setChange, and then notifies observers with either the list or
 * the EMPTY_VALUE marker; on error it notifies with no argument. topModel and deleteMedia send a
 * pin or delete request for a feed item through LeagueService or TeamService. On status 1 they set
 * that feed fragment's static shouldRefreshFeed flag, show a success toast and finish the
 * activity; otherwise they show a failure toast.
 */
package net.renleria.mvp.screeningLeague;

import android.app.Activity;

import net.renleria.leaguepage.LeagueFeedFragment;
import net.renleria.mvp.base.BaseModel;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.TeamService;
import net.renleria.teampage.TeamFeedFragment;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ToastUtil;

public class LeagueModel extends BaseModel {

    /**
     * Page size sent with every getLeagues request.
     */
    public static final int PAGE_SIZE = 10;
    public static final String KEY_LEAGUE = "key_league";
    /**
     * Sent in place of a list when a page comes back empty, so observers can tell an empty result
     * from a failure, which notifies with no argument.
     */
    public static final String EMPTY_VALUE = "empty";

    @Override
    public String getModelKey() {
        return KEY_LEAGUE;
    }

    public void getLeagues(String regionCode, String keyWordString, int pageIndex) {
        LeagueService.getInstance()
                .getLeagues(regionCode, keyWordString, pageIndex, PAGE_SIZE)
                .subscribe(
                        leagues -> {
                            // Only the success path calls setChange before notifying.
                            setChange();
                            if (!CollectionUtil.isEmpty(leagues)) {
                                notifyObserver(leagues);
                            } else {
                                notifyObserver(EMPTY_VALUE);
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            notifyObserver();
                        }
                );
    }


    public void topModel(boolean isTeam, boolean isCurrentTeamCreator, long groupId, String userId, Activity activity, long feedId) {
        if (!isTeam) {
            // Ids go out as decimal strings. The last argument is "1" when the user is not the
            // current team creator and "0" when they are.
            LeagueService.getInstance().topMedia(feedId + "", groupId + "", userId, (!isCurrentTeamCreator) ? "1" : "0").subscribe(responseData -> {
                // Only status 1 counts as success; a null reply or any other status shows the
                // failure toast and leaves the activity open.
                if (responseData != null && responseData.getStatus() == 1) {
                    LeagueFeedFragment.shouldRefreshFeed = true;
                    ToastUtil.makeLongText(activity, "设置成功");
                    activity.finish();
                } else {
                    ToastUtil.makeLongText(activity, "设置失败");
                }
            }, throwable -> {
                throwable.printStackTrace();
                ToastUtil.makeLongText(activity, "设置失败");
            });
        } else {
            // Same flow as the league branch, but it calls TeamService and sets TeamFeedFragment's
            // refresh flag.
            TeamService.getInstance().topMedia(feedId + "", groupId + "", userId, (!isCurrentTeamCreator) ? "1" : "0").subscribe(responseData -> {
                if (responseData != null && responseData.getStatus() == 1) {
                    TeamFeedFragment.shouldRefreshFeed = true;
                    ToastUtil.makeLongText(activity, "设置成功");
                    activity.finish();
                } else {
                    ToastUtil.makeLongText(activity, "设置失败");
                }
            }, throwable -> {
                throwable.printStackTrace();
                ToastUtil.makeLongText(activity, "设置失败");
            });
        }
    }


    /**
     * Picks LeagueService or TeamService by isTeam, and sends groupId and mediaId as decimal
     * strings.
     */
    public void deleteMedia(boolean isTeam, long groupId, long mediaId, String userId, Activity activity) {
        if (!isTeam) {
            LeagueService.getInstance().deleteMedia(groupId + "", mediaId + "", userId).subscribe(responseData -> {
                // Status 1 sets the refresh flag, shows the success toast and closes the activity;
                // any other reply only shows the failure toast.
                if (responseData != null && responseData.getStatus() == 1) {
                    LeagueFeedFragment.shouldRefreshFeed = true;
                    ToastUtil.makeLongText(activity, "删除成功");
                    activity.finish();
                } else {
                    ToastUtil.makeLongText(activity, "删除失败");
                }
            }, throwable -> {
                ToastUtil.makeLongText(activity, "删除失败");
            });
        } else {
            TeamService.getInstance().deleteMedia(groupId + "", mediaId + "", userId).subscribe(responseData -> {
                // Team deletion follows the same success rule and sets TeamFeedFragment's flag
                // instead.
                if (responseData != null && responseData.getStatus() == 1) {
                    TeamFeedFragment.shouldRefreshFeed = true;
                    ToastUtil.makeLongText(activity, "删除成功");
                    activity.finish();
                } else {
                    ToastUtil.makeLongText(activity, "删除失败");
                }
            }, throwable -> {
                throwable.printStackTrace();
                ToastUtil.makeLongText(activity, "删除失败");
            });
        }
    }
}
