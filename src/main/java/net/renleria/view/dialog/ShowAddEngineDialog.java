/*
 * Shows a dialog with a QR code for a WeChat OAuth invitation link to one match schedule, plus a
 * button that shares that link to WeChat through the Umeng ShareAction. The constructor loads the
 * Schedule and its League from the MatchBiz DAOs. A null League switches each step to the battle
 * case, whose link carries only the server schedule id. showAddEngine raises system brightness to
 * 255 while the dialog is up and writes back the value read just before. The link builders use the
 * dialog field that showAddEngine creates, because they dismiss the dialog when the schedule has
 * no server id.
 */
package net.renleria.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.EncodingHandler;
import net.renleria.util.ToastUtil;

public class ShowAddEngineDialog {

    private Context context;
    private Dialog addEngineDialog;
    /**
     * Holds the level read before the dialog raised it; both the dismiss listener and the close
     * button write it back.
     */
    private int screenBrightness;
    private ImageView ivSq;
    private Button btnShare;
    /**
     * Stays unset if encoding throws WriterException, so the image view then shows nothing.
     */
    private Bitmap SQBitmap;
    private Long scheduleId;
    private Schedule schedule;
    private League league;
    /**
     * One callback serves every share and only shows a toast for success, failure or cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The schedule must exist, because its league id is read at once; the league may be missing,
     * which is what selects the battle case.
     */
    public ShowAddEngineDialog(Context mContext, Long scheduleId) {
        this.context = mContext;
        this.scheduleId=scheduleId;
        this.schedule= MatchBiz.scheduleDao.load(scheduleId);
        this.league=MatchBiz.leagueDao.load(schedule.getLeagueId());
    }

