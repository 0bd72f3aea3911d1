/*
 * Drives a RecyclerView that shows one player's career: a stats row, a run of league honor rows
 * and a closing row with referee and scorer counts plus share buttons. getItemViewType reads each
 * CareerListModel's type string to pick one of three view types, onCreateViewHolder inflates the
 * matching layout and lets ButterKnife fill the holder's fields, and onBindViewHolder copies model
 * data into those views, switching sections on and off as data is present. The adapter itself is
 * the click listener for the clickable views it wires: share buttons are forwarded to an optional
 * OnRecyclerViewItemClickListener, and honor rows open LeagueActivity. setHideShareLayout is read
 * only when a bottom holder is created.
 */
package net.renleria.usermainpage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.hb.views.RoundProgressBar;
import net.renleria.live.db.Season;
import net.renleria.model.CareerListModel;
import net.renleria.model.DataPair;
import net.renleria.model.PlayerDetail;
import net.renleria.model.PrizeWinnerUsers;
import net.renleria.model.UserCareerModel;
import net.renleria.util.AppUtils;
import net.renleria.view.AbilityView;
import net.renleria.view.CircleImageView;

public class CareerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Backing list, held by reference: getItemCount and every bind read it directly, so callers
     * who change it must notify the adapter themselves.
     */
    public List<CareerListModel> careerList;
    public Context context;
    public Long userId;
    public UserCareerModel userCareer;
    /**
     * Optional receiver for share-button clicks; onClick checks it for null, so it may stay unset.
     */
    public OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Read only in onCreateViewHolder, so a change reaches bottom holders created afterwards, not
     * ones already in use.
     */
    public boolean hideShareLayout;
    public CareerFragment fragment;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; RecyclerView
     * only needs them distinct.
     */
    public final int viewTypeTop = 0;
    public final int viewTypeMiddle = 1;
    public final int viewTypeBottom = 2;

    public CareerAdapter(Context context, List<CareerListModel> careerList, Long userId, UserCareerModel myCareerModel) {
        this.careerList = careerList;
        this.context = context;
        this.userId = userId;
        this.userCareer = myCareerModel;
    }


    @Override
    public int getItemCount() {
        // One row per entry with no extra header or footer; the stats and closing rows are entries
        // of the list itself.
        return careerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type "-1" maps to the stats row and "0" to an honor row; every other value, including
        // unknown ones, gives the closing row. For example the types "-1", "0", "0", "1" yield
        // top, middle, middle, bottom.
        if (careerList.get(position).getType().equals("-1")) {
            return viewTypeTop;
        } else if (careerList.get(position).getType().equals("0")) {
            return viewTypeMiddle;
        } else {
            return viewTypeBottom;
        }
    }

    /**
     * Rounds a numeric string to a whole number, half up. The float enters BigDecimal through its
     * exact binary value, so "12.5" gives 13 and "67.49" gives 67. Callers turn the result into an
     * int with toString and Integer.parseInt, which works because scale 0 prints no decimal point;
     * a string Float.valueOf cannot parse throws, as nothing here catches it.
     */
    public BigDecimal newPct(String number){
        BigDecimal b;
        float number0 = Float.valueOf(number);
        b = new BigDecimal(number0);
        return b.setScale(0, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Like newPct, but keeps one decimal place and rounds the float's shortest decimal form, for
     * example "12.34" gives 12.3 and "12.36"
     * gives 12.4.
     */
    public BigDecimal newPer(String number){
        BigDecimal b;
        float number0 = Float.valueOf(number);
        // Because the scale is 1, toString always shows one decimal, so a whole value such as "7"
        // is shown as 7.0.
        b = new BigDecimal(String.valueOf(number0));
        return b.setScale(1, BigDecimal.ROUND_HALF_UP);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class, which onCreateViewHolder fixed from the view
        // type, so each row's model must carry what its kind reads: ucm for the stats and closing
        // rows, pwus for honor rows.
        if (holder instanceof CareerTopViewHolder) {
            CareerTopViewHolder careerTop = (CareerTopViewHolder) holder;
            UserCareerModel ucm = careerList.get(position).getUcm();
            PlayerDetail playDetail = ucm.getPlayDetail();
            // Missing win, loss and tie counts show as "0" rather than leaving text from an
            // earlier row in a reused holder.
            careerTop.winData.setText((playDetail.getWinCount() != null) ? playDetail.getWinCount() : "0");
            careerTop.loseData.setText((playDetail.getLoseCount() != null) ? playDetail.getLoseCount() : "0");
            careerTop.drawData.setText((playDetail.getTieCount() != null) ? playDetail.getTieCount() : "0");
            // mainLl is shown only when both ability data and getY() exist; either one missing
            // hides it.
            if(playDetail.getPlayerAbility() == null || playDetail.getY() == null){
                careerTop.mainLl.setVisibility(View.GONE);
            }else{
                careerTop.mainLl.setVisibility(View.VISIBLE);
            }

            if (playDetail.getPlayerAbility() != null) {
                careerTop.bitilyLayout.setVisibility(View.VISIBLE);
                careerTop.bilityText.setVisibility(View.VISIBLE);
                // Clearing first matters because holders are reused: without it each bind would
                // add another AbilityView beside the old one.
                careerTop.myabilityLl.removeAllViews();
                AbilityView mAbilityView = new AbilityView(context);
                Map<String, Float> playerAbility = playDetail.getPlayerAbility();
                List<DataPair> dataPairs = new ArrayList<>();
                // Each value is divided by the largest map value, so the biggest becomes 1 and the
                // rest are shares of it; for example a=4 with s=8 as the largest gives 0.5 and
                // 1.0. The starting 0.001 keeps the divisor positive when every value is zero or
                // below.
                float max = 0.001f;
                for (Map.Entry<String, Float> floatEntry : playerAbility.entrySet()) {
                    if (floatEntry.getValue() > max) {
                        max = floatEntry.getValue();
                    }
                }
                // The eight axes are added in a fixed order under keys a, s, b, r, r0, y1, y and
                // y3; the map must hold every one of them, since each lookup result is unboxed for
                // the division.
                dataPairs.add(new DataPair(context.getString(R.string.text_assist), playerAbility.get("a") / max));
                dataPairs.add(new DataPair(context.getString(R.string.text_steal), playerAbility.get("s") / max));
                dataPairs.add(new DataPair(context.getString(R.string.text_blockshot), playerAbility.get("b") / max));
                dataPairs.add(new DataPair(context.getString(R.string.label_rebound_defensive), playerAbility.get("r") / max));
                dataPairs.add(new DataPair(context.getString(R.string.label_rebound_offensive), playerAbility.get("r0") / max));
                dataPairs.add(new DataPair(context.getString(R.string.label_freethrow), playerAbility.get("y1") / max));
                dataPairs.add(new DataPair(context.getString(R.string.label_fieldgoal), playerAbility.get("y") / max));
                dataPairs.add(new DataPair(context.getString(R.string.label_threepoint), playerAbility.get("y3") / max));
                mAbilityView.setData(dataPairs);
                int windowsH = AppUtils.getWindowsH(context);

                // The chart is sized from the window height: with a height of 1920 it is 690 wide
                // and 640 tall.
                careerTop.myabilityLl.addView(mAbilityView, new LinearLayout.LayoutParams(windowsH/3 + 50, windowsH/3));
            } else {
                careerTop.bitilyLayout.setVisibility(View.GONE);
                careerTop.bilityText.setVisibility(View.GONE);
            }
            if (playDetail.getY() != null) {
                // The shooting bars, totals and aver* sections are all switched on first; the
                // checks below then hide the ones without data, so a reused holder never keeps an
                // earlier row's hidden state.
                careerTop.roundBilityLayout.setVisibility(View.VISIBLE);
                careerTop.roundBilityText.setVisibility(View.VISIBLE);
                careerTop.allDataLl.setVisibility(View.VISIBLE);
                careerTop.allDataText.setVisibility(View.VISIBLE);
                careerTop.averDataLl.setVisibility(View.VISIBLE);
                careerTop.averDataText.setVisibility(View.VISIBLE);
                // The three shooting bars are hidden together only when all three percentages
                // round to 0; for example "0.3", "0.4" and "0.2" all give 0 and hide them, while
                // "0.5" in any one rounds to 1 and keeps them.
                if (Integer.parseInt(newPct(ucm.getPct2()).toString()) == 0&&Integer.parseInt(newPct(ucm.getPct3()).toString()) == 0&&Integer.parseInt(newPct(ucm.getPct1()).toString()) == 0) {
                    careerTop.roundBilityLayout.setVisibility(View.GONE);
                    careerTop.roundBilityText.setVisibility(View.GONE);
                }
                // Each bar gets its own colour for ring and text, its rounded percentage as
                // progress and its label: pct2 feeds the field-goal bar, pct3 the three-point bar
                // and pct1 the free-throw bar.
                careerTop.myfgpctBar.setCricleProgressColor(ContextCompat.getColor(context, R.color.find_rank_color));
                careerTop.myfgpctBar.setTextColor(ContextCompat.getColor(context, R.color.find_rank_color));
                careerTop.myfgpctBar.setProgress(Integer.parseInt(newPct(ucm.getPct2()).toString()));
                careerTop.myfgpctBar.setTextPercent(context.getResources().getString(R.string.label_fieldgoal));
                careerTop.myfgpctBar.setUpTextSize(15);
                careerTop.myfgpctBar.setDownTextSize(12);
                careerTop.mythgpctBar.setCricleProgressColor(ContextCompat.getColor(context, R.color.three_round));
                careerTop.mythgpctBar.setTextColor(ContextCompat.getColor(context, R.color.three_round));
                careerTop.mythgpctBar.setProgress(Integer.parseInt(newPct(ucm.getPct3()).toString()));
                careerTop.mythgpctBar.setTextPercent(context.getResources().getString(R.string.label_threepoint));
                careerTop.mythgpctBar.setUpTextSize(15);
                careerTop.mythgpctBar.setDownTextSize(12);
                careerTop.myftgpctBar.setCricleProgressColor(ContextCompat.getColor(context, R.color.cl_win_score));
                careerTop.myftgpctBar.setTextColor(ContextCompat.getColor(context, R.color.cl_win_score));
                careerTop.myftgpctBar.setProgress(Integer.parseInt(newPct(ucm.getPct1()).toString()));
                careerTop.myftgpctBar.setTextPercent(context.getResources().getString(R.string.label_freethrow));
                careerTop.myftgpctBar.setUpTextSize(15);
                careerTop.myftgpctBar.setDownTextSize(12);

                // Career totals are shown as the strings PlayerDetail returns, without rounding.
                careerTop.score.setText(playDetail.getScore());
                careerTop.rebounds.setText(playDetail.getRs());
                careerTop.assist.setText(playDetail.getA());
                careerTop.steal.setText(playDetail.getS());
                careerTop.blockshot.setText(playDetail.getB());
                careerTop.threepoint.setText(playDetail.getY3());

                // When getVs5_count() is "0" the aver* block is hidden; in the other branch
                // averDataLl and averDataText need no re-showing since they were made visible
                // above.
                if (ucm.getVs5_count().equals("0")){
                    careerTop.averDataLl.setVisibility(View.GONE);
                    careerTop.averDataText.setVisibility(View.GONE);
                    careerTop.fiveLine.setVisibility(View.GONE);
                    careerTop.fiveLineUp.setVisibility(View.GONE);
                    careerTop.fiveLineDown.setVisibility(View.GONE);
                    careerTop.averDataLlDown.setVisibility(View.GONE);
                }else {
                    careerTop.fiveLine.setVisibility(View.VISIBLE);
                    careerTop.fiveLineUp.setVisibility(View.VISIBLE);
                    careerTop.fiveLineDown.setVisibility(View.VISIBLE);
                    careerTop.averDataLlDown.setVisibility(View.VISIBLE);
                    careerTop.averScore.setText(newPer(ucm.getVs5_score_per()).toString());
                    careerTop.averRebounds.setText(newPer(ucm.getVs5_rs_per()).toString());
                    careerTop.averAssist.setText(newPer(ucm.getVs5_a_per()).toString());
                    careerTop.averSteal.setText(newPer(ucm.getVs5_s_per()).toString());
                    careerTop.averBlockshot.setText(newPer(ucm.getVs5_b_per()).toString());
                    careerTop.averThreepoint.setText(newPer(ucm.getVs5_y3_per()).toString());
                }

                // The thr* block follows the same rule keyed on getVs3_count(), but switches each
                // of its views both ways itself, since nothing above touches them.
                if (ucm.getVs3_count().equals("0")) {
                    careerTop.thrAverDataText.setVisibility(View.GONE);
                    careerTop.thrAverDataLl.setVisibility(View.GONE);
                    careerTop.thrDown.setVisibility(View.GONE);
                    careerTop.vsDiver.setVisibility(View.GONE);
                    careerTop.vsDiverUp.setVisibility(View.GONE);
                    careerTop.vsDiverDown.setVisibility(View.GONE);
                } else {
                    careerTop.thrAverDataText.setVisibility(View.VISIBLE);
                    careerTop.thrAverDataLl.setVisibility(View.VISIBLE);
                    careerTop.thrDown.setVisibility(View.VISIBLE);
                    careerTop.vsDiver.setVisibility(View.VISIBLE);
                    careerTop.vsDiverUp.setVisibility(View.VISIBLE);
                    careerTop.vsDiverDown.setVisibility(View.VISIBLE);
                    careerTop.thrAverScore.setText(newPer(ucm.getVs3_score_per()).toString());
                    careerTop.thrAverRebounds.setText(newPer(ucm.getVs3_rs_per()).toString());
                    careerTop.thrAverAssist.setText(newPer(ucm.getVs3_a_per()).toString());
                    careerTop.thrAverSteal.setText(newPer(ucm.getVs3_s_per()).toString());
                    careerTop.thrAverBlockshot.setText(newPer(ucm.getVs3_b_per()).toString());
                    careerTop.thrAverThreepoint.setText(newPer(ucm.getVs3_y3_per()).toString());
                }

            } else {
                // Without getY() the shooting bars, totals and aver* sections are all hidden.
                careerTop.roundBilityLayout.setVisibility(View.GONE);
                careerTop.roundBilityText.setVisibility(View.GONE);
                careerTop.allDataLl.setVisibility(View.GONE);
                careerTop.allDataText.setVisibility(View.GONE);
                careerTop.averDataLl.setVisibility(View.GONE);
                careerTop.averDataText.setVisibility(View.GONE);
            }

        } else if (holder instanceof CareerMiddlViewHolder) {
            CareerMiddlViewHolder careerMiddle = (CareerMiddlViewHolder) holder;
            CareerListModel careerListModel = careerList.get(position);
            PrizeWinnerUsers pwu = careerList.get(position).getPwus();
            // Only rows whose getPostion() is 0 or below show the honor heading and top divider;
            // later positions hide both.
            if (careerList.get(position).getPostion() > 0) {
                careerMiddle.honorText.setVisibility(View.GONE);
                careerMiddle.topDiver.setVisibility(View.GONE);
            } else {
                careerMiddle.honorText.setVisibility(View.VISIBLE);
                careerMiddle.topDiver.setVisibility(View.VISIBLE);
            }
            // Without a league the name is cleared, so a reused holder does not keep its earlier text.
            if (careerListModel.getLeague() != null) {
                careerMiddle.userName.setText(careerListModel.getLeague().getLeagueShortName());
            } else {
                careerMiddle.userName.setText("");
            }
            Season season = careerListModel.getSeason();
            // Season name with all spaces removed, or empty text when the season or its name is
            // missing.
            if (season != null && !TextUtils.isEmpty(careerListModel.getSeason().getSeasonName())) {
                careerMiddle.userTips.setText(careerListModel.getSeason().getSeasonName().replaceAll(" ", ""));
            } else {
                careerMiddle.userTips.setText("");
            }
            // pwus and its prize name must be present, as there is no fallback here; spaces are
            // stripped before display.
            careerMiddle.teamHonrName.setText(pwu.getPrizeName().replaceAll(" ", ""));
            String enblemUrl = "";
            // The emblem address is built only when a league exists; Glide shows league_default if
            // loading fails.
            if (careerListModel.getLeague() != null) {
                enblemUrl ="https://gatewayapi.example/official/140_"+careerListModel.getLeague().getEmblemUrl();
            }
            // Memory and disk caching are both turned off, so the emblem is fetched again on every
            // bind.
            Glide.with(context).load(enblemUrl).error(R.drawable.league_default).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(careerMiddle.userIcon);
            careerMiddle.teamHonrName.setVisibility(View.VISIBLE);
            careerMiddle.diverLine.setVisibility(View.VISIBLE);
            // The row's model rides on the view as its tag, which onClick reads back to find the
            // league; the listener is this adapter.
            careerMiddle.userFfLay.setTag(careerListModel);
            careerMiddle.userFfLay.setOnClickListener(this);
            // A fixed marker text in the prize name picks the ic_outright drawable; any other
            // prize gets ic_medal.
            if (pwu.getPrizeName().contains("总冠军")) {
                careerMiddle.honorImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_outright));
            } else {
                careerMiddle.honorImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_medal));
            }
        } else {
            CareerBottomViewHolder careerButtom = (CareerBottomViewHolder) holder;
            PlayerDetail playDetail = careerList.get(position).getUcm().getPlayDetail();
            // Null counts default to "0", which the checks below treat as nothing to show.
            String refereeCount = "0";
            if(playDetail.getRefereeCount() != null){
                refereeCount = playDetail.getRefereeCount();
            }
            String techCount = "0";
            if(playDetail.getTechCount() != null){
                techCount = playDetail.getTechCount();
            }

            // The divider is reset to visible on each bind and then hidden if either count is "0",
            // so it shows only when both rows show: referee "3" with tech "0" gives the referee
            // row alone and no divider.
            careerButtom.refereeLine.setVisibility(View.VISIBLE);
            if (refereeCount.equals("0")) {
                careerButtom.refereeLay.setVisibility(View.GONE);
                careerButtom.refereeLine.setVisibility(View.GONE);
            } else {
                careerButtom.refereeLay.setVisibility(View.VISIBLE);
                // Text is the referee title, the count and the match-count suffix joined with no
                // separators.
                careerButtom.refereeCount.setText(context.getString(R.string.title_myreferee) + refereeCount + context.getString(R.string.text_match_count));
            }
            if (techCount.equals("0")) {
                careerButtom.techLay.setVisibility(View.GONE);
                careerButtom.refereeLine.setVisibility(View.GONE);
            } else {
                careerButtom.techLay.setVisibility(View.VISIBLE);
                // Built like the referee text, with a fixed prefix in place of a string resource.
                careerButtom.techCount.setText("记录台" + techCount + context.getString(R.string.text_match_count));
            }
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Dispatches on the clicked view's ID; every listener wired in onCreateViewHolder and
        // onBindViewHolder points here.
        switch (v.getId()) {
            case R.id.referee_lay:

                break;
            case R.id.tech_lay:

                break;
            // The four share buttons all pass the clicked view itself to itemClickListener, so the
            // receiver must tell them apart by v.getId().
            case R.id.to_wx_friend:
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v);
                }
                break;
            case R.id.to_wx_circle:
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v);
                }
                break;
            case R.id.to_qq:
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v);
                }
                break;
            case R.id.to_wb:
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v);
                }
                break;
            case R.id.user_ff_lay:
                // The tag was set to the row's CareerListModel in onBindViewHolder; rows without a
                // league do nothing on click.
                CareerListModel clm = (CareerListModel) v.getTag();
                if (clm.getLeague() != null) {
                    context.startActivity(LeagueActivity.newIntent(context, clm.getLeague().getLeagueId()));
                }
                break;
        }

    }

    /**
     * Callback for the closing row's share buttons; it receives the clicked view.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeTop) {
            // Inflating against parent without attaching lets RecyclerView add the row itself
            // while the parent's layout params still apply.
            View  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.career_top, parent, false);
            return new CareerTopViewHolder(view);
        } else {
            if (viewType == viewTypeMiddle) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.career_middle, parent, false);
                return new CareerMiddlViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.career_bottom, parent, false);
                CareerBottomViewHolder careerBottomViewHolder = new CareerBottomViewHolder(view);
                // hideShareLayout is applied once per holder here, not in onBindViewHolder, so it
                // must be set before the closing row is first created.
                if(hideShareLayout){
                    careerBottomViewHolder.mShareLayout.setVisibility(View.GONE);
                }else {
                    careerBottomViewHolder.mShareLayout.setVisibility(View.VISIBLE);
                }
                // Listeners are wired once per closing-row holder because these views do not
                // depend on the row's data; the honor row's listener is set on each bind instead.
                careerBottomViewHolder.refereeLay.setOnClickListener(this);
                careerBottomViewHolder.techLay.setOnClickListener(this);
                careerBottomViewHolder.toWxCircle.setOnClickListener(this);
                careerBottomViewHolder.toWxFriend.setOnClickListener(this);
                careerBottomViewHolder.toQq.setOnClickListener(this);
                careerBottomViewHolder.toWb.setOnClickListener(this);
                return careerBottomViewHolder;
            }
        }
    }

    public void setHideShareLayout(boolean hideShareLayout) {
        this.hideShareLayout = hideShareLayout;
    }

    /**
     * Holder for the stats row; the constructor's ButterKnife.bind runs
     * CareerAdapter$CareerTopViewHolder_ViewBinding, which fills every field below from career_top
     * or throws if one is missing.
     */
    public static
    class CareerTopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.league_image)
        public ImageView leagueImage;
        @BindView(R.id.match_msg)
        public TextView matchMsg;
        @BindView(R.id.bility_text)
        public TextView bilityText;
        @BindView(R.id.myability_ll)
        public LinearLayout myabilityLl;
        @BindView(R.id.bitily_layout)
        public LinearLayout bitilyLayout;
        @BindView(R.id.round_bility_text)
        public TextView roundBilityText;
        @BindView(R.id.myfgpct_bar)
        public RoundProgressBar myfgpctBar;
        @BindView(R.id.mythgpct_bar)
        public RoundProgressBar mythgpctBar;
        @BindView(R.id.myftgpct_bar)
        public RoundProgressBar myftgpctBar;
        @BindView(R.id.round_bility_layout)
        public LinearLayout roundBilityLayout;
        @BindView(R.id.data_record)
        public TextView dataRecord;
        @BindView(R.id.win_data)
        public TextView winData;
        @BindView(R.id.unit_win)
        public LinearLayout unitWin;
        @BindView(R.id.lose_data)
        public TextView loseData;
        @BindView(R.id.unit_lose)
        public LinearLayout unitLose;
        @BindView(R.id.draw_data)
        public TextView drawData;
        @BindView(R.id.unit_draw)
        public LinearLayout unitDraw;
        @BindView(R.id.record_layout)
        public LinearLayout recordLayout;
        @BindView(R.id.all_data_text)
        public TextView allDataText;
        @BindView(R.id.score)
        public TextView score;
        @BindView(R.id.unit_score)
        public LinearLayout unitScore;
        @BindView(R.id.rebounds)
        public TextView rebounds;
        @BindView(R.id.assist)
        public TextView assist;
        @BindView(R.id.all_data_ll)
        public LinearLayout allDataLl;
        @BindView(R.id.steal)
        public TextView steal;
        @BindView(R.id.blockshot)
        public TextView blockshot;
        @BindView(R.id.threepoint)
        public TextView threepoint;
        @BindView(R.id.aver_data_text)
        public TextView averDataText;
        @BindView(R.id.aver_score)
        public TextView averScore;
        @BindView(R.id.aver_rebounds)
        public TextView averRebounds;
        @BindView(R.id.aver_assist)
        public TextView averAssist;
        @BindView(R.id.aver_data_ll)
        public LinearLayout averDataLl;
        @BindView(R.id.aver_steal)
        public TextView averSteal;
        @BindView(R.id.aver_blockshot)
        public TextView averBlockshot;
        @BindView(R.id.aver_threepoint)
        public TextView averThreepoint;
        @BindView(R.id.thr_aver_data_text)
        public TextView thrAverDataText;
        @BindView(R.id.thr_aver_score)
        public TextView thrAverScore;
        @BindView(R.id.thr_aver_rebounds)
        public TextView thrAverRebounds;
        @BindView(R.id.thr_aver_assist)
        public TextView thrAverAssist;
        @BindView(R.id.thr_aver_data_ll)
        public LinearLayout thrAverDataLl;

        @BindView(R.id.thr_aver_steal)
        public TextView thrAverSteal;
        @BindView(R.id.thr_aver_blockshot)
        public TextView thrAverBlockshot;
        @BindView(R.id.thr_aver_threepoint)
        public TextView thrAverThreepoint;
        @BindView(R.id.vs3_down_layout)
        public LinearLayout thrDown;
        @BindView(R.id.main_ll)
        public LinearLayout mainLl;
        @BindView(R.id.vs3_diver)
        public View vsDiver;
        @BindView(R.id.aver_data_ll_down)
        public LinearLayout averDataLlDown;
        @BindView(R.id.five_line)
        public View fiveLine;
        @BindView(R.id.five_line_up)
        public View fiveLineUp;
        @BindView(R.id.five_line_down)
        public View fiveLineDown;

        @BindView(R.id.vs3_diver_up)
        public View vsDiverUp;
        @BindView(R.id.vs3_diver_down)
        public View vsDiverDown;

        public CareerTopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for an honor row, filled from career_middle by
     * CareerAdapter$CareerMiddlViewHolder_ViewBinding when the constructor calls ButterKnife.bind.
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
        public ImageView honorImage;
        @BindView(R.id.user_ff_lay)
        public LinearLayout userFfLay;
        @BindView(R.id.diver_line)
        public View diverLine;
        @BindView(R.id.top_diver)
        public View topDiver;

        public CareerMiddlViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for the closing row, filled from career_bottom the same way; mShareLayout,
     * refereeLay, techLay and the four share views are also configured in onCreateViewHolder.
     */
    public static class CareerBottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mycareer_title)
        public TextView mycareerTitle;
        @BindView(R.id.referee_count)
        public TextView refereeCount;
        @BindView(R.id.referee_lay)
        public LinearLayout refereeLay;
        @BindView(R.id.referee_line)
        public View refereeLine;
        @BindView(R.id.tech_count)
        public TextView techCount;
        @BindView(R.id.tech_lay)
        public LinearLayout techLay;
        @BindView(R.id.mycareer_mybattledata)
        public LinearLayout mycareerMybattledata;
        @BindView(R.id.to_wx_friend)
        public LinearLayout toWxFriend;
        @BindView(R.id.to_wx_circle)
        public LinearLayout toWxCircle;
        @BindView(R.id.to_qq)
        public LinearLayout toQq;
        @BindView(R.id.to_wb)
        public LinearLayout toWb;
        @BindView(R.id.top_diver)
        public View topDiver;
        @BindView(R.id.down_diver)
        public View downDive;
        @BindView(R.id.career_share_layout)
        public LinearLayout mShareLayout;

        public CareerBottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
