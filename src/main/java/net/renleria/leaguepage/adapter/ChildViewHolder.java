/*
 * Binds one row of a season's team standings list. A row is either a header, when isTitle() is 1,
 * that shows the 3v3 or 5v5 column titles, or a team row. A team row shows the rank, logo, name
 * and win/loss record, plus score and average for "3VS3" or win rate, scoring margin and points
 * for any other type. Ranks 1 to 5 are drawn in orange. Tapping a team row opens the team page
 * with the team id.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.db.SeasonTeamRank;
import net.renleria.util.DisplayUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

public class ChildViewHolder extends BaseViewHolder {

    @BindView(R.id.container) public RelativeLayout container;
    @BindView(R.id.childe_diver) public View childeDiver;
    @BindView(R.id.content_3v3) public LinearLayout content3Lay;
    @BindView(R.id.content_5v5) public LinearLayout content5Lay;
    @BindView(R.id.title_3v3) public LinearLayout llTitle3Lay;
    @BindView(R.id.title_5v5) public LinearLayout llTitle5Lay;
    @BindView(R.id.team_icon) public CircleImageView teamIcon;
    @BindView(R.id.rank_text) public TextView rankText;
    @BindView(R.id.team_name) public TextView teamName;
    @BindView(R.id.total_point) public TextView pointText;
    @BindView(R.id.win_text) public TextView winText;
    @BindView(R.id.score_text) public TextView mScoreText;
    @BindView(R.id.mean_point) public TextView mMeanPoint;
    @BindView(R.id.percent_text) public TextView outcome_rate;
    @BindView(R.id.margin_points) public TextView margin_points;
    @BindView(R.id.last_item) public View lastItem;
    @BindView(R.id.ran_content_title) public LinearLayout ranContentTitle;
    @BindView(R.id.ran_content) public LinearLayout ranContent;

    public ChildViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * type must not be null, because it is compared with equals, and only the exact string "3VS3"
     * selects the 3v3 layout.
     */
    public void bindView(SeasonTeamRank data, Context context,boolean isLast,String type){
        if (data.isTitle() == 1){
            ranContentTitle.setVisibility(View.VISIBLE);
            ranContent.setVisibility(View.GONE);
            if (type.equals("3VS3")){
                llTitle3Lay.setVisibility(View.VISIBLE);
                llTitle5Lay.setVisibility(View.GONE);
            }else{
                llTitle3Lay.setVisibility(View.GONE);
                llTitle5Lay.setVisibility(View.VISIBLE);
            }
        }else{
            // The last row shows its bottom view in place of the divider.
            if (isLast){
                lastItem.setVisibility(View.VISIBLE);
                childeDiver.setVisibility(View.GONE);
            }else{
                lastItem.setVisibility(View.GONE);
                childeDiver.setVisibility(View.VISIBLE);
            }
            ranContentTitle.setVisibility(View.GONE);
            ranContent.setVisibility(View.VISIBLE);
            if (type.equals("3VS3")){
                content3Lay.setVisibility(View.VISIBLE);
                content5Lay.setVisibility(View.GONE);
                mScoreText.setText(data.getScore() + "");
                mMeanPoint.setText(data.getAverageScore() + "");
            }else{
                content3Lay.setVisibility(View.GONE);
                content5Lay.setVisibility(View.VISIBLE);
                // The win count and win plus loss count are parsed from text as doubles. For
                // example, 3 wins and 1 loss passes 3.0 and 4.0, with 1 as the last argument.
                String winOutcomeRate = DisplayUtil.accuracy(Double.valueOf(data.getWinCount()), (Double.valueOf(data.getWinCount()) + Double.valueOf(data.getLoseCount())), 1);
                outcome_rate.setTypeface(TypefaceUtil.get(context, "futura_condensed.otf"));
                outcome_rate.setText(winOutcomeRate);
                margin_points.setTypeface(TypefaceUtil.get(context, "futura_condensed.otf"));
                try {
                    // Any exception while setting the margin shows "-" instead.
                    margin_points.setText(data.getScoringMargin());
                }catch (Exception e){
                    margin_points.setText("-");
                }
                pointText.setTypeface(TypefaceUtil.get(context, "futura_condensed.otf"));
                // An empty points value, or one that fails to be set, shows "0".
                if (!TextUtils.isEmpty(data.getPoint())){
                    try {
                        pointText.setText(data.getPoint());
                    }catch (Exception e){
                        pointText.setText("0");
                    }
                }else{
                    pointText.setText("0");
                }
            }
            // The logo name is appended after the "140_" prefix, and a null name appends nothing.
            // The default circle image is shown while loading and when the load fails.
            Glide.with(context).load("https://gateway.example/official/140_"+(data.getTeamLogo() != null ? data.getTeamLogo(): ""))
                    .dontAnimate().error(R.drawable.team_default_circle)
                    .placeholder(R.drawable.team_default_circle)
                    .into(teamIcon);
            rankText.setText(data.getRanking());
            rankText.setTypeface(TypefaceUtil.get(context, "futura_condensed.otf"));
            // The rank text is parsed as an integer. For example, "3" is orange and "6" is gray,
            // and an empty rank is gray without being parsed.
            if (!TextUtils.isEmpty(data.getRanking())
                    && Integer.parseInt(data.getRanking()) <= 5){
                rankText.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
            }else{
                rankText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            }
            teamName.setText(data.getTeamName());
            winText.setTypeface(TypefaceUtil.get(context, "futura_condensed.otf"));
            // Set only when both counts are present; otherwise the text view is cleared.
            if (!TextUtils.isEmpty(data.getWinCount()) && !TextUtils.isEmpty(data.getLoseCount())){
                String result = data.getWinCount() + "/" + data.getLoseCount();
                // The first argument is the offset where the loss count begins. For example,
                // "12/3" gives 3, the position right after the slash.
                SpannableString spannableString = StringUtil.getSpannableString(data.getWinCount().length() + 1, result,R.color.text_gray,context);
                winText.setText(spannableString);
            }else{
                winText.setText("");
            }

            // The team id is sent as a string extra, and the activity is started from the context
            // passed to bindView.
            ranContent.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("teamId", data.getTeamId()+"");
                intent.setClass(context, MyTeamActivity.class);
                context.startActivity(intent);
            });
        }
    }

}
