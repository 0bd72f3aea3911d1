/*
 * Renders CareerMyScdEntry rows in one of two layouts, chosen by the entry's item type. Type 0
 * shows both team logos, a "home VS away" title, the venue, and the match time as separate time
 * and date texts. Type 1 shows a cover, the same title and five stat numbers. It colours orange
 * each stat flagged as a maximum and shows a new-record label if any stat is flagged. setStatText
 * sets the text and picks one of two font files.
 */
package net.renleria.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.CareerMyScdEntry;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.TimeUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.RoundImageView;

public class CareerScdAdapter extends BaseMultiItemQuickAdapter<CareerMyScdEntry, BaseViewHolder> {
  public Context context;

  public CareerScdAdapter(Context context, List<CareerMyScdEntry> data) {
    super(data);
    this.context = context;
    // Type 0 maps to the before layout and type 1 to the after layout. Only these two types are
    // registered, and convert has a case only for them.
    addItemType(0, R.layout.item_career_my_scd_before);
    addItemType(1, R.layout.item_career_my_scd_after);
  }

  @Override public void convert(@NonNull BaseViewHolder helper, CareerMyScdEntry item) {
    switch (helper.getItemViewType()) {
      case 0:
        LogoGlide.team(item.getHomeTeamLogoUrl())
            .into((CircleImageView) helper.getView(R.id.item_career_scd_b_iv_homeTeamLogo));
        LogoGlide.team(item.getAwayTeamLogoUrl())
            .into((CircleImageView) helper.getView(R.id.item_career_scd_b_iv_awayTeamLogo));
        // A missing name becomes an empty string, so an entry with neither team name still shows "
        // VS ".
        helper.setText(R.id.item_career_scd_b_tv_teamName, (!TextUtils.isEmpty(item.getHomeTeamName()) ?
            item.getHomeTeamName() :
            "") + " VS " + (!TextUtils.isEmpty(item.getAwayTeamName()) ? item.getAwayTeamName() : ""));
        helper.setText(R.id.item_career_scd_b_tv_location,
            !TextUtils.isEmpty(item.getSportsCenterName()) ?
                item.getSportsCenterName() :
                "");
        @SuppressLint("CutPasteId") TextView tv_score_time =
            (TextView) helper.getView(R.id.item_career_scd_b_tv_time);
        @SuppressLint("CutPasteId") TextView tv_score_date =
            (TextView) helper.getView(R.id.item_career_scd_b_tv_date);
        // Called with empty text only to apply the B font; the setText calls below overwrite the
        // text.
        setStatText(tv_score_time, "", "B");
        setStatText(tv_score_date, "", "B");
        // Both texts come from the same match time, formatted by TimeUtil.hmFormat and mdCNFormat
        // respectively. An empty match time leaves both blank.
        tv_score_time.setText(
            !TextUtils.isEmpty(item.getMatchTime()) ? TimeUtil.hmFormat(item.getMatchTime()) : "");
        tv_score_date.setText(!TextUtils.isEmpty(item.getMatchTime()) ?
            TimeUtil.mdCNFormat(item.getMatchTime()) :
            "");
        break;
      case 1:
        LogoGlide.loadBase(item.getCoverUrl(), R.drawable.icon_career_scd_default_new)
            .into((RoundImageView) helper.getView(R.id.item_career_scd_iv_cover));
        helper.setText(R.id.item_career_scd_tv_teamName,
            (!TextUtils.isEmpty(item.getHomeTeamName()) ? item.getHomeTeamName() : "")
                + " VS "
                + (!TextUtils.isEmpty(item.getAwayTeamName()) ? item.getAwayTeamName() : ""));
        TextView tvScore = helper.getView(R.id.item_career_scd_tv_score);
        TextView tvBackboardScore = helper.getView(R.id.item_career_scd_tv_backboardScore);
        TextView tvAssScore = helper.getView(R.id.item_career_scd_tv_assScore);
        TextView tvSnatchScore = helper.getView(R.id.item_career_scd_tv_snatchScore);
        TextView tvShotScore = helper.getView(R.id.item_career_scd_tv_shotScore);

        TextView tvBackboardText = helper.getView(R.id.item_career_scd_tv_backboardText);
        TextView tvAssText = helper.getView(R.id.item_career_scd_tv_assText);
        TextView tvSnatchText = helper.getView(R.id.item_career_scd_tv_snatchText);
        TextView tvShotText = helper.getView(R.id.item_career_scd_tv_shotText);

        // The label is shown when any one of the five maximum flags is set; setGone with false
        // makes it visible.
        if (item.isMaxScore()
            || item.isMaxRebound()
            || item.isMaxAssists()
            || item.isMaxSteal()
            || item.isMaxBlock()) {
          helper.setGone(R.id.item_career_scd_tv_newRecord, false);
        } else {
          helper.setGone(R.id.item_career_scd_tv_newRecord, true);
        }
        // Score has no separate caption view, so only its number is recoloured, unlike the four
        // stats passed to highlightStats.
        if (item.isMaxScore()) {
          tvScore.setTextColor(
              AppUtils.getColor(R.color.color_F5A033));
        } else {
          tvScore.setTextColor(
              AppUtils.getColor(R.color.text_black));
        }
        highlightStats(tvBackboardScore, tvBackboardText, item.isMaxRebound());
        highlightStats(tvAssScore, tvAssText, item.isMaxAssists());
        highlightStats(tvSnatchScore, tvSnatchText, item.isMaxSteal());
        highlightStats(tvShotScore, tvShotText, item.isMaxBlock());

        // Score uses the B font and the other four stats use the H font. Each value passes through
        // StringUtil.nullStrReturnZero first.
        setStatText(tvScore, StringUtil.nullStrReturnZero(item.getScore()), "B");
        setStatText(tvBackboardScore, StringUtil.nullStrReturnZero(item.getRebound()), "H");
        setStatText(tvAssScore, StringUtil.nullStrReturnZero(item.getAssists()), "H");
        setStatText(tvSnatchScore, StringUtil.nullStrReturnZero(item.getSteal()), "H");
        setStatText(tvShotScore, StringUtil.nullStrReturnZero(item.getBlock()), "H");
        break;
    }
  }

  /**
   * Both colours are set on every call, so a recycled row never keeps a highlight from the entry
   * it showed before.
   */
  private void highlightStats(TextView tvScore, TextView tvText, boolean isHighest) {
    if (isHighest) {
      tvScore.setTextColor(
          AppUtils.getColor(R.color.color_F5A033));
      tvText.setTextColor(
          AppUtils.getColor(R.color.color_F5A033));
    } else {
      tvScore.setTextColor(
          AppUtils.getColor(R.color.text_black));
      tvText.setTextColor(
          AppUtils.getColor(R.color.text_black));
    }
  }

  /**
   * Any type other than "B" selects the H font file. TypefaceUtil.get receives the adapter's
   * context to load it.
   */
  private void setStatText(TextView textView, String text, String type) {
    textView.setText(text);
    textView.setTypeface(TypefaceUtil.get(context,
        type.equals("B") ? "OPPOSansBBall.ttf" : "OPPOSansH.ttf"));
  }
}
