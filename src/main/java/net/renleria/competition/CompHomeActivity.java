package net.renleria.competition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.view.CircleImageView;

import app.common.language.LanguageUtils;
import app.core.api.service.HomeApiService;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.GsonUtil;
import support.core.bridge.WebBridgeCallback;
import support.core.config.UrlConstants;
import support.core.util.UserAgentUtils;

/**
 * A competition's home: the info page on the home tab, and the schedule, data, exploits, more and
 * player pages of the competition's current season (compSeasonId, which the pages switch) below.
 */
public class CompHomeActivity extends BaseActivity implements WebBridgeCallback {

    // read by CompScheduleFragment and CompPlayerFragment when they load their pages
    public static long compSeasonId;

    public static boolean scheduleTabPending;

    @BindView(R.id.mScrollView)
    public ScrollView mScrollView;

    @BindView(R.id.mWebView)
    public CustomWebView mWebView;

    @BindView(R.id.mRelTopAction)
    public RelativeLayout mRelTopAction;

    @BindView(R.id.mLlRightAction)
    public LinearLayout mLlRightAction;

    @BindView(R.id.mRelShare)
    public RelativeLayout mRelShare;

    @BindView(R.id.mIvShare)
    public ImageView mIvShare;

    @BindView(R.id.mViewActionLine)
    public View mViewActionLine;

    @BindView(R.id.mRelClose)
    public RelativeLayout mRelClose;

    @BindView(R.id.mIvClose)
    public ImageView mIvClose;

    @BindView(R.id.mLlTopBasicInfo)
    public LinearLayout mLlTopBasicInfo;

    @BindView(R.id.mFrameLayout)
    public FrameLayout mFrameLayout;

    @BindView(R.id.mViewLine)
    public View mViewLine;

    @BindView(R.id.mLlBottom)
    public LinearLayout mLlBottom;

    @BindView(R.id.mRelIncludeCompHome)
    public RelativeLayout mRelIncludeCompHome;

    @BindView(R.id.mTvTabHome)
    public TextView mTvTabHome;

    @BindView(R.id.mTvTabSchedule)
    public TextView mTvTabSchedule;

    @BindView(R.id.mTvTabData)
    public TextView mTvTabData;

    @BindView(R.id.mTvTabExploits)
    public TextView mTvTabExploits;

    @BindView(R.id.mTvTabMore)
    public TextView mTvTabMore;

    @BindView(R.id.mTvTabPlayer)
    public TextView mTvTabPlayer;

    @BindView(R.id.mIvTopDefaultBgImage)
    public ImageView mIvTopDefaultBgImage;

    @BindView(R.id.mIvTopDefaultBannerImage)
    public ImageView mIvTopDefaultBannerImage;

    @BindView(R.id.mRelVideoView)
    public RelativeLayout mRelVideoView;

    @BindView(R.id.mTXCloudVideoView)
    public TXCloudVideoView mTXCloudVideoView;

    @BindView(R.id.mLlVideoTip)
    public LinearLayout mLlVideoTip;

    @BindView(R.id.mIvVideoLoading)
    public ImageView mIvVideoLoading;

    @BindView(R.id.mTvVideoTip)
    public TextView mTvVideoTip;

    @BindView(R.id.mLlJumpLive)
    public LinearLayout mLlJumpLive;

    @BindView(R.id.mIvCompLogo)
    public CircleImageView mIvCompLogo;

    @BindView(R.id.mTvCompName)
    public TextView mTvCompName;

    @BindView(R.id.cl_ad_small_bg)
    public ConstraintLayout mClAdSmallBg;

    @BindView(R.id.iv_ad_small_bg)
    public ImageView mIvAdSmallBg;

    @BindView(R.id.iv_ad_small_close)
    public ImageView mIvAdSmallClose;

