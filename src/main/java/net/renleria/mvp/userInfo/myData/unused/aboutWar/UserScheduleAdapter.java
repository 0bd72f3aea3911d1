/*
 * Renders schedule rows in a RecyclerView where position 0 is drawn as a header row and later
 * positions as schedule entries. The presenter supplies the list through setData, the two
 * team-column widths it measured, and the schedule type that picks the header labels.
 * onBindViewHolder applies those widths to the row, fills either the header or the entry cells,
 * then restyles every cell. Rows are inflated from item_user_schedule_layout, and ButterKnife
 * fills the holder's fields.
 */
package net.renleria.mvp.userInfo.myData.unused.aboutWar;

import android.content.Context;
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
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;

public class UserScheduleAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<UserSchedule> schedules;
    /**
     * Layout widths for the two team columns, 0 until the presenter sets them; every bound row
     * uses the same values so the columns line up.
     */
    public int awayMaxWidth, homeMaxWidth;

    /**
     * Passed to StringUtil.formPosition to label the header cells; null until setScheduleTyoe is
     * called.
     */
    public String scheduleType;

    public UserScheduleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtil.isEmpty(schedules)) {
            return schedules.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        // A null entry skips binding, so the recycled row keeps whatever it showed when last
        // bound.
        UserSchedule schedule = schedules.get(position);
        if (schedule != null) {
            UserScheduleHolder holder = (UserScheduleHolder) itemHolder;
            // Widths are applied on every bind because a recycled holder keeps the widths it had
            // when it was last bound.
            applyColumnWidths(holder);
            int textSize, txtColorId;
            // The header is chosen by position, so the list's first element is never drawn as
            // data, and the presenter puts a blank placeholder there. Header cells get size 10 in
            // gray; entry cells get size 11 in black.
            if (position == 0) {
                textSize = 10;
                txtColorId = R.color.text_gray;
                bindHeaderRow(holder);
            } else {
                textSize = 11;
                txtColorId = R.color.text_black;
                fillScheduleRow(schedule, holder);
            }
            // Styling runs after the text is set and covers every child of the row, so header and
            // entries share one layout.
            setAttribute(holder, textSize, txtColorId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_schedule_layout, parent, false);
        return new UserScheduleHolder(itemView);
    }

    /**
     * Gives every child of mParent one size and one color. Each child is cast to TextView, so the
     * row layout may only hold TextViews. setTextSize(float) takes scaled pixels, and color is a
     * resource id resolved through the context.
     */
    public void setAttribute(UserScheduleHolder holder, int textSize, int color) {
        if (holder.mParent.getChildCount() > 0) {
            int count = holder.mParent.getChildCount();
            for (int i = 0; i < count; i++) {
                TextView view = (TextView) holder.mParent.getChildAt(i);
                view.setTextSize(textSize);
                view.setTextColor(ContextCompat.getColor(context, color));
            }
        }
    }

    public void setData(List<UserSchedule> data) {
        schedules = data;
    }

    public void setHomeMaxWidth(int width) {
        this.homeMaxWidth = width;
    }

    //设置客队队名宽度
    public void setAwayMaxWidth(int width) {
        this.awayMaxWidth = width;
    }

    public void setScheduleTyoe(String type) {
        this.scheduleType = type;
    }

    private void fillScheduleRow(final UserSchedule schedule, UserScheduleHolder holder) {


    }

    private void bindHeaderRow(UserScheduleHolder holder) {
        // The first three cells are titled with the date, team and rival strings.
        holder.mTvTime.setText(StringUtil.getStringId(R.string.text_date));
        holder.mHomeName.setText(StringUtil.getStringId(R.string.text_team));
        holder.mAwayName.setText(StringUtil.getStringId(R.string.text_rival));


        // Children from index 3 on are numbered from zero for formPosition; for example, child 5
        // gets index 2. This assumes the time and the two team views are the row's first three
        // children.
        int start = 3;
        for (int i = start; i < holder.mParent.getChildCount(); i++) {
            TextView textView = (TextView) holder.mParent.getChildAt(i);
            textView.setText(StringUtil.formPosition(scheduleType, i - start));
        }
    }

    private void applyColumnWidths(UserScheduleHolder holder) {

        // The cast to LinearLayout.LayoutParams requires these views to sit directly in a
        // LinearLayout, and setLayoutParams makes the new width take effect on the next layout
        // pass.
        LinearLayout.LayoutParams homeParams = (LinearLayout.LayoutParams) holder.mHomeName.getLayoutParams();
        homeParams.width = homeMaxWidth;
        holder.mHomeName.setLayoutParams(homeParams);

        LinearLayout.LayoutParams awayParams = (LinearLayout.LayoutParams) holder.mAwayName.getLayoutParams();
        awayParams.width = awayMaxWidth;
        holder.mAwayName.setLayoutParams(awayParams);
    }

    public class UserScheduleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_user_schedule_time)
        public TextView mTvTime;
        @BindView(R.id.item_user_schedule_team_home)
        public TextView mHomeName;
        @BindView(R.id.item_user_schedule_team_away)
        public TextView mAwayName;
        @BindView(R.id.item_tv1)
        public TextView mTv1;
        @BindView(R.id.item_tv2)
        public TextView mTv2;
        @BindView(R.id.item_tv3)
        public TextView mTv3;
        @BindView(R.id.item_tv4)
        public TextView mTv4;
        @BindView(R.id.item_tv5)
        public TextView mTv5;
        @BindView(R.id.item_tv6)
        public TextView mTv6;
        @BindView(R.id.item_tv7)
        public TextView mTv7;
        @BindView(R.id.item_tv8)
        public TextView mTv8;
        @BindView(R.id.item_tv9)
        public TextView mTv9;
        @BindView(R.id.item_tv10)
        public TextView mTv10;
        @BindView(R.id.item_tv11)
        public TextView mTv11;
        @BindView(R.id.item_tv12)
        public TextView mTv12;
        @BindView(R.id.item_tv13)
        public TextView mTv13;
        @BindView(R.id.item_user_schedule_parent)
        public LinearLayout mParent;

        public UserScheduleHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so a missing or mismatched view throws
            // here, while the holder is being created.
            ButterKnife.bind(this, itemView);
        }
    }
}
