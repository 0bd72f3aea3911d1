/*
 * Shows TeamPlayer entries as rows with an avatar, a status label, a jersey number and the name.
 * getView picks the label by a fixed priority: leader first, then the retired and suspended
 * states, otherwise no label. Rows are recycled through a TeamPlayerViewHolder kept in the view
 * tag, so the label colour that some branches change is reset before the branches run.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.R;
import net.renleria.live.db.TeamPlayer;
import net.renleria.util.LogoUrls;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

public class TeamMemberAdapter extends BaseAdapter {

    public List<TeamPlayer> players;
    public Context context;
    public LayoutInflater inflater;

    public TeamMemberAdapter(Context context, List<TeamPlayer> players) {
        this.context = context;
        this.players = players;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public Object getItem(int i) {
        return players.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TeamPlayer player = players.get(i);

        TeamPlayerViewHolder teamPlayerViewHolder;
        View teamPlayerItemView;
        // Without a recycled view, inflate a fresh row and cache its four views; otherwise reuse
        // the view and the holder in its tag.
        if (view == null) {
            teamPlayerItemView = inflater.inflate(R.layout.team_fragment_item, null);
            teamPlayerViewHolder = new TeamPlayerViewHolder();
            teamPlayerViewHolder.setPlayerIcon((CircleImageView) teamPlayerItemView.findViewById(R.id.player_icon));
            teamPlayerViewHolder.setTeamCaptain((TextView) teamPlayerItemView.findViewById(R.id.team_captain));
            teamPlayerViewHolder.setPlayerNumber((TextView) teamPlayerItemView.findViewById(R.id.player_number));
            teamPlayerViewHolder.setPlayerName((TextView) teamPlayerItemView.findViewById(R.id.player_name));
            teamPlayerItemView.setTag(teamPlayerViewHolder);
        } else {
            teamPlayerItemView = view;
            teamPlayerViewHolder = (TeamPlayerViewHolder) view.getTag();
        }
        // Resets the label colour first, because the retired and suspended branches turn it gray
        // and a recycled row would keep that colour.
        teamPlayerViewHolder.getTeamCaptain().setTextColor(ContextCompat.getColor(teamPlayerItemView.getContext(), R.color.text_head2));
        // Leader status is checked before state, so a leader who is also retired still shows the
        // captain text in the default colour.
        if (player.getIsLeader() != null && player.getIsLeader().intValue() == 1) {
            teamPlayerViewHolder.getTeamCaptain().setVisibility(View.VISIBLE);
            teamPlayerViewHolder.getTeamCaptain().setText(context.getString(R.string.tx_team_caption));
        } else if (player.getState().equals("retired")) {
            teamPlayerViewHolder.getTeamCaptain().setVisibility(View.VISIBLE);
            teamPlayerViewHolder.getTeamCaptain().setText(context.getString(R.string.tx_team_player_state_retired));
            teamPlayerViewHolder.getTeamCaptain().setTextColor(ContextCompat.getColor(teamPlayerItemView.getContext(), R.color.gray));
        } else if (player.getState().equals("suspended")) {
            teamPlayerViewHolder.getTeamCaptain().setVisibility(View.VISIBLE);
            teamPlayerViewHolder.getTeamCaptain().setText(context.getString(R.string.tx_team_player_state_suspended));
            teamPlayerViewHolder.getTeamCaptain().setTextColor(ContextCompat.getColor(teamPlayerItemView.getContext(), R.color.gray));
        } else {
            // Hiding the label covers recycled rows that showed it before.
            teamPlayerViewHolder.getTeamCaptain().setVisibility(View.GONE);
        }
        teamPlayerViewHolder.getPlayerName().setText(player.getPlayerName());
        // The typeface from TypefaceUtil is applied on each bind, to new and reused rows alike.
        teamPlayerViewHolder.getPlayerNumber().setTypeface(TypefaceUtil.get(teamPlayerItemView.getContext()));
        // A null jersey number becomes 0; e.g. 7 shows as 7 followed by the fixed suffix.
        teamPlayerViewHolder.getPlayerNumber().setText(player.getJerseyNumber() != null ? player.getJerseyNumber() + "号" : "0号");
        // Loads the head path through LogoUrls.teamOrDef; dontAnimate stops the fade-in on
        // recycled rows, and head_default_circle shows while loading and on error.
        Glide.with(context)
                .load(LogoUrls.teamOrDef(player.getHeadPath()))
                .dontAnimate()
                .placeholder(R.drawable.head_default_circle)
                .error(R.drawable.head_default_circle)

                .into(teamPlayerViewHolder.getPlayerIcon());
        return teamPlayerItemView;
    }

    /**
     * Holds the row's views; each setter stores its argument and returns it, and the fields are
     * declared after the accessors.
     */
    public class TeamPlayerViewHolder {

        public CircleImageView getPlayerIcon() {
            return playerIcon;
        }

        public TextView getTeamCaptain() {
            return teamCaptain;
        }

        public TextView getPlayerNumber() {
            return playerNumber;
        }

        public TextView getPlayerName() {
            return playerName;
        }

        public CircleImageView setPlayerIcon(CircleImageView playerIcon) {
            this.playerIcon = playerIcon;
            return playerIcon;
        }

        public TextView setPlayerNumber(TextView playerNumber) {
            this.playerNumber = playerNumber;
            return playerNumber;
        }

        public TextView setPlayerName(TextView playerName) {
            this.playerName = playerName;
            return playerName;
        }

        public TextView setTeamCaptain(TextView teamCaptain) {
            this.teamCaptain = teamCaptain;
            return teamCaptain;
        }

        public CircleImageView playerIcon;

        public TextView teamCaptain;

        public TextView playerNumber;

        public TextView playerName;
    }
}