    private long competitionId;
    private CompScheduleFragment scheduleFragment;
    private CompPlayerFragment playerFragment;
    private CompMoreFragment moreFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comp_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        competitionId = getIntent().getLongExtra("competitionId", 0);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(UserAgentUtils.getUserAgent() + "; Accept-Language=" + LanguageUtils.getLocaleStr() + "/renleria");
        mWebView.addJavascriptInterface(new CompWebBrowserJSInterface(this, mWebView, this), CompWebBrowserJSInterface.JS_INTERFACE_NAME);
        switchSeason(0);
        HomeApiService.getInstance().getCompInfo(GsonUtil.toJson(new CompetitionIdParam(competitionId))).subscribe(restCodeResponse -> onCompInfoLoaded(restCodeResponse), Throwable::printStackTrace);
        selectTab(mTvTabHome);
    }

    private void onCompInfoLoaded(RestCodeResponse<CompInfoEntry> restCodeResponse) {
        if (restCodeResponse.getData() != null) {
            switchSeason(restCodeResponse.getData().getCompetitionSeason());
        }
    }

    @OnClick({R.id.mRelShare, R.id.mRelClose, R.id.mTvTabHome, R.id.mTvTabSchedule, R.id.mTvTabData, R.id.mTvTabExploits, R.id.mTvTabMore, R.id.mTvTabPlayer, R.id.mIvTopDefaultBannerImage, R.id.mLlJumpLive, R.id.iv_ad_small_bg, R.id.iv_ad_small_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mRelClose) {
            finish();
        } else if (id == R.id.mTvTabHome || id == R.id.mTvTabSchedule || id == R.id.mTvTabData || id == R.id.mTvTabExploits || id == R.id.mTvTabPlayer) {
            selectTab((TextView) view);
        } else if (id == R.id.mTvTabMore) {
            new XPopup.Builder(this).atView(mLlBottom).asCustom(new CompMorePagePop(this, competitionId, compSeasonId) {
                @Override
                public void switchPage(int from, String url) {
                    showMorePage(mTvTabMore, from, url);
                }
            }).show();
        } else if (id == R.id.iv_ad_small_close) {
            mClAdSmallBg.setVisibility(View.GONE);
        }
    }

    private void selectTab(TextView tab) {
        for (TextView view : new TextView[]{mTvTabHome, mTvTabSchedule, mTvTabData, mTvTabExploits, mTvTabMore, mTvTabPlayer}) {
            view.setSelected(view == tab);
        }
        boolean home = tab == mTvTabHome;
        mScrollView.setVisibility(home ? View.VISIBLE : View.GONE);
        mFrameLayout.setVisibility(home ? View.GONE : View.VISIBLE);
        if (tab == mTvTabSchedule) {
            if (scheduleFragment == null) {
                scheduleFragment = CompScheduleFragment.newInstance(competitionId);
            }
            showFragment(scheduleFragment);
        } else if (tab == mTvTabPlayer) {
            if (playerFragment == null) {
                playerFragment = CompPlayerFragment.newInstance(competitionId);
            }
            showFragment(playerFragment);
        } else if (tab == mTvTabData) {
            showMorePage(tab, 1 /*TEAM*/, UrlConstants.TEAM_URL + "competitionId=" + competitionId + "&compSeasonId=" + compSeasonId);
        } else if (tab == mTvTabExploits) {
            showMorePage(tab, 2 /*HONOR*/, UrlConstants.HONOR_URL + "competitionId=" + competitionId + "&compSeasonId=" + compSeasonId);
        }
    }

    private void showMorePage(TextView tab, int from, String url) {
        if (!tab.isSelected()) {
            selectTab(tab);
        }
        if (moreFragment == null) {
            moreFragment = new CompMoreFragment();
        }
        showFragment(moreFragment);
        moreFragment.switchLoadUrl(from, url);
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.mFrameLayout, fragment).commitNow();
    }

    @Override
    public void openVip(CompWebBrowserJSInterface.WAVipBean bean) {
    }

    @Override
    public void switchSeason(long compSeasonId) {
        CompHomeActivity.compSeasonId = compSeasonId;
        mWebView.loadUrl(UrlConstants.INFO_URL + "competitionId=" + competitionId + "&compSeasonId=" + compSeasonId);
        if (scheduleFragment != null && scheduleFragment.isAdded()) {
            scheduleFragment.switchSeasonId();
        }
        if (playerFragment != null && playerFragment.isAdded()) {
            playerFragment.switchSeasonId();
        }
    }

    public static void start(Context context, long competitionId) {
        Intent starter = new Intent(context, CompHomeActivity.class);
        starter.putExtra("competitionId", competitionId);
        context.startActivity(starter);
    }

    @Override
    public Handler createHandler() {
        return null;
    }
}
