/*
 * Builds a share screen for either a game or a match, chosen by which id arrives in the launching
 * intent. initViews reads the extras, fills in the current user, switches the left card into game
 * or match layout, and starts network loads whose callbacks fill that card and, if a path and
 * scene were given, a QR code image. The left card (leftPageLlCardView) is then turned into a
 * bitmap that is either saved on a worker thread, with the result sent back through shareHandler,
 * or handed to ShareManager as an image share. The right page shares a WeChat mini program using
 * the match extras and a snapshot bitmap loaded from a local file. State shared across these
 * steps: shareType gates both the save and the mini-program share, and qrCodeFilePath must be set
 * before saving is allowed.
 */
package net.renleria.game.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.media.UMImage;

import com.hjq.toast.ToastUtils;

import java.util.List;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.game.model.BallGameDetailEntry;
import net.renleria.game.model.BallGameMatchDetailEntry;
import net.renleria.game.model.QrCodeImgParam;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.util.SpanUtils;
import net.renleria.util.ThreadPool;
import net.renleria.view.CircleImageView;
import net.renleria.view.HeadFlowLayout;
import net.renleria.view.round.RoundedImageView;

import app.common.api.service.PopUpApiService;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.file.ShareFileHelper;
import net.renleria.util.GsonUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.EncryptUtil;
import net.renleria.util.PermissionHelper;
import net.renleria.helper.WxShareHelper;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.biz.AccountBiz;

public class ShareGameActivity extends BaseActivity {

    @BindView(R.id.rel_back)
    public RelativeLayout relBack;

    @BindView(R.id.share_game_ll_pic)
    public LinearLayout shareGameLlPic;

    @BindView(R.id.share_game_tv_pic)
    public TextView shareGameTvPic;

    @BindView(R.id.share_game_line_pic)
    public View shareGameLinePic;

    @BindView(R.id.share_game_ll_link)
    public LinearLayout shareGameLlLink;

    @BindView(R.id.share_game_tv_link)
    public TextView shareGameTvLink;

    @BindView(R.id.share_game_line_link)
    public View shareGameLineLink;

    @BindView(R.id.share_game_ll_indicator)
    public LinearLayout shareGameLlIndicator;

    /**
     * Card that is rendered to a bitmap for both saving and the long-image share, so whatever is
     * visible inside it at tap time is what ends up in the image.
     */
    @BindView(R.id.left_page_ll_cardView)
    public LinearLayout leftPageLlCardView;

    /**
     * Shows player avatars from the game detail, capped at five by showGameDetail.
     */
    @BindView(R.id.mHeadFlowLayout)
    public HeadFlowLayout mHeadFlowLayout;

    // 球局详情
    @BindView(R.id.left_page)
    public RelativeLayout leftPage;
    @BindView(R.id.left_page_ll_gameInfo)
    public LinearLayout leftPageLlGameInfo;
    @BindView(R.id.left_page_tv_shareDesc)
    public TextView leftPageTvShareDesc;
    @BindView(R.id.left_page_iv_gameLogo)
    public RoundedImageView leftPageIvGameLogo;
    @BindView(R.id.left_page_tv_gameName)
    public TextView leftPageTvGameName;
    @BindView(R.id.left_page_tv_playerCount)
    public TextView leftPageTvPlayerCount;

    @BindView(R.id.left_page_iv_userLogo)
    public CircleImageView leftPageIvUserLogo;
    @BindView(R.id.left_page_tv_userName)
    public TextView leftPageTvUserName;

    // 比赛详情
    @BindView(R.id.left_page_ll_matchInfo)
    public LinearLayout leftPageLlMatchInfo;
    @BindView(R.id.left_page_tv_match_gameName)
    public TextView leftPageTvMatchGameName;
    @BindView(R.id.left_page_tv_matchTopic)
    public TextView leftPageTvMatchTopic;
    @BindView(R.id.left_page_tv_matchAddress)
    public TextView leftPageTvMatchAddress;
    @BindView(R.id.left_page_tv_matchTime)
    public TextView leftPageTvMatchTime;
    @BindView(R.id.left_page_iv_match_gameLogo)
    public RoundedImageView leftPageIvMatchGameLogo;

