/*
 * Shows SeasonTeamPlayer entries as rows with avatar, name, jersey number and a state label. Row
 * views are bound through ButterKnife into a ViewHolder kept in the view tag, which the generated
 * binding class fills. The label shows gray text for the retired and suspended states and is blank
 * for any other state.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.R;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.util.LogoUrls;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

public class TeamPlayerAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<SeasonTeamPlayer> players;
    public Context context;
    public Long teamId;

    public TeamPlayerAdapter(List<SeasonTeamPlayer> players, Context context, Long teamId) {
        inflater = LayoutInflater.from(context);
        this.players = players;
        this.context = context;
        this.teamId = teamId;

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
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Only a new row is inflated and bound; reused rows take their holder from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.team_fragment_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The player is read after the holder is ready, using the position of the row being drawn.
        SeasonTeamPlayer player = players.get(position);

        // dontAnimate avoids a fade-in on reused rows; the default head shows while loading, and
        // on error the transparent colour shows instead.
        Glide.with(view.getContext())
                .load(LogoUrls.userOrDef(player.getHeadPath()))
                .dontAnimate()
                .placeholder(R.drawable.head_default_circle)
                .error(R.color.transparent)
                .into(holder.mPlayerIcon);
        holder.mPlayerName.setText(player.getPlayerName());
        holder.mPlayerNumber.setTypeface(TypefaceUtil.get(view.getContext()));
        // A null jersey number shows 0; e.g. 10 shows as 10 followed by the fixed suffix.
        holder.mPlayerNumber.setText(player.getJerseyNumber() != null ? player.getJerseyNumber() + "号" : 0 + "号");

        // Resets the colour on each bind so a reused row does not keep the gray of a retired or
        // suspended player.
        holder.mTeamCaptain.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_head2));

        // Comparing from the literal side lets a null state fall through to the blank label.
        if ("retired".equals(player.getState())) {
            holder.mTeamCaptain.setText(context.getString(R.string.tx_team_player_state_retired));
            holder.mTeamCaptain.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_gray));
        } else if ("suspended".equals(player.getState())) {
            holder.mTeamCaptain.setText(context.getString(R.string.tx_team_player_state_suspended));
            holder.mTeamCaptain.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_gray));
        } else if ("delete".equals(player.getState())) {
            holder.mTeamCaptain.setText("");
        } else {
            holder.mTeamCaptain.setText("");
        }

        return view;
    }

    /**
     * Static, so it holds no reference to the adapter; ButterKnife fills the annotated fields in
     * the constructor.
     */
    public static class ViewHolder {

        @BindView(R.id.player_number)
        public TextView mPlayerNumber;
        @BindView(R.id.player_icon)
        public CircleImageView mPlayerIcon;
        @BindView(R.id.player_name)
        public TextView mPlayerName;
        @BindView(R.id.team_captain)
        public TextView mTeamCaptain;
        @BindView(R.id.add_friend_ll)
        public LinearLayout mAddFriendLl;
        @BindView(R.id.player_item)
        public LinearLayout mPlayerItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
