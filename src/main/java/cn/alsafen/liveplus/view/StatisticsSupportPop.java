/*
 * Centre popup that shows a player's logo, name, team, jersey number, score, rebounds, assists and
 * a short message, all taken from the extend info of a chat message. Tapping support builds a
 * SupportPlayerInfoResp from the same extend info and hands it to the abstract support method that
 * subclasses implement. The popup then closes.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.java_websocket.param.UserMessageEntry;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public abstract class StatisticsSupportPop extends CenterPopupView {

    /**
     * Must be non-null, because both onCreate and the click handler call getMessageExtendInfo on
     * it.
     */
    public UserMessageEntry userMessage;

    public StatisticsSupportPop(@NonNull Context context, UserMessageEntry userMessage) {
        super(context);
        this.userMessage = userMessage;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_statistics_support;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CircleImageView headView = findViewById(R.id.pop_sup_iv_head);
        TextView nameView = findViewById(R.id.pop_sup_tv_name);
        TextView teamNameView = findViewById(R.id.pop_sup_tv_teamName);
        TextView jerseyNumView = findViewById(R.id.pop_sup_tv_jerseyNum);
        TextView scoreView = findViewById(R.id.pop_sup_tv_score);
        TextView reboundView = findViewById(R.id.pop_sup_tv_rebound);
        TextView assView = findViewById(R.id.pop_sup_tv_ass);
        TextView shortMsgView = findViewById(R.id.pop_sup_tv_shortMsg);
        TextView supView = findViewById(R.id.pop_sup_tv_sup);

        // Without extend info the views keep their layout defaults, and the support button only
        // closes the popup.
        if (userMessage.getMessageExtendInfo() != null) {
            LogoGlide.user(userMessage.getMessageExtendInfo().getPlayerLogo()).into(headView);
            nameView.setText(userMessage.getMessageExtendInfo().getPlayerName());
            teamNameView.setText(userMessage.getMessageExtendInfo().getTeamName());
            jerseyNumView.setText(userMessage.getMessageExtendInfo().getJerseyNumber());
            scoreView.setText(userMessage.getMessageExtendInfo().getScore());
            reboundView.setText(userMessage.getMessageExtendInfo().getRebound());
            assView.setText(userMessage.getMessageExtendInfo().getAssists());
            shortMsgView.setText(userMessage.getMessageExtendInfo().getShortMsg());
        }

        supView.setOnClickListener(v -> {
            if (userMessage.getMessageExtendInfo() != null) {
                MessageExtendInfoParam messageExtendInfoParam = userMessage.getMessageExtendInfo();
                // Copies user ids, player name, team, player id and jersey number. The user ids go
                // into the single setUserId field.
                SupportPlayerInfoResp supportInfo = new SupportPlayerInfoResp();
                supportInfo.setUserId(messageExtendInfoParam.getUserIds());
                supportInfo.setPlayerName(messageExtendInfoParam.getPlayerName());
                // teamId arrives as text and is parsed to a long; non-numeric or null text skips
                // support and only closes the popup. teamPlayerId goes the
                // other way and becomes a string.
                long teamId;
                try {
                    teamId = Long.parseLong(messageExtendInfoParam.getTeamId());
                } catch (NumberFormatException e) {
                    dismiss();
                    return;
                }
                supportInfo.setTeamId(teamId);
                supportInfo.setTeamPlayerId(String.valueOf(messageExtendInfoParam.getTeamPlayerId()));
                supportInfo.setJerseyNumber(messageExtendInfoParam.getJerseyNumber());
                // Runs before dismiss, so the subclass still sees the popup as shown.
                support(supportInfo);
            }
            // Reached with or without extend info, so every tap that passes the team id parse
            // closes the popup.
            dismiss();
        });
    }

    /**
     * Subclass hook that receives the assembled support data. It is called at most once per tap.
     */
    public abstract void support(SupportPlayerInfoResp data);
}