    @BindView(R.id.left_page_ll_share)
    public LinearLayout leftPageLlShare;
    @BindView(R.id.left_page_ll_save)
    public LinearLayout leftPageLlSave;
    @BindView(R.id.left_page_iv_game_qrCode)
    public ImageView leftPageIvGameQrCode;

    // 右侧页面
    @BindView(R.id.right_page)
    public LinearLayout rightPage;

    @BindView(R.id.right_page_tv_title)
    public TextView rightPageTvTitle;

    @BindView(R.id.right_page_iv_snapshot)
    public ImageView rightPageIvSnapshot;

    @BindView(R.id.right_page_tv_share)
    public TextView rightPageTvShare;

    /**
     * gameId and matchId pick the mode; if both are present gameId wins because it is checked
     * first.
     */
    private String gameId;
    private String matchId;
    /**
     * qrPath and qrScene must both be non-empty for the QR code request to be sent at all.
     */
    private String qrPath;
    private String qrScene;
    /**
     * Null until showQrCode writes the QR file; the save button refuses to run while it is null.
     */
    private String qrCodeFilePath;

    /**
     * Message codes passed to AppUtils.saveImage and matched in shareHandler; the two values must
     * stay distinct.
     */
    private final int saveSuccessWhat = 1000;
    private final int saveFailedWhat = 1001;
    /**
     * Null until the Glide snapshot load completes, and it stays null if that load fails, so the
     * mini-program share can receive a null image.
     */
    private Bitmap snapshotBitmap;
    /**
     * Empty means neither id was given; otherwise "shareGame" or "shareMatch", set once in
     * initViews.
     */
    private String shareType = "";
    /**
     * These five fields are filled only in match mode, so in game mode they remain null.
     */
    private String shareTitle;
    private String miniPath;
    private String imageUrl;
    private String miniAppId;
    private String miniProgramType;

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra("gameId");
            matchId = getIntent().getStringExtra("matchId");
            qrPath = getIntent().getStringExtra("path");
            qrScene = getIntent().getStringExtra("scene");

            // 刷新个人信息
            LogoGlide.user(AccountBiz.queryCurrentHeadPath())
                .into(leftPageIvUserLogo);
            leftPageTvUserName.setText(AccountBiz.queryCurrentShareName());