    public Dialog showAddEngine(){
        addEngineDialog =new Dialog(context);
        addEngineDialog.setCanceledOnTouchOutside(true);
        // Read before brightness is raised below, so the restore returns the user's own level.
        screenBrightness=getScreenBrightness();
        // Outside touches and the close button both end in this listener, which restores
        // brightness and drops the dialog reference.
        addEngineDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                addEngineDialog.dismiss();
                //重置亮度
                saveScreenBrightness(screenBrightness);
                addEngineDialog=null;
            }
        });
        // Android rejects window features once content has been added, so this has to come before
        // show and setContentView.
        addEngineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addEngineDialog.show();
        // Sets the top of the 0–255 system brightness scale while the QR code is up; a refused
        // write is only printed.
        saveScreenBrightness(255);
        Window window = addEngineDialog.getWindow();
        WindowManager.LayoutParams wl = addEngineDialog.getWindow().getAttributes();
        wl.alpha = 1.0f;//设置透明度
        wl.dimAmount = 0.8f;//设置昏暗度
        //去掉Dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(wl);
        // 设置显示内容
        window.setContentView(R.layout.add_engine_dialog);
        // Both cases encode at size 600; each call to a link builder asks getServerScheduleId
        // again.
        try{
            if(league!=null){//不是约战
                SQBitmap=  EncodingHandler.createQRCode(generateLink(),600);
            }else{//约战
                SQBitmap=  EncodingHandler.createQRCode(generateBattleHyperLinkShareContent(),600);
            }
        }catch (WriterException e){
            e.printStackTrace();
        }
        //为关闭按钮添加事件,关闭对话框并恢复亮度
        window.findViewById(R.id.dissmiss_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEngineDialog.dismiss();
                saveScreenBrightness(screenBrightness);
            }
        });
        ivSq= (ImageView) window.findViewById(R.id.ivSQ);
        btnShare= (Button) window.findViewById(R.id.btnShare);
        ivSq.setImageBitmap(SQBitmap);
        // Each tap rebuilds the link, so a schedule that synced after the dialog opened gets its
        // server id here.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link;
                if(league!=null)//不是约战
                    link=generateHyperLinkShareContent();
                else//约战
                    link=generateBattleHyperLinkShareContent();
                // The image is the league emblem, fetched by URL with a "140_" prefix, when the
                // emblem name is nonblank; otherwise it is the bundled logo_share drawable. The
                // battle case always uses logo_share, and a RuntimeException while building the
                // URL image falls back to it too.
                UMImage localImage = null ;
                if (league!=null){//非约战

                    if(league.getEmblemUrl()!=null&&!league.getEmblemUrl().trim().isEmpty()){

                        try {

                            localImage = new UMImage(context,  "http://www.sportsapp.example/140_" + league.getEmblemUrl());

                        }catch (RuntimeException e){
                            e.printStackTrace();
                            Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_share);
                            localImage = new UMImage(context, mBitmap);
                        }

                    }else {
                        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_share);
                        localImage = new UMImage(context, mBitmap);
                    }
                }else{
                    Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_share);
                    localImage = new UMImage(context, mBitmap);
                }

                // Both branches send the same text (current user name plus engine_content), title
                // and image; only the link differs by case. The context must be an Activity, or
                // the cast throws ClassCastException.
                if(league!=null){//非约战
                    new ShareAction((Activity) context)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withText(AccountBiz.queryCurrentUserName() + context.getString(R.string.engine_content))
                            .withTitle(context.getString(R.string.click_to_engine))
                            .withMedia(localImage)
                            .withTargetUrl(link)
                            .share();
                }else{//约战
                    new ShareAction((Activity) context)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withText(AccountBiz.queryCurrentUserName() + context.getString(R.string.engine_content))
                            .withTitle(context.getString(R.string.click_to_engine))
                            .withMedia(localImage)
                            .withTargetUrl(link)
                            .share();
                }
            }
        });

        return addEngineDialog;
    }


    //获取当前系统亮度
    private int getScreenBrightness() {
        // This default is returned when reading the setting throws; the exception is swallowed.
        int nowBrightnessValue = 255;
        try {
            nowBrightnessValue = android.provider.Settings.System.getInt(context.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
        return nowBrightnessValue;
    }

    //保存亮度设置状态
    private void saveScreenBrightness(int brightness) {
        try {
            // Writes the system-wide setting, not just this window's, so the change outlasts the
            // dialog unless it is restored.
            android.provider.Settings.System.putInt(context.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, brightness);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the league invitation link by filling placeholders in a fixed order. APPID and
     * WEB_ROOT go first, then INFO_TYPE as 1, then TARGET_URL with a marker that itself holds
     * LEAGUE_ID, SEASON_ID and SCHEDULE_ID, so those three can only be filled after TARGET_URL.
     * For league 3, season 7 and server schedule 42, the redirect path ends in
     * /__wx__inviteEngine__3__7__42/1. Replacement is case-sensitive, so the lower-case "appid="
     * key stays.
     */
    private String generateHyperLinkShareContent() {
        String webUrl = "YOUR_WX_APP_ID";

        // 微信授权链接模板, 其中的占位符依次替换
        String finalUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=renleriaState#wechat_redirect"
                .replace("APPID", webUrl).replace("WEB_ROOT", "www.sportsapp.example");
        String returnType = "__wx__inviteEngine__LEAGUE_ID__SEASON_ID__SCHEDULE_ID";
        finalUrl = finalUrl.replace("INFO_TYPE", "1").replace("TARGET_URL", returnType);
        finalUrl = finalUrl.replace("LEAGUE_ID", schedule.getLeagueId() + "");
        finalUrl = finalUrl.replace("SEASON_ID", schedule.getSeasonId() + "");
        // A null server id means the schedule has not synced, so the user is told, the dialog
        // closes and an empty link is returned.
        Long serverScheduleId=MatchBiz.getServerScheduleId(scheduleId);//获取服务器赛程ID
        if(serverScheduleId==null){
            ToastUtil.makeLongText(context,context.getString(R.string.tx_schedule_out_of_sync));
            addEngineDialog.dismiss();
            return "";
        }else{
            finalUrl = finalUrl.replace("SCHEDULE_ID", serverScheduleId+ "");
        }

        return finalUrl;
    }

    /**
     * In the battle case only the server schedule id goes into the marker, so id 42 gives a path
     * ending in /__wx__battle__inviteEngine__42/1.
     */
    private String generateBattleHyperLinkShareContent() {
        String webUrl = "YOUR_WX_APP_ID";
        String finalUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=renleriaState#wechat_redirect"
                .replace("APPID", webUrl).replace("WEB_ROOT", "www.sportsapp.example");
        String returnType = "__wx__battle__inviteEngine__SCHEDULE_ID";
        finalUrl = finalUrl.replace("INFO_TYPE", "1").replace("TARGET_URL", returnType);
        Long serverScheduleId=MatchBiz.getServerScheduleId(scheduleId);//获取服务器赛程ID
        if(serverScheduleId==null){
            ToastUtil.makeLongText(context,context.getString(R.string.tx_schedule_out_of_sync));
            addEngineDialog.dismiss();
            return "";
        }else{
            finalUrl = finalUrl.replace("SCHEDULE_ID", serverScheduleId+ "");
        }
        return finalUrl;
    }

    //生成http地址
    private String generateLink() {
        //二维码内容
        String link = "";
        // Yields the same string as generateHyperLinkShareContent, including the toast and dismiss
        // when the server id is missing; its result is used only for the QR code.
        String webUrl = "YOUR_WX_APP_ID";
        String finalUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=renleriaState#wechat_redirect"
                .replace("APPID", webUrl)
                .replace("WEB_ROOT", "www.sportsapp.example");
        String returnType = "__wx__inviteEngine__LEAGUE_ID__SEASON_ID__SCHEDULE_ID";
        finalUrl = finalUrl.replace("INFO_TYPE", "1").replace("TARGET_URL", returnType);
        finalUrl = finalUrl.replace("LEAGUE_ID", schedule.getLeagueId() + "");
        finalUrl = finalUrl.replace("SEASON_ID", schedule.getSeasonId() + "");
        Long serverScheduleId=MatchBiz.getServerScheduleId(scheduleId);//获取服务器赛程ID
        if(serverScheduleId==null){
            ToastUtil.makeLongText(context,context.getString(R.string.tx_schedule_out_of_sync));
            addEngineDialog.dismiss();
            return "";
        }else{
            finalUrl = finalUrl.replace("SCHEDULE_ID", serverScheduleId+ "");
        }
        link = finalUrl;
        return link;
    }

}
