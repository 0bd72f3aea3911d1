/*
 * Shows one live or replay cover in a RecyclerView list and starts the matching player when the
 * item is tapped. newInstance inflates the item layout and the constructor binds the views.
 * setLive then sets the status badge, sizes the cell for its column and loads the cover image. A
 * tap first runs an account check; otherwise watchLive picks a share callback by source and type,
 * sometimes after an asynchronous fetch of share info, and every path from there ends in
 * startPlayback, which opens replay for status 2 and live video for status 1. Launching anything
 * needs the stored context to be an Activity.
 */
package net.renleria.allleague;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.chinaSportLive.callback.ASportLiveShare;
import net.renleria.chinaSportLive.callback.SportsLiveShareForSchedule;
import net.renleria.chinaSportLive.callback.SportsLiveShareForTeamOrLeague;
import net.renleria.mvp.db.Schedule;
import net.renleria.watermark.LiveShare;

import net.renleria.chinaSportLive.play.PlayVideoHelper;
import app.common.api.service.DeviceManager;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoGlide;
import net.renleria.biz.AccountBiz;

/**
 * Views are filled by ButterKnife from ids in find_live_item; the fields cannot be private, since
 * LiveViewHolder_ViewBinding assigns them directly.
 */
public class LiveViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.playback_cover_bg)
    public TextView mPlaybackIcon;
    @BindView(R.id.live_cover_bg)
    public TextView mLiveIcon;
    @BindView(R.id.live_status_bg)
    public LinearLayout mLiveStatusBg;
    @BindView(R.id.iv_find_cover)
    public ImageView mCover;
    @BindView(R.id.margin_left)
    public TextView mLeftView;
    @BindView(R.id.margin_right)
    public TextView mRightView;
    @BindView(R.id.fl_layout)
    public FrameLayout mFrameLayout;
    /**
     * Supplied by the creator rather than taken from itemView, so it may be any Context; it is
     * checked for null or for being an Activity before launches, and also serves resources and the
     * account check.
     */
    private Context context;

    public LiveViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Runs after super so that itemView is set; it fills every @BindView field through
        // LiveViewHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
    }

    public static LiveViewHolder newInstance(ViewGroup parent, Context context) {
        // Inflates with the parent's context but hands the caller's context to the holder;
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.find_live_item, parent, false);
        return new LiveViewHolder(view, context);
    }

    /**
     * pos chooses the left or right column, and isShowOneItem switches to the single-item layout.
     */
    public void setLive(FindLiveCover liveCover, int pos, boolean isShowOneItem) {
        // Returns before anything is bound, so with a null context the views keep whatever an
        // earlier bind set.
        if (context == null) {
            return;
        }
        // Status 2 shows the replay badge, 1 shows the live badge, and any other value hides the
        // whole badge container; the same codes choose the player in startPlayback.
        int status = liveCover.getStatus();
        mLiveStatusBg.setVisibility(View.VISIBLE);
        if (status == 2) {
            mPlaybackIcon.setVisibility(View.VISIBLE);
            mLiveIcon.setVisibility(View.GONE);
        } else {
            if (status == 1) {
                mLiveIcon.setVisibility(View.VISIBLE);
                mPlaybackIcon.setVisibility(View.GONE);
            } else {
                mLiveStatusBg.setVisibility(View.GONE);
            }
        }

        updateItemLayout(pos, isShowOneItem);

        LogoGlide.loadBase(liveCover.getCoverImg(), R.drawable.ic_live_cover_bg_g).into(mCover);

        // These values are captured by the click lambda when the item is bound; each bind replaces
        // the listener, so a reused holder plays its newest data.
        int type = liveCover.getType();
        int sourceId = liveCover.getSourceId();
        itemView.setOnClickListener(
                view -> onItemClick(liveCover, status, type, sourceId, view));
    }

    private void onItemClick(FindLiveCover liveCover, int status, int type, int sourceId,
                             View view) {
        // When the account check returns true, only the activity transition is overridden and
        // nothing plays. A null context goes on to watchLive, but startPlayback then stops because
        // null is not an Activity.
        if (context != null && AccountBiz.checkIfExistCurrentAccountToLogin(context)) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom,
                    0 - 1);
        } else {
            watchLive(liveCover, status, type, sourceId);
        }
    }

    private void watchLive(FindLiveCover liveCover, int status, int type, int sourceId) {
        // A sourceId of 0 skips all share setup and plays with no share callback.
        if (sourceId != 0) {
            if (type == 1) {
                // Type 1 fetches share info keyed by the source id as a string. Success builds a
                // schedule share, and failure still plays without one, so a failed fetch does not
                // stop playback.
                DeviceManager.getInstance().getLiveShareInfo("" + sourceId)
                        .subscribe(liveShare -> shareAndWatch(sourceId, status, liveCover, liveShare),
                                throwable -> onShareError(status, liveCover, throwable));
            } else {
                // Other types get a team or league share callback only when context is an
                // Activity; otherwise null is passed.
                SportsLiveShareForTeamOrLeague shareResultCallback = null;
                if (context instanceof Activity) {
                    shareResultCallback = new SportsLiveShareForTeamOrLeague((Activity) context, liveCover.getStatus(), liveCover.getTitle(), liveCover.getLiveId());
                }
                startPlayback(status, liveCover.getLiveUid(), liveCover.getPlatformType(), liveCover.getType(), liveCover.getSourceId(), liveCover.getLiveId(), liveCover.getScheduleId(), liveCover.getUserId(), liveCover.getRoomId(), liveCover.getPlatformUserId(), liveCover.getLiveLocation(), shareResultCallback);
            }
        } else {
            startPlayback(status, liveCover.getLiveUid(), liveCover.getPlatformType(), liveCover.getType(), liveCover.getSourceId(), liveCover.getLiveId(), liveCover.getScheduleId(), liveCover.getUserId(), liveCover.getRoomId(), liveCover.getPlatformUserId(), liveCover.getLiveLocation(), null);
        }
    }

    private void shareAndWatch(int sourceId, int status, FindLiveCover liveCover, LiveShare liveShare) {
        SportsLiveShareForSchedule schedule = null;
        // A null share result or a non-Activity context leads to playback without a share
        // callback.
        if (liveShare != null && context instanceof Activity) {
            Schedule schedule2 = new Schedule();
            schedule2.setLeagueName(liveShare.getLeagueName());
            // The schedule id is the source id widened to long; the rest of the match data comes
            // from the fetched share info.
            schedule2.setScheduleId((long) sourceId);
            schedule2.setMatchStatus(liveShare.getStatus());
            schedule2.setHomeTeamName(liveShare.getHomeName());
            schedule2.setAwayTeamName(liveShare.getAwayName());
            schedule2.setHomeTeamScore(liveShare.getHomeScore());
            schedule2.setAwayTeamScore(liveShare.getAwayScore());
            schedule2.setMatchTime(liveShare.getMatchTime());

            schedule = new SportsLiveShareForSchedule((Activity) context, schedule2);
        }
        startPlayback(status, liveCover.getLiveUid(), liveCover.getPlatformType(), liveCover.getType(), liveCover.getSourceId(), liveCover.getLiveId(), liveCover.getScheduleId(), liveCover.getUserId(), liveCover.getRoomId(), liveCover.getPlatformUserId(), liveCover.getLiveLocation(), schedule);
    }

    /**
     * The throwable is not used; playback starts with a null share callback.
     */
    private void onShareError(int status, FindLiveCover liveCover, Throwable throwable) {
        startPlayback(status, liveCover.getLiveUid(), liveCover.getPlatformType(), liveCover.getType(),
                liveCover.getSourceId(), liveCover.getLiveId(), liveCover.getScheduleId(),
                liveCover.getUserId(), liveCover.getRoomId(), liveCover.getPlatformUserId(),
                liveCover.getLiveLocation(), null);
    }

    private void startPlayback(int status, long live_uid, int platformType, int type, int sourceId, int liveId, int scheduleId, long userId, long roomId, long platformUserId, String liveLocation, ASportLiveShare shareResultCallback) {
        // Every player call needs an Activity, so any other context ends here without action.
        if (!(context instanceof Activity)) {
            return;
        }
        if (status == 2) {
            // platformType 1 takes the transform entry with separate ids. Other platforms get one
            // key joined by '*', so sourceId 12, type 3 and live_uid 77 give "12*3*77".
            if (platformType == 1) {
                PlayVideoHelper.watchPlaybackTransformFromHj((Activity) context, type, sourceId, liveId, scheduleId, userId + "", shareResultCallback);
            } else {
                PlayVideoHelper.watchPlayback((Activity) context, sourceId + "*" + type + "*" + live_uid, shareResultCallback);
            }
        } else {
            // Live play passes the source and user ids as strings and an empty last argument;
            // statuses other than 1 and 2 start nothing.
            if (status == 1) {
                PlayVideoHelper.watchLiveVideo((Activity) context, sourceId + "", userId + "", shareResultCallback, "");
            }
        }
    }

    /**
     * Sets the margin widths and a square cover size so that two cells share the screen width.
     */
    private void updateItemLayout(int pos, boolean isShowOneItem) {
        LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams) mLeftView.getLayoutParams();
        // Single-item mode only sets the left margin to 10 dp; heights, the right margin and the
        // cover size stay as they were.
        if (isShowOneItem) {
            leftLayoutParams.width = DisplayUtil.dip2px(context, 10.0F);
            mLeftView.setLayoutParams(leftLayoutParams);
            return;
        }
        LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams) mRightView.getLayoutParams();
        int mWidth = context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mFrameLayout.getLayoutParams();
        FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) mCover.getLayoutParams();
        // For a 1080 px screen, cellWidth is 540, perMarginWidth 15, cellHeight 540*33/36 = 495,
        // and the wider margin 540*2/36 = 30. Integer division truncates each value.
        int cellWidth = mWidth / 2;
        int perMarginWidth = cellWidth / 36;
        int cellHeight = (cellWidth * 33) / 36;
        leftLayoutParams.height = cellHeight;
        rightLayoutParams.height = cellHeight;
        // Even positions put the 30 px margin on the left and 15 px on the right; odd positions
        // mirror this. Either way 30 + 495 + 15 adds up to the 540 px cell width.
        if (pos % 2 == 0) {
            leftLayoutParams.width = cellWidth * 2 / 36;
            mLeftView.setLayoutParams(leftLayoutParams);
            rightLayoutParams.width = perMarginWidth;
            mRightView.setLayoutParams(rightLayoutParams);
        } else {
            leftLayoutParams.width = perMarginWidth;
            mLeftView.setLayoutParams(leftLayoutParams);
            rightLayoutParams.width = cellWidth * 2 / 36;
            mRightView.setLayoutParams(rightLayoutParams);
        }
        // Frame and cover both become squares whose side is cellHeight.
        linearLayoutParams.width = cellHeight;
        linearLayoutParams.height = cellHeight;
        mFrameLayout.setLayoutParams(linearLayoutParams);
        imageLayoutParams.width = cellHeight;
        imageLayoutParams.height = cellHeight;
        mCover.setLayoutParams(imageLayoutParams);
    }
}
