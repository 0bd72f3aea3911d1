/*
 * Shows a small drop-down menu for inviting to or sharing a league or a team. Its entries add a
 * team, add a player, open a QR code screen, or share a link through the Umeng share API. The
 * constructor inflates and binds the layout. Callers then set the type, which chooses the visible
 * entries, and the league or team ID, which fills shareUrl and asynchronously fetches the name and
 * emblem for the share card. show anchors the window below a view, creating it on first use, and
 * each menu click dismisses it after acting.
 */
package net.renleria.mvp.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.renleria.R;
import net.renleria.admin.AddTeamActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.QRCodeActivity;
import net.renleria.leaguepage.ShareQRCodeActivity;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.TeamService;
import net.renleria.util.DisplayUtil;

public class CategoryPopupWindow {

    @BindView(R.id.add_team_lay)
    public LinearLayout mAddTeamLay;
    @BindView(R.id.add_team_player)
    public LinearLayout mAddPlayerLay;
    @BindView(R.id.wei_xin_lay)
    public LinearLayout mWeiXinLay;
    @BindView(R.id.qr_code_lay)
    public LinearLayout mQrCode;

    public Context context;
    public PopupWindow popupWindow;
    public View contentView;
    /**
     * The type decides which entries setType shows, which screen the QR entry opens, and which
     * title the share card gets.
     */
    public static final int TYPE_LEAGUE = 1;
    public static final int TYPE_LEAGUE_INVITE = 2;
    public static final int TYPE_TEAM = 3;
    public int type;
    /**
     * Set only by the asynchronous reply in setLeagueId. While it is null, sharing uses the
     * bundled logo.
     */
    public String emblemUrl;
    public String name;
    /**
     * The default 0 is what AddTeamActivity and QRCodeActivity receive when setLeagueId or
     * setSeasonId was never called.
     */
    public Long leagueId = 0L;
    public Long seasonId = 0L;
    /**
     * Reports the share outcome as short toasts; the start of a share shows nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(context, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(context, " 分享失败", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(context, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Binds the views immediately, so setType can be called right after construction.
     */
    public CategoryPopupWindow(Context context) {
        this.context = context;
        initView(context);
    }


    public void dismiss(){
        if(popupWindow!=null) {
            popupWindow.dismiss();
        }
    }

    public boolean isShow(){
        // False before the first show, because the PopupWindow is created lazily there.
        return popupWindow != null && popupWindow.isShowing();
    }

