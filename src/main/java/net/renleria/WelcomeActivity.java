package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.param.AdvertParam;

import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.listener.SplashViewListener;
import com.norrinix.loader.view.AdViewCreator;
import com.norrinix.loader.view.SplashView;

import net.renleria.common.BaseActivity;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.NavigateManager;
import net.renleria.network.service.AccountService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.SharedPreferencesUtil;

import org.json.JSONObject;

/**
 * 闪屏页（启动页）：默认图，广告位（自家图片广告，或广告SDK的开屏广告），跳过倒计时，然后进入首页。
 * The image advert comes from the app's own advert service (location 26209); otherwise the splash
 * slot is handed to the ad loader's SplashView. The skip text counts down and then opens the home
 * screen; an ad from the ad loader ends with its own skip or countdown.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * 跳过倒计时（秒）
     */
    public static final int SKIP_SECONDS = 3;
    /**
     * 开屏广告超时时间（毫秒）
     */
    public static final long SPLASH_AD_TIMEOUT = 3000;
    public static final String SPLASH_AD_POS_ID = "YOUR_REAPER_SPLASH_AD_SPACE_ID";
    public static final String REAPER_APP_ID = "YOUR_REAPER_APP_ID";
    public static final String REAPER_APP_KEY = "YOUR_REAPER_APP_KEY";

    @BindView(R.id.splash_iv_default)
    public ImageView splashIvDefault;
    @BindView(R.id.splash_iv_img)
    public ImageView splashIvImg;
    @BindView(R.id.splash_rel_adv)
    public RelativeLayout splashRelAdv;
    @BindView(R.id.splash_tv_jump)
    public TextView splashTvJump;
    @BindView(R.id.splash_tv_adText)
    public TextView splashTvAdText;
    @BindView(R.id.splash_frameLayout)
    public FrameLayout splashFrameLayout;

    public SplashView splashView;
    public AdvertEntry splashAdvert;
    public int countDown = SKIP_SECONDS;
    /**
     * Set once the home screen is opened, so the countdown, the skip and the ad callbacks open it
     * only once.
     */
    public boolean jumped;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public Handler createHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        splashIvDefault.setImageResource(R.drawable.splash);
        // The ad area shows once an advert comes.
        splashRelAdv.setVisibility(View.GONE);
        splashIvImg.setVisibility(View.GONE);
        splashTvAdText.setVisibility(View.GONE);
        splashTvJump.setText("跳过 " + countDown);
        handler.postDelayed(countDownRunnable, 1000);
        ReaperAdSDK.init(getApplicationContext(), REAPER_APP_ID, REAPER_APP_KEY);
        loadAdvert();
    }

    /**
     * Counts the skip text down once a second; at 0 the home screen opens.
     */
    public Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            countDown--;
            if (countDown <= 0) {
                jumpToHome();
                return;
            }
            splashTvJump.setText("跳过 " + countDown);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * The app's own splash advert: an image advert is shown here; any other answer, or none,
     * leaves the slot to the ad loader.
     */
    private void loadAdvert() {
        AdvertParam advertParam = new AdvertParam(AdvertParam.LOCATION_SPLASH, SharedPreferencesUtil.getDeviceNumber());
        AccountService.getInstance().getAdvert(GsonUtil.toJson(advertParam)).subscribe(listRestCodeResponse -> {
            if (listRestCodeResponse.getCode() == 200 && !CollectionUtil.isEmpty(listRestCodeResponse.getData())
                    && listRestCodeResponse.getData().get(0).getType() == AdvertEntry.TYPE_IMG) {
                showImageAdvert(listRestCodeResponse.getData().get(0));
            } else {
                loadSplashAd();
            }
        }, throwable -> {
            throwable.printStackTrace();
            loadSplashAd();
        });
    }

    private void showImageAdvert(AdvertEntry advertEntry) {
        if (jumped) {
            return;
        }
        splashAdvert = advertEntry;
        LogoGlide.advert(advertEntry.getSourceUrl(), R.drawable.splash).into(splashIvImg);
        splashIvImg.setVisibility(View.VISIBLE);
        splashTvAdText.setVisibility(View.VISIBLE);
        splashRelAdv.setVisibility(View.VISIBLE);
    }

    /**
     * 开屏广告：交给广告SDK，展示在 splashFrameLayout 中
     */
    private void loadSplashAd() {
        if (jumped) {
            return;
        }
        SplashView.Builder builder = AdViewCreator.getInstance(getApplicationContext()).createSplashViewBuilder();
        builder.setAppInfo(REAPER_APP_ID, REAPER_APP_KEY, false);
        builder.setPosId(SPLASH_AD_POS_ID);
        builder.setContainer(splashFrameLayout);
        builder.setTimeout(SPLASH_AD_TIMEOUT);
        builder.setListener(new SplashViewListener() {
            @Override
            public void onAdInfo(JSONObject adInfo) {
                KLog.e("zzz", "splash, onAdInfo=" + adInfo);
            }

            @Override
            public void onSplashAdFailed(String errMsg) {
                // No ad: the splash keeps its own countdown.
                KLog.e("zzz", "splash, onSplashAdFailed=" + errMsg);
            }

            @Override
            public void onSplashAdPresent() {
                showSplashAd();
            }

            @Override
            public void onSplashAdShow() {
                showSplashAd();
            }

            @Override
            public void onSplashAdClick() {
                KLog.e("zzz", "splash, onSplashAdClick");
            }

            @Override
            public void onSplashAdDismiss() {
                jumpToHome();
            }

            @Override
            public void onJumpClicked() {
                jumpToHome();
            }
        });
        splashView = builder.build(this);
        splashView.create(this);
    }

    /**
     * The ad loader's splash has its own skip button and countdown, so the splash's own stop.
     */
    private void showSplashAd() {
        handler.removeCallbacks(countDownRunnable);
        splashTvJump.setVisibility(View.GONE);
        splashIvImg.setVisibility(View.GONE);
        splashRelAdv.setVisibility(View.VISIBLE);
    }

    public void jumpToHome() {
        if (jumped) {
            return;
        }
        jumped = true;
        handler.removeCallbacks(countDownRunnable);
        startActivity(new Intent(this, NewHomeActivity.class));
        finish();
    }

    @OnClick({R.id.splash_iv_img, R.id.splash_tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.splash_iv_img:
                // The advert's page opens over the home screen.
                if (splashAdvert != null && !TextUtils.isEmpty(splashAdvert.getHref())) {
                    String href = splashAdvert.getHref();
                    jumpToHome();
                    NavigateManager.navigate(this, href, "", "");
                }
                break;
            case R.id.splash_tv_jump:
                jumpToHome();
                break;
        }
    }

    @Override
    public void releaseResources() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
