/*
 * Holds the current share state in one process-wide instance. A screen calls initShare and the
 * setters to record its activity, images, texts and ids, then calls showShareWindow. That opens a
 * ShareWindow whose cells call back into choiceShareContent with an action number.
 * choiceShareContent builds a web card from the link when one is set. It then routes the action to
 * a social platform through ShareAction, the clipboard, a browser, the system chooser, or app
 * screens for printing, QR codes, pinning, deleting and leaving a team. Fields are never reset
 * here, so values set for one share remain for the next unless overwritten.
 */
package net.renleria.mvp.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.renleria.MyTeamActivity;
import net.renleria.PrintActivity;
import net.renleria.R;
import net.renleria.browser.WebBrowserNewActivity;
import net.renleria.common.Constants;
import net.renleria.leaguepage.ShareQRCodeActivity;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.CLog;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

/**
 * 专供分享使用的类。
 */
public class ShareManager {

    /**
     * Codes 0 to 7 are named here. ShareWindow also emits raw codes 8 to 14, which
     * choiceShareContent maps to print, pin, delete, system chooser, QR code, leave team and data
     * poster.
     */
    public static final int ACTION_NONE = 0; //分享无动作
    public static final int ACTION_WEIXIN = 1; //分享到微信
    public static final int ACTION_WEIXIN_CIRCLE = 2; //分享到朋友圈
    public static final int ACTION_QQ = 3; //分享到QQ
    public static final int ACTION_SINA = 4; //分享到微博
    public static final int ACTION_QZONE = 5; //分享到qq空间
    public static final int ACTION_COPY_LINK = 6; //复制链接
    public static final int ACTION_OPEN_BROWSER = 7; //使用浏览器打开

    /**
     * Set by initShare. Most entry points return early when it is null or destroyed.
     */
    public Activity activity;
    public UMImage logoImage;
    public UMImage shareImage;
    public CustomProgressDialog progressDialog;
    public ShareWindow shareWindow;

    /**
     * setShareInfo stores its webpageUrl argument here and its shareLink argument in shareText.
     * shareText is read only by the Weibo share.
     */
    public String shareLink;
    public String shareText;
    public String shareTitle;
    public String shareDesc;
    public String scheduleId; //赛程ID
    public String printName;  //用于打印
    public boolean isTop;
    public long mediaId;
    public String mediaName;
    public boolean mediaFlag;
    public long leagueId; //赛事ID
    public long teamId; //球队ID
    public int scdStatus;
    public boolean isTeamMember;
    public String paramsType; //分享来源：liveRoom、comp、user
    public String paramsLogo;
    public String paramsTitle;
    public String paramsUrl;

    /**
     * The instance is built when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class ShareManagerHolder {
        public static final ShareManager instance = new ShareManager();

        public static ShareManager get() {
            return instance;
        }
    }

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return ShareManagerHolder.get();
    }

    /**
     * Used by the dialog listener to read the activity at click time rather than when the dialog
     * was built.
     */
    public static Activity getActivity(ShareManager shareManager) {
        return shareManager.activity;
    }

    /**
     * 进入Activity时初始化
     */
    public void initShare(Activity activity, UMImage thumb, UMImage image) {
        // activity must not be null, since its class name is read for this log line before
        // anything is stored.
        CLog.error("TEST", "ShareManager activity = " + activity.getLocalClassName());
        this.activity = activity;
        // A null thumb falls back to the bundled logo. image may stay null, which makes the Weibo
        // share text only.
        if (thumb == null)
            logoImage = new UMImage(this.activity, R.drawable.logo_share);
        else
            logoImage = thumb;
        this.shareImage = image;
    }

    public void setShareInfo(String desc, String title, String webpageUrl, String shareLink) {
        this.shareTitle = title;
        this.shareDesc = desc;
        this.shareLink = webpageUrl;
        this.shareText = shareLink;
    }

    /**
     * isTop is unboxed on assignment, so a null argument throws NullPointerException.
     */
    public void setTopOrDeleteValue(Boolean isTop, long id, String name, boolean mediaFlag) {
        this.isTop = isTop;
        this.mediaId = id;
        this.mediaName = name;
        this.mediaFlag = mediaFlag;
    }

