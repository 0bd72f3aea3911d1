/*
 * Shows a team's data page as one RecyclerView list whose rows come from TeamDataListModel
 * entries, each carrying a type code. getItemViewType maps that code to one of seven row kinds,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the
 * holder from the row's model: averages, win, lose and draw progress bars, a normalised ability
 * chart, league and honor rows with remote emblems, and section titles. League and honor rows
 * carry their model as view tag and share the adapter as click listener, which opens
 * LeagueActivity for that row's league id.
 */
package net.renleria.teampage.dapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.hb.views.RoundProgressBar;
import net.renleria.model.Ability;
import net.renleria.model.DataPair;
import net.renleria.model.TeamData;
import net.renleria.model.TeamDataListModel;
import net.renleria.util.AppUtils;
import net.renleria.util.StringUtil;
import net.renleria.view.AbilityView;
import net.renleria.view.CircleImageView;

/**
 * Acts as its own View.OnClickListener, so every bound league or honor row shares one listener
 * instance and reads its row's model from the view tag.
 */
public class TeamDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Row type codes; they must match the type values stored in TeamDataListModel and stay
     * compile-time constants, because onBindViewHolder uses them as switch case labels.
     */
    public final int typeStatistics = 0;

    public final int typeTitle = 1;

    public final int typeLeague = 2;

    public final int typeHonorTitle = 3;

    public final int typeCareer = 4;

    public final int typeAbility = 5;

    /**
     * typeProgress is also the fallback for any model type code outside 0 to 5.
     */
    public final int typeProgress = 6;

    /**
     * Held by reference as passed to the constructor; getItemCount and every bind read it
     * directly, so it must not be null.
     */
    public List<TeamDataListModel> dataList;

    /**
     * Used for strings, colours, drawables, Glide requests, the chart view and starting
     * LeagueActivity on click.
     */
    public Context context;

    public LayoutInflater inflater;

    /**
     * Stores both arguments as given; the inflater is built once from context.
     */
    public TeamDataAdapter(Context context, List<TeamDataListModel> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    // Largest ability value (at least 0.001), used to normalise the chart values
    private float getMaxAbility(Ability ability) {
        // Starting from 0.001 keeps the divisor above zero: if every value is 0, max stays 0.001
        // and each chart value becomes 0 instead of NaN. Example: A=2, B=5 and the rest below 5
        // gives 5.
        float max = ability.getA() > 0.001f ? ability.getA() : 0.001f;
        max = ability.getB() > max ? ability.getB() : max;
        max = ability.getS() > max ? ability.getS() : max;
        max = ability.getR() > max ? ability.getR() : max;
        max = ability.getR0() > max ? ability.getR0() : max;
        max = ability.getY() > max ? ability.getY() : max;
        max = ability.getY1() > max ? ability.getY1() : max;
        max = ability.getY3() > max ? ability.getY3() : max;
        return max;
    }

    /**
     * Parses a decimal string and rounds it to one place with HALF_UP: "12.35" gives 12.4, "12.34"
     * gives 12.3, "7" gives 7.0. A null value yields BigDecimal 0, which prints as "0" rather than
     * "0.0"; a non-numeric string makes the constructor throw NumberFormatException.
     */
    public BigDecimal getAvgValue(String Value) {
        if (Value == null)
            return new BigDecimal("0");
        return new BigDecimal(Value).setScale(1, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    public int getItemCount() {
        // One row per model; no header or footer rows are added.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the model's own type code when it is 0 to 5; any other code, such as 6 or 9,
        // falls through to typeProgress, so unknown types are drawn as progress rows.
        TeamDataListModel teamDataListModel = dataList.get(position);
        if (teamDataListModel.getType() == typeStatistics)
            return typeStatistics;
        else if (teamDataListModel.getType() == typeTitle) {
            return typeTitle;
        } else if (teamDataListModel.getType() == typeLeague) {
            return typeLeague;
        } else if (teamDataListModel.getType() == typeHonorTitle) {
            return typeHonorTitle;
        } else if (teamDataListModel.getType() == typeCareer) {
            return typeCareer;
        } else if (teamDataListModel.getType() == typeAbility) {
            return typeAbility;
        }
        return typeProgress;
    }

    /**
     * Widens the count to float, then through double to a BigDecimal rounded to no decimals; whole
     * numbers come out unchanged, so a win count of 7 gives 7. A null argument throws when
     * unboxed.
     */
    public BigDecimal newPct(Integer pct) {
        return new BigDecimal(Float.valueOf(pct)).setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType_position) {
        // The second parameter is the adapter position; the row type is recomputed from the model
        // rather than taken from the holder, so it must agree with the type the holder was created
        // for or the casts below fail.
        TeamDataListModel teamDataListModel = dataList.get(viewType_position);
        int viewType = getItemViewType(viewType_position);
        switch (viewType) {
            case typeStatistics:
                // Six averages are shown with one decimal place; dataRecord and the win, lose and
                // draw count views are not set here.
                TeamStaticticsViewHolder teamStaticticsViewHolder = (TeamStaticticsViewHolder) holder;
                teamStaticticsViewHolder.averScore.setText(getAvgValue(teamDataListModel.getTeamData().getScore_avg()).toString());
                teamStaticticsViewHolder.averRebounds.setText(getAvgValue(teamDataListModel.getTeamData().getRs_avg()).toString());
                teamStaticticsViewHolder.averAssist.setText(getAvgValue(teamDataListModel.getTeamData().getA_avg()).toString());
                teamStaticticsViewHolder.averSteal.setText(getAvgValue(teamDataListModel.getTeamData().getS_avg()).toString());
                teamStaticticsViewHolder.averBlockshot.setText(getAvgValue(teamDataListModel.getTeamData().getB_avg()).toString());
                teamStaticticsViewHolder.averThreepoint.setText(getAvgValue(teamDataListModel.getTeamData().getY3_avg()).toString());
                // TextUtils.equals is null-safe, so a missing format is treated like any format
                // other than "3VS3" and shows the three-point label.
                if (TextUtils.equals(teamDataListModel.getStatisticsFormat(), "3VS3")) {
                    teamStaticticsViewHolder.mPoint.setText(StringUtil.getStringId(R.string.label_fieldgoal));
                } else {
                    teamStaticticsViewHolder.mPoint.setText(StringUtil.getStringId(R.string.label_threepoint));
                }
                break;
            case typeTitle:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // Both title kinds share TitleViewHolder; only the text differs, label_myleague
                // here and label_honor below.
                titleViewHolder.groupName.setText(context.getString(R.string.label_myleague));
                break;
            case typeHonorTitle:
                TitleViewHolder honor = (TitleViewHolder) holder;
                honor.groupName.setText(context.getString(R.string.label_honor));
                break;
            case typeLeague:
                TeamLeagueViewHolder teamLeagueViewHolder = (TeamLeagueViewHolder) holder;
                // The emblem path is appended to a fixed prefix and loaded with no memory or disk
                // caching, so every bind fetches it again; on failure team_default is shown.
                Glide
                        .with(context)
                        .load("https://images.example/official/140_" + teamDataListModel.getLeagues().getEmblemUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.team_default)
                        .into(teamLeagueViewHolder.leagueLogo);
                // The model is kept as tag so onClick can read the league id; the adapter itself
                // is the listener.
                teamLeagueViewHolder.itemLay.setTag(teamDataListModel);
                teamLeagueViewHolder.itemLay.setOnClickListener(this);
                // leagueName gets the short name; leagueShortName and leagueApplying are not set
                // here.
                teamLeagueViewHolder.leagueName.setText(teamDataListModel.getLeagues().getLeagueShortName());
                break;
            case typeCareer:
                CareerMiddlViewHolder middlViewHolder = (CareerMiddlViewHolder) holder;
                // honorText is hidden and teamHonrName and diverLine are shown on every bind, so a
                // recycled holder always ends in the same state.
                middlViewHolder.honorText.setVisibility(View.GONE);
                // Name is left untouched when absent, and a missing season clears the text.
                if (teamDataListModel.getLeagues() != null)
                    middlViewHolder.userName.setText(teamDataListModel.getLeagues().getLeagueShortName());
                if (teamDataListModel.getSeason() != null)
                    middlViewHolder.userTips.setText(teamDataListModel.getSeason().getSeasonName().replaceAll(" ", ""));
                else
                    middlViewHolder.userTips.setText("");
                // Spaces are stripped from the prize name before display, so "A B" shows as "AB";
                // getPwts() must be non-null here.
                middlViewHolder.teamHonrName.setText(teamDataListModel.getPwts().getPrizeName().replaceAll(" ", ""));
                // Same uncached emblem load as league rows, but league_default is the error image.
                Glide
                        .with(context)
                        .load("https://images.example/official/140_" + teamDataListModel.getLeagues().getEmblemUrl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.league_default)
                        .into(middlViewHolder.userIcon);
                middlViewHolder.teamHonrName.setVisibility(View.VISIBLE);
                middlViewHolder.diverLine.setVisibility(View.VISIBLE);
                // The model rides in the tag for onClick, as in league rows.
                middlViewHolder.userFfLay.setTag(teamDataListModel);
                middlViewHolder.userFfLay.setOnClickListener(this);
                // The prize name is checked for the given phrase: a match shows ic_outright,
                // anything else ic_medal, set as the image view's background rather than its
                // source.
                if (teamDataListModel.getPwts().getPrizeName().contains("总冠军")) {
                    middlViewHolder.honorImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_outright));
                } else {
                    middlViewHolder.honorImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_medal));
                }
                break;
            case typeAbility:
                AbilityViewHolder abilityViewHolder = (AbilityViewHolder) holder;
                // A new AbilityView is built on every bind rather than reused, and filled with
                // eight label and value pairs in a fixed order: A, S, B, R, R0, Y1, Y, Y3.
                AbilityView mAbilityView = new AbilityView(context);
                List<DataPair> mDataPairs = new ArrayList<>();
                // Every value is divided by the largest one, so the largest plots at 1.0: with A=2
                // and S=4 as the maximum, A gives 0.5 and S gives 1.0.
                float MaxValue = getMaxAbility(teamDataListModel.getAbility());
                mDataPairs.add(new DataPair(context.getString(R.string.text_assist), teamDataListModel.getAbility().getA() / MaxValue));
                mDataPairs.add(new DataPair(context.getString(R.string.text_steal), teamDataListModel.getAbility().getS() / MaxValue));
                mDataPairs.add(new DataPair(context.getString(R.string.text_blockshot), teamDataListModel.getAbility().getB() / MaxValue));
                // Only the exact string "5VS5" selects these labels; any other format, including
                // "3VS3", switches the view to 3v3 mode with the 3v3 rebound labels. equals is
                // called on the format, so it must be non-null here.
                if (teamDataListModel.getStatisticsFormat().equals("5VS5")) {
                    mDataPairs.add(new DataPair(context.getString(R.string.label_rebound_defensive), teamDataListModel.getAbility().getR() / MaxValue));
                    mDataPairs.add(new DataPair(context.getString(R.string.label_rebound_offensive), teamDataListModel.getAbility().getR0() / MaxValue));
                } else {
                    mAbilityView.set3V3(true);
                    mDataPairs.add(new DataPair(context.getString(R.string.text_rebound_defensive_3v3), teamDataListModel.getAbility().getR() / MaxValue));
                    mDataPairs.add(new DataPair(context.getString(R.string.text_rebound_offensive_3v3), teamDataListModel.getAbility().getR0() / MaxValue));
                }
                mDataPairs.add(new DataPair(context.getString(R.string.label_freethrow), teamDataListModel.getAbility().getY1() / MaxValue));
                // Same test again: for "5VS5", Y is paired with label_fieldgoal and Y3 with
                // label_threepoint; otherwise Y gets label_1pt and Y3 label_fieldgoal.
                if (teamDataListModel.getStatisticsFormat().equals("5VS5")) {
                    mDataPairs.add(new DataPair(context.getString(R.string.label_fieldgoal), teamDataListModel.getAbility().getY() / MaxValue));
                    mDataPairs.add(new DataPair(context.getString(R.string.label_threepoint), teamDataListModel.getAbility().getY3() / MaxValue));
                } else {
                    mDataPairs.add(new DataPair(context.getString(R.string.label_1pt), teamDataListModel.getAbility().getY() / MaxValue));
                    mDataPairs.add(new DataPair(context.getString(R.string.label_fieldgoal), teamDataListModel.getAbility().getY3() / MaxValue));
                }
                mAbilityView.setData(mDataPairs);
                // The chart is sized from AppUtils.getWindowsH: a value of 1920 gives 690 by 640
                // pixels, one third plus 50 wide and one third high.
                int windowsHigh2 = AppUtils.getWindowsH(context);
                // Any chart from an earlier bind is removed, so the one built above is always
                // attached.
                abilityViewHolder.myabilityLl.removeAllViews();
                if (abilityViewHolder.myabilityLl.getChildCount() == 0) {
                    abilityViewHolder.myabilityLl.addView(mAbilityView, new LinearLayout.LayoutParams(windowsHigh2 / 3 + 50, windowsHigh2 / 3));
                }
                break;
            case typeProgress:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                // Null counts default to "0"; each count string is parsed with Integer.parseInt,
                // so a non-numeric value throws NumberFormatException.
                TeamData mData = teamDataListModel.getTeamData();
                progressViewHolder.roundBilityText.setText(context.getString(R.string.record_label));
                String draw = "0";
                String win = "0";
                String lose = "0";
                if (mData.getDrawCount() != null) {
                    draw = mData.getDrawCount();
                }
                if (mData.getWinCount() != null) {
                    win = mData.getWinCount();
                }
                if (mData.getLostCount() != null) {
                    lose = mData.getLostCount();
                }
                // Total of the three counts, e.g. 7 wins, 2 losses and 1 draw give 10; it becomes
                // each bar's max, with that bar's own count as progress.
                int count = Integer.parseInt(draw) + Integer.parseInt(win) + Integer.parseInt(lose);
                // With no games the bars' layout and its label are hidden; otherwise both are made
                // visible again, which matters for recycled holders.
                if (count != 0) {
                    progressViewHolder.roundBilityLayout.setVisibility(View.VISIBLE);
                    progressViewHolder.roundBilityText.setVisibility(View.VISIBLE);
                    // Win bar styled with cl_win_score and text_win; the lose and draw bars below
                    // follow the same steps with their own colour, caption and count.
                    progressViewHolder.myfgpctBar.setCricleProgressColor(ContextCompat.getColor(context, R.color.cl_win_score));
                    progressViewHolder.myfgpctBar.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
                    progressViewHolder.myfgpctBar.setProgress(Integer.parseInt(newPct(Integer.parseInt(win)).toString()));
                    progressViewHolder.myfgpctBar.setTextPercent(context.getResources().getString(R.string.text_win));
                    progressViewHolder.myfgpctBar.setWithPercent(false);
                    progressViewHolder.myfgpctBar.setUpTextSize(22);
                    progressViewHolder.myfgpctBar.setDownTextSize(12);
                    progressViewHolder.myfgpctBar.setMax(count);
                    progressViewHolder.mythgpctBar.setCricleProgressColor(ContextCompat.getColor(context, R.color.find_rank_color));
                    progressViewHolder.mythgpctBar.setTextColor(ContextCompat.getColor(context, R.color.find_rank_color));
                    progressViewHolder.mythgpctBar.setProgress(Integer.parseInt(newPct(Integer.parseInt(lose)).toString()));
                    progressViewHolder.mythgpctBar.setTextPercent(context.getResources().getString(R.string.text_lose));
                    progressViewHolder.mythgpctBar.setUpTextSize(22);
                    progressViewHolder.mythgpctBar.setDownTextSize(12);
                    progressViewHolder.mythgpctBar.setWithPercent(false);
                    progressViewHolder.mythgpctBar.setMax(count);
                    progressViewHolder.myftgpctBar.setCricleProgressColor(ContextCompat.getColor(context, R.color.three_round));
                    progressViewHolder.myftgpctBar.setTextColor(ContextCompat.getColor(context, R.color.three_round));
                    progressViewHolder.myftgpctBar.setProgress(Integer.parseInt(newPct(Integer.parseInt(draw)).toString()));
                    progressViewHolder.myftgpctBar.setTextPercent(context.getResources().getString(R.string.text_draw));
                    progressViewHolder.myftgpctBar.setUpTextSize(22);
                    progressViewHolder.myftgpctBar.setDownTextSize(12);
                    progressViewHolder.myftgpctBar.setWithPercent(false);
                    progressViewHolder.myftgpctBar.setMax(count);
                } else {
                    progressViewHolder.roundBilityLayout.setVisibility(View.GONE);
                    progressViewHolder.roundBilityText.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the model stored by onBindViewHolder; only itemLay and userFfLay get this listener
        // here, and both carry the row's model as tag.
        TeamDataListModel dataListModel = (TeamDataListModel) v.getTag();
        Long LeagueId = dataListModel.getLeagues().getLeagueId();
        // Both row kinds open LeagueActivity for the same league id; clicks on any other id are
        // ignored after the tag is read.
        switch (v.getId()) {
            case R.id.item_lay://进入联赛
                context.startActivity(LeagueActivity.newIntent(context, LeagueId));
                break;
            case R.id.user_ff_lay:
                context.startActivity(LeagueActivity.newIntent(context, LeagueId));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type code gets its own layout, except typeTitle and typeHonorTitle, which share
        // rank_title and TitleViewHolder; the final else serves typeLeague, the only remaining
        // code getItemViewType can return.
        if (viewType == typeAbility) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ability_item, parent, false);
            return new AbilityViewHolder(view);
        }
        if (viewType == typeProgress) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_circle_item, parent, false);
            return new ProgressViewHolder(view);
        }
        if (viewType == typeStatistics) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_statictis_item, parent, false);
            return new TeamStaticticsViewHolder(view);
        }
        if (viewType == typeTitle) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_title, parent, false);
            return new TitleViewHolder(view);
        }
        if (viewType == typeHonorTitle) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_title, parent, false);
            return new TitleViewHolder(view);
        }
        if (viewType == typeCareer) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.career_middle, parent, false);
            return new CareerMiddlViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leagues_auth_item_new, parent, false);
            return new TeamLeagueViewHolder(view);
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class TeamStaticticsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.data_record)
        public TextView dataRecord;
        @BindView(R.id.win_count)
        public TextView winCount;
        @BindView(R.id.lose_count)
        public TextView loseCount;
        @BindView(R.id.draw_count)
        public TextView drawCount;
        @BindView(R.id.aver_score)
        public TextView averScore;
        @BindView(R.id.aver_rebounds)
        public TextView averRebounds;
        @BindView(R.id.aver_assist)
        public TextView averAssist;
        @BindView(R.id.aver_data_ll)
        public LinearLayout averDataLl;
        @BindView(R.id.five_line)
        public View fiveLine;
        @BindView(R.id.aver_steal)
        public TextView averSteal;
        @BindView(R.id.aver_blockshot)
        public TextView averBlockshot;
        @BindView(R.id.aver_threepoint)
        public TextView averThreepoint;
        @BindView(R.id.aver_data_ll_down)
        public LinearLayout averDataLlDown;
        @BindView(R.id.courtyard_three_point)
        public TextView mPoint;
        public TeamStaticticsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Chart row holder; myabilityLl is the container the adapter empties and refills with a new
     * AbilityView on each bind.
     */
    public static class AbilityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.myability_ll)
        public LinearLayout myabilityLl;
        @BindView(R.id.bility_text)
        public TextView bilityText;
        @BindView(R.id.bitily_layout)
        public LinearLayout bitilyLayout;

        public AbilityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by typeTitle and typeHonorTitle rows; only groupName is bound.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_name)
        public TextView groupName;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * League row holder; itemLay is the click target that carries the model tag.
     */
    public static class TeamLeagueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.league_logo)
        public CircleImageView leagueLogo;
        @BindView(R.id.league_short_name)
        public TextView leagueShortName;
        @BindView(R.id.league_name)
        public TextView leagueName;
        @BindView(R.id.league_applying)
        public TextView leagueApplying;
        @BindView(R.id.item_lay)
        public LinearLayout itemLay;

        public TeamLeagueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Honor row holder; userFfLay is its click target, and honorText, teamHonrName and diverLine
     * have their visibility reset on each bind.
     */
    public static class CareerMiddlViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.honor_text)
        public TextView honorText;
        @BindView(R.id.user_icon)
        public CircleImageView userIcon;
        @BindView(R.id.user_name)
        public TextView userName;
        @BindView(R.id.user_tips)
        public TextView userTips;
        @BindView(R.id.team_honr_name)
        public TextView teamHonrName;
        @BindView(R.id.honor_image)
        public AppCompatImageView honorImage;
        @BindView(R.id.user_ff_lay)
        public LinearLayout userFfLay;
        @BindView(R.id.diver_line)
        public View diverLine;

        public CareerMiddlViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the three RoundProgressBar views used for win, lose and draw in that order, plus the
     * label and layout hidden when the total is zero.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.myfgpct_bar)
        public RoundProgressBar myfgpctBar;
        @BindView(R.id.mythgpct_bar)
        public RoundProgressBar mythgpctBar;
        @BindView(R.id.myftgpct_bar)
        public RoundProgressBar myftgpctBar;
        @BindView(R.id.round_bility_text)
        public TextView roundBilityText;
        @BindView(R.id.round_bility_layout)
        public LinearLayout roundBilityLayout;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
