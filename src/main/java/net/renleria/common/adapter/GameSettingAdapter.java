/*
 * Backs a settings list in which each row pairs a title with a message, kept in two parallel lists
 * at the same index. A row whose title equals the game-date string gets a layout with separate
 * date and time fields. Tapping either field opens a picker. The picked value is spliced into the
 * schedule's match time, written back through MatchBiz.scheduleDao, and flagged in
 * ScheduleSettingActivity.isScheduleDirty. The Schedule is loaded once in the constructor and is
 * the object the pickers edit, so the list message and the stored schedule stay in step only
 * through these callbacks.
 */
package net.renleria.common.adapter;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;

import net.renleria.R;
import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.Schedule;
public class GameSettingAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Titles and Messages must keep equal length; each add puts one entry in each list, so one
     * position indexes both.
     */
    private ArrayList<String> Titles = new ArrayList<String>();
    private ArrayList<String> Messages = new ArrayList<String>();
    private LayoutInflater mInflater;
    private Context context;
    private Schedule schedule;
    private Long scheduleId;

    public GameSettingAdapter(Context context, Long scheduleId) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.scheduleId = scheduleId;
        // The schedule is read once here, and later picker edits change this same instance before
        // it is updated.
        this.schedule = MatchBiz.scheduleDao.load(scheduleId);
    }

    public GameSettingAdapter(Context context, ArrayList<String> titles, ArrayList<String> messages,
                              Long scheduleId) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // The caller's lists are kept by reference, so Clear and addItem also change the caller's
        // lists.
        Titles = titles;
        Messages = messages;
        this.scheduleId = scheduleId;
        this.schedule = MatchBiz.scheduleDao.load(scheduleId);
    }

    public void Clear() {
        Titles.clear();
        Messages.clear();
    }

    @Override
    public int getCount() {
        return Titles.size();
    }

    public void addItem(String title, String message) {
        Titles.add(title);
        Messages.add(message);
    }

    /**
     * A title-only row stores a null message so the two lists stay aligned.
     */
    public void addItem(String title) {
        Titles.add(title);
        Messages.add(null);
    }

    public String getTitle(int position) {
        return Titles.get(position);
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's message, not its title.
        return Messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItemMessage(int index, String msg) {
        Messages.set(index, msg);
    }

    public int getGamePlaceItemPosition() {

        // Returns -1 when no row carries the gym title.
        return Titles.indexOf(context.getString(R.string.text_gym));

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        // The layout is chosen by title text, so the date row works at any position in the list.
        if (Titles.get(position).equals(context.getString(R.string.text_game_date))) {
            view = mInflater.inflate(R.layout.game_setting_date_item, null);
            // The message must start as "yyyy-MM-dd HH:mm". Characters 0–9 give the date and 11–15
            // give the time, skipping the separator at index 10.
            String date = Messages.get(position).substring(0, 10);
            String time = Messages.get(position).substring(11, 16);

            TextView title = (TextView) view.findViewById(R.id.gamesetting_title);
            title.setText(Titles.get(position));

            TextView tv_date = (TextView) view.findViewById(R.id.gamesetting_date);
            tv_date.setText(date);
            // The row position is stored as the tag so onClick knows which message to rewrite.
            tv_date.setTag(position);
            tv_date.setOnClickListener(this);

            TextView tv_time = (TextView) view.findViewById(R.id.gamesetting_time);
            tv_time.setText(time);
            tv_time.setTag(position);
            tv_time.setOnClickListener(this);
        } else {
            view = mInflater.inflate(R.layout.game_setting_item, null);
            TextView title = (TextView) view.findViewById(R.id.gamesetting_title);
            title.setText(Titles.get(position));

            TextView message = (TextView) view.findViewById(R.id.gamesetting_message);
            message.setText(Messages.get(position));
        }
        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.gamesetting_date:
                final int position_date = (Integer) v.getTag();
                String date = ((TextView) v).getText().toString();
                // The shown text is parsed at fixed offsets, so it must stay in yyyy-MM-dd form.
                int year = Integer.parseInt(date.substring(0, 4));
                int month = Integer.parseInt(date.substring(5, 7)) - 1;
                int day = Integer.parseInt(date.substring(8, 10));

                new MyDatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String date = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                        String fullDate = schedule.getMatchTime();
                        // Appends characters 10–15 of the stored time (the separator plus HH:mm)
                        // to the new date, giving a 16-character value; anything past index 16 is
                        // not kept.
                        fullDate = date + fullDate.substring(10, 16);
                        setItemMessage(position_date, fullDate);
                        // notifyDataSetChanged re-runs getView so the row shows the new text.
                        notifyDataSetChanged();
                        schedule.setMatchTime(fullDate);
                        MatchBiz.scheduleDao.update(schedule);
                        // Set after the database update so the activity can tell that the schedule
                        // changed.
                        ScheduleSettingActivity.isScheduleDirty = true;

                    }
                }, year, month, day).show();

                // Tips: since month in calendar class is 0-based, a month -1 is needed
                break;
            case R.id.gamesetting_time:
                final int position_time = (Integer) v.getTag();
                String time = ((TextView) v).getText().toString();
                int hour = Integer.parseInt(time.substring(0, 2));
                // Expects "HH:mm", with hours at indexes 0–1 and minutes at 3–4.
                int minute = Integer.parseInt(time.substring(3, 5));
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String time = String.format("%02d:%02d", hourOfDay, minute);
                        String fullDate = schedule.getMatchTime();
                        // Keeps the first 11 characters (the date plus the separator) and appends
                        // the picked HH:mm, so the result is 16 characters long.
                        fullDate = fullDate.substring(0, 11) + time;
                        GameSettingAdapter.this.setItemMessage(position_time, fullDate);
                        notifyDataSetChanged();

                        schedule.setMatchTime(fullDate);
                        MatchBiz.scheduleDao.update(schedule);
                        ScheduleSettingActivity.isScheduleDirty = true;
                    }
                }, hour, minute, true);
                timePickerDialog.show();
                break;
            default:
                break;
        }
    }

    class MyDatePickerDialog extends DatePickerDialog {

        public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year, int month, int dayOfMonth) {
            // A theme id of 0 makes the dialog use its default theme.
            super(context, 0, callBack, year, month, dayOfMonth);
            setTitle("选择日期");
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {
            setTitle("选择日期");
        }
    }
}
