/*
 * Shows one team row: newInstance inflates the layout, ButterKnife binds its views, and bindData
 * fills them from a TeamModel and makes a tap on the row open that team. The layout also holds a
 * status image, an applying label and an attention button, and binding hides all three.
 */
package net.renleria.search.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.db.TeamModel;
import net.renleria.util.LogoUrls;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;

public class BaseTeamViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.home_recommend)
    public TextView mHomeRecommend;
    @BindView(R.id.league_icon)
    public CircleImageView mLeagueIcon;
    @BindView(R.id.league_name)
    public TextView mLeagueName;
    @BindView(R.id.league_fan_schedule)
    public TextView mLeagueFanSchedule;
    @BindView(R.id.league_applying)
    public TextView mLeagueApplying;
    @BindView(R.id.static_image)
    public ImageView mStaticImage;
    @BindView(R.id.game_static)
    public TextView mGameStatic;
    @BindView(R.id.league_attention_btn)
    public LinearLayout mLeagueAttentionBtn;
    @BindView(R.id.layout)
    public LinearLayout mLayout;

    public BaseTeamViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void bindTeamModel(TeamModel team) {
        Context context = itemView.getContext();
        // getTeamId returns a boxed number, which longValue unwraps when the row is tapped, not at
        // bind time.
        mLayout.setOnClickListener(view ->  context.startActivity(MyTeamActivity.newIntent(context, team.getTeamId().longValue())));
        mStaticImage.setVisibility(View.GONE);
        mLeagueFanSchedule.setVisibility(View.VISIBLE);
        mLeagueApplying.setVisibility(View.GONE);

        // Shows the location followed by the player count, and a null count shows as 0人; for
        // example a count of 12 gives the location followed by " 12人".
        mLeagueFanSchedule.setText(
                RenleriaNameFormatUtil.locationFormat(team.getProvinceName(),
                        team.getCityName(),team.getDistrictName()) + " "
                        + (team.getPlayerCount() != null ? team.getPlayerCount() + "人" : "0人"));

        // teamOrDef picks the URL, and the default team circle covers both loading and failure.
        Glide.with(context)
                .load(LogoUrls.teamOrDef(team.getLogoUrl()))
                .error(R.drawable.team_default_circle)
                .placeholder(R.drawable.team_default_circle)
                .dontAnimate()
                .into(mLeagueIcon);
        mLeagueName.setText(team.getTeamName());
        mLeagueAttentionBtn.setVisibility(View.GONE);
    }

    /**
     * The attachToRoot argument is false, so RecyclerView attaches the row itself.
     */
    public static BaseTeamViewHolder newInstance(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recommend_list_item, parent, false);
        return new BaseTeamViewHolder(itemView);
    }

    public void bindData(TeamModel cell) {
        bindTeamModel(cell);
    }
}
