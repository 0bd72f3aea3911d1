/*
 * A positioned popup that shows one player's details from a chat message and offers a support
 * button. onCreate fills the avatar, name, jersey number, score, rebounds and assists from the
 * message's extend info when it exists. Tapping support copies the extend info into a
 * SupportPlayerInfoResp, passes it to the subclass's support method, and closes the popup.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PositionPopupView;

import net.renleria.R;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.java_websocket.param.UserMessageEntry;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public abstract class LandSupPop extends PositionPopupView {
    /**
     * Read both when the views are filled and again when support is tapped.
     */
    public UserMessageEntry messageEntry;
    public LandSupPop(@NonNull Context context, UserMessageEntry messageEntry) {
        super(context);
        this.messageEntry = messageEntry;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_land_sup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CircleImageView ivHead = findViewById(R.id.pop_land_sup_iv_head);
        TextView tvName = findViewById(R.id.pop_land_sup_tv_name);
        TextView tvNo = findViewById(R.id.pop_land_sup_tv_jerseyNum);
        TextView tvScore = findViewById(R.id.pop_land_sup_tv_score);
        TextView tvRebound = findViewById(R.id.pop_land_sup_tv_rebound);
        TextView tvAss = findViewById(R.id.pop_land_sup_tv_ass);
        TextView tvSupport = findViewById(R.id.pop_land_sup_tv_sup);
        // Without extend info the views keep their layout defaults, and a tap on support only
        // closes the popup.
        if (messageEntry.getMessageExtendInfo() != null){
            LogoGlide.user(messageEntry.getMessageExtendInfo().getPlayerLogo())
                    .into(ivHead);
            tvName.setText(messageEntry.getMessageExtendInfo().getPlayerName());
            tvNo.setText(messageEntry.getMessageExtendInfo().getJerseyNumber());
            tvScore.setText(messageEntry.getMessageExtendInfo().getScore());
            tvRebound.setText(messageEntry.getMessageExtendInfo().getRebound());
            tvAss.setText(messageEntry.getMessageExtendInfo().getAssists());
        }
        tvSupport.setOnClickListener(v -> {
            if (messageEntry.getMessageExtendInfo() != null){
                MessageExtendInfoParam infoParam = messageEntry.getMessageExtendInfo();
                SupportPlayerInfoResp resp = new SupportPlayerInfoResp();
                // The user id, player name, team id, team player id and jersey number are copied
                // from the extend info; the team id is the only field that is converted.
                resp.setUserId(infoParam.getUserIds());
                resp.setPlayerName(infoParam.getPlayerName());
                // A null or non-numeric team id skips support and only closes the popup.
                long teamId;
                try {
                    teamId = Long.parseLong(infoParam.getTeamId());
                } catch (NumberFormatException e) {
                    dismiss();
                    return;
                }
                resp.setTeamId(teamId);
                resp.setTeamPlayerId(String.valueOf(infoParam.getTeamPlayerId()));
                resp.setJerseyNumber(infoParam.getJerseyNumber());
                support(resp);
            }
            // Runs after support returns, and also when there is no extend info.
            dismiss();
        });


    }

    /**
     * Called from the support button's click handler with the filled response, just before the
     * popup closes.
     */
    public abstract void support(SupportPlayerInfoResp infoResp);
}
