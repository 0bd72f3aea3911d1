/*
 * Feeds a ranking list where position 0 is a header row and every later position is one player or
 * team from players. On first use getView inflates a header or a data row and stores a holder in
 * the view's tag; on reuse it rebinds through bindTitle or bindContent. resultColumType, avg and
 * titleName are read by both bind paths and decide which columns show and which one is
 * highlighted, so set them before the list is refreshed. Tapping the header's average or total
 * column writes averageFlag on the fragment and asks the fragment to reload its data.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.renleria.R;
import net.renleria.leaguepage.LeagueDataFragment;
import net.renleria.model.PlayerTeamRank;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

public class ContentAdapter extends BaseAdapter {

    public Context context;
    public String resultName;
    public final List<PlayerTeamRank> players;
    /**
     * Row types returned by getItemViewType. They must stay compile-time constants, because
     * getView uses them as switch case labels.
     */
    public final int titleViewType = 0;
    public final int dataViewType = 1;
    public LeagueDataFragment fragment;
    public boolean playerMode;
    /**
     * Header label shown until setTitleName is called.
     */
    public String titleName = "得分";

    /**
     * Picks which header column starts highlighted in bindTitle: true highlights the average
     * column, false the total column.
     */
    public boolean avg = true;

    /**
     * Column layout mode read by both bindTitle and bindContent. Modes 0 and 2 show an average and
     * a total, and mode 1 shows a single value column. Any other value changes none of the
     * mode-specific settings. The starting value is 2.
     */
    public int resultColumType = 2;

    public int getResultColumType() {
        return resultColumType;
    }

    public void setResultColumType(int resultColumType) {
        this.resultColumType = resultColumType;
    }

    public boolean isAvg() {
        return avg;
    }

    public void setIsAvg(boolean avg) {
        this.avg = avg;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * players needs an entry at index 0 for the header row, because getCount counts it and data
     * rows read players.get(position) from position 1 on. resultName is tested with endsWith in
     * mode 1.
     */
    public ContentAdapter(Context context, List<PlayerTeamRank> players, LeagueDataFragment dataFragment, boolean isPlayerMode, String resultName) {
        this.context = context;
        this.resultName = resultName;
        this.players = players;
        this.fragment = dataFragment;
        this.playerMode = isPlayerMode;
    }

    /**
     * Two types give the list separate recycle pools, so a convertView handed to getView matches
     * its position's type and the tag cast below succeeds.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return titleViewType;
        else
            return dataViewType;
    }

    /**
     * Counts the header too: a players list of size 11 gives one header and ten ranked rows.
     */
    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public Object getItem(int position) {
        return players.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // First use of this row: inflate, cache the child views in a holder, bind, then keep the
        // holder as the tag so reuse skips the lookups.
        if (convertView == null) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case titleViewType:
                    TitleViewHolder titleHolder = new TitleViewHolder();
                    convertView = View.inflate(context, R.layout.player_rank_content_title, null);
                    titleHolder.fullLay = convertView.findViewById(R.id.full_lay);
                    titleHolder.teamName = (TextView) convertView.findViewById(R.id.team_name);
                    titleHolder.marginPoints = (TextView) convertView.findViewById(R.id.margin_points);
                    titleHolder.totalPoint = (TextView) convertView.findViewById(R.id.total_point);
                    titleHolder.ranContent = (LinearLayout) convertView.findViewById(R.id.ran_content);
                    titleHolder.titleAvgLayout = (LinearLayout) convertView.findViewById(R.id.title_avg_layout);
                    titleHolder.titleTotalLayout = (LinearLayout) convertView.findViewById(R.id.title_total_layout);
                    bindTitle(titleHolder);
                    convertView.setTag(titleHolder);
                    break;
                case dataViewType:
                    ViewHolder viewHolder = new ViewHolder();
                    convertView = View.inflate(context, R.layout.player_rank_content, null);
                    viewHolder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
                    viewHolder.teamIcon = (CircleImageView) convertView.findViewById(R.id.team_icon);
                    viewHolder.teamName = (TextView) convertView.findViewById(R.id.team_name);
                    viewHolder.averageText = (TextView) convertView.findViewById(R.id.average_text);
                    viewHolder.totalPoint = (TextView) convertView.findViewById(R.id.total_point);
                    viewHolder.ranContent = (LinearLayout) convertView.findViewById(R.id.ran_content);
                    // The typeface is set only at inflate time; reused rows keep it.
                    viewHolder.rankText.setTypeface(TypefaceUtil.get(context, "futura_condensed.otf"));
                    viewHolder.averageText.setTypeface(TypefaceUtil.get(context, "futura_condensed.otf"));
                    viewHolder.totalPoint.setTypeface(TypefaceUtil.get(context, "futura_condensed.otf"));
                    bindContent(position, viewHolder);
                    convertView.setTag(viewHolder);
                    break;
                default:
                    break;
            }
        } else {
            // Reused row: the holder taken from the tag is rebound with this position's data.
            int viewType = getItemViewType(position);
            switch (viewType) {
                case titleViewType:
                    bindTitle((TitleViewHolder) convertView.getTag());
                    break;
                case dataViewType:
                    bindContent(position, (ViewHolder) convertView.getTag());
                    break;
                default:
                    break;
            }
        }

        return convertView;
    }

    /**
     * Average column orange and total gray; highlightTotal does the reverse.
     */
    private void highlightAvg(TitleViewHolder holder) {
        holder.marginPoints.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
        holder.totalPoint.setTextColor(ContextCompat.getColor(context, R.color.text_gray));

    }

    private void highlightTotal(TitleViewHolder holder) {
        holder.marginPoints.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        holder.totalPoint.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
    }

    /**
     * Sets the label, then the initial highlight, then the mode layout. The switch runs after the
     * highlight so that mode 1 can override the total column's color to orange.
     */
    private void bindTitle(final TitleViewHolder holder) {
        holder.teamName.setText(getTitleName());
        if (isAvg()) {
            selectAvgMode(holder);

        } else {
            selectTotalMode(holder);
        }
        // The listeners are reattached on every bind. Each tap recolors at once, then sets the
        // fragment's averageFlag to "1" for average or "0" for total and asks the fragment to
        // reload.
        holder.titleAvgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAvgMode(holder);
                fragment.averageFlag = "1";
                fragment.getPlayerBaseDataInAdapter();

            }
        });
        holder.titleTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectTotalMode(holder);
                fragment.averageFlag = "0";
                fragment.getPlayerBaseDataInAdapter();
            }
        });
        switch (resultColumType) {
            case 0:
                holder.titleAvgLayout.setVisibility(View.VISIBLE);
                holder.titleTotalLayout.setVisibility(View.VISIBLE);
                holder.totalPoint.setText(StringUtil.getStringId(R.string.label_total));
                break;
            case 1:
                String holderText = "";
                // Mode 1 shows only one column. Its header reads "数据" when resultName ends with
                // "率" and "场均" otherwise.
                if (resultName.endsWith("率")) {
                    holderText = "数据";
                } else {
                    holderText = "场均";
                }
                holder.totalPoint.setText(holderText);
                holder.totalPoint.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
                holder.titleAvgLayout.setVisibility(View.GONE);
                holder.titleTotalLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.titleAvgLayout.setVisibility(View.VISIBLE);
                holder.titleTotalLayout.setVisibility(View.VISIBLE);
                holder.totalPoint.setText(StringUtil.getStringId(R.string.label_total));
                break;
            default:
                break;

        }
    }

    private void selectAvgMode(TitleViewHolder holder) {
        highlightAvg(holder);
    }

    private void selectTotalMode(TitleViewHolder holder) {
        highlightTotal(holder);

    }

    /**
     * Fills one data row. position is both the index into players and the rank shown, because
     * index 0 belongs to the header: position 3 shows rank 3.
     */
    private void bindContent(int position, ViewHolder holder) {
        PlayerTeamRank player = players.get(position);
        holder.teamName.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        String temp = "";
        // playerMode selects the player name and head image; otherwise the team name and logo are
        // shown.
        if (playerMode) {
            temp = player.getPlayerName();
            holder.teamName.setText(temp);
        } else {
            temp = player.getTeamName();
            holder.teamName.setText(temp);
        }
        if (playerMode) {
            LogoGlide.player(player.getHeadPath()).into(holder.teamIcon);
        } else {
            LogoGlide.team(player.getLogoUrl()).into(holder.teamIcon);
        }
        String tempPosition = "" + position;
        holder.rankText.setText(tempPosition);
        // Ranks 1 to 5 are orange; later ranks are gray.
        if (position <= 5) {
            holder.rankText.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
        } else {
            holder.rankText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        }
        // Visibility and colors are set again in each case, because a recycled row may still carry
        // another mode's settings. Mode 0 shows the average in gray and the total in orange. Mode
        // 2 reverses those colors. Mode 1 hides the average field and puts the average value in
        // the total column.
        switch (resultColumType) {
            case 0:
                holder.teamName.setTextSize(13);
                holder.averageText.setVisibility(View.VISIBLE);
                holder.averageText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                tempPosition = "" + player.getAvgData();
                holder.averageText.setText(tempPosition);
                holder.totalPoint.setVisibility(View.VISIBLE);
                holder.totalPoint.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
                holder.totalPoint.setText(player.getTotalData());
                break;
            case 2:
                holder.averageText.setVisibility(View.VISIBLE);
                holder.teamName.setTextSize(13);
                holder.averageText.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
                holder.totalPoint.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                holder.totalPoint.setVisibility(View.VISIBLE);
                tempPosition = "" + player.getAvgData();
                holder.averageText.setText(tempPosition);
                tempPosition = "" + player.getTotalData();
                holder.totalPoint.setText(tempPosition);
                break;
            case 1:
                holder.teamName.setTextSize(13);
                holder.averageText.setVisibility(View.GONE);
                holder.totalPoint.setVisibility(View.VISIBLE);
                holder.totalPoint.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
                holder.totalPoint.setText(player.getAvgData());
                break;
            default:
                break;
        }
    }

    /**
     * Cached child views of a data row, kept in that row's tag.
     */
    public static class ViewHolder {
        public TextView rankText;
        public CircleImageView teamIcon;
        public TextView teamName;
        public TextView averageText;
        public TextView totalPoint;
        public LinearLayout ranContent;
    }

    /**
     * Cached child views of the header row; titleAvgLayout and titleTotalLayout are the tappable
     * column headers.
     */
    public static class TitleViewHolder {
        public View fullLay;
        public TextView teamName;
        public TextView marginPoints;
        public TextView totalPoint;
        public LinearLayout ranContent;
        public LinearLayout titleAvgLayout;
        public LinearLayout titleTotalLayout;

    }


}
