/*
 * Shows the same QR-and-share dialog layout, here to invite a player into one team. The QR code
 * and the WeChat share both carry a link built from the team id alone, with no database or server
 * lookup. showAddEngine wires the close button, the dismiss listener and the share button. As in
 * the match-invite dialog, it sets system brightness to 255 while open and writes the earlier
 * value back on close. The share uses the team icon as its image when one is given and puts the
 * team name in the title.
 */
package net.renleria.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import net.renleria.util.EncodingHandler;

public class ShowAddTeamPlayerDialog {

    private Context context;
    private Dialog addTeamPlayerDialog;
    private int screenBrightness;
    private ImageView ivSq;
    private Button btnShare;
    private Bitmap SQBitmap;
    private Long scheduleId;
    private String teamId;
    private String teamName;
    private String teamIcon;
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
     * Only stores the arguments. teamId must be non-null, because it is later passed to
     * String.replace, which throws NullPointerException on a null replacement.
     */
    public ShowAddTeamPlayerDialog(Context mContext, String teamId,String teamIcon,String teamName) {
        this.context = mContext;
        this.teamId=teamId;
        this.teamIcon=teamIcon;
        this.teamName=teamName;
    }

    public Dialog showAddEngine(){
        addTeamPlayerDialog =new Dialog(context);
        addTeamPlayerDialog.setCanceledOnTouchOutside(true);
        // Captured before brightness is raised below, so the restore returns the user's level.
        screenBrightness=getScreenBrightness();
        // Outside touches and the close button both reach this listener, which restores brightness
        // and drops the dialog reference.
        addTeamPlayerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                addTeamPlayerDialog.dismiss();
                //重置亮度
                saveScreenBrightness(screenBrightness);
                addTeamPlayerDialog=null;
            }
        });
        addTeamPlayerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addTeamPlayerDialog.show();
        saveScreenBrightness(255);
        Window window = addTeamPlayerDialog.getWindow();
        WindowManager.LayoutParams wl = addTeamPlayerDialog.getWindow().getAttributes();
        wl.alpha = 1.0f;//设置透明度
        wl.dimAmount = 0.8f;//设置昏暗度
        //去掉Dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(wl);
        // 设置显示内容
        window.setContentView(R.layout.add_engine_dialog);
        try{
                // Encodes at size 600; on WriterException the image view gets whatever SQBitmap
                // held, which is null on first show.
                SQBitmap=  EncodingHandler.createQRCode(generateUrlShareContent(teamId),600);
        }catch (WriterException e){
            e.printStackTrace();
        }
        //为关闭按钮添加事件,关闭对话框并恢复亮度
        window.findViewById(R.id.dissmiss_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTeamPlayerDialog.dismiss();
                saveScreenBrightness(screenBrightness);
            }
        });
        ivSq= (ImageView) window.findViewById(R.id.ivSQ);
        btnShare= (Button) window.findViewById(R.id.btnShare);
        ivSq.setImageBitmap(SQBitmap);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on each tap; it matches the QR content, since it depends only on teamId.
                String link=generateUrlShareContent(teamId);
                // The image is handed over by URL, so the share library fetches it off the main
                // thread. A null or blank teamIcon shares a null bitmap.
                UMImage localImage = new UMImage(context, (Bitmap) null);
                if(teamIcon!=null&&!teamIcon.trim().isEmpty())
                    localImage = new UMImage(context,  "http://www.sportsapp.example/140_" + teamIcon);
                    // The title wraps the team name in brackets, so "Lions" gives "[Lions]球员入口";
                    // the context must be an Activity for the cast.
                    new ShareAction((Activity) context)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .withText(AccountBiz.queryCurrentUserName() + context.getString(R.string.join_team_content))
                            .withTitle("["+teamName+"]"+"球员入口")
                            .withMedia(localImage)
                            .withTargetUrl(link)
                            .share();
            }
        });

        return addTeamPlayerDialog;
    }

    //获取当前系统亮度
    private int getScreenBrightness() {
        int nowBrightnessValue = 255;
        try {
            // Any exception leaves the 255 default in place.
            nowBrightnessValue = android.provider.Settings.System.getInt(context.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
        return nowBrightnessValue;
    }

    //保存亮度设置状态
    private void saveScreenBrightness(int brightness) {
        try {
            // Changes the system-wide setting; a failure is printed and otherwise ignored.
            android.provider.Settings.System.putInt(context.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, brightness);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills placeholders in order: app id and host, INFO_TYPE as 1, TARGET_URL with a marker, then
     * the ##TeamId## token. That token exists only after TARGET_URL is replaced. For team id "t9"
     * the redirect path ends in /__wx__inviteUserToTeam__t9/1.
     */
    private String generateUrlShareContent(String teamId) {
        String webUrl = "YOUR_WX_APP_ID";
        // 微信授权链接模板, 其中的占位符依次替换
        String finalUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=renleriaState#wechat_redirect"
                .replace("APPID", webUrl).replace("WEB_ROOT", "www.sportsapp.example");
        String returnType = "__wx__inviteUserToTeam__"+"##TeamId##";
        return  finalUrl.replace("INFO_TYPE", "1")
                .replace("TARGET_URL", returnType)
                .replace("##TeamId##",teamId);
    }


}
