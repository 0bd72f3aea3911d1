/*
 * Shows one player row in the common layout. A factory inflates the row, ButterKnife fills the
 * view fields, and set() colours the jersey badge and the foul view. set() also writes the jersey
 * number and name and toggles the dividers by position. The foul count is drawn by a
 * SemicircleTextView, which takes the value and its colour together.
 */
package net.renleria.mvp.dataStatistics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.schedulelive.model.MatchRules;

public class CommonPlayerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_player_name)
    public TextView mPlayerName;

    @BindView(R.id.foul_number)
    public SemicircleTextView mFoulNum;

    @BindView(R.id.play_number)
    public TextView mPlayNum;

    @BindView(R.id.home_line_v)
    public View mLineV;

    @BindView(R.id.home_line_h)
    public View mLineH;

    @BindView(R.id.card_view)
    public FrameLayout mCardView;

    public CommonPlayerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static CommonPlayerViewHolder instand(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View newView = inflater.inflate(R.layout.common_player_item, parent, false);
        return new CommonPlayerViewHolder(newView);
    }

    private void setCommentView(View mLineV, View mLineH, int position) {

        mLineH.setVisibility(View.VISIBLE);
        // Odd positions hide the vertical divider and even positions show it; the horizontal line
        // is always shown.
        if ((position % 2) != 0) {
            mLineV.setVisibility(View.GONE);
        } else {
            mLineV.setVisibility(View.VISIBLE);
        }
    }

    public void set(PlayerStatistics playerInfo,
                    String color,
                    int redColorId,
                    int playingColorId,
                    int UnplayingColorId,
                    int position,
                    MatchRules matchRules
    ) {

        // The badge background is taken from UnplayingColorId for every player.
        setPlayerNumColor(mPlayNum, color, redColorId, UnplayingColorId);

        setFoulColor(playerInfo, matchRules);

        mPlayNum.setText(playerInfo.getJerseyNumber() + "");
        mPlayerName.setText(playerInfo.getPlayerName());
        setCommentView(mLineV, mLineH, position);
    }

    public void setFoulColor(PlayerStatistics t, MatchRules rule) {

        int color;

        // A null count counts as within the limit. With periodCount 4, a count of 5 picks red and
        // 4 picks the hint colour.
        if (t.getP() != null && t.getP() > rule.periodCount) {
            color = ContextCompat.getColor(RenleriaApplication.context(), R.color.red);
        } else {
            color = ContextCompat.getColor(RenleriaApplication.context(), R.color.cl_search_hint);
        }
        // The raw count, which may be null, goes to the semicircle view together with 11 and the
        // resolved colour.
        mFoulNum.setTextInfo(t.getP(), 11, color);
    }

    public void setPlayerNumColor(TextView t, String color, int redColor, int colorId) {
        t.setBackgroundResource(colorId);
        // color must not be null; a "white" team gets black text and every other value gets white
        // text.
        if (color.equals("white")) {
            t.setTextColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.text_black));
        } else {
            t.setTextColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.white));
        }
    }
}