    @OnClick({R.id.add_team_lay, R.id.qr_code_lay, R.id.wei_xin_lay,R.id.add_team_player})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_team_lay:
                Intent addTeamIntent = new Intent(context, AddTeamActivity.class);
                addTeamIntent.putExtra("leagueId",leagueId);
                addTeamIntent.putExtra("seasonId",seasonId);
                context.startActivity(addTeamIntent);
                dismiss();
                break;
            case R.id.qr_code_lay:
                // For TYPE_TEAM the team ID string is parsed as a long, so setTeamId must have
                // been given a numeric ID first. Any other type value launches nothing, but the
                // window still closes.
                switch (type) {
                    case TYPE_LEAGUE:
                    case TYPE_LEAGUE_INVITE:
                        Intent intent = new Intent(context,QRCodeActivity.class);
                        intent.putExtra("leagueId",leagueId);
                        intent.putExtra("path",2);
                        context.startActivity(intent);
                        break;
                    case TYPE_TEAM:
                        ShareQRCodeActivity.startShareQRCodeActivity(context,ShareQRCodeActivity.SHARE_TYPE_JOIN_TEAM,0L,Long.parseLong(teamId),"");
                        break;
                }
                dismiss();
                break;
            case R.id.wei_xin_lay:
                shareToWeixin();
                dismiss();
                break;
            case R.id.add_team_player:
                // Passes teamId as the raw string given to setTeamId, not parsed, along with
                // player_path 1.
                context.startActivity(new Intent(context, SetOrAddPlayerActivity.class)
                        .putExtra("teamId",teamId)
                        .putExtra("player_path",1));
                dismiss();
                break;
        }
    }

    /**
     * Written by setLeagueId or setTeamId, whichever ran last; shareToWeixin uses it as-is.
     */
    public String shareUrl;
    public String teamId;

    /**
     * Builds the share URL synchronously but loads the emblem and name asynchronously. A share
     * made before the reply arrives uses the bundled logo and a null name in the title. Request
     * errors are only printed.
     */
    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
        shareUrl = buildOauthUrl(this.leagueId);
        LeagueService.getInstance().leagueInfo(leagueId).subscribe(leagueInfo -> {
            if(leagueInfo!=null){
                emblemUrl = leagueInfo.getEmblemUrl();
                name = leagueInfo.getLeagueName();
            }
        },Throwable::printStackTrace);
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    /**
     * Works like setLeagueId but refreshes only the name. emblemUrl keeps whatever value it had,
     * so a team share shows a league emblem only if setLeagueId also ran on this instance.
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
        shareUrl = "http://www.hoopsclub.example/mb/team/"+this.teamId;
        TeamService.getInstance().getTeamInfo(this.teamId+"").subscribe(teamInfo -> {
            if(teamInfo!=null){
                name  = teamInfo.getName();
            }
        },Throwable::printStackTrace);
    }

    public void setType(int type) {
        this.type = type;
        // Share and QR entries are visible for all three known types. Add-team appears only for
        // TYPE_LEAGUE, and add-player only for TYPE_TEAM. An unknown type leaves visibility
        // unchanged.
        if(type == TYPE_LEAGUE){
            mAddTeamLay.setVisibility(View.VISIBLE);
            mWeiXinLay.setVisibility(View.VISIBLE);
            mQrCode.setVisibility(View.VISIBLE);
            mAddPlayerLay.setVisibility(View.GONE);
        }else if(type == TYPE_LEAGUE_INVITE){
            mAddTeamLay.setVisibility(View.GONE);
            mWeiXinLay.setVisibility(View.VISIBLE);
            mQrCode.setVisibility(View.VISIBLE);
            mAddPlayerLay.setVisibility(View.GONE);
        }else if(type == TYPE_TEAM){
            mAddTeamLay.setVisibility(View.GONE);
            mWeiXinLay.setVisibility(View.VISIBLE);
            mQrCode.setVisibility(View.VISIBLE);
            mAddPlayerLay.setVisibility(View.VISIBLE);
        }
    }

    public void show(View v) {
        // Created once, 139dp wide with content height; later calls reuse the same window.
        if (popupWindow == null) {
            int width = DisplayUtil.dip2px(context, 139);
            popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A background plus outside-touchable lets a tap outside close the window. Not being
        // focusable leaves focus and key events with the underlying screen.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // Offsets of 0 place the window's top-left corner directly under the anchor's bottom-left
        // corner.
        popupWindow.showAsDropDown(v, 0, 0);
    }

    private void initView(Context context) {
        // Inflated without a parent because PopupWindow supplies the container. ButterKnife then
        // fills the bound fields and wires onClick.
        contentView = LayoutInflater.from(context).inflate(R.layout.category_popup_window_layout, null);
        ButterKnife.bind(this, contentView);
    }

    /**
     * 分享到微信好友
     */
    private void shareToWeixin() {
        UMWeb umWeb;
        UMImage image;
        // With no emblem the bundled logo is the thumbnail. Otherwise the emblem path is appended
        // to a fixed image URL prefix. If building that image throws a RuntimeException, the
        // bundled logo is used instead.
        if (emblemUrl == null) {
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_share);
            image = new UMImage(context, logo);
        } else {
            try {
                image = new UMImage(context, "https://gatewayapi.hoopsball.example/official/140_" + emblemUrl);
            } catch (RuntimeException e) {
                e.printStackTrace();
                Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_share);
                image = new UMImage(context, logo);
            }
        }
        umWeb = new UMWeb(shareUrl);
        // League types put the name in corner brackets after a fixed prompt. The team type starts
        // the title with the current user's share name. An unknown type leaves the title and
        // description unset.
        switch (type) {
            case TYPE_LEAGUE:
            case TYPE_LEAGUE_INVITE:
                umWeb.setTitle(context.getString(R.string.click_join)+ "「"+name + "」 - Hoopsclub");
                umWeb.setDescription(context.getString(R.string.click_content));
                break;
            case TYPE_TEAM:
                umWeb.setTitle(AccountBiz.queryCurrentShareName() + context.getString(R.string.join_team_content) +name+context.getString(R.string.team_text)+ " - Hoopsclub");
                umWeb.setDescription(context.getString(R.string.share_join_team_text));
                break;
        }
        umWeb.setThumb(image);
        // Casts the context to Activity, so this window must be built with an Activity context; an
        // application context throws ClassCastException here.
        new ShareAction((Activity) context)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .withMedia(umWeb)
                .share();
    }
    /**
     * 生成拉起授权的URL
     */
    private String buildOauthUrl (Long leagueId) {
        // Builds the authorize link by filling placeholders in a template with String.replace.
        // Order matters: TARGET_URL is replaced with a path that still holds ##LEAGUEID##, and
        // only then is that token replaced. Swapping the two steps would leave the token in the
        // URL. For example, league ID 42 makes the target segment end in __selectTeam__42.
        String url =
                "https://open.weixin" +
                        ".qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT" +
                        "/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=hoopsState#wechat_redirect";
        url = url.replace("APPID", "WEIXIN_APP_ID_PLACEHOLDER");
        url = url.replace("WEB_ROOT", "www.hoopsclub.example");
        url = url.replace("TARGET_URL", "__wx__applyInLeague__player__selectTeam__##LEAGUEID##");
        url = url.replace("##LEAGUEID##", leagueId+"");
        url = url.replace("INFO_TYPE", "0");
        return url;
    }

}
