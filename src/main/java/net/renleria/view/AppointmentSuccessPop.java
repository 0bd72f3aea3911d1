/*
 * Full-screen popup shown after an appointment is booked. It fills a card with either the match
 * layout (type 0: team logos, names, time, two-line date) or the studio layout, and shows a QR
 * code of the matching URL. Save asks for storage permissions, snapshots the card, writes it on
 * ThreadPool, and hears back through a main-looper Handler keyed by two message codes. Those codes
 * dismiss the loading popup and show a toast. Share renders the same card from its drawing cache
 * and hands it to ShareManager.
 */
package net.renleria.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.umeng.socialize.media.UMImage;

import com.hjq.toast.ToastUtils;

import java.util.List;

import net.renleria.R;
import net.renleria.model.AppointmentEntry;
import net.renleria.util.AppUtils;
import net.renleria.util.ThreadPool;
import net.renleria.view.round.RoundedImageView;

import support.core.config.UrlConstants;
import app.common.language.LanguageUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.CodeUtils;
import net.renleria.util.StringUtil;
import app.core.manager.LoadingManager;
import net.renleria.util.PermissionHelper;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;

public class AppointmentSuccessPop extends FullScreenPopupView {

    /**
     * Must be an Activity: the constructor casts it, and any other Context type throws
     * ClassCastException there.
     */
    private Context context;
    private Activity activity;
    private int type;//0-来自比赛预约  1-来自直播间预约
    private AppointmentEntry entry;
    /**
     * Passed to AppUtils.saveImage and matched in the handler; being constant finals lets them
     * serve as switch case labels.
     */
    private final int saveSuccessWhat = 1000;
    private final int saveFailWhat = 1001;
    /**
     * Set in onCreate; saveImage refuses to run while it is null.
     */
    private Bitmap qrCodeBitmap;

    @Override
    public int getImplLayoutId() {

        return R.layout.pop_appointment_success;
    }

