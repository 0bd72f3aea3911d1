/*
 * Shows a stat leaderboard in a RecyclerView. A bean with a non-null type becomes a header that
 * names the board from statType; any other bean becomes a row with rank, avatar, player name with
 * groups, and the stat value. onCreateViewHolder picks the layout from getItemViewType, and
 * onBindViewHolder fills the holder through initTeamRnakTitle or initTeamRank. Tapping a player
 * row passes the player's user ID and name to the listener. The list and statType are set once, in
 * the constructor.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.R;
import net.renleria.manager.CallManager;
import net.renleria.model.AwardDefaultBean;
import net.renleria.model.PlayerBaseInfo;
import net.renleria.util.CollectionUtil;
import net.renleria.view.CircleImageView;

public class AwardHonorDefaultAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public Context context;
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    /**
     * Rows in display order; a null or empty list gives zero items.
     */
    public List<AwardDefaultBean> data;
    /**
     * Receives (1, userId, playerName) when a player row is tapped; when it is null, taps do
     * nothing.
     */
    public CallManager.MultipleParamInterface listener;
    /**
     * Key that initTeamRnakTitle matches to choose the header texts.
     */
    public String statType;

    public AwardHonorDefaultAdapter(Context context, List<AwardDefaultBean> data, String statType,
                                    CallManager.MultipleParamInterface listener) {
        this.data = data;
        this.statType = statType;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtil.isEmpty(data)) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-null type, even an empty one, marks a header, so content beans must leave it
        // null.
        if (data.get(position).getType() != null) return TYPE_TITLE;
        return TYPE_CONTENT;
    }

    /**
     * The adapter position i is printed as the rank, so with a header at position 0 the first
     * player reads 1. Positions up to 5 get the orange badge and later ones get gray: position 5
     * is orange, position 6 is gray.
     */
    public void initTeamRank(int i, AwardDefaultBean currentTeamRank, TeamRankHolder holder) {
        if (i > 5) {
            holder.rank_text.setBackgroundColor(ContextCompat.getColor(context, R.color.text_gray));
        } else {
            holder.rank_text.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
        }
        holder.rank_text.setText(i + "");
        // A null avatar path loads only the fixed prefix, and the default head then shows on
        // error; the same image is also the placeholder while loading.
        Glide.with(context)
                .load("https://api.example/official/140_" + (currentTeamRank.getPlayerBaseInfo().getHeadPath() != null ? currentTeamRank.getPlayerBaseInfo().getHeadPath() : ""))
                .dontAnimate().error(R.drawable.head_default)
                .placeholder(R.drawable.head_default)
                .into(holder.team_icon);
        currentTeamRank.getGroups();
        String appendString = "";
        // Groups are joined with "、" and no trailing separator: ["A","B","C"] gives "A、B、C", so
        // the name reads "Name(A、B、C)". An empty list keeps the plain name.
        for (int k = 0; k < currentTeamRank.getGroups().size(); k++) {
            if (k != currentTeamRank.getGroups().size() - 1) {
                appendString += currentTeamRank.getGroups().get(k) + "、";
            } else {
                appendString += currentTeamRank.getGroups().get(k);
            }
        }
        if (appendString.equals("")) {
            holder.team_name.setText(currentTeamRank.getPlayerBaseInfo().getPlayerName());
        } else {
            holder.team_name.setText(currentTeamRank.getPlayerBaseInfo().getPlayerName() + "(" + appendString + ")");
        }
        // A null statistic shows "0"; otherwise its string form is shown.
        holder.point_text.setText(currentTeamRank.getStatistics() != null ? currentTeamRank.getStatistics() + "" : "0");
    }

    /**
     * Sets the board title and the value-column label for the stat key. An unknown key matches no
     * case and leaves whatever text the recycled holder already had.
     */
    public void initTeamRnakTitle(TeamRankTitleHolder holder) {
        switch (statType) {
            case "score":
                holder.type_name.setText("得分榜");
                holder.point_text.setText(context.getString(R.string.all_score));
                break;
            case "rs":
                holder.type_name.setText("篮板榜");
                holder.point_text.setText(context.getString(R.string.text_rebound));
                break;
            case "a":
                holder.type_name.setText("助攻榜");
                holder.point_text.setText(context.getString(R.string.text_assist));
                break;
            case "s":
                holder.type_name.setText("抢断榜");
                holder.point_text.setText(context.getString(R.string.text_steal));
                break;
            case "b":
                holder.type_name.setText("盖帽榜");
                holder.point_text.setText(context.getString(R.string.text_blockshot));
                break;
            case "y3":
                holder.type_name.setText("三分榜");
                holder.point_text.setText(context.getString(R.string.label_threepoint));
                break;
            case "efficiency":
                holder.type_name.setText("效率榜");
                holder.point_text.setText(context.getString(R.string.label_efficiency_short));
                break;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AwardDefaultBean bean = data.get(position);
        // A null bean is skipped, which leaves a recycled holder with its previous contents.
        if (bean == null) return;
        if (holder instanceof TeamRankTitleHolder) {
            initTeamRnakTitle((TeamRankTitleHolder) holder);
        } else if (holder instanceof TeamRankHolder) {
            TeamRankHolder ho = (TeamRankHolder) holder;
            // Only the last row hides its divider. The else branch resets visibility because a
            // recycled holder may have been hidden at an earlier position.
            if (position == data.size() - 1) {
                ho.mView.setVisibility(View.GONE);
            } else {
                ho.mView.setVisibility(View.VISIBLE);
            }
            initTeamRank(position, bean, ho);
            // Each bind replaces the holder's listener. The captured bean makes the tap report the
            // row that was bound, and a bean without player info ignores the tap.
            holder.itemView.setOnClickListener(v -> {
                PlayerBaseInfo playerBaseInfo = bean.getPlayerBaseInfo();
                if (playerBaseInfo != null) {
                    String name = playerBaseInfo.getPlayerName();
                    String id = playerBaseInfo.getUserId();
                    if (listener != null) {
                        listener.callBack(1, id, name);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_TITLE builds a player row.
        if (viewType == TYPE_TITLE) {
            final View itemView = inflater.inflate(R.layout.player_rank_honor_title, parent, false);
            return new TeamRankTitleHolder(itemView);
        } else {
            final View itemView = inflater.inflate(R.layout.player_rank_honor, parent, false);
            return new TeamRankHolder(itemView);
        }
    }

    /**
     * ButterKnife fills the annotated fields from itemView in the constructor, so they are usable
     * as soon as the holder exists.
     */
    public class TeamRankHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_name)
        public TextView team_name;
        @BindView(R.id.rank_text)
        public TextView rank_text;
        @BindView(R.id.total_point)
        public TextView point_text;
        @BindView(R.id.team_icon)
        public CircleImageView team_icon;
        @BindView(R.id.ran_content)
        public LinearLayout ran_content;
        @BindView(R.id.award_divider_line)
        public View mView;

        public TeamRankHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder; its fields are bound in the constructor in the same way as the row holder.
     */
    public class TeamRankTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.total_point)
        public TextView point_text;
        @BindView(R.id.title_diver)
        public View title_diver;
        @BindView(R.id.type_name)
        public TextView type_name;

        public TeamRankTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
