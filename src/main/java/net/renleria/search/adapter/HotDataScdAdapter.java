/*
 * Binds one schedule row inside the hot schedule card: a rank and a rounded hot count when the
 * match has a hot value, a status label chosen first from the video live status and then from the
 * match status, and the two teams' logos, names and scores. Ranks come from rankOf over the
 * adapter's current list, so they follow the order of getData() at bind time. The context is kept
 * only to load the score typeface.
 */
package net.renleria.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.search.entry.HotData;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;

import app.common.language.LanguageUtils;
import net.renleria.util.TypefaceUtil;
import net.renleria.util.LogoGlide;

public class HotDataScdAdapter extends BaseQuickAdapter<HotData, BaseViewHolder> {

    /**
     * Passed to TypefaceUtil to load the score font.
     */
    private Context context;

    /**
     * Rank of the row being bound, counted over rows with a hot value in list order. Ranks 1 to 3 use the
     * accent color and later ranks the dark text color.
     */
    private int sortIndex = 1;

    public HotDataScdAdapter(Context context, List<HotData> scheduleData) {
        super(R.layout.item_hot_data_scd, scheduleData);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HotData item) {
        if(!TextUtils.isEmpty(item.getHot())){
            // scdHotRoundUp turns the raw hot string into the displayed count; the hot container
            // is shown only on this branch and hidden otherwise.
            helper.setText(R.id.item_scd_tv_hot,AppUtils.scdHotRoundUp(item.getHot()));
            helper.setGone(R.id.item_scd_ll_hot,false);
            helper.setGone(R.id.item_scd_iv_topping,true);
            helper.setGone(R.id.item_scd_tv_sort,false);
            // For a hot row rankOf equals one plus the hot rows before it, e.g. [A hot, B none, C
            // hot] gives C rank 2.
            sortIndex = rankOf(item);
            helper.setTextColor(R.id.item_scd_tv_sort, AppUtils.getColor(sortIndex>3? R.color.color_222222 : R.color.color_FF6221));
            helper.setText(R.id.item_scd_tv_sort,String.valueOf(sortIndex));
            sortIndex++;
        }else{
            helper.setGone(R.id.item_scd_iv_topping,false);
            helper.setGone(R.id.item_scd_ll_hot,true);
            helper.setGone(R.id.item_scd_tv_sort,true);
        }

        //未开始、进行中、视频直播、回放
        switch (item.getVideoLiveStatus()) {
            case 1://视频直播
                // The live indicator is shown only for video status 1.
                helper.setGone(R.id.item_scd_iv_living, false);
                helper.setText(R.id.item_scd_tv_status,LanguageUtils.handleLanguageText(R.string.video_live));
                helper.setTextColor(R.id.item_scd_tv_status, AppUtils.getColor(R.color.color_FF6221));
                break;
            case 2://视频回放
                helper.setGone(R.id.item_scd_iv_living, true);
                helper.setText(R.id.item_scd_tv_status, LanguageUtils.handleLanguageText(R.string.live_replay));
                helper.setTextColor(R.id.item_scd_tv_status, AppUtils.getColor(R.color.color_0CBB69));
                break;
                default:
                    helper.setGone(R.id.item_scd_iv_living, true);
                    // An empty match status and any value other than "before" or "on" both show
                    // the final status in grey.
                    if(!TextUtils.isEmpty(item.getMatchStatus())){
                        if(item.getMatchStatus().equals("before")){
                            helper.setText(R.id.item_scd_tv_status, LanguageUtils.handleLanguageText(R.string.statue_before));
                            helper.setTextColor(R.id.item_scd_tv_status, AppUtils.getColor(R.color.color_999999));
                        }else if(item.getMatchStatus().equals("on")){
                            helper.setText(R.id.item_scd_tv_status, LanguageUtils.handleLanguageText(R.string.no_live));
                            helper.setTextColor(R.id.item_scd_tv_status, AppUtils.getColor(R.color.color_FF6221));
                        }else{
                            helper.setText(R.id.item_scd_tv_status, LanguageUtils.handleLanguageText(R.string.final_status));
                            helper.setTextColor(R.id.item_scd_tv_status, AppUtils.getColor(R.color.color_999999));
                        }
                    }else {
                        helper.setText(R.id.item_scd_tv_status, LanguageUtils.handleLanguageText(R.string.final_status));
                        helper.setTextColor(R.id.item_scd_tv_status, AppUtils.getColor(R.color.color_999999));
                    }
                break;
        }

        LogoGlide.team(item.getHomeTeamLogoUrl()).into((CircleImageView) helper.getView(R.id.item_scd_iv_homeLogo));
        LogoGlide.team(item.getAwayTeamLogoUrl()).into((CircleImageView) helper.getView(R.id.item_scd_iv_awayLogo));
        helper.setText(R.id.item_scd_tv_homeName, item.getHomeTeamName());
        helper.setText(R.id.item_scd_tv_awayName, item.getAwayTeamName());
        TextView homeScore = (TextView) helper.getView(R.id.item_scd_tv_homeScore);
        TextView awayScore = (TextView) helper.getView(R.id.item_scd_tv_awayScore);
        homeScore.setText(String.valueOf(item.getHomeTeamScore()));
        awayScore.setText(String.valueOf(item.getAwayTeamScore()));
        // The typeface is looked up on every bind, once for each score view.
        homeScore.setTypeface(TypefaceUtil.get(context, "OPPOSansH.ttf"));
        awayScore.setTypeface(TypefaceUtil.get(context, "OPPOSansH.ttf"));
        // A tie counts as a home lead: equal scores leave home in the dark color and away in grey.
        if (item.getHomeTeamScore() >= item.getAwayTeamScore()) {
            homeScore.setTextColor(AppUtils.getColor(R.color.color_222222));
            awayScore.setTextColor(AppUtils.getColor(R.color.color_8E939E));
        } else {
            homeScore.setTextColor(AppUtils.getColor(R.color.color_8E939E));
            awayScore.setTextColor(AppUtils.getColor(R.color.color_222222));
        }
    }

    /**
     * Starts at 1 and counts hot rows strictly before item (matched by reference), so for a hot
     * item the result is its 1-based rank among hot rows; an item absent from the list gets one
     * more than the total hot count.
     */
    private int rankOf(HotData item) {
        int rank = 1;
        for (HotData data : getData()) {
            if (data == item) {
                break;
            }
            if (!TextUtils.isEmpty(data.getHot())) {
                rank++;
            }
        }
        return rank;
    }

}
