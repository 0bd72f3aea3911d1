/*
 * Holds one row of the team list and fills it from a UserTeam. newInstance inflates the row layout
 * against the parent, and the constructor binds the four views through ButterKnife. bindData loads
 * the logo and sets the name, location and player count. It also sets a click listener that
 * reports the position passed in at bind time.
 */
package net.renleria.mvp.userInfo.team;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.mvp.customInteface.OnViewItemClickListener;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;

public class TeamViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.user_team_icon)
    public CircleImageView mImageView;
    @BindView(R.id.user_team_name)
    public TextView mTeamName;
    @BindView(R.id.user_team_location)
    public TextView mTeamLocation;
    @BindView(R.id.user_team_player_num)
    public TextView mPlayers;

    public TeamViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static TeamViewHolder newInstance(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_team_layout, parent, false);
        return new TeamViewHolder(view);
    }

    public void bindData(final UserTeam team, int position, OnViewItemClickListener itemListener) {
        LogoGlide.team(team.getLogoUrl()).into(mImageView);
        mTeamName.setText(team.getName());
        String locationStr = RenleriaNameFormatUtil.locationFormat(team.getProvince(), team.getCity(), team.getDistrict());
        // An empty formatted location hides the line. The else branch makes it visible again,
        // because a reused holder may have hidden it for an earlier team.
        if (TextUtils.isEmpty(locationStr))
            mTeamLocation.setVisibility(View.GONE);
        else {
            mTeamLocation.setText(locationStr);
            mTeamLocation.setVisibility(View.VISIBLE);
        }
        // The count comes first, followed by its unit. For example, 12 players reads "12名球员".
        mPlayers.setText(team.getPlayerCount() + StringUtil.getStringId(R.string.tx_team_player_num_hint));

        // Each bind replaces the previous listener. The reported position is the value captured
        // here, not one looked up at click time.
        itemView.setOnClickListener(v -> {
            if(itemListener != null) itemListener.onItemClick(v,position);
        });

    }


}