    /**
     * @param context 上下文，需为 Activity
     * @param type    0-来自比赛预约  1-来自直播间预约
     * @param entry   预约信息
     */
    public AppointmentSuccessPop(@NonNull Context context, int type, AppointmentEntry entry) {
        super(context);
        this.context = context;
        activity = (Activity) context;
        this.type = type;
        this.entry = entry;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Tapping anywhere on the root view closes the popup.
        findViewById(R.id.mRelRoot).setOnClickListener(v -> onCloseClick(v));

        RelativeLayout mRelContentBg = findViewById(R.id.mRelContentBg);
        TextView mTvHint = findViewById(R.id.mTvHint);
        TextView mTvLeagueName = findViewById(R.id.mTvLeagueName);

        LinearLayout mLlContentSchedule = findViewById(R.id.mLlContentSchedule);
        CircleImageView mIvHomeLogo = findViewById(R.id.mIvHomeLogo);
        TextView mTvHomeName = findViewById(R.id.mTvHomeName);
        TextView mTvScdTime = findViewById(R.id.mTvScdTime);
        TextView mTvScdDate = findViewById(R.id.mTvScdDate);
        CircleImageView mIvAwayLogo = findViewById(R.id.mIvAwayLogo);
        TextView mTvAwayName = findViewById(R.id.mTvAwayName);

        LinearLayout mLlContentStudio = findViewById(R.id.mLlContentStudio);
        TextView mTvTime = findViewById(R.id.mTvTime);
        TextView mTvDate = findViewById(R.id.mTvDate);
        TextView mTvStudioName = findViewById(R.id.mTvStudioName);

        RoundedImageView mIvQrCode = findViewById(R.id.mIvQrCode);

        // Both buttons capture mRelContentBg, the card that becomes the saved or shared image.
        findViewById(R.id.mLlSave).setOnClickListener(v -> {
            saveImage(mRelContentBg, v);
        });
        findViewById(R.id.mLlShare).setOnClickListener(v -> {
            shareImage(mRelContentBg, v);
        });

        mTvHint.setText(LanguageUtils.handleLanguageText("微信扫一扫") + "\n" + LanguageUtils.handleLanguageText("观看直播"));

        if (StringUtil.isNotEmpty(entry.getLeagueName())) {
            mTvLeagueName.setText(entry.getLeagueName());
            mTvLeagueName.setVisibility(View.VISIBLE);
        } else {
            mTvLeagueName.setVisibility(View.GONE);
        }

        String qrContext;
        // Only 0 selects the match layout; any other type falls through to the studio branch.
        if (type == 0) {
            // The QR content is the base URL joined with the schedule id; the studio branch uses
            // the studio id instead.
            qrContext = UrlConstants.SCHEDULE_QR_URL + entry.getScheduleId();
            LogoGlide.team(entry.getHomeTeamLogoUrl()).into(mIvHomeLogo);
            LogoGlide.team(entry.getAwayTeamLogoUrl()).into(mIvAwayLogo);

            mTvHomeName.setText(entry.getHomeTeamName());
            mTvAwayName.setText(entry.getAwayTeamName());

            mTvScdTime.setText(entry.getTime());//时间
            mTvScdTime.setTypeface(TypefaceUtil.get(context, "DIN-Bold.otf"));//字体
            mTvScdDate.setText(entry.getDate() + "\n" + LanguageUtils.handleLanguageText(entry.getWeekday()));

            mLlContentSchedule.setVisibility(View.VISIBLE);
            mLlContentStudio.setVisibility(View.GONE);

        } else {
            qrContext = UrlConstants.STUDIO_QR_URL + entry.getStudioId();
            mTvStudioName.setText(entry.getStudioName());
            mTvTime.setText(entry.getTime());
            mTvTime.setTypeface(TypefaceUtil.get(context, "DIN-Bold.otf"));//字体
            mTvDate.setText(entry.getDate() + " " + LanguageUtils.handleLanguageText(entry.getWeekday()));

            mLlContentSchedule.setVisibility(View.GONE);
            mLlContentStudio.setVisibility(View.VISIBLE);
        }

        // The QR code is built at 56 dp converted to pixels and kept for the null check in
        // saveImage.
        qrCodeBitmap = CodeUtils.createQRCode(qrContext, DisplayUtil.dip2px(context, 56f));
        mIvQrCode.setImageBitmap(qrCodeBitmap);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void saveImage(RelativeLayout layout, View v) {

        //二维码生成失败，不进行保存操作
        if (qrCodeBitmap == null) {
            ToastUtils.show("二维码生成失败，请退出重试");
            return;
        }

        PermissionHelper.getInstance().requestPermission(context, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {
                    LoadingManager.getInstance().showLoadingPop(context, false, false);
                    // The card is rendered to a bitmap before the hand-off, so the background task
                    // only writes an existing bitmap.
                    Bitmap viewBp = AppUtils.getViewBp(layout);
                    ThreadPool.execute(() -> {
                        saveBitmap(viewBp);
                    });
                } else {
                    ToastUtils.show(R.string.renleria_permission_granted_storage_hint);
                }
            }

            // Nothing happens on denial: no toast, and the loading popup was never shown.
            @Override
            public void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {
            }

            /**
             * 保存图片
             * @param bitmap 要保存的图片
             */
            private void saveBitmap(Bitmap bitmap) {
                // AppUtils.saveImage gets the handler and both codes, and either code dismisses
                // the loading popup.
                AppUtils.saveImage(bitmap, context, handler, saveSuccessWhat, saveFailWhat);
            }
        }, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    private void shareImage(RelativeLayout layout, View v) {
        // Renders through the view's drawing cache, unlike save, and uses the same bitmap as the
        // thumbnail.
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        Bitmap bitmap = layout.getDrawingCache();

        UMImage image = new UMImage(context, bitmap);
        image.setThumb(new UMImage(context, bitmap));
        image.compressStyle = UMImage.CompressStyle.QUALITY;

        ShareManager.getInstance().initShare(activity, image, image);
        ShareContentManager.getInstance().setPlayerPosterShareInfo();
        ShareManager.getInstance().showShareWindow(5);
    }

    /**
     * 保存图片
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // The handler is bound to the main looper, so the dismissal and toasts run on the UI
        // thread whichever thread sends the message.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message codes other than the two save codes are ignored.
            switch (msg.what) {
                //保存成功
                case saveSuccessWhat:
                    LoadingManager.getInstance().dismissLoadingPop();
                    ToastUtils.show(R.string.save_success_hint);
                    break;
                //保存失败
                case saveFailWhat:
                    LoadingManager.getInstance().dismissLoadingPop();
                    ToastUtils.show(R.string.save_picture_failed);
                    break;
            }
        }
    };
}
