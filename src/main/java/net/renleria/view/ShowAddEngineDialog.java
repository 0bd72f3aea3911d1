/*
 * Builds a dialog that shows a QR code for a Weixin OAuth link inviting staff to one schedule, and
 * lets the user share that same link to Weixin with the league emblem as thumbnail. The
 * constructor loads the schedule and its league, and showAddEngine must be called to create and
 * show the dialog. While the dialog is shown, the system screen brightness is forced to 255, and
 * the value read beforehand is written back on dismissal. Both links substitute the league, season
 * and server schedule ids into one template; with no server id the dialog is dismissed and an
 * empty link is used.
 */
package net.renleria.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.EncodingHandler;
import net.renleria.util.ToastUtil;
import net.renleria.wx.WeixinShareManager;

public class ShowAddEngineDialog {

    /**
     * QR image for the invite link, encoded at size 600; stays null if encoding throws, and the
     * ImageView then gets null.
     */
    private Bitmap SQBitmap;
    private Context context;
    private Dialog addEngineDialog;
    private Button btnShare;
    /**
     * System brightness read just before the dialog forces 255; written back when the dialog is
     * dismissed.
     */
    private int screenBrightness;
    private ImageView ivSq;
    private Schedule schedule;
    private League league;
    private Long scheduleId;

    public ShowAddEngineDialog(Context context, Long scheduleId) {
        this.context = context;
        this.scheduleId = scheduleId;
        // The schedule is loaded by its local id and its league id is used at once, so the
        // schedule must exist in the local database.
        schedule = MatchBiz.scheduleDao.load(scheduleId);
        league = MatchBiz.leagueDao.load(schedule.getLeagueId());
    }

    public Dialog showAddEngine() {
        addEngineDialog = new Dialog(context);
        addEngineDialog.setCanceledOnTouchOutside(true);
        screenBrightness = getScreenBrightness();
        addEngineDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal (close button, outside touch, back key, or the
                // out-of-sync path), so brightness is restored on all of them and the field is
                // cleared.
                addEngineDialog.dismiss();
                saveScreenBrightness(screenBrightness);
                addEngineDialog = null;
            }
        });
        // Has to be requested before content is set on the window.
        addEngineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addEngineDialog.show();
        // 255 is the top of the Settings.System brightness range of 0 to 255.
        saveScreenBrightness(255);
        Window window = addEngineDialog.getWindow();
        WindowManager.LayoutParams lp = addEngineDialog.getWindow()
                .getAttributes();
        lp.alpha = 1f;
        lp.dimAmount = 0.8f;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setContentView(R.layout.add_engine_dialog);

        try {
            SQBitmap = EncodingHandler.createQRCode(generateLink(), 600);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // Dismissing here also fires the dismiss listener, which restores brightness as well.
        window.findViewById(R.id.dissmiss_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEngineDialog.dismiss();
                saveScreenBrightness(screenBrightness);
            }
        });
        ivSq = (ImageView) window.findViewById(R.id.ivSQ);
        btnShare = (Button) window.findViewById(R.id.btnShare);
        ivSq.setImageBitmap(SQBitmap);


        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on each click; if the schedule has no server id this returns an empty
                // string and dismisses the dialog, and sharing still goes ahead with that value.
                final String link = generateHyperLinkShareContent();
                // The emblem is fetched asynchronously on click, with "140_" prefixed to the stored
                // emblem path.
                if (league.getEmblemUrl() == null || league.getEmblemUrl().trim().isEmpty()) {
                    // A null or blank emblem path skips loading and shares at once with no
                    // thumbnail.
                    shareToWeixin(link, null);
                    return;
                }
                ImageLoader.getInstance().loadImage("http://www.league-app.example/140_" + league.getEmblemUrl(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        shareToWeixin(link, loadedImage);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // On load failure the share still happens, just without a thumbnail.
                        shareToWeixin(link, null);
                    }
                });
            }
        });
        return addEngineDialog;
    }

    /**
     * The thumbnail bitmap may be null; the launcher icon resource is passed alongside it.
     */
    private void shareToWeixin(String link, Bitmap mBitmap) {
        WeixinShareManager wsm = WeixinShareManager.getInstance(context);
        String title = "[" + league.getLeagueName() + "]" + "联赛工作人员入口";
        wsm.shareByWeixin(wsm.new ShareContentWebpage(title,
                                                      context.getString(R.string.click_dialog), link,
                                                      R.drawable.ic_launcher, mBitmap), 0);
    }

    /**
     * Falls back to 255 if the setting can't be read, so a later restore would leave brightness at
     * maximum.
     */
    private int getScreenBrightness() {
        int nowBrightnessValue = 255;
        try {
            nowBrightnessValue = Settings.System.getInt(context.getContentResolver(),
                                                        Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception localException) {
        }
        return nowBrightnessValue;
    }

    /**
     * Writing system settings can throw without permission to modify them; the error is only
     * printed, so brightness silently stays as it was.
     */
    private void saveScreenBrightness(int value) {
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                                   value);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    private String generateHyperLinkShareContent() {
        final String shareUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=renleriaState#wechat_redirect"
                .replace("APPID", "YOUR_WEIXIN_APP_ID").replace("WEB_ROOT", "www.league-app.example");
        final String targetUrl = "__wx__inviteEngine__LEAGUE_ID__SEASON_ID__SCHEDULE_ID";
        // TARGET_URL must be replaced before the id placeholders, because those placeholders sit
        // inside targetUrl. Example: league 3, season 7, server schedule 42 gives the path segment
        // __wx__inviteEngine__3__7__42 followed by /1.
        String resultUrl = shareUrl.replace("INFO_TYPE", "1").replace("TARGET_URL",
                                                                                                           targetUrl);
        resultUrl = resultUrl.replace("LEAGUE_ID", schedule.getLeagueId() + "");
        resultUrl = resultUrl.replace("SEASON_ID", schedule.getSeasonId() + "");
        Long serverScheduleId = MatchBiz.getServerScheduleId(scheduleId);
        if (serverScheduleId == null) {
            ToastUtil.makeLongText(context, context.getString(R.string.tx_schedule_out_of_sync));
            addEngineDialog.dismiss();
            resultUrl = "";
        } else {
            resultUrl = resultUrl.replace("SCHEDULE_ID", serverScheduleId.toString());
        }
        return resultUrl;
    }

    /**
     * Produces the same URL as generateHyperLinkShareContent and feeds the QR code. It is called
     * after addEngineDialog is assigned, so the dismiss on the out-of-sync path has a dialog to
     * close.
     */
    private String generateLink() {
        final String shareUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=renleriaState#wechat_redirect"
                .replace("APPID", "YOUR_WEIXIN_APP_ID").replace("WEB_ROOT", "www.league-app.example");
        final String targetUrl = "__wx__inviteEngine__LEAGUE_ID__SEASON_ID__SCHEDULE_ID";
        String resultUrl = shareUrl.replace("INFO_TYPE", "1").replace("TARGET_URL",
                                                                                                           targetUrl);
        resultUrl = resultUrl.replace("LEAGUE_ID", schedule.getLeagueId() + "");
        resultUrl = resultUrl.replace("SEASON_ID", schedule.getSeasonId() + "");
        Long serverScheduleId = MatchBiz.getServerScheduleId(scheduleId);
        if (serverScheduleId == null) {
            ToastUtil.makeLongText(context, context.getString(R.string.tx_schedule_out_of_sync));
            addEngineDialog.dismiss();
            resultUrl = "";
        } else {
            resultUrl = resultUrl.replace("SCHEDULE_ID", serverScheduleId.toString());
        }
        return resultUrl;
    }
}
