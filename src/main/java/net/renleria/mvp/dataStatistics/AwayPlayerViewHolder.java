/*
 * Shows one away-team player row in a statistics list. The static factory inflates the row, the
 * constructor fills the view fields through ButterKnife, and set() writes the foul count, name and
 * jersey number. set() then colours the foul count against the match rules and colours the jersey
 * badge by starter flag and team colour. It also toggles the divider lines by the row's position.
 */
package net.renleria.mvp.dataStatistics;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.schedulelive.model.MatchRules;

public class AwayPlayerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_away_player_name)
    public TextView mPlayerName;

    @BindView(R.id.away_foul_number)
    public TextView mAwayFoulNum;

    @BindView(R.id.away_play_number)
    public TextView mAwayPlayNum;

    @BindView(R.id.away_line_v)
    public View mLineV;

    @BindView(R.id.away_line_h)
    public View mLineH;

    @BindView(R.id.player_layout)
    public LinearLayout mLayout;

    public AwayPlayerViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView; set() would hit null views without it.
        ButterKnife.bind(this, itemView);
    }

    public static AwayPlayerViewHolder instand(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false keeps the row unattached so RecyclerView can attach it, while still using
        // the parent's layout params.
        View newView = inflater.inflate(R.layout.away_player_item, parent,
                false);
        return new AwayPlayerViewHolder(newView);
    }

    public void set(PlayerStatistics playerInfo, String color, int redColorId,
                    int commonColorId, int notPlayingColorId, int position, MatchRules matchRules) {

        mAwayFoulNum.setText(playerInfo.getP() + "");

        setFoulColor(mAwayFoulNum, playerInfo, matchRules);

        mPlayerName.setText(playerInfo.getPlayerName());

        mAwayPlayNum.setText(playerInfo.getJerseyNumber() + "");

        // Starters get the notPlayingColorId background and others commonColorId; the flag is also
        // passed on so the text colour follows it.
        if (playerInfo.getIsFirst()) {
            setPlayerNumColor(playerInfo.getIsFirst(), mAwayPlayNum, color, redColorId, notPlayingColorId);
        } else {
            setPlayerNumColor(playerInfo.getIsFirst(), mAwayPlayNum, color, redColorId, commonColorId);
        }

        setCommentView(mLineV, mLineH, mLayout, position);
    }

    public void setCommentView(View mLineV, View mLineH, LinearLayout mLayout, int position) {

        mLineH.setVisibility(View.VISIBLE);
        // Odd positions hide the vertical divider and even ones show it: position 3 gives GONE,
        // position 2 gives VISIBLE.
        if ((position % 2) != 0) {
            mLineV.setVisibility(View.GONE);
        } else {
            mLineV.setVisibility(View.VISIBLE);
        }
    }

    public void setFoulColor(TextView textView, PlayerStatistics t, MatchRules rule) {

        // A null count is treated as within the limit. With periodCount 4, a count of 5 turns red
        // and 4 stays black.
        if (t.getP() != null && t.getP() > rule.periodCount) {
            textView.setTextColor(Color.RED);
        } else {
            textView.setTextColor(ContextCompat.getColor
                    (RenleriaApplication.context(), R.color.text_black));
        }
    }

    public void setPlayerNumColor(boolean v, TextView playNumberTextView,
                                  String color,
                                  int redColor,
                                  int colorId) {
        playNumberTextView.setBackgroundResource(colorId);
        // color must not be null. A "white" team gets black text whatever the flag; otherwise
        // starters get white text and others the colour resolved from the redColor resource id.
        if (color.equals("white")) {
            playNumberTextView.setTextColor(ContextCompat.getColor
                    (RenleriaApplication.context(), R.color.text_black));
        } else if (v) {
            playNumberTextView.setTextColor(ContextCompat.getColor
                    (RenleriaApplication.context(), R.color.white));
        } else {
            playNumberTextView.setTextColor(ContextCompat.getColor
                    (RenleriaApplication.context(), redColor));
        }
    }
}
