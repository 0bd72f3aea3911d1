/*
 * Shows a league's schedule as rows grouped by match day, all built from one
 * BaseScheduleWithStageViewHolder layout whose parts are shown or hidden per row type.
 * getItemViewType compares each entry's match date with the previous entry's to choose a day
 * header or a plain match row, and turns a first entry whose schedule id is Long.MAX_VALUE into a
 * no-match-time placeholder. onBindViewHolder fills the holder for that type and tags the
 * clickable views with the position, which onClick and onLongClick pass to the registered
 * listeners.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.R;
import net.renleria.model.ScheduleLive;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.viewholder.BaseScheduleWithStageViewHolder;

public class LeagueScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    public List<Pair<Schedule,ScheduleLive>> scheduleDataList;
    /**
     * TYPE_NO_MATCH_TAG shares the value 2 with TYPE_NO_MATCH_TIME, so a placeholder row returned
     * as TYPE_NO_MATCH_TAG is handled by the TYPE_NO_MATCH_TIME case in onBindViewHolder.
     */
    public final int TYPE_TITLE = 0;
    public final int TYPE_ITEM=1;
    public final int TYPE_NO_MATCH_TIME=2;
    public OnRecyclerViewItemClickListener itemClickListener;
    public OnRecyclerViewItemLongClickListener itemLongClickListener;
    public Context context;
    /**
     * Holds the last holder created by onCreateViewHolder and is returned by getViewHolder.
     */
    public BaseScheduleWithStageViewHolder viewHolder;
    public boolean isAfter;
    /**
     * Also used as item view tags: header rows are tagged TYPE_NO_MATCH_TAG, while match and
     * placeholder rows are tagged TYPE_CONTENT_TAG.
     */
    public static final int TYPE_NO_MATCH_TAG=2;
    public static final int TYPE_CONTENT_TAG=3;
    public Long leagueId;

    public LeagueScheduleAdapter(Context context,Long leagueId,boolean isAfter,List<Pair<Schedule,ScheduleLive>> scheduleDataList) {
        this.context = context;
        this.leagueId=leagueId;
        this.isAfter=isAfter;
        this.scheduleDataList = scheduleDataList;
    }


    public void addAll(List<Pair<Schedule,ScheduleLive>> scheduleds){
        // Appends to the caller's own list, not a copy, and redraws all rows.
        scheduleDataList.addAll(scheduleds);
        notifyDataSetChanged();
    }

    public void clearAll(){
        // Does not notify the RecyclerView; the rows refresh on the next addAll or notify call.
        scheduleDataList.clear();
    }

    public Pair<Schedule,ScheduleLive> getItem(int position){
        return scheduleDataList.get(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CollectionUtil reports the list empty, otherwise its size.
        if (CollectionUtil.isEmpty(scheduleDataList))return 0;
        return scheduleDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Read outside the try, so the entry and its Schedule must exist; only null pointers
        // inside the try are caught.
        Schedule item = scheduleDataList.get(position).first;
        try {
            // Example: for a placeholder with id Long.MAX_VALUE followed by matches A and B on the
            // same day, position 0 gives 2, position 1 gives TYPE_TITLE because its predecessor is
            // the placeholder, and position 2 gives TYPE_ITEM.
            if (position == 0) {
                if (scheduleDataList.get(0).first.getScheduleId()==Long.MAX_VALUE) return  TYPE_NO_MATCH_TAG;
                else return TYPE_TITLE;
            } else if (position == 1) {
                Schedule lastItem=scheduleDataList.get(position-1).first;
                if (lastItem.getScheduleId()==Long.MAX_VALUE) return TYPE_TITLE;
                // The first ten characters of the match time are taken as the day, so two matches
                // whose times share them fall under one header.
                if (item.getMatchTime().substring(0,10).equals(lastItem.getMatchTime().substring(0,10))) return TYPE_ITEM;
                return TYPE_TITLE;
            }else if (position == 2){
                Schedule lastItem=scheduleDataList.get(position-1).first;
                // From position 2 on, a predecessor without a match time starts a new header.
                if (lastItem.getMatchTime()==null) return TYPE_TITLE;
                if (item.getMatchTime().substring(0,10).equals(lastItem.getMatchTime().substring(0,10))) return TYPE_ITEM;
                return TYPE_TITLE;
            }else{
                Schedule lastItem=scheduleDataList.get(position-1).first;
                if (lastItem.getMatchTime()==null) return TYPE_TITLE;
                if (item.getMatchTime().substring(0,10).equals(lastItem.getMatchTime().substring(0,10))) return TYPE_ITEM;
                return TYPE_TITLE;
            }
        }catch (NullPointerException e){
            // Any null pointer above, such as a missing match time on this entry, gives the entry
            // the current time from AppUtils and makes it a plain row; later calls then read that
            // stored time.
            item.setMatchTime(AppUtils.getStandardStringDate(System.currentTimeMillis()));
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every type, and the adapter itself listens for clicks on the
        // after-schedule and schedule views and for long clicks on the schedule view.
        viewHolder = BaseScheduleWithStageViewHolder.newInstance(parent);
        viewHolder.mAfterScheduleLl.setOnClickListener(this);
        viewHolder.mSchedulLayout.setOnClickListener(this);
        viewHolder.mSchedulLayout.setOnLongClickListener(this);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BaseScheduleWithStageViewHolder viewHolder = (BaseScheduleWithStageViewHolder) holder;
        // The tags are set before the early returns, so a click always reports this position.
        viewHolder.mAfterScheduleLl.setTag(position);
        viewHolder.mSchedulLayout.setTag(position);
        // A row whose entry or Schedule is null keeps whatever the recycled holder last showed.
        if (scheduleDataList.get(position)==null)return;
        Schedule item=scheduleDataList.get(position).first;
        if (item==null)return;
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                Schedule lastItem;
                // lastItem, passed to bindData, is the previous Schedule, or null for the first
                // row or when the previous entry is the placeholder.
                if (position==0)lastItem=null;
                else {
                    lastItem=scheduleDataList.get(position-1).first;
                    if (lastItem.getScheduleId()==Long.MAX_VALUE) lastItem=null;
                }
                viewHolder.mTitleLayout.setVisibility(View.VISIBLE);
                viewHolder.mSchedulLayout.setVisibility(View.VISIBLE);
                viewHolder.mNoMatchTime.setVisibility(View.GONE);
                viewHolder.mAfterScheduleLl.setVisibility(View.GONE);
                // The divider is hidden under the final row.
                if (position == scheduleDataList.size()-1) {
                    viewHolder.mDividerLine.setVisibility(View.GONE);
                } else
                    viewHolder.mDividerLine.setVisibility(View.VISIBLE);
                // The match time needs at least 16 characters: characters 0 to 10 are the date
                // shown in the header and 11 to 16 the time of day.
                String date=item.getMatchTime().substring(0,10);
                // The weekday from AppUtils is appended when it is not null, and the same text
                // becomes the content description.
                String week=AppUtils.getWeek(date);
                if (week!=null){
                    viewHolder.mMatchTime.setText(date+" "+week);
                    viewHolder.itemView.setContentDescription(date+" "+week);
                }else{
                    viewHolder.mMatchTime.setText(date);
                    viewHolder.itemView.setContentDescription(date);
                }
                viewHolder.mMatchTimeDetail.setText(item.getMatchTime().substring(11,16));
                viewHolder.itemView.setTag(TYPE_NO_MATCH_TAG);
                viewHolder.bindData(scheduleDataList.get(position),lastItem);
                break;
            case TYPE_ITEM:
                // Same predecessor rule as for headers, with an extra null check on the previous
                // Schedule.
                lastItem=null;
                if (position!=0){
                    lastItem=scheduleDataList.get(position-1).first;
                    if (lastItem!=null && lastItem.getScheduleId()==Long.MAX_VALUE) lastItem=null;
                }
                viewHolder.mNoMatchTime.setVisibility(View.GONE);
                viewHolder.mAfterScheduleLl.setVisibility(View.GONE);
                // A match row hides the header, so consecutive same-day matches appear under one
                // date.
                viewHolder.mTitleLayout.setVisibility(View.GONE);
                viewHolder.mSchedulLayout.setVisibility(View.VISIBLE);
                if (position == scheduleDataList.size()-1) {
                    viewHolder.mDividerLine.setVisibility(View.GONE);
                } else
                    viewHolder.mDividerLine.setVisibility(View.VISIBLE);
                viewHolder.itemView.setTag(TYPE_CONTENT_TAG);
                date=item.getMatchTime().substring(0,10);
                week=AppUtils.getWeek(date);
                if (week!=null){
                    viewHolder.itemView.setContentDescription(date+" "+week);
                }else{
                    viewHolder.itemView.setContentDescription(date);
                }
                viewHolder.mMatchTimeDetail.setText(item.getMatchTime().substring(11,16));
                viewHolder.bindData(scheduleDataList.get(position),lastItem);
                break;
            case TYPE_NO_MATCH_TIME:
                // The tip layout is shown only when this adapter's league id equals the stored
                // first league id and the stored step is 0; with a null leagueId its visibility is
                // left as the holder had it.
                Long firstLeagueId = SharedPreferencesUtil.getFirstLeagueId(context);
                if (this.leagueId!=null) {
                    if (firstLeagueId.equals(this.leagueId)&& SharedPreferencesUtil.getStep(context)==0) {
                        viewHolder.mToastTenTextLay.setVisibility(View.VISIBLE);
                    } else
                        viewHolder.mToastTenTextLay.setVisibility(View.GONE);
                }
                // A placeholder row shows only the no-match-time and after-schedule views, with an
                // empty content description.
                viewHolder.mNoMatchTime.setVisibility(View.VISIBLE);
                viewHolder.mAfterScheduleLl.setVisibility(View.VISIBLE);
                viewHolder.mTitleLayout.setVisibility(View.GONE);
                viewHolder.mDividerLine.setVisibility(View.GONE);
                viewHolder.mSchedulLayout.setVisibility(View.GONE);
                viewHolder.itemView.setContentDescription("");
                viewHolder.itemView.setTag(TYPE_CONTENT_TAG);
                break;
        }
    }

    /**
     * Linear scan returning the first index whose schedule id equals the argument, or null when
     * none matches or the list is empty; a null argument never matches.
     */
    public Integer getPositionByScheduleId(Long scheduleId){
        if (!CollectionUtil.isEmpty(scheduleDataList)){
            for (int i = 0; i < scheduleDataList.size(); i++) {
                if (scheduleDataList.get(i).first.getScheduleId().equals(scheduleId))
                    return i;
            }
        }
        return null;
    }


    @Override
    public void onClick(View v) {
        // Both clickable views report the position stored in their tag; the tag is unboxed to int,
        // so onBindViewHolder must have set it.
        switch(v.getId()){
            case R.id.after_schedule_ll:
                if (itemClickListener!=null)
                    itemClickListener.onItemClick(v,(int)v.getTag());
                break;
            case R.id.schedule_layout:
                if (itemClickListener!=null)
                    itemClickListener.onItemClick(v,(int)v.getTag());
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.itemLongClickListener!=null)
            itemLongClickListener.onItemLongClick(v,(int)v.getTag());
        // Always consumes the long click, even when no listener is set.
        return true;
    }

    /***
     * item的点击事件
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View v,int position);
    }
    /***
     * item的长点击事件
     */
    public interface OnRecyclerViewItemLongClickListener{
        void onItemLongClick(View v,int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        itemClickListener=listener;
    }
    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener){
        itemLongClickListener=listener;
    }

    public void remove(int position){
        // After the full refresh, rows after the removed one are also marked changed so their
        // position tags are rebound; removing the last row skips that step. Example: with 5 rows,
        // removing position 2 leaves 4, so rows 2 and 3 are marked changed.
        scheduleDataList.remove(position);
        notifyDataSetChanged();
        if (position != scheduleDataList.size()){
            notifyItemRangeChanged(position, scheduleDataList.size() - position);
        }
    }

    public void removeWithBottom(int position){
        // Removes the entry and refreshes all rows, without the extra range notification.
        scheduleDataList.remove(position);
        notifyDataSetChanged();
    }

    public boolean isEmpty(){
        return getItemCount()==0;
    }

    public void setAfter(boolean after) {
        isAfter = after;
    }

    public List<Pair<Schedule,ScheduleLive>> getScheduleDataList() {
        return scheduleDataList;
    }

    public BaseScheduleWithStageViewHolder getViewHolder() {
        // Only the most recently created holder, not the one for any particular position.
        return viewHolder;
    }


}
