/*
 * Shows match events as a vertical timeline whose colors and backgrounds switch on the landscape
 * flag, fixed at construction. Each row's title joins the part, event time and team name. The
 * event's teamId is compared with homeTeamId to emphasise either the home or the away score.
 * selected stores one highlighted position and rebinds every row, and convert compares it with
 * each row's layout position to draw the living icon and accent colors.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.db.WatchSchedule;
import net.renleria.util.AppUtils;

import shared.core.util.DateUtils;
import net.renleria.util.TypefaceUtil;
import net.renleria.util.StringUtil;

public class LiveMessageAdapter extends BaseQuickAdapter<WatchSchedule, BaseViewHolder> {

    private Context context;
    private String matchFormat;
    private long homeTeamId;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;
    private boolean landscape;

    /**
     * A full data-set change rebinds every row, which clears the old highlight as well as drawing
     * the new one. The value is matched against getLayoutPosition.
     */
    public void selected(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public LiveMessageAdapter(Context context, List<WatchSchedule> data, String matchFormat, long homeTeamId, boolean landscape) {
        super(R.layout.item_live_message, data);
        this.context = context;
        this.matchFormat = matchFormat;
        this.homeTeamId = homeTeamId;
        this.landscape = landscape;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WatchSchedule watchSchedule) {
        //设置主题
        baseViewHolder.setBackgroundColor(R.id.itemViewMarkTopLine, AppUtils.getColor(landscape ? R.color.color_292929 : R.color.color_EAEAEA));
        baseViewHolder.setBackgroundColor(R.id.itemViewMarkBottomLine, AppUtils.getColor(landscape ? R.color.color_292929 : R.color.color_EAEAEA));
        baseViewHolder.setBackgroundResource(R.id.itemRelMessage, landscape ? R.drawable.shape_222222_4 : R.drawable.shape_f7f7f7_4);
        // Only the row at layout position 0 hides the line above its marker, so the timeline
        // starts at the first event.
        baseViewHolder.setVisible(R.id.itemViewMarkTopLine, baseViewHolder.getLayoutPosition() != 0);
        baseViewHolder.setText(R.id.itemTvTitle, buildTitle(watchSchedule));
        TextView itemTvHomeScore = baseViewHolder.getView(R.id.itemTvHomeScore);
        TextView itemTvAwayScore = baseViewHolder.getView(R.id.itemTvAwayScore);
        itemTvHomeScore.setText(watchSchedule.getHomeTeamScore());
        itemTvAwayScore.setText(watchSchedule.getAwayTeamScore());
        long teamId = watchSchedule.getTeamId();
        // With homeTeamId 7, an event with teamId 7 emphasises the home score (white in landscape,
        // 111111 otherwise) and greys the away score. teamId 9 does the reverse, and teamId 0
        // leaves both grey.
        itemTvHomeScore.setTextColor(AppUtils.getColor((teamId != 0 && watchSchedule.getTeamId() == homeTeamId) ? landscape ? R.color.colorWhite : R.color.color_111111 : R.color.color_999999));
        itemTvAwayScore.setTextColor(AppUtils.getColor((watchSchedule.getTeamId() != 0 && watchSchedule.getTeamId() != homeTeamId) ? landscape ? R.color.colorWhite : R.color.color_111111 : R.color.color_999999));
        itemTvHomeScore.setTypeface(TypefaceUtil.get(context, "DIN-Bold.otf"));
        itemTvAwayScore.setTypeface(TypefaceUtil.get(context, "DIN-Bold.otf"));

        // The message is parsed as HTML; an empty message sets "".
        baseViewHolder.setText(R.id.itemTvMessage, StringUtil.isNotEmpty(watchSchedule.getMessage()) ? Html.fromHtml(watchSchedule.getMessage() + "") : "");
        //设置点位和选中Item
        if (selectedPosition != -1 && selectedPosition == baseViewHolder.getLayoutPosition()) {
            // The highlighted row turns title and message FF6221, shows the living icon and swaps
            // in the theme marker.
            baseViewHolder.setVisible(R.id.itemIvLiving, true);
            baseViewHolder.setTextColor(R.id.itemTvMessage, AppUtils.getColor(R.color.color_FF6221));
            baseViewHolder.setTextColor(R.id.itemTvTitle, AppUtils.getColor(R.color.color_FF6221));
            baseViewHolder.setBackgroundResource(R.id.itemViewMark, landscape ? R.drawable.shape_mark_circle_theme_land : R.drawable.shape_mark_circle_theme);
        } else {
            // Every other row resets all four views, so a recycled row loses a highlight it had
            // before.
            baseViewHolder.setVisible(R.id.itemIvLiving, false);
            baseViewHolder.setTextColor(R.id.itemTvMessage, AppUtils.getColor(landscape ? R.color.colorWhite : R.color.color_111111));
            baseViewHolder.setTextColor(R.id.itemTvTitle, AppUtils.getColor(landscape ? R.color.colorWhite : R.color.text_black));
            baseViewHolder.setBackgroundResource(R.id.itemViewMark, landscape ? R.drawable.shape_mark_circle_land : R.drawable.shape_mark_circle);
        }
    }

    private String buildTitle(WatchSchedule watchSchedule) {
        // The title is the part text from getEnNum with the adapter's match format, one space, the
        // time from DateUtils.hmFormat, two spaces, then the team name or "" when none.
        String enNum = StringUtil.getEnNum(watchSchedule.getPart(), matchFormat);
        return enNum + " " + DateUtils.hmFormat(watchSchedule.getTime()) + "  " + (StringUtil.isNotEmpty(watchSchedule.getTeamName()) ? watchSchedule.getTeamName() : "");
    }
}
