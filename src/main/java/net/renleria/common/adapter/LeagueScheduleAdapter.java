/*
 * Lists a league's schedule using one row layout shown in four ways, chosen by getItemViewType. A
 * null scheduleId marks an empty placeholder row. A scheduleId of Long.MAX_VALUE at position 0
 * marks a simulated-data row. A real match shows a date header only when its date differs from the
 * previous row's. getView binds each row by toggling visibility within the shared layout and, for
 * a simulated row of the first saved league, may show an AddPopWindow prompt. Match times are read
 * at fixed offsets, so they must start "yyyy-MM-dd HH:mm".
 */
package net.renleria.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.db.Schedule;
import net.renleria.simulation.AddPopWindow;
import net.renleria.util.SharedPreferencesUtil;

public class LeagueScheduleAdapter extends BaseAdapter {
    /**
     * Holds the shared layout's child views; it is created once per inflated row and kept in the
     * row's tag.
     */
    static class ViewHolder {
        private TextView no_match_time;
        private LinearLayout schedule_ll;
        private LinearLayout after_schedule_ll;
        private TextView match_time;
        private TextView scheduletime;
        private TextView text_after;
        private TextView home_team;
        private TextView away_team;
        private TextView match_status;
        private View divider_line;
        private TextView sim_text;

    }

    /**
     * These are the four row types, and their values must stay within 0 to 3 because
     * getViewTypeCount returns 4.
     */
    private final int NULLPOSTION = 0;
    //有时间的赛程
    private final int WITHTIME = 1;
    private final int NOTIME = 2;
    private final int SIMDATA = 3;

    private LayoutInflater inflaters;
    private List<Schedule> scheduleDataList;
    private Context context;
    private Long leagueId;
    /**
     * The popup is kept so that a later bind can dismiss and reuse it; it is public, so code
     * outside this adapter can reach it.
     */
    public AddPopWindow apw;

    public LeagueScheduleAdapter(Context context,
                                 List<Schedule> scheduleDataList, Long leagueId) {
        inflaters = LayoutInflater.from(context);
        this.scheduleDataList = scheduleDataList;
        this.context = context;
        this.leagueId = leagueId;
    }

    @Override
    public int getCount() {
        return scheduleDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return scheduleDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct type values. ListView then hands getView only recycled
        // rows that were bound with the same type.
        return 4;
    }


