/*
 * Lists a team's schedules as rows, each built from a schedule paired with its live data, using
 * one holder type in three display modes. A schedule whose id is Long.MAX_VALUE at the head of the
 * list becomes a title row. A match that shares its calendar date with the previous row omits the
 * date header. Match times are cut as strings: characters 0–10 are the date and 11–16 are the
 * clock time, so each real schedule needs at least 16 characters there. The adapter itself handles
 * clicks and long clicks, reading the row position from each view's tag.
 */
package net.renleria.teampage.dapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.R;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AppUtils;
import net.renleria.viewholder.BaseScheduleWithStageViewHolder;

public class TeamScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The list is held by reference. addAll and clearAll change it without notifying the
     * RecyclerView, so callers must refresh the view themselves.
     */
    public List<Pair<Schedule, ScheduleLive>> mScheduleList;

    public final int TYPE_NORMAL = 0;
    public final int TYPE_SAME_DAY = 1;
    public final int TYPE_TITLE = 2;

    public TeamScheduleAdapter(List<Pair<Schedule, ScheduleLive>> scheduleList) {
        super();
        mScheduleList = scheduleList;
    }

    public void addAll(List<Pair<Schedule, ScheduleLive>> list) {
        mScheduleList.addAll(list);
    }

    public void clearAll() {
        mScheduleList.clear();
    }

    public Pair<Schedule, ScheduleLive> getItem(int position) {
        return mScheduleList.get(position);
    }

    @Override
    public int getItemCount() {
        return mScheduleList.size();
    }

    /**
     * The mode comes from comparing the first ten characters of this row's match time with the
     * previous row's. For example, two rows sharing those characters give TYPE_SAME_DAY for the
     * second. Position 1 also checks for the title placeholder, so the first real match after a
     * title row always gets a date header. A previous row with no match time also forces
     * TYPE_NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        Schedule currentSchedule = mScheduleList.get(position).first;
        if (position == 0) {
            if (mScheduleList.get(0).first.getScheduleId() == Long.MAX_VALUE) {
                return TYPE_TITLE;
            } else {
                return TYPE_NORMAL;
            }
        } else if (position == 1) {
            Schedule lastSchedule = mScheduleList.get(position - 1).first;
            if (lastSchedule.getScheduleId() == Long.MAX_VALUE) {
                return TYPE_NORMAL;
            }
            if ( lastSchedule.getMatchTime() == null ){
                return TYPE_NORMAL;
            }
            if (currentSchedule.getMatchTime().substring(0, 10).equals(lastSchedule.getMatchTime().substring(0, 10))) {
                return TYPE_SAME_DAY;
            } else {
                return TYPE_NORMAL;
            }
        } else if (position == 2) {
            Schedule lastSchedule = mScheduleList.get(position - 1).first;
            if ( lastSchedule.getMatchTime() == null ){
                return TYPE_NORMAL;
            }
            if (currentSchedule.getMatchTime().substring(0, 10).equals(lastSchedule.getMatchTime().substring(0, 10))) {
                return TYPE_SAME_DAY;
            } else {
                return TYPE_NORMAL;
            }

        } else {
            Schedule lastSchedule = mScheduleList.get(position - 1).first;
            if ( lastSchedule.getMatchTime() == null ){
                return TYPE_NORMAL;
            }
            if (currentSchedule.getMatchTime().substring(0, 10).equals(lastSchedule.getMatchTime().substring(0, 10))) {
                return TYPE_SAME_DAY;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Holds only the most recently created holder; it is replaced on every onCreateViewHolder
     * call.
     */
    public BaseScheduleWithStageViewHolder mCurrentHolder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All holders share this adapter as their listener. Only the schedule layout receives long
        // clicks; the after-schedule area handles plain clicks only.
        mCurrentHolder = BaseScheduleWithStageViewHolder.newInstance(parent);
        mCurrentHolder.mAfterScheduleLl.setOnClickListener(this);
        mCurrentHolder.mSchedulLayout.setOnClickListener(this);
        mCurrentHolder.mSchedulLayout.setOnLongClickListener(this);
        return mCurrentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseScheduleWithStageViewHolder scheduleViewHolder = (BaseScheduleWithStageViewHolder) holder;
        // The tags store the position at bind time and are read by onClick and onLongClick. They
        // go stale if rows shift without a rebind, which is why remove refreshes the following
        // rows.
        scheduleViewHolder.mAfterScheduleLl.setTag(position);
        scheduleViewHolder.mSchedulLayout.setTag(position);
        Schedule currentSchedule = mScheduleList.get(position).first;
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                // bindData receives null instead of the title placeholder or a missing
                // predecessor, so it only sees real schedules.
                Schedule lastSchedule = position == 0 ? null : mScheduleList.get(position - 1).first;
                if (lastSchedule == null || lastSchedule.getScheduleId() == Long.MAX_VALUE) {
                    lastSchedule = null;
                }
                scheduleViewHolder.mTitleLayout.setVisibility(View.VISIBLE);
                scheduleViewHolder.mSchedulLayout.setVisibility(View.VISIBLE);
                scheduleViewHolder.mNoMatchTime.setVisibility(View.GONE);
                scheduleViewHolder.mAfterScheduleLl.setVisibility(View.GONE);
                // The last row hides its divider; every other row shows one.
                if (position == mScheduleList.size() - 1) {
                    scheduleViewHolder.mDividerLine.setVisibility(View.GONE);
                } else {
                    scheduleViewHolder.mDividerLine.setVisibility(View.VISIBLE);
                }
                String matchTime = currentSchedule.getMatchTime().substring(0, 10);
                String week = AppUtils.getWeek(matchTime);
                // getWeek may return null; in that case only the date is shown and announced.
                if (week != null) {
                    scheduleViewHolder.mMatchTime.setText(matchTime + " " + week);
                    scheduleViewHolder.itemView.setContentDescription(matchTime + " " + week);
                } else {
                    scheduleViewHolder.mMatchTime.setText(matchTime);
                    scheduleViewHolder.itemView.setContentDescription(matchTime);
                }
                scheduleViewHolder.mMatchTimeDetail.setText(currentSchedule.getMatchTime().substring(11, 16));
                // The item view's tag marks whether the row shows a date header (TAG_TITLE) or not
                // (TAG_DETAIL). This is separate from the position tags on its child layouts.
                scheduleViewHolder.itemView.setTag(TAG_TITLE);
                scheduleViewHolder.bindData(mScheduleList.get(position), lastSchedule);
                break;
            case TYPE_SAME_DAY:
                Schedule last = position == 0 ? null : mScheduleList.get(position - 1).first;
                if (last == null || last.getScheduleId() == Long.MAX_VALUE) {
                    last = null;
                }
                scheduleViewHolder.mNoMatchTime.setVisibility(View.GONE);
                scheduleViewHolder.mAfterScheduleLl.setVisibility(View.GONE);
                scheduleViewHolder.mTitleLayout.setVisibility(View.GONE);
                scheduleViewHolder.mSchedulLayout.setVisibility(View.VISIBLE);
                if (position == mScheduleList.size() - 1) {
                    scheduleViewHolder.mDividerLine.setVisibility(View.GONE);
                } else {
                    scheduleViewHolder.mDividerLine.setVisibility(View.VISIBLE);
                }
                scheduleViewHolder.itemView.setTag(TAG_DETAIL);
                scheduleViewHolder.mMatchTimeDetail.setText(currentSchedule.getMatchTime().substring(11, 16));
                String sameDayTime = currentSchedule.getMatchTime().substring(0, 10);
                String sameDayWeek = AppUtils.getWeek(sameDayTime);
                if (sameDayWeek != null) {
                    scheduleViewHolder.itemView.setContentDescription(sameDayTime + " " + sameDayWeek);
                } else {
                    scheduleViewHolder.itemView.setContentDescription(sameDayTime);
                }
                scheduleViewHolder.bindData(mScheduleList.get(position), last);
                break;
            // The title row shows only the no-match-time notice and the after-schedule area. It
            // also skips bindData, because the placeholder has no match time.
            case TYPE_TITLE:
                scheduleViewHolder.mToastTenTextLay.setVisibility(View.GONE);
                scheduleViewHolder.mNoMatchTime.setVisibility(View.VISIBLE);
                scheduleViewHolder.mAfterScheduleLl.setVisibility(View.VISIBLE);
                scheduleViewHolder.mTitleLayout.setVisibility(View.GONE);
                scheduleViewHolder.mDividerLine.setVisibility(View.GONE);
                scheduleViewHolder.mSchedulLayout.setVisibility(View.GONE);
                scheduleViewHolder.itemView.setTag(TAG_DETAIL);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two tagged layouts forward clicks, so the tag is known to hold an Integer
        // position here.
        switch (v.getId()) {
            case R.id.after_schedule_ll:
            case R.id.schedule_layout:
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, (int) v.getTag());
                }
                break;
            default:
                break;
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener longClickListener) {
        this.mItemLongClickListener = longClickListener;
    }

    public static final int TAG_TITLE = 2;
    public static final int TAG_DETAIL = 3;
    public OnRecyclerViewItemClickListener mItemClickListener;
    public OnRecyclerViewItemLongClickListener mItemLongClickListener;

    @Override
    public boolean onLongClick(View v) {
        if (mItemLongClickListener != null) {
            mItemLongClickListener.onItemLongClick(v, (int) v.getTag());
        }
        return true;
    }

    /**
     * After a full refresh, the rows from the removed index onward are rebound so their position
     * tags shift down. For example, removing index 2 from five rows leaves four and refreshes
     * indexes 2–3. Removing the last row skips this step.
     */
    public void remove(int pPosition) {
        mScheduleList.remove(pPosition);
        notifyDataSetChanged();
        if (pPosition != mScheduleList.size()) {
            notifyItemRangeChanged(pPosition, mScheduleList.size() - pPosition);
        }
    }

    /**
     * Does only the full refresh, with no separate range update for the following rows.
     */
    public void removeWithBottom(int pPosition) {
        mScheduleList.remove(pPosition);
        notifyDataSetChanged();
    }
}
