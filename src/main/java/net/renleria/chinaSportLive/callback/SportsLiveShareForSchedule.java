/*
 * Share callback for the live broadcast of one scheduled match. On construction it asks the league
 * service for the match's live status and stores it in matchLiveStatus. When the live SDK requests
 * a share, it loads the schedule's teams, scores, league short name and time into the share
 * content manager, picks a thumbnail and opens the share window. The status request is
 * asynchronous, so a share made before it answers sends a status of 0.
 */
package net.renleria.chinaSportLive.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;

import java.lang.ref.WeakReference;

import net.renleria.R;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.service.LeagueService;

public class SportsLiveShareForSchedule extends ASportLiveShare {

    public Activity activity;
    public Schedule schedule;

    public SportsLiveShareForSchedule(Activity activity, Schedule schedule) {
        this.activity = activity;
        this.schedule = schedule;
        // The response data is cast to Double and truncated to int, so 2.0 becomes 2. Null data
        // leaves the current value, and an error is only printed.
        LeagueService.getInstance().liveStatus(String.valueOf(schedule.getScheduleId())).subscribe(restResponse -> {
            if(restResponse.getData() != null)
                matchLiveStatus = ((Double)restResponse.getData()).intValue();
        },throwable -> {
            throwable.printStackTrace();
        });
    }

    @Override
    public void share(WeakReference<Context> contextRef, String shareUrl) {
        Context consumeContext = contextRef.get();
        // Nothing happens when the referenced context is gone or is not an Activity. Otherwise
        // that context replaces the stored activity before sharing.
        if (consumeContext instanceof Activity) {
            activity = (Activity) consumeContext;
            String leagueShortName = "";
            // A schedule without a league sends an empty short name instead of failing.
            if(schedule.getLeague() !=null){
                leagueShortName = schedule.getLeague().getLeagueShortName();
            }
            ShareContentManager.getInstance().setScheduleShareInfoNew(matchLiveStatus,String.valueOf(schedule.getScheduleId()),
                    schedule.getMatchStatus(), schedule.getHomeTeamName(), schedule.getAwayTeamName(), String.valueOf(schedule.getHomeTeamScore()), String.valueOf(schedule.getAwayTeamScore()), leagueShortName,schedule.getMatchTime(),false);
            UMImage thumb;
            // A non-empty shareUrl is used as the image source as given. An empty or null one
            // falls back to the bundled share logo.
            if (!TextUtils.isEmpty(shareUrl)) {
                thumb = new UMImage(activity, shareUrl);
            } else {
                thumb = new UMImage(activity, R.drawable.logo_share);
            }
            ShareManager.getInstance().initShare(activity, thumb, null);
            ShareManager.getInstance().showShareWindow(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Written from the constructor's asynchronous request and read at share time. It stays 0 until
     * that request returns data.
     */
    public int matchLiveStatus = 0;
}
