/*
 * RecyclerView adapter that draws each player as a grid cell, coloured by the squad the player
 * belongs to. Rows come from the list passed to setData. A tap hands the row's
 * SquadPlayerStatistics object to the click listener, and ChoicePlayerPresenter changes that
 * object in place and then asks for a redraw. Even and odd positions show a left or right spacer
 * to suit the presenter's two-column grid.
 */
package net.renleria.mvp.train.team.choicePlayer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.mvp.customInteface.ChoiceObjectClickListener;
import net.renleria.mvp.train.team.TeamTrainModel;
import net.renleria.schedulelive.db.SquadPlayerStatistics;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;

public class TeamTrainChoicePlayerAdapter extends RecyclerView.Adapter {

    /**
     * The same list objects that the presenter edits on tap. A null or empty list shows zero rows.
     */
    public List<SquadPlayerStatistics> players;
    public ChoiceObjectClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamTrainChoicePlayerHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_train_choice_player_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry leaves its recycled cell untouched and sets no click listener on it.
        SquadPlayerStatistics statistics = players.get(position);
        if (statistics != null) {
            TeamTrainChoicePlayerHolder playerHolder = (TeamTrainChoicePlayerHolder) holder;
            long squadId = statistics.getSquadId();
            // Placeholder rows are made invisible rather than gone, so they still take up a grid
            // cell and the columns stay aligned.
            if (squadId == TeamTrainModel.PLACEHOLDER_SQUAD_ID) {
                playerHolder.mBackground.setVisibility(View.INVISIBLE);
            } else {
                playerHolder.mBackground.setVisibility(View.VISIBLE);
                // Unassigned players get a dotted outline and black text. Assigned players get
                // white text on a solid squad colour.
                if (squadId == TeamTrainModel.UNASSIGNED_SIDE) {
                    playerHolder.mBackground.setBackgroundResource(R.drawable.dotted_line_background);
                    playerHolder.mPlayerLocation.setTextColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.text_black));
                    playerHolder.mPlayerName.setTextColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.text_black));
                    playerHolder.mPlayerNum.setTextColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.text_black));
                } else {
                    playerHolder.mPlayerLocation.setTextColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.white));
                    playerHolder.mPlayerName.setTextColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.white));
                    playerHolder.mPlayerNum.setTextColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.white));
                    // AWAY_SIDE is blue, and every other assigned id, including HOME_SIDE, is red.
                    if (squadId == TeamTrainModel.AWAY_SIDE) {
                        playerHolder.mBackground.setBackgroundResource(R.color.newcolorBlue);
                    } else {
                        playerHolder.mBackground.setBackgroundResource(R.color.newcolorRed);
                    }
                }
                // An empty location shows the "not set" string; otherwise the stored code is
                // mapped to a display name.
                String position1 = TextUtils.isEmpty(statistics.getLocation()) ?
                        StringUtil.getStringId(R.string.tx_honor_notSet) : UserOrPlayerInfoManager.getInstance().getPoliction(statistics.getLocation());
                playerHolder.mPlayerLocation.setText(position1);
                playerHolder.mPlayerName.setText(statistics.getPlayerName());
                // A missing jersey number is shown as 0.
                int num = statistics.getJerseyNumber() == null ? 0 : statistics.getJerseyNumber();
                playerHolder.mPlayerNum.setText(num + "");
            }
            // Position parity picks the spacer: for example, position 3 is odd, so only the right
            // spacer shows. This assumes the two-column layout that the presenter sets.
            if (position % 2 == 0) {
                playerHolder.mLeftView.setVisibility(View.VISIBLE);
                playerHolder.mRightView.setVisibility(View.GONE);
            } else {
                playerHolder.mLeftView.setVisibility(View.GONE);
                playerHolder.mRightView.setVisibility(View.VISIBLE);
            }

            // The lambda captures this row's object, so the listener receives the exact instance
            // to change. Rebinding replaces the listener, and placeholder rows get one too.
            playerHolder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.choiceItem(statistics);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return !CollectionUtil.isEmpty(players) ? players.size() : 0;
    }

    public void setData(List<SquadPlayerStatistics> players) {
        this.players = players;
        // Redraws the whole grid, because the new list may differ anywhere.
        notifyDataSetChanged();
    }

    public void setItemClick(ChoiceObjectClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Row holder whose view fields are filled by ButterKnife.bind in its constructor.
     */
    public class TeamTrainChoicePlayerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_team_train_player_name)
        public TextView mPlayerName;

        @BindView(R.id.item_team_train_player_location)
        public TextView mPlayerLocation;

        @BindView(R.id.item_team_train_player_num)
        public TextView mPlayerNum;

        @BindView(R.id.item_team_train_background)
        public LinearLayout mBackground;

        @BindView(R.id.item_team_train_perch_right_view)
        public View mRightView;

        @BindView(R.id.item_team_train_perch_left_view)
        public View mLeftView;

        public TeamTrainChoicePlayerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
