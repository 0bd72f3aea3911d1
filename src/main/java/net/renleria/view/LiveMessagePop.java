/*
 * Drawer popup that hosts a LiveMessageFragment inside its own layout and relays the fragment's
 * playback callbacks to the abstract click and seekTo methods. The constructor casts the context
 * to FragmentActivity, so the popup must be created with an activity context. onCreate builds the
 * fragment from the schedule id, match format and home team id. It gives the fragment the current
 * url and the callback, then attaches it to the activity's fragment manager in the popup's frame.
 * popHandleLiveMessage forwards events to the fragment only once onCreate has created it; any
 * event sent before that is dropped.
 */
package net.renleria.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.DrawerPopupView;

import net.renleria.R;
import net.renleria.fragment.LiveMessageFragment;
import net.renleria.fragment.entry.HandleLiveMessageEvent;

import cn.alsafen.liveplus.util.LogUtil;

public abstract class LiveMessagePop extends DrawerPopupView {

    private FragmentActivity activity;
    private LiveMessageFragment messageFragment;
    private String currentUrl;
    private String scheduleId;
    private String matchFormat;
    private long homeTeamId;

    public LiveMessagePop(@NonNull Context context, String currentUrl,
                          String scheduleId, String matchFormat,
                          long homeTeamId) {
        super(context);
        this.activity = (FragmentActivity) context;
        this.currentUrl = currentUrl;
        this.scheduleId = scheduleId;
        this.matchFormat = matchFormat;
        this.homeTeamId = homeTeamId;
    }

    public abstract void click(String message);

    public abstract void seekTo(long position);

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_live_message;
    }

    public void popHandleLiveMessage(HandleLiveMessageEvent handleMessageEvent) {
        if (null != messageFragment) {
            messageFragment.popHandleLiveMessage(handleMessageEvent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        messageFragment = LiveMessageFragment.newInstance(scheduleId, matchFormat, homeTeamId, true);
        messageFragment.landscapeCurrentPlaybackVideo(currentUrl);
        messageFragment.setOnPlaybackSeekToCallback(new LiveMessageFragment.PlaybackSeekCallback() {
            @Override
            public void onClick(String msg) {
                LogUtil.e("zzz", "弹框内回调 message=" + msg);
                LiveMessagePop.this.click(msg);
            }

            @Override
            public void onSeekTo(long position) {
                LogUtil.e("zzz", "弹框内回调 position=" + position);
                LiveMessagePop.this.seekTo(position);
            }
        });
        showFragment();
    }

    public <T extends Fragment> void showFragment() {
        // The container is looked up in the activity's fragment manager. A fragment already held
        // there is replaced instead of having a second one stacked on top.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.mLiveMessageFrameLayout);
        // No transaction is started once the manager is destroyed. commitAllowingStateLoss lets
        // the change go through even after the activity's state has been saved, although the
        // change can then be lost on restore.
        if (!activity.getSupportFragmentManager().isDestroyed()) {
            if (fragment == null) {
                activity.getSupportFragmentManager().beginTransaction()
                        .add(R.id.mLiveMessageFrameLayout, messageFragment)
                        .commitAllowingStateLoss();
            } else {
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mLiveMessageFrameLayout, messageFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

}
