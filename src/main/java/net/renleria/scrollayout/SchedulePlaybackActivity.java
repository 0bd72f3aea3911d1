package net.renleria.scrollayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.core.api.service.HomeApiService;
import cn.alsafen.liveplus.gift.RewardLayout;
import cn.jzvd.JzvdStd;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.error.ErrorUtil;
import net.renleria.util.AppManager;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.WALanguageTextView;

/**
 * The replay page of a finished schedule: loads the schedule by its id and hosts
 * SchedulePlaybackHomeFragment with it ("fetchSchedule") and the front-end status. The back key
 * first leaves the full-screen player. The fields are the views of the page's older single-activity
 * layout (SchedulePlaybackActivity_ViewBinding); the page itself lives in the fragment, whose
 * onClick handles the same view ids.
 */
public class SchedulePlaybackActivity extends AppCompatActivity {

    public RelativeLayout relTop;
    public RelativeLayout relBottom;
    public JzvdStd playerView;
    public TextView coverHintInfoView;
    public TextView coverOpenMember;
    public LinearLayout llMember;
    public TextView repeatPlayView;
    public TextView coverToBuyHintView;
    public FrameLayout coverView;
    public ImageView schedulePlaybackNavImageView;
    public FrameLayout schedulePlaybackNavIcon;
    public ImageView schedulePlaybackShareImageView;
    public FrameLayout schedulePlaybackShareLay;
    public ImageView schedulePlaybackScreenProjectionImageView;
    public FrameLayout schedulePlaybackScreenProjectionLay;
    public ImageView schedulePlaybackDownloadImageView;
    public FrameLayout schedulePlaybackDownloadLayout;
    public FrameLayout schedulePlaybackPicLayout;
    public TextView connectDeviceChange;
    public TextView connectDeviceDisconnect;
    public LinearLayout connectDeviceLayout;
    public TextView tryPlayOneMinuteBtn;
    public TextView tryOpenMemberBtn;
    public RelativeLayout tryAndSeeLayout;
    public TXCloudVideoView playbackTXCloudVideoView;
    public FrameLayout playbackFrameLayout;
    public ImageView playbackIvImg;
    public RelativeLayout playbackRelBack;
    public RelativeLayout playbackRelAdvert;
    public WALanguageTextView playbackTvAdvertVipFree;
    public WALanguageTextView playbackTvClose;
    public ImageView playbackIvAdvertStart;
    public FrameLayout schedulePlaybackHeadContainer;
    public RelativeLayout playbackRelLock;
    public LinearLayout playbackLlLock;
    public FrameLayout playbackLockBack;
    public MagicIndicator magicIndicator;
    public StopMobileViewPager viewPager;
    public ImageView mFloatAdIvBg;
    public ImageView mFloatAdIvClose;
    public ConstraintLayout mFloatAdConstraintLayout;
    public RewardLayout mGiftRewardLayout;
    public SVGAImageView svgImageView;
    public ImageView mIvWaterMark;
    public TextView mTvMessageContent;
    public RelativeLayout mRelWaterMark;
    public TextView mTvOpenVip;
    public TextView mTvOpenVipTips;
    public ImageView mIvVipWaterMark;
    public View mOpenTipsSpace;

    private SchedulePlaybackHomeFragment fragment;

    public static void start(Context context, String scheduleId, int matchFrontEndStatus) {
        Intent intent = new Intent(context, SchedulePlaybackActivity.class);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("matchFrontEndStatus", matchFrontEndStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        String scheduleId = getIntent().getStringExtra("scheduleId");
        HomeApiService.getInstance().getSchdeule(scheduleId).subscribe(response -> {
            Schedule schedule = null;
            if (response != null && response.getStatus() == 1) {
                Gson gson = new Gson();
                schedule = gson.fromJson(gson.fromJson(gson.toJson(response.getMessage()), JsonObject.class)
                        .get("schedule"), Schedule.class);
            }
            if (schedule == null || isFinishing()) {
                ToastUtils.show("\u8d5b\u7a0b\u5f02\u5e38");
                finish();
                return;
            }
            Bundle arguments = new Bundle();
            arguments.putSerializable("fetchSchedule", schedule);
            arguments.putInt("matchFrontEndStatus", getIntent().getIntExtra("matchFrontEndStatus", -1));
            fragment = new SchedulePlaybackHomeFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
        }, throwable -> {
            ErrorUtil.toast(throwable);
            finish();
        });
    }

    public void onViewClicked(View view) {
        if (fragment != null) {
            fragment.onClick(view);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.handleKeyCodeBack()) {
            return;
        }
        super.onBackPressed();
    }
}