    @Override
    public int getItemViewType(int position) {
        // 每日赛程开始的标记，显示日程
        int type = 0;
        Schedule cur = scheduleDataList.get(position);
        // Position 0 has no previous row, so a real match there gets WITHTIME and shows its date
        // header.
        if (position == 0) {
            if (scheduleDataList.get(0).getScheduleId() == null) {
                type = NULLPOSTION;
            } else type = scheduleDataList.get(0).getScheduleId() == Long.MAX_VALUE ? SIMDATA:WITHTIME;
        } else if (position == 1) {
            if (scheduleDataList.get(1).getScheduleId() == null) {
                type = NULLPOSTION;
            } else if (scheduleDataList.get(position - 1).getScheduleId() == null) {
                //前一条数据为空判断是否为有时间的数据
                type = WITHTIME;
            } else if (scheduleDataList.get(position - 1).getScheduleId() == Long.MAX_VALUE) {
                //前一条数据为模拟数据判断是否为有时间的数据
                type = WITHTIME;
            } else {
                // Compares only the first ten characters, the date part. For example, in
                // [simulated, match at 10:00, match at 14:00 on the same day], positions 0 to 2
                // get SIMDATA, WITHTIME and NOTIME.
                String time = cur.getMatchTime();
                String prevtime = scheduleDataList.get(position - 1)
                        .getMatchTime();
                String nowtime = time.substring(0, 10);
                String lasttime = prevtime.substring(0, 10);
                type = nowtime.equals(lasttime) ? NOTIME : WITHTIME;
            }

        } else if (position == 2) {
            // Position 2 checks its own id and then the previous row's id before comparing dates.
            if (cur.getScheduleId() == null) {
                type = NULLPOSTION;
            } else if (scheduleDataList.get(position - 1).getScheduleId() == null) {
                //前一条数据为空,判断是否为有时间的数据
                type = WITHTIME;
            } else {
                String time = cur.getMatchTime();
                String prevtime = scheduleDataList.get(position - 1)
                        .getMatchTime();
                String nowtime = time.substring(0, 10);
                String lasttime = prevtime.substring(0, 10);
                type = nowtime.equals(lasttime) ? NOTIME : WITHTIME;
            }

        } else {
            // From position 3 on, this row and the previous one must both have a match time; no
            // placeholder or simulated checks are made here.
            String time = cur.getMatchTime();
            String prevtime = scheduleDataList.get(position - 1)
                    .getMatchTime();
            String nowtime = time.substring(0, 10);
            String lasttime = prevtime.substring(0, 10);
            type = nowtime.equals(lasttime) ? NOTIME : WITHTIME;
        }
        return type;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Schedule data = scheduleDataList.get(position);
        if (convertView == null) {
            convertView = inflaters.inflate(
                    R.layout.league_schedule_match_item, null);
            holder = new ViewHolder();
            holder.match_time = (TextView) convertView
                    .findViewById(R.id.match_time);
            holder.no_match_time = (TextView) convertView
                    .findViewById(R.id.no_match_time);
            holder.after_schedule_ll = (LinearLayout) convertView
                    .findViewById(R.id.after_schedule_ll);
            holder.schedule_ll = (LinearLayout) convertView
                    .findViewById(R.id.schedule_ll);
            holder.scheduletime = (TextView) convertView
                    .findViewById(R.id.scheduletime);
            holder.home_team = (TextView) convertView
                    .findViewById(R.id.home_team);
            holder.text_after = (TextView) convertView.findViewById(R.id.text_after);

            holder.away_team = (TextView) convertView
                    .findViewById(R.id.away_team);
            holder.match_status = (TextView) convertView
                    .findViewById(R.id.match_status);

            holder.divider_line = convertView.findViewById(R.id.divider_line);
            holder.sim_text = (TextView) convertView.findViewById(R.id.sim_text);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each branch sets only the views its type uses. Because recycled rows come back with the
        // same type, settings left by earlier binds of that type carry over.
        switch (getItemViewType(position)) {
            case SIMDATA:
                // The prompt appears only when this adapter's league equals the first league id
                // saved in preferences and the saved step is still 0.
                Long lastId = SharedPreferencesUtil.getFirstLeagueId(context);
                if (leagueId != null && lastId.equals(leagueId)) {
                    if (SharedPreferencesUtil.getStep(context) == 0) {
                        // An existing popup is dismissed and shown again on the new anchor instead
                        // of a second one being created.
                        if (apw != null) {
                            apw.dismiss();
                            apw.setLeft("点击学习如何记录数据");
                            apw.showPopupWindow(holder.text_after);
                        } else {
                            // The context is cast to Activity, so the adapter must be built with
                            // an Activity whenever a simulated row can appear.
                            apw = new AddPopWindow((Activity) context, "点击学习如何记录数据", 3, false);
                            apw.showPopupWindow(holder.text_after);
                        }
                    }
                }
                holder.text_after.setText("模拟数据记录");
                holder.no_match_time.setVisibility(View.VISIBLE);
                holder.after_schedule_ll.setVisibility(View.VISIBLE);
                holder.sim_text.setVisibility(View.VISIBLE);
                break;
            case NULLPOSTION:
                // no_match_time is shown unless the first row is a simulated one; when a simulated
                // row leads the list, a placeholder row hides it.
                if (scheduleDataList.get(0).getScheduleId() == null ||scheduleDataList.get(0).getScheduleId() != Long.MAX_VALUE){
                    holder.no_match_time.setVisibility(View.VISIBLE);
                }else{
                    holder.no_match_time.setVisibility(View.GONE);
                }
                holder.after_schedule_ll.setVisibility(View.VISIBLE);
                holder.divider_line.setVisibility(View.GONE);
                // INVISIBLE keeps the space of the simulated-data text in the layout, whereas GONE
                // would collapse it.
                holder.sim_text.setVisibility(View.INVISIBLE);
                break;

            case WITHTIME:

                holder.match_time.setVisibility(View.VISIBLE);
                holder.schedule_ll.setVisibility(View.VISIBLE);
                // The last row hides its divider, and every other row shows it.
                if (position == scheduleDataList.size() - 1) {
                    holder.divider_line.setVisibility(View.GONE);
                } else {
                    holder.divider_line.setVisibility(View.VISIBLE);
                }
                // The date header comes from characters 0–9 of the match time and the time from
                // characters 11–15.
                holder.match_time.setText(data.getMatchTime().substring(0, 10));
                holder.scheduletime.setText(data.getMatchTime().substring(11, 16));
                holder.home_team.setText(data.getHomeTeamName());
                holder.away_team.setText(data.getAwayTeamName());
                // Only "before", "on" and "after" set the status badge; any other value leaves the
                // badge as the layout or an earlier bind left it.
                if (data.getMatchStatus().equals("before")) {
                    holder.match_status
                            .setBackgroundResource(R.drawable.concern_uncom);
                    holder.match_status.setText(R.string.ic_upcoming);
                } else if (data.getMatchStatus().equals("on")) {
                    holder.match_status
                            .setBackgroundResource(R.drawable.concern_red);
                    holder.match_status.setText(R.string.ic_ing);
                } else if (data.getMatchStatus().equals("after")) {
                    holder.match_status
                            .setBackgroundResource(R.drawable.concern_uploaded);
                    holder.match_status.setText(R.string.ic_uploaded);
                }

                break;
            case NOTIME:

                // Binds like WITHTIME but without the date header; match_time is not touched here.
                holder.schedule_ll.setVisibility(View.VISIBLE);
                if (position == scheduleDataList.size() - 1) {
                    holder.divider_line.setVisibility(View.GONE);
                } else {
                    holder.divider_line.setVisibility(View.VISIBLE);
                }
                holder.scheduletime.setText(data.getMatchTime().substring(11, 16));
                holder.home_team.setText(data.getHomeTeamName());
                holder.away_team.setText(data.getAwayTeamName());
                if (data.getMatchStatus().equals("before")) {
                    holder.match_status
                            .setBackgroundResource(R.drawable.concern_uncom);
                    holder.match_status.setText(R.string.ic_upcoming);
                } else if (data.getMatchStatus().equals("on")) {
                    holder.match_status
                            .setBackgroundResource(R.drawable.concern_red);
                    holder.match_status.setText(R.string.ic_ing);
                } else if (data.getMatchStatus().equals("after")) {
                    holder.match_status
                            .setBackgroundResource(R.drawable.concern_uploaded);
                    holder.match_status.setText(R.string.ic_uploaded);
                }

                break;
            default:

        }
        return convertView;
    }

}
