/*
 * Shows a list of time strings in a RecyclerView whose last row is an add button instead of a
 * time. Tapping a time row deletes that entry from both times and the shared dataRows list held by
 * LoadPortraitManager. Tapping the add button opens a date-time picker, appends the picked result
 * to dataRows, and tells the hosting GenerationScheduleActivity to redraw through onResume. The
 * adapter and the manager work on the same list object, so edits made here show up wherever
 * dataRows is read.
 */
package net.renleria.generation;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.renleria.GenerationScheduleActivity;
import net.renleria.R;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.timepicker.DateTimePickerDialog;

public class GenerarionTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener{


    public static final int VIEW_TYPE_HEADER = 1;

    public static final int VIEW_TYPE_NORMAL = 0;
    public List<String> times;
    public Context context;
    /**
     * After showDialog runs, this is the manager's dataRows object, and each new pick is appended
     * to it.
     */
    public List<HashMap<String, Object>> selectedTimes;

    public GenerarionTimeAdapter(List<String> times, Context context) {
        this.times = times;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scheduleselect_time_item_with_add, parent, false);
            return new ViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scheduleselect_time_item, parent, false);
            return new NomarlViewHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The add row takes one slot, so n entries in times give n-1 time rows plus the button.
        return times.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ?  VIEW_TYPE_HEADER : VIEW_TYPE_NORMAL;
    }

    public boolean isHeader(int position) {
        // Only the final position counts as the header. For times of size 3, positions 0 and 1
        // show text and position 2 shows the add button, so the string at the last index is never
        // displayed.
        return position == times.size() - 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType != VIEW_TYPE_HEADER) {
            NomarlViewHolder nomarlViewHolder = (NomarlViewHolder) holder;

            nomarlViewHolder.timeValue.setText(times.get(position));

            // The listener captures position at bind time, and notifyDataSetChanged rebinds every
            // row, which hands out fresh indices after each removal.
            nomarlViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<HashMap<String, Object>> savedTimes = getSavedTimes();
                    // Index i in times and index i in dataRows are taken to describe the same
                    // entry, so both lists are shortened at the same spot.
                    savedTimes.remove(position);
                    LoadPortraitManager.getInstance().dataRows = savedTimes;

                    times.remove(position);

                    notifyDataSetChanged();
                }
            });

        } else {

            ViewHolder singleHolder = (ViewHolder) holder;
            singleHolder.addTime.setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_time:
                // Opens the picker at the current time, passing 1 as case_context.
                showDialog(System.currentTimeMillis(), 1);
                break;
                default:
                    break;
        }
    }

    public static class NomarlViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_value)
        public TextView timeValue;

        public NomarlViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_time)
        public ImageView addTime;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void showDialog(long gametime, int case_context) {
        // When the manager's list has entries it is reused, so a pick adds to the existing rows.
        // Otherwise this fresh list is later stored as dataRows.
        selectedTimes = new ArrayList<>();
        if (LoadPortraitManager.getInstance().dataRows.size() > 0) {
            selectedTimes = LoadPortraitManager.getInstance().dataRows;
        }

        DateTimePickerDialog dateDialog = new DateTimePickerDialog(context,
                gametime, case_context);

        dateDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {

            @Override
            public void OnDateTimeSet(AlertDialog dialog, long date, String str) {

                HashMap<String, Object> hm = new HashMap<String, Object>();
                hm.put("timelong", date);
                hm.put("selectedtime", GenerationScheduleActivity.getStringDate(date));
                // A null count string becomes 1, and any other value must parse as an int.
                hm.put("selectednum", Integer.parseInt(str == null ? "1" : str));

                selectedTimes.add(hm);

                LoadPortraitManager.getInstance().dataRows = selectedTimes;

                // The adapter's context must be a GenerationScheduleActivity. Its onResume is
                // called directly so it redraws from dataRows.
                GenerationScheduleActivity gsa = (GenerationScheduleActivity) context;
                gsa.onResume();
            }
        });
        dateDialog.show();
    }



    private List<HashMap<String, Object>> getSavedTimes() {
        List<HashMap<String, Object>> savedTimes = new ArrayList<>();
        // When dataRows is non-empty, the manager's own list is returned, so removals on the
        // result change dataRows in place. An empty dataRows yields a new, unshared list instead.
        if (LoadPortraitManager.getInstance().dataRows.size() > 0) {
            return LoadPortraitManager.getInstance().dataRows;
        }
        return savedTimes;
    }
}
