/*
 * Holds one team row: newInstance inflates the item layout and the constructor binds its widgets
 * through ButterKnife. bindData fills in the logo, name, game count, location and player count,
 * and sets the row's click handler.
 */
package net.renleria.mvp.train.team.choiceTeam;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.customInteface.OnViewItemClickListener;
import net.renleria.util.StringUtil;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;

public class TeamTrainHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.user_team_icon)
    public CircleImageView mImageView;
    @BindView(R.id.user_team_name)
    public TextView mTeamName;
    @BindView(R.id.user_team_location)
    public TextView mTeamLocation;
    @BindView(R.id.user_team_player_num)
    public TextView mPlayers;
    @BindView(R.id.user_team_train_num)
    public TextView mTrainNum;
    public TeamTrainHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public static TeamTrainHolder newInstance(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the XML take effect.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_team_layout, parent, false);
        return new TeamTrainHolder(v);
    }
    @SuppressLint("SetTextI18n")
    public void bindData(TeamTrain t, int position, OnViewItemClickListener itemClickListener) {
        // Loads with the application context rather than an activity. Memory and disk caching are
        // both off, so the logo is fetched again on every bind, and the default circle image shows
        // while loading and on error.
        Glide.with(RenleriaApplication.context()).load(t.getLogoUrl()).centerCrop().dontAnimate().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.team_default_circle).
                placeholder(R.drawable.team_default_circle).into(mImageView);
        mTeamName.setText(t.getName());
        // Made visible on every bind, whatever the layout's default is.
        mTrainNum.setVisibility(View.VISIBLE);
        // The label text is followed directly by the count, so a count of 12 shows the label then
        // "12".
        mTrainNum.setText(StringUtil.getStringId(R.string.team_train) + t.getGameCount());
        String location = RenleriaNameFormatUtil.locationFormat(t.getProvince(), t.getCity(), t.getDistrict());
        // Both an empty result and a single space count as no location. Visibility is set both
        // ways because a recycled row may still show an earlier team's state.
        if(TextUtils.isEmpty(location)||" ".equals(location)){
            mTeamLocation.setVisibility(View.GONE);
        }else {
            mTeamLocation.setText(location);
            mTeamLocation.setVisibility(View.VISIBLE);

        }
        mPlayers.setText(StringUtil.getStringId(R.string.text_player) + t.getPlayerCount());
        // The handler reports the position passed in at bind time, not the holder's current
        // adapter position.
        itemView.setOnClickListener(v -> {
            // With a null listener, tapping a row does nothing.
            if(itemClickListener!=null)
                itemClickListener.onItemClick(v, position);
        });
    }
}
