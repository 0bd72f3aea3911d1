/*
 * Shows one team's per-player statistics in a RecyclerView, using a detailed layout or a simple
 * layout depending on whether the schedule's statistics type equals "detail". Position 0 is a
 * header row whose column titles follow the match rules, and each later position is a player row
 * that bindRowValues fills from items. The detailed header and detailed rows each carry a
 * horizontal scroll view; addHViews gives it the shared callback and records it in the caller's
 * scrollViews list. setData must run before any row appears, because getItemCount reports zero
 * while items is null.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import android.content.Context;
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

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.view.CHScrollView;

public class GameResultPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed directly by adapter position. It stays null until setData, and in simple mode index
     * 0 holds a placeholder for the header.
     */
    public List<PlayerStatistics> items;
    public Schedule schedule;
    public MatchRules matchRules;
    /**
     * Supplied by the caller and added to as rows are bound, so the caller sees each scroll view
     * the adapter has registered.
     */
    public List<CHScrollView> scrollViews;
    public CHScrollView.Callback scrollCallback;
    public Context context;

    public GameResultPlayerAdapter(MatchRules matchRules
            , Schedule schedule, List<CHScrollView> scrollViews
            , CHScrollView.Callback scrollCallback, Context context) {
        this.matchRules = matchRules;
        this.schedule = schedule;
        this.scrollViews = scrollViews;
        this.scrollCallback = scrollCallback;
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the slot rather than the player shown
        // there.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, which is how onCreateViewHolder tells the header
        // (type 0) from player rows. It also means the RecyclerView pool only reuses a holder for
        // the position it was made for.
        return position;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvJerseyNum)
        public TextView tvJerseyNum;
        @BindView(R.id.tvPlayerName)
        public TextView tvPlayerName;
        @BindView(R.id.ll_statisticContainer)
        public LinearLayout sttContainer;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class DetailContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvJerseyNum)
        public TextView tvJerseyNum;
        @BindView(R.id.detail_value_scroll_view)
        public CHScrollView mCHScrollView;
        @BindView(R.id.tvPlayerName)
        public TextView tvPlayerName;
        @BindView(R.id.ll_statisticContainer)
        public LinearLayout sttContainer;

        public DetailContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public class DetailActionNameHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_scroll_title)
        public CHScrollView mCHScrollView;
        @BindView(R.id.two_point_title)
        public TextView twoPointTitle;
        @BindView(R.id.three_point_title)
        public TextView threePointTitle;
        @BindView(R.id.oreb)
        public TextView mOreb;
        @BindView(R.id.dreb)
        public TextView mDreb;

        public DetailActionNameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SimpleActionNameHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_two)
        public TextView twoPointTitle;
        @BindView(R.id.home_three)
        public TextView threePointTitle;

        public SimpleActionNameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (schedule.getStatisticsType().equals("detail")) {
            // viewType equals the position, so 0 means the header. For example, viewType 5
            // inflates the player row for position 5.
            if (viewType == 0) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.detail_result_head_title, parent, false);
                return new DetailActionNameHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.player_statistic_item, parent, false);
                return new DetailContentViewHolder(v);
            }
        } else {
            if (viewType == 0) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.simple_result_head_title, parent, false);
                return new SimpleActionNameHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.simple_player_statistic_item, parent, false);
                return new ContentViewHolder(v);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DetailActionNameHolder) {
            DetailActionNameHolder detailHolder = ((DetailActionNameHolder) holder);
            // The header's scroll view joins the same list as the row scroll views and gets the
            // same callback.
            addHViews(detailHolder.mCHScrollView);
            // Each title shows one of two literal labels. The choice depends on whether the
            // detail-mode button label for y (for the first title) or y3 (for the second) contains
            // the literal checked for that title.
            if (context.getString(matchRules.getBtnLabelStr("y",
                    MatchRules.StatisticsType.DETAIL.ordinal())).contains("一分")) {
                detailHolder.twoPointTitle.setText("一分");
            } else {
                detailHolder.twoPointTitle.setText("二分");
            }
            if (context.getString(matchRules.getBtnLabelStr("y3",
                    MatchRules.StatisticsType.DETAIL.ordinal()))
                    .contains("二分")) {
                detailHolder.threePointTitle.setText("二分");
            } else {
                detailHolder.threePointTitle.setText("三分");
            }
            // Outside 3VS3 rules, the rebound titles keep the text from the layout.
            if (matchRules.getRules().equals("3VS3")) {
                detailHolder.mOreb.setText(matchRules.getActionStr("r0", true));
                detailHolder.mDreb.setText(matchRules.getActionStr("r", true));
            }
        } else if (holder instanceof SimpleActionNameHolder) {
            SimpleActionNameHolder simpleActionNameHolder = (SimpleActionNameHolder) holder;
            // Simple mode makes the same choice using string resources. When the y3 label contains
            // the field-goal text, the second title reuses the 2-point label instead of the
            // three-point one.
            if (context.getString(matchRules.getBtnLabelStr("y",
                    MatchRules.StatisticsType.SIMPLE.ordinal())).contains(context.getString(R.string.label_1pt))) {
                simpleActionNameHolder.twoPointTitle.setText(context.getString(R.string.label_1pt));
            } else {
                simpleActionNameHolder.twoPointTitle.setText(context.getString(R.string.label_2pt));
            }
            if (context.getString(matchRules.getBtnLabelStr("y3",
                    MatchRules.StatisticsType.SIMPLE.ordinal()))
                    .contains(context.getString(R.string.label_fieldgoal))) {
                simpleActionNameHolder.threePointTitle.setText(context.getString(R.string.label_2pt));
            } else {
                simpleActionNameHolder.threePointTitle.setText(context.getString(R.string.label_threepoint));
            }
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // Player rows index items by their adapter position. In simple mode, the placeholder
            // that setData inserts makes player entries start at index 1, below the header.
            bindRowValues(contentViewHolder.tvJerseyNum, contentViewHolder.tvPlayerName, contentViewHolder.sttContainer, position);
        } else if (holder instanceof DetailContentViewHolder) {
            DetailContentViewHolder detailHolder = (DetailContentViewHolder) holder;
            // This runs on every bind; addHViews keeps each view in scrollViews only once.
            addHViews(detailHolder.mCHScrollView);
            bindRowValues(detailHolder.tvJerseyNum, detailHolder.tvPlayerName, detailHolder.sttContainer, position);
        }
    }

    /**
     * Fills one row from items.get(pos) and does nothing when that entry is null. Each column is
     * the child at a fixed index of sttContainer, cast to TextView. Too few children ends in a
     * NullPointerException, and a child of another type ends in a ClassCastException.
     */
    public void bindRowValues(TextView jerseyNum
            , TextView playerName, LinearLayout sttContainer, int pos) {

        PlayerStatistics pS = items.get(pos);
        if (pS != null) {
            // A null jersey number shows as empty text; other values become text through string
            // concatenation.
            jerseyNum.setText(pS.getJerseyNumber() != null ? pS.getJerseyNumber() + "" : "");
            // Both branches set a color, so the number never keeps a color from an earlier bind.
            if (pS.getIsFirst()) {
                jerseyNum.setTextColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
            } else {
                jerseyNum.setTextColor(Color.BLACK);
            }
            playerName.setText(pS.getPlayerName());
            // Detailed mode fills children 0 to 12, and simple mode fills children 0 to 8. Three
            // detailed columns show made over attempted, where attempts are made plus missed:
            // getY() 3 and getX() 2 give "3/5" in child 7, and children 8 and 9 do the same with
            // y3/x3 and y1/x1. Simple mode shows only the made counts.
            if (schedule.getStatisticsType().equals("detail")) {
                ((TextView) sttContainer.getChildAt(0)).setText(pS.getScore() + "");

                ((TextView) sttContainer.getChildAt(1)).setText(pS.getRs() + "");

                ((TextView) sttContainer.getChildAt(2)).setText(pS.getA() + "");

                ((TextView) sttContainer.getChildAt(3)).setText(pS.getS() + "");

                ((TextView) sttContainer.getChildAt(4)).setText(pS.getB() + "");

                ((TextView) sttContainer.getChildAt(5)).setText(pS.getR0() + "");

                ((TextView) sttContainer.getChildAt(6)).setText(pS.getR() + "");


                ((TextView) sttContainer.getChildAt(7)).setText(pS.getY() + "/" + (pS.getY() + pS.getX()));


                ((TextView) sttContainer.getChildAt(8)).setText(pS.getY3() + "/" + (pS.getY3() + pS.getX3()));


                ((TextView) sttContainer.getChildAt(9)).setText(pS.getY1() + "/" + (pS.getY1() + pS.getX1()));


                ((TextView) sttContainer.getChildAt(10)).setText(pS.getT() + "");

                ((TextView) sttContainer.getChildAt(11)).setText(pS.getP() + "");
                //效率值
                ((TextView) sttContainer.getChildAt(12)).setText(pS.getEfficiency()+ "");
            } else {
                ((TextView) sttContainer.getChildAt(0)).setText(pS.getScore() + "");

                ((TextView) sttContainer.getChildAt(1)).setText(pS.getRs() + "");

                ((TextView) sttContainer.getChildAt(2)).setText(pS.getA() + "");

                ((TextView) sttContainer.getChildAt(3)).setText(pS.getS() + "");

                ((TextView) sttContainer.getChildAt(4)).setText(pS.getB() + "");

                ((TextView) sttContainer.getChildAt(5)).setText(pS.getY() + "");

                ((TextView) sttContainer.getChildAt(6)).setText(pS.getY3() + "");

                ((TextView) sttContainer.getChildAt(7)).setText(pS.getY1() + "");

                ((TextView) sttContainer.getChildAt(8)).setText(pS.getP() + "");
            }
        }
    }

    /**
     * Keeps the given list itself, not a copy. In simple mode an empty PlayerStatistics is
     * inserted at index 0 of that same list, so the caller's list grows by one and its first
     * player moves to position 1, under the header.
     */
    public void setData(List<PlayerStatistics> items) {
        this.items = items;
        if (!schedule.getStatisticsType().equals("detail")) {
            this.items.add(0, new PlayerStatistics());
        }
        notifyDataSetChanged();
    }

    /**
     * 供给外部传递CHScrollView以初始化滑动事件.
     * 用来注册CHScrollView的滑动回调事件
     */
    public void addHViews(CHScrollView hScrollView) {
        // The callback is set on every call, even when the view is already in the list.
        hScrollView.setCallback(scrollCallback);
        if (!scrollViews.contains(hScrollView)) {
            scrollViews.add(hScrollView);
        }
    }

    @Override
    public int getItemCount() {
        // In simple mode the count includes the placeholder, so three players give four rows: the
        // header plus three player rows.
        return items == null ? 0 : items.size();
    }
}