    public void setPrintInfo(String scheduleId, String printName) {
        this.scheduleId = scheduleId;
        this.printName = printName;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setScdStatus(int scdStatus){
        this.scdStatus = scdStatus;
    }

    public void setIsTeamMember(boolean isTeamMember){
        this.isTeamMember = isTeamMember;
    }

    public void setParamsType(String paramsType) {
        this.paramsType = paramsType;
    }

    /**
     * Title comes first here but logo first in setCompHomeParams. Both calls land in the same
     * three params fields.
     */
    public void setLiveRoomHomeParams(String title, String avatarUrl, String shareUrl) {
        setHomeParams(avatarUrl, title, shareUrl);
    }

    public void setCompHomeParams(String logoUrl, String title, String shareUrl) {
        setHomeParams(logoUrl, title, shareUrl);
    }

    private void setHomeParams(String logoUrl, String title, String shareUrl) {
        this.paramsLogo = logoUrl;
        this.paramsTitle = title;
        this.paramsUrl = shareUrl;
    }

    /**
     * 个人主页分享：头像为空时使用应用图标，链接取页面给出的地址。
     */
    public void handleUserHomeShare(Activity activity, String userId, String logo, String name, String url, boolean self,
                                    boolean blacklist, boolean showBannedSpeaking, boolean showBanned, boolean isBannedSpeaking, boolean isBanned) {
        // An empty or null avatar falls back to the round app icon.
        UMImage head = StringUtil.isNotEmpty(logo) ? new UMImage(activity, logo) : new UMImage(activity, R.drawable.icon_logo_circle);
        initShare(activity, head, null);
        setParamsType("user");
        setHomeParams(logo, name, url);
        // userId must be a decimal long, or parseLong throws NumberFormatException.
        ShareContentManager.getInstance().setUserHomeShareInfo(Long.parseLong(userId), name);
        // Only the link is set here. shareTitle and shareDesc keep whatever an earlier
        // setShareInfo left.
        this.shareLink = url;
        // Window type 1 adds the QR code entry after copy link and browser.
        showShareWindow(1);
    }

    /**
     * 页面给出的分享类型即分享动作，未知类型不做动作。
     */
    public int handleType(int type) {
        // For example, 3 returns 3, while 0 and 8 both return ACTION_NONE. The raw codes 8 to 14
        // therefore never pass this check.
        return type >= ACTION_WEIXIN && type <= ACTION_OPEN_BROWSER ? type : ACTION_NONE;
    }

    /**
     * Moments is checked against the WeChat app and Qzone against the QQ app. Copy link, browser
     * and unknown codes return true without a check. A missing app or a null activity shows the
     * failure toast and returns false.
     */
    public boolean hasInstallTargetApp(int type) {
        SHARE_MEDIA media;
        switch (handleType(type)) {
            case ACTION_WEIXIN:
            case ACTION_WEIXIN_CIRCLE:
                media = SHARE_MEDIA.WEIXIN;
                break;
            case ACTION_QQ:
            case ACTION_QZONE:
                media = SHARE_MEDIA.QQ;
                break;
            case ACTION_SINA:
                media = SHARE_MEDIA.SINA;
                break;
            default:
                return true;
        }
        if (activity == null || !UMShareAPI.get(activity).isInstall(activity, media)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.share_failures));
            return false;
        }
        return true;
    }


    /**
     * 点击调出分享窗口
     */
    public void showShareWindow(int type) {
        if (activity == null || activity.isDestroyed()) return;
        // One window is reused. If it is already showing, it is closed before its entries are
        // rebuilt. The three setters must run before setData, because building the list reads
        // isTop, scdStatus and isTeamMember.
        if (shareWindow == null) {
            shareWindow = new ShareWindow();
        } else if (shareWindow.isShow()) {
            shareWindow.dismiss();
        }
        shareWindow.setActivity(activity);
        shareWindow.isTop(isTop);
        shareWindow.setScdStatus(scdStatus);
        shareWindow.setIsTeamMember(isTeamMember);
        shareWindow.setData(type);
        shareWindow.show(activity.getWindow().getDecorView());
    }

    public void showDialog() {
        if (activity == null || activity.isDestroyed()) return;
        // Each call makes a fresh dialog, and only the newest one is kept for disMissDialog.
        progressDialog = CustomProgressDialog.createDialog(activity, false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void disMissDialog() {
        if (activity == null || activity.isDestroyed()) return;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 选择分享内容
     */
    public void choiceShareContent(int action) {
        if (activity == null || activity.isDestroyed()) return;
        if (shareWindow != null) {
            // Any chosen action, including ACTION_NONE, closes the share window first.
            shareWindow.dismiss();
        }
        // web stays null when shareLink is empty or null, and shareToPlatform then sends only
        // logoImage.
        UMWeb web = null;
        if (!TextUtils.isEmpty(shareLink)) {
            web = new UMWeb(shareLink);
            web.setTitle(shareTitle);
            web.setDescription(shareDesc);
            web.setThumb(logoImage);
        }
        switch (action) {
            case ACTION_NONE:
                break;
            case ACTION_WEIXIN:
                shareToPlatform(SHARE_MEDIA.WEIXIN,web);
                break;
            case ACTION_WEIXIN_CIRCLE:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE,web);
                break;
            case ACTION_QQ:
                shareToPlatform(SHARE_MEDIA.QQ,web);
                break;
            case ACTION_SINA:
                // Weibo ignores the web card. It sends shareText, plus shareImage when initShare
                // was given one.
                if (shareImage == null){
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(shareListener)
                            .withText(shareText)
                            .share();
                }else {
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(shareListener)
                            .withText(shareText)
                            .withMedia(shareImage)
                            .share();
                }

                break;
            case ACTION_QZONE:
                shareToPlatform(SHARE_MEDIA.QZONE,web);
                break;
            case ACTION_COPY_LINK:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the link goes to the clipboard, not the title or description.
                ClipData mClipData = ClipData.newPlainText("Label", shareLink);
                cm.setPrimaryClip(mClipData);
                ToastUtil.shortText(StringUtil.getStringId(R.string.copy_succeed));
                break;
            case ACTION_OPEN_BROWSER:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(shareLink));
                activity.startActivity(intent);
                break;
            case 8:
                // Uses scheduleId and printName from setPrintInfo.
                activity.startActivity(PrintActivity.newIntent(activity, scheduleId, printName));
                break;
            case 9:
                // Cases 9 and 10 use the media values from setTopOrDeleteValue and the leagueId
                // from setLeagueId.
                ModelFactory.getInstance().getLeagueModel().topModel(mediaFlag,isTop, mediaId, mediaName, activity, leagueId);
                break;
            case 10:
                ModelFactory.getInstance().getLeagueModel().deleteMedia(mediaFlag,leagueId, mediaId, mediaName, activity);
                break;
            case 11:
                try {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // With title A, description B and link L, the text is A, a line break, then "B
                    // L". A null part appears as the word null through string concatenation.
                    intent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n" + shareDesc + " " + shareLink);
                    activity.startActivity(Intent.createChooser(intent, "share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                // For example, leagueId 5 with teamId 0 opens the league QR, and leagueId 0 with
                // teamId 7 opens the team QR. When both are set or both are zero, nothing opens.
                if (leagueId != 0 && teamId == 0) {
                    ShareQRCodeActivity.startShareQRCodeActivity(activity, ShareQRCodeActivity.SHARE_TYPE_LEAGUE, leagueId, 0, "");
                } else if (leagueId == 0 && teamId != 0){
                    ShareQRCodeActivity.startShareQRCodeActivity(activity, ShareQRCodeActivity.SHARE_TYPE_TEAM, 0, teamId, "");
                }
                break;
            case 13:
                showExitTeamDialog();
                break;
            case 14:
                // A scdStatus of 1 opens the schedule QR poster. Any other status opens a preview
                // page at the statistics prefix followed by scheduleId.
                if (scdStatus == 1){
                    ShareQRCodeActivity.startShareQRCodeActivity(activity, ShareQRCodeActivity.SHARE_TYPE_SCHEDULE, 0, 0, scheduleId);
                }else {
                    WebBrowserNewActivity.startWebBrowserNewActivity(activity, StringUtil.getStringId(R.string.tx_preview),
                            Constants.SCHEDULE_STATISTICS_URL_PREFIX + scheduleId,true);
                }
                break;

            default:
                break;
        }
    }

    private void shareToPlatform(SHARE_MEDIA media,UMWeb web){
        // Without a link the platform receives just the logo image; otherwise it receives the web
        // card with title, description and thumb.
        if (web == null){
            new ShareAction(activity).setPlatform(media)
                    .setCallback(shareListener)
                    .withMedia(logoImage)
                    .share();
        }else {
            new ShareAction(activity).setPlatform(media)
                    .setCallback(shareListener)
                    .withMedia(web)
                    .share();
        }
    }

    private void showExitTeamDialog(){
        OneMessageDialog dialog = new OneMessageDialog(activity,StringUtil.getStringId(R.string.renleria_player_exit_team_text),
                StringUtil.getStringId(R.string.renleria_common_confirm_text),StringUtil.getStringId(R.string.renleria_common_cancel_text));
        dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                // Confirm acts only when the activity at click time is a MyTeamActivity.
                if (getActivity(ShareManager.this) != null && getActivity(ShareManager.this) instanceof MyTeamActivity){
                    ((MyTeamActivity)getActivity(ShareManager.this)).popupConfirmDialog();
                }
            }

            @Override
            public void negativeClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Shared by every platform share. onStart opens the progress dialog, and each of the three end
     * callbacks shows a toast and closes it.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showDialog();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.share_success));
            // Only a successful share calls FileUtils.deleteShorDir; error and cancel leave it
            // alone.
            FileUtils.deleteShorDir();
            disMissDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.share_failures));
            disMissDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.share_cancel));
            disMissDialog();
        }
    };


}