            // 根据传值刷新左侧页面
            if (!TextUtils.isEmpty(gameId)) {
                shareType = "shareGame";
                // 球局分享
                shareGameLlIndicator.setVisibility(View.GONE);
                leftPageLlGameInfo.setVisibility(View.VISIBLE);
                leftPageLlMatchInfo.setVisibility(View.GONE);
                leftPageTvShareDesc.setText("邀请你加入球局");

                loadGameDetail();
            } else if (!TextUtils.isEmpty(matchId)) {
                shareType = "shareMatch";
                // 比赛分享
                shareTitle = getIntent().getStringExtra("title");
                miniPath = getIntent().getStringExtra("miniPath");
                imageUrl = getIntent().getStringExtra("imageUrl");
                miniAppId = getIntent().getStringExtra("miniAppId");
                miniProgramType = getIntent().getStringExtra("miniProgramType");
                shareGameLlIndicator.setVisibility(View.VISIBLE);
                leftPageLlGameInfo.setVisibility(View.GONE);
                leftPageLlMatchInfo.setVisibility(View.VISIBLE);
                leftPageTvShareDesc.setText("邀请你报名比赛");

                // skipMemoryCache(true) and DiskCacheStrategy.NONE make Glide read the snapshot
                // file fresh every time, so a file rewritten at the same path is not served from
                // an older cached copy.
                Glide.with(this).asBitmap()
                    .load(ShareFileHelper.getGameMatchSnapshotFilePath("share", "snapshot"))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            // Guard against a null bitmap so snapshotBitmap keeps its previous
                            // value instead of being cleared.
                            if (resource == null) {
                                return;
                            }
                            snapshotBitmap = resource;
                            rightPageIvSnapshot.setImageBitmap(resource);
                        }
                    });

                loadMatchDetail();
            } else {
                // With no id, no detail is loaded and shareType stays empty, which makes both the
                // save and the right-side share show the data error toast.
                shareType = "";
            }

            // The QR request is independent of the mode; skipping it leaves qrCodeFilePath null,
            // which keeps saving blocked.
            if (!TextUtils.isEmpty(qrPath) && !TextUtils.isEmpty(qrScene)) {
                loadQrCode();
            }
        }

    }


    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes other than the two save codes are ignored.
            switch (msg.what) {
                case saveSuccessWhat:
                    dismissLoading();
                    ToastUtils.show(R.string.save_success_hint);
                    break;
                case saveFailedWhat:
                    dismissLoading();
                    ToastUtils.show(R.string.save_picture_failed);
                    break;
            }
        }
    };

    @Override
    public void initListeners() {
        super.initListeners();

        StatusBarUtil.setColor(ShareGameActivity.this, AppUtils.getColor(R.color.color_2C2C2C));
        StatusBarUtil.setLightMode(ShareGameActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareHandler != null) {
            // Passing null drops every pending message, so a save that finishes after destruction
            // does not dismiss a loading dialog on a finished activity.
            shareHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 关闭分享弹窗
        ShareManager.getInstance().disMissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_game;
    }

    @Override
    public Handler createHandler() {
        // Returns null because this activity posts its save results to its own shareHandler
        // instead.
        return null;
    }

    @OnClick({R.id.left_page_ll_save, R.id.left_page_ll_share,
        R.id.right_page_tv_share, R.id.rel_back,
        R.id.share_game_ll_pic, R.id.share_game_ll_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_page_ll_save:
                // 保存图片
                if (AppUtils.isFastDoubleClick(500)) {
                    return;
                }

                if (TextUtils.isEmpty(shareType)) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }

                if (qrCodeFilePath == null) {
                    ToastUtils.show("二维码生成失败，请退出重试");
                    return;
                }

                // Storage permissions are requested first; the card is captured only inside
                // onGranted(true).
                PermissionHelper.getInstance().requestPermission(this, new PermissionHelper.PermissionCallback() {
                    private void saveBitmap(Bitmap bitmap) {
                        AppUtils.saveImage(bitmap, ShareGameActivity.this, shareHandler, saveSuccessWhat, saveFailedWhat);
                    }

                    @Override
                    public void onGranted(boolean granted) {
                        if (granted) {
                            showLoading("正在保存中");
                            // The card bitmap is taken on the UI thread before the task is queued,
                            // so only the file write runs on the ThreadPool thread.
                            final Bitmap src = AppUtils.getViewBp(leftPageLlCardView);

                            // saveBitmap hands over shareHandler and both codes, so
                            // AppUtils.saveImage reports success or failure as a message rather
                            // than a direct call.
                            Runnable runnable = () -> saveBitmap(src);
                            ThreadPool.execute(runnable);
                        } else {
                            ToastUtils.show(R.string.renleria_permission_granted_storage_hint);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissionList, boolean openSetting) {

                    }
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.left_page_ll_share:
                // 分享长图
                if (AppUtils.isFastDoubleClick(500)) {
                    return;
                }

                // Unlike the save path, this path has no shareType or QR check, so the card is
                // shared exactly as it currently appears.
                leftPageLlCardView.setDrawingCacheEnabled(true);
                leftPageLlCardView.buildDrawingCache();
                Bitmap bitmap = leftPageLlCardView.getDrawingCache();
                UMImage image = new UMImage(ShareGameActivity.this, bitmap);
                image.compressStyle = UMImage.CompressStyle.QUALITY;
                ShareManager.getInstance().initShare(ShareGameActivity.this, image, image);
                // 设置分享内容
                ShareContentManager.getInstance().setPlayerPosterShareInfo();
                // 展示分享弹窗
                ShareManager.getInstance().showShareWindow(5);
                break;
            case R.id.right_page_tv_share:
                // 右侧直接分享
                if (AppUtils.isFastDoubleClick(500)) {
                    return;
                }
                // Only match mode can use this share, and it also needs miniAppId and miniPath
                // from the intent.
                if (TextUtils.isEmpty(shareType)
                    || TextUtils.equals(shareType, "shareGame")
                    || miniAppId == null || miniPath == null) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }

                // Title and image URL arrive URL-encoded in the extras; the image URL is optional
                // and falls back to an empty string.
                String shareMiniTitle = EncryptUtil.urlDecode(shareTitle);
                String shareMiniImageUrl = "";
                if (!TextUtils.isEmpty(imageUrl)) {
                    shareMiniImageUrl = EncryptUtil.urlDecode(imageUrl);
                }
                String shareMiniAppId = miniAppId;
                String shareMiniPath = AppUtils.subDecodeReplace(miniPath);
                Bitmap shareMiniImageData = snapshotBitmap;
                // A missing miniProgramType is sent as "0".
                String shareMiniProgramType = (miniProgramType == null) ? "0" : miniProgramType;

                LogUtil.e("zzz", "shareMiniAppId：" + shareMiniAppId);
                LogUtil.e("zzz", "shareMiniPath：" + shareMiniPath);
                LogUtil.e("zzz", "shareMiniTitle：" + shareMiniTitle);
                LogUtil.e("zzz", "shareMiniImageUrl：" + shareMiniImageUrl);
                LogUtil.e("zzz", "shareMiniProgramType：" + miniProgramType);

                // snapshotBitmap is passed as the image data, so if the snapshot load has not
                // finished or failed, null goes to WxShareHelper.
                WxShareHelper.shareWxMiniProgram(ShareGameActivity.this, shareMiniTitle, shareMiniAppId,
                    shareMiniPath, shareMiniImageData, shareMiniImageUrl, shareMiniProgramType);
                break;
            case R.id.rel_back:
                // 退出当前页面
                finish();
                break;
            case R.id.share_game_ll_pic:
                // 点击切换 长图
                shareGameTvPic.setTextColor(AppUtils.getColor(R.color.color_FF6221));
                shareGameTvPic.setTypeface(Typeface.SERIF, Typeface.BOLD);

                shareGameLinePic.setVisibility(View.VISIBLE);
                leftPage.setVisibility(View.VISIBLE);

                shareGameTvLink.setTextColor(AppUtils.getColor(R.color.colorWhite));
                shareGameTvLink.setTypeface(Typeface.SERIF, Typeface.NORMAL);

                shareGameLineLink.setVisibility(View.INVISIBLE);
                rightPage.setVisibility(View.GONE);
                break;
            case R.id.share_game_ll_link:
                // 点击切换 链接
                shareGameTvPic.setTextColor(AppUtils.getColor(R.color.colorWhite));
                shareGameTvPic.setTypeface(Typeface.SERIF, Typeface.NORMAL);

                shareGameLinePic.setVisibility(View.INVISIBLE);
                leftPage.setVisibility(View.GONE);

                shareGameTvLink.setTextColor(AppUtils.getColor(R.color.color_FF6221));
                shareGameTvLink.setTypeface(Typeface.SERIF, Typeface.BOLD);

                shareGameLineLink.setVisibility(View.VISIBLE);
                rightPage.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void loadGameDetail() {
        // gameId must parse as a long; the loading dialog is dismissed by whichever of the success
        // or error callbacks runs.
        showLoading(true);
        PopUpApiService.getInstance()
            .getGameDetail(Long.parseLong(gameId))
            .subscribe(response -> showGameDetail(response), throwable -> onGameDetailError(throwable));
    }

    private void loadMatchDetail() {
        // Same pattern as loadGameDetail, using matchId, which must parse as a long.
        showLoading(true);
        PopUpApiService.getInstance()
            .getGameMatchDetail(Long.parseLong(matchId))
            .subscribe(response -> showMatchDetail(response), throwable -> onMatchDetailError(throwable));
    }

    private void loadQrCode() {
        // Path and scene are sent as a JSON body; errors are only printed, leaving qrCodeFilePath
        // null and saving blocked.
        QrCodeImgParam param = new QrCodeImgParam(qrPath, qrScene);

        PopUpApiService.getInstance()
            .getGameQrCode(GsonUtil.toJson(param))
            .subscribe(response -> showQrCode(response), throwable -> throwable.printStackTrace());
    }

    private void showGameDetail(RestCodeResponse response) {
        // A non-200 code or null data leaves the card unchanged, but dismissLoading still runs
        // after the block.
        if (response.getCode() == 200 && response.getData() != null) {
            LogoGlide.user(((BallGameDetailEntry) response.getData()).getLogo())
                .into(leftPageIvGameLogo);
            leftPageTvGameName.setText(((BallGameDetailEntry) response.getData()).getName());

            // A null or zero player count leaves the count text as laid out. Otherwise 8 players
            // uses game_player_count, and 3 uses game_player_count6, split at more than six.
            if (((BallGameDetailEntry) response.getData()).getPlayerCount() != null
                && ((BallGameDetailEntry) response.getData()).getPlayerCount() != 0) {
                if (((BallGameDetailEntry) response.getData()).getPlayerCount() > 6) {

                    leftPageTvPlayerCount.setText(StringUtil.getStringId(R.string.game_player_count,
                        ((BallGameDetailEntry) response.getData()).getPlayerCount()));
                } else {
                    leftPageTvPlayerCount.setText(StringUtil.getStringId(R.string.game_player_count6,
                        ((BallGameDetailEntry) response.getData()).getPlayerCount()));
                }
            }

            if (!CollectionUtil.isEmpty(((BallGameDetailEntry) response.getData()).getLogos())) {
                // The layout is cleared before new URLs are set. Seven logos become subList(0, 5),
                // the first five, and five or fewer are passed as they are.
                mHeadFlowLayout.clear();
                List<String> logos = ((BallGameDetailEntry) response.getData()).getLogos();
                mHeadFlowLayout.setUrls(logos.size() > 5 ? logos.subList(0, 5) : logos);
                mHeadFlowLayout.setVisibility(View.VISIBLE);
            } else {
                // With no logos the avatar row is removed from the card, which also changes the
                // saved and shared image.
                mHeadFlowLayout.setVisibility(View.GONE);
            }
        }

        dismissLoading();
    }

    private void onGameDetailError(Throwable throwable) {
        dismissLoading();
    }

    private void showMatchDetail(RestCodeResponse response) {
        // The match block and the right-page title are filled only on code 200 with data;
        // dismissLoading runs either way.
        if (response.getCode() == 200 && response.getData() != null) {
            leftPageTvMatchTopic.setText(((BallGameMatchDetailEntry) response.getData()).getTopic());
            leftPageTvMatchAddress.setText(StringUtil.getStringId(R.string.match_address, ((BallGameMatchDetailEntry) response.getData()).getLocale()));
            leftPageTvMatchTime.setText(StringUtil.getStringId(R.string.match_time, ((BallGameMatchDetailEntry) response.getData()).getMatchTime()));

            LogoGlide.user(((BallGameMatchDetailEntry) response.getData()).getGameLogo())
                .into(leftPageIvMatchGameLogo);
            leftPageTvMatchGameName.setText(((BallGameMatchDetailEntry) response.getData()).getGameName());

            // Builds the right-page title as share name, " 邀请你报名", topic, then " 球局比赛". There is
            // no space between 报名 and the topic.
            SpanUtils.with(rightPageTvTitle)
                .append(AccountBiz.queryCurrentShareName()).append(" 邀请你报名")
                .append(((BallGameMatchDetailEntry) response.getData()).getTopic()).append(" 球局比赛")
                .create();
        }
        dismissLoading();
    }

    private void onMatchDetailError(Throwable throwable) {
        dismissLoading();
    }

    private void showQrCode(RestCodeResponse response) {
        if (response.getCode() == 200 && response.getData() != null) {
            // The response data string is written to the QR file path by generateImage, and the
            // returned path becomes qrCodeFilePath. A null return keeps the save button blocked.
            qrCodeFilePath = ShareFileHelper.generateImage(
                (String) response.getData(),
                ShareFileHelper.getGameShareQrCodeFilePath("share", "qr_code"));
            LogUtil.e("zzz", "filePath=" + ((qrCodeFilePath == null) ? "空" : qrCodeFilePath));
            String qrCodePath = qrCodeFilePath;
            // The QR image is loaded into the card only when a file path came back, so the card
            // never tries to load a null path.
            if (qrCodePath != null) {
                LogoGlide.load(qrCodePath).into(leftPageIvGameQrCode);
            }
        }
    }

}
