/*
 * Lists the LiveRecord entries of one schedule in a RecyclerView, one row per record, showing
 * quarter or overtime, clock time, team, jersey number, player and action text in the team's
 * color. Rows come from the list passed to setData. That list is held by reference, so a row's
 * delete button also removes the record from the caller's list. A delete removes the row, asks the
 * presenter to delete the record and, for a start record, finishes the hosting Activity.
 */
package net.renleria.mvp.dataStatistics.liveRecord;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;

public class LiveRecordAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity, since deleting a start record casts it in order to finish the screen.
     */
    public Context context;
    public Schedule schedule;
    public MatchRules matchRules;
    public LiveRecordPresenter presenter;
    public List<LiveRecord> records;
    public boolean detail;

    public LiveRecordAdapter(Context context, Schedule schedule, MatchRules matchRules, boolean detail) {
        this.context = context;
        this.schedule = schedule;
        this.matchRules = matchRules;
        this.detail = detail;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, which covers the time before setData is called.
        if (!CollectionUtil.isEmpty(records))
            return records.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LiveRecord record = records.get(position);
        if (null != record) {
            LiveRecordViewHolder h = (LiveRecordViewHolder) holder;

            if (record.getAction() != null) {
                // getActionStr returns a string resource id for the action, chosen with the detail
                // flag.
                h.mActionName.setText(context.getString(matchRules.getActionStr(record.getAction(), detail)));
            }
            // Parts above 4 count as overtime: part 6 shows 加时2, while part 3 shows text_No, 3 and
            // text_quarter joined together.
            if (record.getPart() > 4) {
                h.mPart.setText("加时" + (record.getPart() - 4));
            } else {
                h.mPart.setText(context.getString(R.string.text_No) + record.getPart() + context.getString(R.string.text_quarter));
            }
            if (record.getTeamName() != null) {
                h.mTeamName.setText(record.getTeamName());
            } else {
                h.mTeamName.setText("");
            }

            h.mTime.setText(AppUtils.getTimeString(record.getTime()));
            if (record.getJerseyNum() != null) {
                h.mNumber.setText(record.getJerseyNum() + "号");
            } else {
                h.mNumber.setText("");
            }

            if (record.getPlayerName() != null) {

                h.mPlayerName.setText(record.getPlayerName());
            } else {
                h.mPlayerName.setText("");
            }
            // Styling runs on every bind because holders are recycled and may still carry the
            // visibility and colors of an end record.
            applyRecordStyle(record, h);
            h.mLlRecordsButton.setOnClickListener(view -> {
                // A start record can be deleted only when it is the last record left; otherwise
                // the tap is ignored.
                if ("start".equals(record.getAction()) && records.size() > 1) {
                    return;
                }
                // The position was captured at bind time. notifyDataSetChanged rebinds every row,
                // so each listener gets its record's position in the shortened list.
                records.remove(position);
                notifyDataSetChanged();
                if (presenter != null){
                    presenter.delete(record);//删除当前这条数据
                }
                // Reaching here with a start record means the list is now empty, so the screen is
                // closed.
                if ("start".equals(record.getAction())){
                    ((Activity) context).finish();
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.simple_live_record, parent, false);
        return new LiveRecordViewHolder(view);
    }

    public void setData(List<LiveRecord> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public void setPresenter(LiveRecordPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Picks the row color. End records are black. Other records use their team's color, except
     * that a white team uses red when the other team is blue and blue otherwise. For example, home
     * white and away blue gives home rows in red, while away white and home green gives away rows
     * in blue. Records whose team id is not the home id take the away branch.
     */
    private void applyRecordStyle(LiveRecord record, LiveRecordViewHolder h) {
        int color;
        if (!"end".equals(record.getAction())) {
            if (schedule.getHomeTeamId().equals(record.getTeamId())) {
                if (!schedule.getHomeTeamColor().equals("white"))
                    color = schedule.getTeamColorInt(true);
                else if (schedule.getAwayTeamColor().equals("blue"))
                    color = Color.RED;
                else color = Color.BLUE;
            } else {
                if (!schedule.getAwayTeamColor().equals("white"))
                    color = schedule.getTeamColorInt(false);
                else if (schedule.getHomeTeamColor().equals("blue"))
                    color = Color.RED;
                else color = Color.BLUE;
            }
            h.mLlRecordsButton.setVisibility(View.VISIBLE);
            h.mTeamName.setVisibility(View.VISIBLE);
            h.mPlayerName.setVisibility(View.VISIBLE);
            h.mNumber.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the layout space, so end rows stay aligned with the others while
            // showing only part, time and action.
            h.mLlRecordsButton.setVisibility(View.INVISIBLE);
            h.mTeamName.setVisibility(View.INVISIBLE);
            h.mPlayerName.setVisibility(View.INVISIBLE);
            h.mNumber.setVisibility(View.INVISIBLE);
            color = Color.BLACK;
        }
        h.mPart.setTextColor(color);
        h.mTeamName.setTextColor(color);
        h.mTime.setTextColor(color);
        h.mNumber.setTextColor(color);
        h.mPlayerName.setTextColor(color);
        h.mActionName.setTextColor(color);
    }

    /**
     * An inner class whose fields ButterKnife.bind fills through
     * LiveRecordAdapter$LiveRecordViewHolder_ViewBinding.
     */
    public class LiveRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.part)
        public TextView mPart;
        @BindView(R.id.time)
        public TextView mTime;
        @BindView(R.id.team_name)
        public TextView mTeamName;
        @BindView(R.id.number)
        public TextView mNumber;
        @BindView(R.id.player_name)
        public TextView mPlayerName;
        @BindView(R.id.action_name)
        public TextView mActionName;
        @BindView(R.id.ll_records_button)
        public LinearLayout mLlRecordsButton;

        public LiveRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
